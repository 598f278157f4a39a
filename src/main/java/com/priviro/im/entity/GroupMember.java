/*
 * Extends the messaging SDK's UserInfo with a group display name and keeps that name across Parcel
 * round trips. writeToParcel appends displayName after the superclass data, and the Parcel
 * constructor reads it back from that same position, so the write order and the read order must
 * stay matched.
 */
package com.priviro.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

public class GroupMember extends UserInfo {

    private String displayName;

    protected GroupMember(Parcel in) {
        super(in);
        displayName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(displayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
