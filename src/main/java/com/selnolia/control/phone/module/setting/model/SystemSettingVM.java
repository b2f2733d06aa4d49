/*
 * Holds one LiveData of SystemSettingBean that fragments of the same activity use to pass a
 * changed row back to SystemSettingFragment.
 */
package com.selnolia.control.phone.module.setting.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;

public class SystemSettingVM extends ViewModel {
    /**
     * The same instance is returned to every caller.
     */
    private MutableLiveData<SystemSettingBean> settingBeanLiveData=new MutableLiveData<>();

    public MutableLiveData<SystemSettingBean> getLiveData(){
        return settingBeanLiveData;
    }

    public void setLiveData(SystemSettingBean settingBean){
        // Uses setValue, so callers must be on the main thread. An observer that subscribes later
        // still receives the last value set.
        settingBeanLiveData.setValue(settingBean);
    }

}
