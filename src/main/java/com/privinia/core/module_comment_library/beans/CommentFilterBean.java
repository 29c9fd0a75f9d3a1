package com.privinia.core.module_comment_library.beans;

/**
 * One sort choice of the comment list; its type goes out as the list's "order".
 */
public class CommentFilterBean {
    public final String name;
    public final String type;

    public CommentFilterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
