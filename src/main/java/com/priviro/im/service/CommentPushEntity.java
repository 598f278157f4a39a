/*
 * Holds the type, comment id and cid strings that the notification code reads from a notice
 * message's JSON extra. It can also cross component bounds as a Parcelable. Only getters are
 * offered, so values come from Gson or from a Parcel.
 */
package com.priviro.im.service;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentPushEntity implements Parcelable {
    private String type;
    private String commentId;
    private String cid;

    /**
     * Reads in the same order writeToParcel writes: type, commentId, cid.
     */
    protected CommentPushEntity(Parcel in) {
        type = in.readString();
        commentId = in.readString();
        cid = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(commentId);
        dest.writeString(cid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentPushEntity> CREATOR = new Creator<CommentPushEntity>() {
        @Override
        public CommentPushEntity createFromParcel(Parcel in) {
            return new CommentPushEntity(in);
        }

        @Override
        public CommentPushEntity[] newArray(int size) {
            return new CommentPushEntity[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCid() {
        return cid;
    }
}
