/*
 * Builds an image request: a Request collects the URL, error and placeholder resources and a
 * corner radius in dp, then into copies them onto an ImageLoadRequest for the given target and
 * starts the load there.
 */
package app.client.base.image.loader;

import android.widget.ImageView;

import e.j.b.c.a.ImageLoader.ImageLoadRequest;
import e.j.i.b.CommonUtils;

/**
 * Image loading under this package's name; {@link e.j.b.c.a.ImageLoader} does the work.
 */
public final class ImageLoader {

    public static class Request {
        public final ImageView view;
        public String url;
        public int errorRes;
        public int placeholderRes;
        public int radiusDp;

        public Request(ImageView view) {
            this.view = view;
        }

        /**
         * Returns this so calls can chain; the value stays in dp until into converts it to pixels
         * against the target's context.
         */
        public Request radius(int dp) {
            radiusDp = dp;
            return this;
        }

        public void into(ImageView target) {
            ImageLoadRequest request = new ImageLoadRequest(target);
            request.url = url;
            request.error = errorRes;
            request.placeholder = placeholderRes;
            request.radius = CommonUtils.dp2px(target.getContext(), radiusDp);
            request.into(target);
        }
    }
}
