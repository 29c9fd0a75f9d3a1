package com.privinia.core.module_wiki.tab.bean;

import com.privinia.zzkit.bean.FilterBean;

import java.util.List;

/**
 * data.zz_content of the wiki index list: the first rows and the filters.
 */
public class WikiResponse {
    public WikiFeedListBean list;
    public List<FilterBean> filter;
}
