package com.belbevik.core.bean;

/** The server's answer to a code request: "key||message", or the key alone. */
public class LoginCodeBean {
    private String token;

    public String getToken() {
        return token;
    }
}
