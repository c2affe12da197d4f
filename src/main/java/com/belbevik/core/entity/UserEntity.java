package com.belbevik.core.entity;

/** A user, as the server answers it. */
public class UserEntity {
    private String phone;
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
