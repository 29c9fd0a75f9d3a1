package com.privinia.core.utilebar.bean;

/**
 * One item of the interaction bar: its count as shown and whether the user has checked it.
 */
public class ItemBean {
    public String count;
    public boolean checked;

    public ItemBean(String count, boolean checked) {
        this.count = count;
        this.checked = checked;
    }
}
