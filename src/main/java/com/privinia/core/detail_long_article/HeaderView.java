package com.privinia.core.detail_long_article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import e.j.b.c.a.ImageLoader;

/**
 * The banner above a long article: its picture, full width at the top of the web view. The
 * picture is the part that moves when the page scrolls.
 */
public class HeaderView extends FrameLayout {

    public final ImageView imageView;

    public HeaderView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("deprecation")
    public void setArticleLongBannerHeight(int height) {
        setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    public void setData(String picUrl) {
        ImageLoader.ImageLoadRequest request = new ImageLoader.ImageLoadRequest(imageView);
        request.url = picUrl;
        request.error = request.placeholder = com.privinia.core.compat.R.drawable.loading_image_default;
        request.into(imageView);
    }

    public View getScrollView() {
        return imageView;
    }
}
