/*
 * Describes one picture or video with setters only: a video flag as an int, video URL, cover
 * image, tag text, and pixel width and height. The int fields read 0 until set, and the string
 * fields read null.
 */
package com.privinia.core.detail_js.bean;

/**
 * One picture or video of a review, as the page's viewer takes it.
 */
public class ImgPlatformBean {
    public int is_video;
    public String video_url;
    public String video_image;
    public String tag_info;
    public int width;
    public int height;

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public void setTag_info(String tag_info) {
        this.tag_info = tag_info;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
