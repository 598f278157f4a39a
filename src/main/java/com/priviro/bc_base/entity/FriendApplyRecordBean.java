package com.priviro.bc_base.entity;

public class FriendApplyRecordBean {

    private int id;
    // IM id of the applicant
    private String uid;
    // IM id of the other user of the pair
    private String cuid;
    // nickname and photo of the other party
    private String nickname;
    private String photo;
    // unix seconds
    private String c_time;
    // 1 I applied to them, 2 they applied to me
    private int type;
    // 1 pending, 2 agreed, 3 refused
    private int state;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCuid() {
        return cuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getC_time() {
        return c_time;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
