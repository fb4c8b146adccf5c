/*
 * Background half of AsyncImageLoader. decode gets the bitmap for a request from the disk cache,
 * filling the file through the bitmap sink when needed. onDecoded shows the bitmap and stores it
 * in the image cache under its URL.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

final class ImageLoadTaskImpl extends ImageLoadTask {
    final AsyncImageLoader owner;

    ImageLoadTaskImpl(AsyncImageLoader asyncImageLoader) {
        super();
        this.owner = asyncImageLoader;
    }

    @Override
    protected final Bitmap decode(ImageRequest request) {
        return decode(this.owner.cacheManager, request);
    }

    // Shared with ImageFetchTask, the fetch of SynchronousImageLoader.
    static Bitmap decode(CacheManager cacheManager, ImageRequest request) {
        Bitmap scaledBitmap = null;
        String str = request.getUrl();
        int i = request.getWidth();
        int i2 = request.getHeight();
        // The length test is never true, so only a null URL is skipped, and it yields null.
        if (!(str == null || str.length() < 0)) {
            File file = cacheManager.getDiskCache().getFile(str);
            if (file.exists()) {
                BitmapDecoder decoder = cacheManager.getDecoder();
                boolean isDebug = cacheManager.getConfig().isDebug();
                // A cached file is decoded first, with scaling forced in debug mode. Only a
                // missing or undecodable file goes on to the sink.
                scaledBitmap = BitmapDecoder.decodeFileScaled(file, i, i2, isDebug);
                if (scaledBitmap != null) {
                    return scaledBitmap;
                }
            }
            // The sink fills the URL's file, which is then decoded again without forced scaling.
            cacheManager.getBitmapSink().saveToFile(str, file);
            BitmapDecoder decoder2 = cacheManager.getDecoder();
            scaledBitmap = BitmapDecoder.decodeFileScaled(file, i, i2, false);
        }
        return scaledBitmap;
    }

    @Override
    protected final void onDecoded(ImageRequest request, Bitmap bitmap) {
        new ImageDisplayer(bitmap, request).show();
        // Caching after display means a later loadInto for this URL hits the image cache and skips
        // this task.
        this.owner.cacheManager.getImageCache().putBitmap(request.getUrl(), bitmap);
    }
}
