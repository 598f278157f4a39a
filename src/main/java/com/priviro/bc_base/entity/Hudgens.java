/*
 * Holds a uid, photo, label and nickname as strings, read through getters; nothing here assigns
 * them.
 */
package com.priviro.bc_base.entity;

public class Hudgens {

    private String uid;
    private String photo;
    private String label;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLabel() {
        return label;
    }

    public String getNickname() {
        return nickname;
    }
}
