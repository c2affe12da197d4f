/*
 * An app-scoped holder for the selected TV or radio column. TVAndRadioFragment reloads its channel
 * list for each value posted.
 */
package com.belbevik.component_tv.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.common.TVColumnType;

public class TVRadioViewModel extends ViewModel {
    public MutableLiveData<TVColumnType> typeLiveData = new MutableLiveData<>();
}
