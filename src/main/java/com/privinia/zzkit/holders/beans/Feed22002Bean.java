/*
 * Title and author of a 22002 row, carried by Holder22002's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed22002Bean {
    public String title;
    public String author;
}
