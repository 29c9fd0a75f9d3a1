package com.privinia.zzkit.bean;

/**
 * Parameters for opening a detail route or page: the article and its channel, when known.
 */
public class RouterParams {

    public String articleId;
    public Integer channelId;

    public RouterParams() {
    }

    public RouterParams(String articleId, Integer channelId) {
        this.articleId = articleId;
        this.channelId = channelId;
    }
}
