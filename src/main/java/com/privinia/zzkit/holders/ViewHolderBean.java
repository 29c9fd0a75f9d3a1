package com.privinia.zzkit.holders;

/**
 * A feed row: its zz_type names the holder that draws it and the bean it is parsed into.
 */
public class ViewHolderBean {
    public String zz_type;
}
