/*
 * Holds share data: a picture and an alternate picture, several titles (share_title,
 * share_title_other, share_title_separate, share_pyq_title), the article URL, a description and
 * share_wxapp_url. Fields are public with setters; share_pic is the only one with a getter.
 */
package com.privinia.core.detail_js.bean;

/**
 * What a page shares: pictures, titles for each target, link and description.
 */
public class ShareOnLineBean {
    /**
     * Every field is null until set, and no setter checks or trims its value.
     */
    public String share_pic;
    public String share_title;
    public String article_url;
    /**
     * other_pic_share and share_pyq_title are the two fields here that BaskDetailBean.DataBean
     * does not carry.
     */
    public String other_pic_share;
    public String share_title_other;
    public String share_title_separate;
    public String share_pyq_title;
    public String description;
    public String share_wxapp_url;

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setOther_pic_share(String other_pic_share) {
        this.other_pic_share = other_pic_share;
    }

    public void setShare_title_other(String share_title_other) {
        this.share_title_other = share_title_other;
    }

    public void setShare_title_separate(String share_title_separate) {
        this.share_title_separate = share_title_separate;
    }

    public void setShare_pyq_title(String share_pyq_title) {
        this.share_pyq_title = share_pyq_title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShare_wxapp_url(String share_wxapp_url) {
        this.share_wxapp_url = share_wxapp_url;
    }
}
