package com.privinia.zzkit.bean;

/**
 * Where a link of a page leads: an app route path (starting with "/") opened with the id
 * {@code link_val}, or a web address.
 */
public class RedirData {
    public String link;
    public String link_val;
}
