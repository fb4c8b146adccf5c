/*
 * Fills an ImageView through the same lookup chain as AsyncImageLoader: the full image by URL in
 * the image cache, then the thumbnail URL in that cache, then a bundled resource decoded through
 * the thumbnail cache. Here a full-image hit goes through request.setBitmap rather than straight
 * onto the view. A request still not loaded starts a new ImageFetchTask for the view, and a
 * failure anywhere falls back to the error resource.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class SynchronousImageLoader implements ImageLoadStrategy {
    private CacheManager cacheManager;

    public SynchronousImageLoader(final CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    private void loadBitmap(ImageRequest request, int i) {
        MemoryCache thumbnailCache = this.cacheManager.getThumbnailCache();
        // Resource ids are cached under their decimal text, so id 42 uses the key "42".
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
        // Decodes the resource at the request's width and height, forcing scaling when debug is
        // on.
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
            request.getHeight();
            request.getWidth();
            Bitmap bitmap = imageCache.getBitmap(url);
            if (bitmap != null) {
                request.setBitmap(bitmap);
            } else {
                String thumbnailUrl = request.getThumbnailUrl();
                if (thumbnailUrl != null) {
                    // The thumbnail URL is looked up in the full-image cache, not in the cache of
                    // resource ids.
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
                if (!request.isLoaded()) {
                    // Each call builds a new task from the view and the manager; the empty array
                    // supplies no arguments.
                    new ImageFetchTask(imageView, this.cacheManager).execute(new String[0]);
                }
            }
        } catch (LoadException e) {
            // The error id also goes through loadBitmap, so an error image is decoded once and
            // then served from the thumbnail cache.
            loadBitmap(request, request.getErrorResId());
        } catch (Throwable e) {
            loadBitmap(request, request.getErrorResId());
        }
    }
}
