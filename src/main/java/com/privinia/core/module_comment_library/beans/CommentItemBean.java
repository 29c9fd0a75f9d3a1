/*
 * Holds one comment as plain public fields with getters and setters: its id, author data, content,
 * like count and sort cursor. A comment nests its replies through child_list, which the activity
 * scans one level deep when it looks for hidden content. content_hidden marks content that must be
 * fetched separately before it can be shown.
 */
package com.privinia.core.module_comment_library.beans;

import java.util.List;

public class CommentItemBean {

    /**
     * Compared against the ids in the hidden-content response to decide which item receives
     * revealed text.
     */
    public String comment_id;
    public int comment_level;
    public String content;
    /**
     * Only the exact string "1" counts as hidden; applyHiddenContent sets it to "0" once the
     * content has been filled in.
     */
    public String content_hidden;
    public String creation_date;
    public String display_name;
    public String headimg;
    public int up_num;
    public String user_privinia_id;
    public int child_total;
    public String receive_id;
    public String receive_name;
    public String comment_parent_id;
    /**
     * Replies to this comment; it may be null, so callers check for null before iterating.
     */
    public List<CommentItemBean> child_list;
    public boolean isCollapsedSubComment;
    public boolean hadZan;
    /**
     * Used together with comment_id as the paging cursor when the activity loads the page after
     * this comment.
     */
    public String sort_v2;
    public String is_anonymous;

    public List<CommentItemBean> getChild_list() {
        return child_list;
    }

    public int getChild_total() {
        return child_total;
    }

    public String getComment_id() {
        return comment_id;
    }

    public int getComment_level() {
        return comment_level;
    }

    public String getComment_parent_id() {
        return comment_parent_id;
    }

    public String getContent() {
        return content;
    }

    public String getContent_hidden() {
        return content_hidden;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getReceive_id() {
        return receive_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getSort_v2() {
        return sort_v2;
    }

    public int getUp_num() {
        return up_num;
    }

    public String getUser_privinia_id() {
        return user_privinia_id;
    }

    public boolean isCollapsedSubComment() {
        return isCollapsedSubComment;
    }

    public boolean isHadZan() {
        return hadZan;
    }

    /**
     * The constant is placed first in the comparison, so a null content_hidden gives false instead
     * of throwing; any value other than "1", such as "0", also gives false.
     */
    public boolean isHiddenContent() {
        return "1".equals(content_hidden);
    }

    public void setChild_list(List<CommentItemBean> child_list) {
        this.child_list = child_list;
    }

    public void setChild_total(int child_total) {
        this.child_total = child_total;
    }

    public void setCollapsedSubComment(boolean collapsedSubComment) {
        isCollapsedSubComment = collapsedSubComment;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public void setComment_parent_id(String comment_parent_id) {
        this.comment_parent_id = comment_parent_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_hidden(String content_hidden) {
        this.content_hidden = content_hidden;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setHadZan(boolean hadZan) {
        this.hadZan = hadZan;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public void setSort_v2(String sort_v2) {
        this.sort_v2 = sort_v2;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public void setUser_privinia_id(String user_privinia_id) {
        this.user_privinia_id = user_privinia_id;
    }
}
