/*
 * Title and description of a 29003 row, drawn by Holder29003.
 */
package com.privinia.zzkit.bean;

import com.privinia.zzkit.holders.ViewHolderBean;

public class Feed29003Bean extends ViewHolderBean {
    public String title;
    public String desc;
}
