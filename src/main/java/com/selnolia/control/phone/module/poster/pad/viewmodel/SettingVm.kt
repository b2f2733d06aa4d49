/*
 * Holds an observable integer mode that settings screens can share.
 */
package com.selnolia.control.phone.module.poster.pad.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingVm : ViewModel() {
    val mode = MutableLiveData<Int>()
}
