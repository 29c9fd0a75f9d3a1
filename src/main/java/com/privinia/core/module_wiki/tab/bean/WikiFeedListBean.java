package com.privinia.core.module_wiki.tab.bean;

import com.privinia.zzkit.holders.beans.Feed27001Bean;

import java.util.List;

/**
 * One page of wiki rows.
 */
public class WikiFeedListBean {
    public List<Feed27001Bean> rows;
}
