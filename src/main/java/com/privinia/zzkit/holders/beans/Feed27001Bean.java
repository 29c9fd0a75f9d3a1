/*
 * Product ids, title and price of a 27001 row; Holder27001 routes with the ids.
 */
package com.privinia.zzkit.holders.beans;

public class Feed27001Bean {
    public String id;
    public String brand_id;
    public String title;
    public String price;
}
