/*
 * Carries one page of the comment list: the status pair error_code and error_msg, and a data block
 * with the author's name, id and avatar, two totals and the rows of the page.
 */
package com.privinia.core.module_comment_library.beans;

import java.util.List;

/**
 * One page of the comment list endpoint; error_code 0 is success.
 */
public class CommentListResponse {
    public int error_code;
    public String error_msg;
    public DataBean data;

    /**
     * Only 0 counts as success, and any other value, negative included, is a failure; an int left
     * unset is 0, so a reply without error_code also reads as success.
     */
    public boolean isSuccess() {
        return error_code == 0;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String author_name;
        public String author_id;
        public String author_avatar;
        public int total;
        public int total_root;
        public List<CommentItemBean> rows;

        public String getAuthor_name() {
            return author_name;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_root() {
            return total_root;
        }

        /**
         * Returns the list itself, not a copy, so changes made through it change this bean.
         */
        public List<CommentItemBean> getRows() {
            return rows;
        }
    }
}
