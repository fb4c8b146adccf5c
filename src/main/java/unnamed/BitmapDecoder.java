/*
 * Turns bundled resources and cached image files into bitmaps sized for a target box. Resources go
 * through decodeResourceScaled. Files go through decodeFileScaled, which marks the file as
 * recently used, decodes it with a power-of-two sample size taken from a bounds-only pass, and
 * then scales it. scaleBitmap fits the longer side to the box and recycles the source once a
 * different bitmap is made. Failures in decoding or scaling, including running out of memory, are
 * caught, call System.gc and come back as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;

public final class BitmapDecoder {
    /**
     * Doubles the sample size while halving both dimensions still leaves each at least i. With
     * i=100 and 800x600, it halves to 400x300 and then 200x150; the next halving gives 75 < 100,
     * so it returns 4.
     */
    private static int calculateSampleSize(int i, int i2, int i3) {
        int i4 = 1;
        while (true) {
            if (i2 / 2 < i || i3 / 2 < i) {
                return i4;
            }
            i2 /= 2;
            i3 /= 2;
            i4 *= 2;
        }
    }

    public static Bitmap decodeResource(Context context, int i) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), i);
        } catch (Throwable th) {
            System.gc();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * The arguments are width, height, resource id and force flag, in the order decodeRequest
     * passes them. A null decode makes scaleBitmap throw, and the catch turns that into null.
     */
    public static Bitmap decodeResourceScaled(Context context, int i, int i2, int i3, boolean z) {
        Bitmap bitmap;
        try {
            bitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), i3), i, i2, z);
        } catch (Throwable th) {
            System.gc();
            bitmap = null;
        }
        return bitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2, boolean z) {
        Bitmap bitmap2 = bitmap;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Unless z forces scaling, a bitmap already within i by i2 is returned untouched.
        if (!z) {
            if (!(height > i2 || width > i)) {
                return bitmap2;
            }
        }
        int floatValue;
        // The longer side sets the factor, and both sides are multiplied by it. For example,
        // 400x800 into 200x200 gives f=0.25 and a 100x200 result. When z forces scaling of a
        // smaller bitmap, the factor is above 1 and the bitmap is enlarged.
        if (height > width) {
            float f = ((float) i2) / ((float) height);
            floatValue = (int) (((float) height) * f);
            height = (int) (((float) width) * f);
        } else {
            float f2 = ((float) i) / ((float) width);
            floatValue = (int) (((float) height) * f2);
            height = (int) (((float) width) * f2);
        }
        // After the branch, floatValue holds the new height and height holds the new width, which
        // matches createScaledBitmap's width-then-height order.
        Bitmap bitmap3;
        try {
            bitmap3 = Bitmap.createScaledBitmap(bitmap2, height, floatValue, true);
        } catch (Throwable th) {
            bitmap3 = null;
            System.gc();
        }
        try {
            // An unchanged size gives back the source itself, which must stay usable.
            if (bitmap3 != bitmap2) bitmap2.recycle();
        } catch (Exception e) {
        }
        bitmap2 = bitmap3;
        return bitmap2;
    }

    public static Bitmap decodeRequest(ImageRequest imageRequest, int i, boolean z) {
        return decodeResourceScaled(imageRequest.getContext(), imageRequest.getWidth(), imageRequest.getHeight(), i, z);
    }

    /**
     * Opens the file twice: once to read only the bounds, and once to decode with the computed
     * sample size.
     */
    private static Bitmap decodeFileSampled(File file, int i) {
        Bitmap bitmap = null;
        FileInputStream stream = null;
        try {
            // First pass only reads the image dimensions to pick a sample size
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            FileInputStream boundsStream = null;
            try {
                boundsStream = new FileInputStream(file);
                BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            } catch (Throwable th) {
                System.gc();
            } finally {
                closeQuietly(boundsStream);
            }
            int sampleSize = calculateSampleSize(i, boundsOptions.outWidth, boundsOptions.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            // Provides a 64 KB scratch buffer for the decode.
            options.inTempStorage = new byte[65536];
            options.inPurgeable = true;
            stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } catch (Throwable th) {
            System.gc();
        } finally {
            closeQuietly(stream);
        }
        return bitmap;
    }

    public static Bitmap decodeCachedFile(File file, int i, int i2) {
        File file2 = file;
        // Refreshing the modification time keeps a file in use from being deleted by
        // CacheCleaner's age check.
        file2.setLastModified(System.currentTimeMillis());
        int i3 = i;
        // The larger of width and height becomes the minimum edge for sampling, e.g. a 200x300
        // target samples against 300.
        if (i2 > i3) {
            i3 = i2;
        }
        Bitmap decodeFileSampled = decodeFileSampled(file2, i3);
        if (decodeFileSampled == null) {
            return null;
        }
        return decodeFileSampled;
    }

    public static Bitmap decodeFileScaled(File file, int i, int i2, boolean z) {
        Bitmap decodeCachedFile = decodeCachedFile(file, i, i2);
        if (decodeCachedFile == null) {
            return null;
        }
        // Sampling only gets within a power of two of the target, so scaleBitmap finishes the fit.
        return scaleBitmap(decodeCachedFile, i, i2, z);
    }

    /**
     * Close failures are ignored so that an already decoded bitmap is still returned.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }
}
