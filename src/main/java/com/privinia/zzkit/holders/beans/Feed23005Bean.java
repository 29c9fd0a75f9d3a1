/*
 * Title and price text of a 23005 row, carried by Holder23005's wrapper.
 */
package com.privinia.zzkit.holders.beans;

public class Feed23005Bean {
    public String title;
    public String price;
}
