/*
 * Title and price text of a 22003 row, carried by Holder22003's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed22003Bean {
    public String title;
    public String price;
}
