/*
 * Holds the user's id, nickname, avatar and mobile and carries them as a Parcelable, as four
 * strings in a fixed order.
 */
package com.privinia.saas.login.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's account as the user-info reply gives it; handed to the login callers.
 */
public class UserBaseInfoBean implements Parcelable {

    public String user_privinia_id;
    public String nickname;
    public String avatar;
    public String mobile;

    /**
     * Leaves every field null.
     */
    public UserBaseInfoBean() {
    }

    /**
     * Reads in writeToParcel's order: id, nickname, avatar, mobile. A field added to one side only
     * shifts every later value.
     */
    protected UserBaseInfoBean(Parcel in) {
        user_privinia_id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_privinia_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcel finds this field by name to rebuild the bean, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<UserBaseInfoBean> CREATOR = new Creator<UserBaseInfoBean>() {
        @Override
        public UserBaseInfoBean createFromParcel(Parcel in) {
            return new UserBaseInfoBean(in);
        }

        @Override
        public UserBaseInfoBean[] newArray(int size) {
            return new UserBaseInfoBean[size];
        }
    };
}
