/*
 * The logged-in user as parsed from the login response and stored as JSON. Only the nickname can
 * be read back.
 */
package com.belbevik.core.entity;

public class UserEntity {
    private String phone;
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
