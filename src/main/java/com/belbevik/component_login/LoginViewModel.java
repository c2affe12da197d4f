/*
 * Holds one LiveData per kind of result and maps each request to a server path through
 * BaseApi.call, which posts either the parsed response or null on failure. Login and register
 * share loginLiveData, so its observer cannot tell which of the two answered. The logout-code
 * request shares codeLiveData with the login-code request.
 */
package com.belbevik.component_login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.BaseApi;

import okhttp3.RequestBody;

public class LoginViewModel extends ViewModel {
    public MutableLiveData<LoginCodeBean> codeLiveData = new MutableLiveData<>();
    public MutableLiveData<UserEntity> loginLiveData = new MutableLiveData<>();
    public MutableLiveData<String> resetLiveData = new MutableLiveData<>();
    public MutableLiveData<String> logoutLiveData = new MutableLiveData<>();

    public void sendLoginCode(RequestBody body) {
        BaseApi.call("code", body, LoginCodeBean.class, codeLiveData);
    }

    public void login(RequestBody body) {
        BaseApi.call("login", body, UserEntity.class, loginLiveData);
    }

    public void register(RequestBody body) {
        BaseApi.call("register", body, UserEntity.class, loginLiveData);
    }

    public void resetPasswd(RequestBody body) {
        // A String result is the msg field of the response, not the whole body.
        BaseApi.call("reset", body, String.class, resetLiveData);
    }

    public void sendLogoutCode() {
        // This request is sent with no body, so BaseApi issues it as a GET.
        BaseApi.call("logout/code", null, LoginCodeBean.class, codeLiveData);
    }

    public void logout(RequestBody body) {
        BaseApi.call("logout", body, String.class, logoutLiveData);
    }
}
