/*
 * An ARouter provider contract that lets code outside the login component clear the saved user.
 */
package com.belbevik.core.util;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginProvider extends IProvider {
    void deleteUser();
}
