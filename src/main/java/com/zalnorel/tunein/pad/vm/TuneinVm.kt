/*
 * Shares a login Uri through LiveData with observers of this ViewModel.
 */
package com.zalnorel.tunein.pad.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TuneinVm : ViewModel(){
    val loginUri = MutableLiveData<Uri>()
}
