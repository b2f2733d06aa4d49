/*
 * ViewModel that exposes one observable integer to its observers through LiveData.
 */
package com.selnolia.kkbox.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BoxMainVM : ViewModel() {
    val mainData = MutableLiveData<Int>()
}
