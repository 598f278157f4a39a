package com.valrinor.framework.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：选中的图片：本地路径或网址
 **/
public class MediaItem implements Parcelable {
    public String path;
    /**
     * 0 为图片
     */
    public int mediaType;

    public MediaItem() {
    }

    public MediaItem(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        mediaType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(mediaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
