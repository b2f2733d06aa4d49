/*
 * Holds one Boolean flag in a ViewModel, so screens that share this ViewModel instance can observe
 * a value set by one of them.
 */
package com.selnolia.control.phone.online.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OnlineLoginVM extends ViewModel {

    // 使用 MutableLiveData 来存储数据
    private MutableLiveData<Boolean> sharedData = new MutableLiveData<>();

    // 设置数据
    public void setSharedData(Boolean data) {
        // LiveData.setValue must be called on the main thread.
        sharedData.setValue(data);
    }

    // 获取数据
    public LiveData<Boolean> getSharedData() {
        return sharedData;
    }
}
