/*
 * The response to a code request. Its token holds the key, optionally followed by a message after
 * "||".
 */
package com.belbevik.core.bean;

public class LoginCodeBean {
    private String token;

    public String getToken() {
        return token;
    }
}
