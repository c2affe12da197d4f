/*
 * A provider registered under "/login/provider". deleteUser removes the saved user JSON that a
 * successful login stores under "user".
 */
package com.belbevik.component_login;

import android.content.Context;

import com.belbevik.core.util.LoginProvider;
import com.tencent.mmkv.MMKV;

public class LoginProviderImpl implements LoginProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void deleteUser() {
        MMKV.defaultMMKV().remove("user");
    }
}
