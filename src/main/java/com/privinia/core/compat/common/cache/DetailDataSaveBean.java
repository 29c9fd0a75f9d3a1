package com.privinia.core.compat.common.cache;

/**
 * One cached detail page: its cache key, the page JSON and the date of the version kept.
 */
public class DetailDataSaveBean {
    public String typegoodidmode;
    public String detail_json;
    public String last_date;

    public String getTypegoodidmode() {
        return typegoodidmode;
    }

    public void setTypegoodidmode(String typegoodidmode) {
        this.typegoodidmode = typegoodidmode;
    }

    public String getDetail_json() {
        return detail_json;
    }

    public void setDetail_json(String detail_json) {
        this.detail_json = detail_json;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }
}
