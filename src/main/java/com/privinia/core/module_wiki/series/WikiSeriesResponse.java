package com.privinia.core.module_wiki.series;

import java.util.List;

/**
 * The answer of the series list: error_code 0 with a page of series, the count of series left
 * after it (next_level_count) and the url of the list.
 */
public class WikiSeriesResponse {
    public int error_code;
    public String error_msg;
    public Data data;

    public boolean isSuccess() {
        return error_code == 0;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String url;
        public int next_level_count;
        public List<WikiSeriesBean> list;

        public String getUrl() {
            return url;
        }

        public int getNext_level_count() {
            return next_level_count;
        }

        public List<WikiSeriesBean> getList() {
            return list;
        }
    }

    public static class WikiSeriesBean {
        public String id;
        public String name;
    }
}
