package com.privinia.zzkit.bean;

/**
 * A sort option of a feed's filter bar: its label and the order value sent with the list request.
 */
public class FilterBean {
    public String name;
    public String order;
}
