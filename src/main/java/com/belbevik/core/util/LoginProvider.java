package com.belbevik.core.util;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The login component's services to the rest of the app. */
public interface LoginProvider extends IProvider {
    void deleteUser();
}
