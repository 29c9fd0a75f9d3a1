/*
 * Holds one user's name, id and avatar and passes them between components as a Parcelable, written
 * and read as three strings.
 */
package com.privinia.core.module_comment_library.comment_dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user a comment goes to: the article's author or the author of the comment replied to.
 */
public class CommentUserBean implements Parcelable {
    public String mAuthorName;
    public String mAuthorId;
    public String mAuthorAvatar;

    /**
     * Leaves all three fields null.
     */
    public CommentUserBean() {
    }

    public CommentUserBean(String authorName, String authorId, String authorAvatar) {
        this.mAuthorName = authorName;
        this.mAuthorId = authorId;
        this.mAuthorAvatar = authorAvatar;
    }

    /**
     * Reads in writeToParcel's order: name, id, avatar; changing one order without the other swaps
     * the fields.
     */
    protected CommentUserBean(Parcel in) {
        mAuthorName = in.readString();
        mAuthorId = in.readString();
        mAuthorAvatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAuthorName);
        dest.writeString(mAuthorId);
        dest.writeString(mAuthorAvatar);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcel looks this field up by name to rebuild the bean, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<CommentUserBean> CREATOR = new Creator<CommentUserBean>() {
        @Override
        public CommentUserBean createFromParcel(Parcel in) {
            return new CommentUserBean(in);
        }

        @Override
        public CommentUserBean[] newArray(int size) {
            return new CommentUserBean[size];
        }
    };
}
