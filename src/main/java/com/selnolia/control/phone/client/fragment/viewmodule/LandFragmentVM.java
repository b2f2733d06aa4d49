/*
 * Keeps a map from tab position to a number and publishes the whole map through LiveData each time
 * one entry changes.
 */
package com.selnolia.control.phone.client.fragment.viewmodule;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class LandFragmentVM extends ViewModel {

    private MutableLiveData<HashMap<Integer, Integer>> tabMapData = new MutableLiveData<>();

    public void setTabData(int position, int num) {
        HashMap<Integer, Integer> data = tabMapData.getValue();
        // The map is created on the first call, sized for three entries.
        if (data == null) data = new HashMap<>(3);
        data.put(position, num);
        // The same map instance is set again after the change, so observers are notified even
        // though the reference does not change; setValue has to run on the main thread.
        tabMapData.setValue(data);
    }

    public LiveData<HashMap<Integer, Integer>> getTabData() {
        return tabMapData;
    }
}
