package com.priviro.bc_base.entity;

public class WhiteListEntity {

    // IM id of the member, as the remove request takes it
    private String uid;
    private String photo;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
