/*
 * Title and description of a 20001 row, carried by Holder20001's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed20001Bean {
    public String title;
    public String desc;
}
