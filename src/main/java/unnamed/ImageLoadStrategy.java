/*
 * Common entry point that lets AsyncImageLoader and SynchronousImageLoader be used interchangeably
 * to fill a view.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoadStrategy {
    void loadInto(ImageView imageView);
}
