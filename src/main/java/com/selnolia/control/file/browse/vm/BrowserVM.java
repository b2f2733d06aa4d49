/*
 * ViewModel that holds a string and a Bundle as LiveData so the screens sharing it can observe
 * both. Its setters use setValue, which LiveData requires to be called on the main thread.
 */
package com.selnolia.control.file.browse.vm;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BrowserVM extends ViewModel {

    private MutableLiveData<String> liveData = new MutableLiveData<>();
    private MutableLiveData<Bundle> bundle = new MutableLiveData<>();

    public MutableLiveData<String> getLiveData() {
        return liveData;
    }

    public void setLiveData(String item) {
        this.liveData.setValue(item);
    }

    public MutableLiveData<Bundle> getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle.setValue(bundle);
    }
}
