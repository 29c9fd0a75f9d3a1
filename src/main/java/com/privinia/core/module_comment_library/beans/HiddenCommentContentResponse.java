/*
 * Pairs each hidden comment's id with its revealed text, so a caller can match a row by comment_id
 * and put in content.
 */
package com.privinia.core.module_comment_library.beans;

import java.util.List;

/**
 * The revealed text of hidden comments.
 */
public class HiddenCommentContentResponse {
    public int error_code;
    public String error_msg;
    /**
     * There is no isSuccess here; callers read error_code directly.
     */
    public List<HiddenCommentContentBean> data;

    public List<HiddenCommentContentBean> getData() {
        return data;
    }

    public static class HiddenCommentContentBean {
        public String comment_id;
        public String content;

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }
    }
}
