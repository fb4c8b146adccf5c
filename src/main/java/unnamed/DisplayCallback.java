package unnamed;

import android.widget.ImageView;

/**
 * Receives an ImageView to display into; registered with CacheManager by hash code.
 */
public interface DisplayCallback {
    void display(ImageView imageView);
}
