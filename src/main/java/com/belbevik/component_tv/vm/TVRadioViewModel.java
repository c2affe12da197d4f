package com.belbevik.component_tv.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.common.TVColumnType;

/** The kind of channel the media tab's selected column shows. */
public class TVRadioViewModel extends ViewModel {
    public MutableLiveData<TVColumnType> typeLiveData = new MutableLiveData<>();
}
