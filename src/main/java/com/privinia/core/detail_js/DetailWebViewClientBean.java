/*
 * Carries the article values a review page's web client passes to the page: channel, source, image
 * lists, URL, id, share data and a push/pop flag. Fields are public and have setters only, so
 * readers use the fields directly.
 */
package com.privinia.core.detail_js;

import com.privinia.core.detail_js.bean.ImgPlatformBean;
import com.privinia.core.detail_js.bean.ShareOnLineBean;

import java.util.List;

/**
 * The data a review page's web client hands on to the page.
 */
public class DetailWebViewClientBean {
    /**
     * channleId and uHome are ints, so they read 0 until set; needPushPop reads false until set.
     */
    public int channleId;
    public String from;
    public int uHome;
    /**
     * Plain image URLs are kept here. shaiwu_imge_list holds ImgPlatformBean items, which can also
     * describe videos and their size.
     */
    public List<String> article_content_img_list;
    public String article_url;
    public String article_id;
    public boolean needPushPop;
    /**
     * The setter stores the given instance itself, so later changes to that ShareOnLineBean show
     * up here.
     */
    public ShareOnLineBean shareOnLineBean;
    public List<ImgPlatformBean> shaiwu_imge_list;

    public void setChannleId(int channleId) {
        this.channleId = channleId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setuHome(int uHome) {
        this.uHome = uHome;
    }

    public void setArticle_content_img_list(List<String> article_content_img_list) {
        this.article_content_img_list = article_content_img_list;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setNeedPushPop(boolean needPushPop) {
        this.needPushPop = needPushPop;
    }

    public void setShareOnLineBean(ShareOnLineBean shareOnLineBean) {
        this.shareOnLineBean = shareOnLineBean;
    }

    public void setShaiwu_imge_list(List<ImgPlatformBean> shaiwu_imge_list) {
        this.shaiwu_imge_list = shaiwu_imge_list;
    }
}
