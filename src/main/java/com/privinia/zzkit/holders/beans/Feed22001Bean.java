/*
 * Title and author of a 22001 row, carried by Holder22001's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed22001Bean {
    public String title;
    public String author;
}
