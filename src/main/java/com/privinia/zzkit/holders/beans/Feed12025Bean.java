/*
 * Title and description of a 12025 row, carried by Holder12025's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed12025Bean {
    public String title;
    public String desc;
}
