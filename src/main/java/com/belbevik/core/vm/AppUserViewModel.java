/*
 * Holds two observable values: the user, seeded from BaseApp's current user when this view model
 * is created, and finishLiveData, which starts with no value.
 */
package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.UserEntity;

public class AppUserViewModel extends ViewModel {
    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>(BaseApp.getInstance().getUserEntity());
    public MutableLiveData<Object> finishLiveData = new MutableLiveData<>();
}
