package com.belbevik.stub;

/**
 * Stand-in for the third-party sign-in services (WeChat, QQ, Weibo, Douyin and the carriers'
 * one-key login), which are not rebuilt here: each answers that it is not available.
 */
public class SignIn {
    public static String login(String service) {
        return service + "登录在此不可用";
    }
}
