/*
 * Fills an ImageView through a chain of lookups. It first checks the image cache for the full
 * image by URL, then checks that same cache for the thumbnail URL, then falls back to a bundled
 * resource decoded from the request's resource id. loadBitmap stores each decoded resource in the
 * thumbnail cache under the id's decimal text, so a resource is decoded at the request's size once
 * and reused after that. When the request still reports not loaded, ImageLoadTaskImpl takes over
 * with the disk cache and the bitmap sink. Any exception in the chain swaps in the error resource
 * through the same loadBitmap path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class AsyncImageLoader implements ImageLoadStrategy {
    CacheManager cacheManager;
    private ImageLoadTask loader;

    public AsyncImageLoader(final CacheManager cacheManager) {
        this.cacheManager = cacheManager;
        // ImageLoadTaskImpl reads cacheManager through this back-reference, so that field must
        // stay package-visible.
        this.loader = new ImageLoadTaskImpl(this);
    }

    private void loadBitmap(ImageRequest request, int i) {
        MemoryCache thumbnailCache = this.cacheManager.getThumbnailCache();
        // The key is the resource id as text, e.g. id 42 becomes key "42".
        String str = "" + i;
        request.getWidth();
        request.getHeight();
        Bitmap bitmap = thumbnailCache.getBitmap(str);
        if (bitmap != null) {
            request.setBitmap(bitmap);
            return;
        }
        BitmapDecoder decoder = this.cacheManager.getDecoder();
        boolean isDebug = this.cacheManager.getConfig().isDebug();
        // Decodes resource i from the request's context and fits it to the request's width and
        // height; the debug flag forces scaling even when the image already fits.
        bitmap = BitmapDecoder.decodeRequest(request, i, isDebug);
        this.cacheManager.getThumbnailCache().putBitmap("" + i, bitmap);
        request.setBitmap(bitmap);
    }

    @Override
    public final void loadInto(ImageView imageView) {
        ImageRequest request = new ImageRequest(imageView);
        try {
            MemoryCache imageCache = this.cacheManager.getImageCache();
            String url = request.getUrl();
            request.getWidth();
            request.getHeight();
            Bitmap bitmap = imageCache.getBitmap(url);
            if (bitmap != null) {
                // A cache hit goes straight onto the view and never reaches the background task.
                imageView.setImageBitmap(bitmap);
            } else {
                String thumbnailUrl = request.getThumbnailUrl();
                if (thumbnailUrl != null) {
                    // The thumbnail is looked up in the image cache, because this class fills the
                    // thumbnail cache only with resource-id keys.
                    MemoryCache thumbnailSource = this.cacheManager.getImageCache();
                    request.getThumbnailHeight();
                    request.getThumbnailWidth();
                    Bitmap thumbnail = thumbnailSource.getBitmap(thumbnailUrl);
                    if (thumbnail != null) {
                        request.setBitmap(thumbnail);
                    } else {
                        loadBitmap(request, request.getResId());
                    }
                } else {
                    loadBitmap(request, request.getResId());
                }
                // Only a request not yet marked loaded is handed to the task, after a thumbnail or
                // placeholder has been set.
                if (!request.isLoaded()) {
                    this.loader.load(request);
                }
            }
        } catch (LoadException e) {
            // Both kinds of failure use the error resource, which is decoded and cached the same
            // way as the placeholder.
            loadBitmap(request, request.getErrorResId());
        } catch (Throwable e) {
            loadBitmap(request, request.getErrorResId());
        }
    }
}
