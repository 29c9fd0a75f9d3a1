package e.j.b.c.a;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into views with Glide; the app's other ImageLoader names hand on to it.
 */
public final class ImageLoader {

    /** Transform that crops the image to a circle. */
    public static final int CIRCLE = 3;

    public static class ImageLoadRequest {
        public final ImageView view;
        public String url;
        public int transform;
        public int error;
        public int placeholder;
        /** Corner radius in px, 0 for none. */
        public int radius;

        public ImageLoadRequest(ImageView view) {
            this.view = view;
        }

        public void into(ImageView target) {
            RequestBuilder<?> request = Glide.with(target).load(url).placeholder(placeholder).error(error);
            if (transform == CIRCLE) {
                request = request.circleCrop();
            } else if (radius > 0) {
                request = request.transform(new RoundedCorners(radius));
            }
            request.into(target);
        }
    }
}
