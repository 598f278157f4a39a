package com.priviro.bc_base.entity;

public class WhiteListEntity {

    private String photo;
    private String nickname;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }
}
