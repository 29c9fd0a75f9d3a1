/*
 * Each field is an alias holding the id of the same name in the app's table, so findViewById with
 * either id finds the same view. An id removed or renamed in the app's table stops this class from
 * compiling until it is changed here too.
 */
package com.privinia.core.module_comment_library;

/** The view ids this package reads, from the app's one resource table. */
public final class R$id {
    /**
     * The names must match the app table's names one for one.
     */
    public static final int iv_user_avatar = com.privinia.client.nas.R.id.iv_user_avatar;
    public static final int tv_nickname = com.privinia.client.nas.R.id.tv_nickname;
    public static final int tv_comment_from_author_flag = com.privinia.client.nas.R.id.tv_comment_from_author_flag;
    public static final int tv_comment_content = com.privinia.client.nas.R.id.tv_comment_content;
    public static final int tv_comment_time = com.privinia.client.nas.R.id.tv_comment_time;
    public static final int tv_approve_num = com.privinia.client.nas.R.id.tv_approve_num;
    public static final int tv_reply = com.privinia.client.nas.R.id.tv_reply;
    public static final int iv_approve = com.privinia.client.nas.R.id.iv_approve;
    public static final int subComment_list = com.privinia.client.nas.R.id.subComment_list;
    public static final int v_bottom_divider = com.privinia.client.nas.R.id.v_bottom_divider;
}
