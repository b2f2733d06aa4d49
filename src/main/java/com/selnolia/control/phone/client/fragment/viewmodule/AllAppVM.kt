package com.selnolia.control.phone.client.fragment.viewmodule

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnorel.mylibrary.appbase.App
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.callback.StringCallback
import com.selnolia.control.phone.client.bean.AllAppBean
import com.selnolia.control.phone.client.bean.AppBean
import com.selnolia.control.phone.module.setting.Api.Constant
import okhttp3.Call
import okhttp3.Response
import java.io.File

/**
 * ViewModel for the app list and for downloaded app icons, which are kept as files keyed by
 * package name.
 */
class AllAppVM : ViewModel() {

    private val TAG = "AllAppVM"

    val appData = MutableLiveData<List<AppBean>>()

    val iconData = MutableLiveData<HashMap<String, File>>()

    init {
        // Starts with an empty map so getAppIcon has something to put into; with a null value, the
        // put and re-post in onSuccess would do nothing.
        iconData.value = HashMap()
    }

    fun getApp(context: Context, host: String, order: Int, mApps: ArrayList<String>) {
        var url = host
        // A host that does not start with "http" is treated as a path and prefixed with the
        // service URL from App.context.
        if (!url.startsWith("http"))
            url = Constant.getServiceUrl(App.context) + url
        val map = hashMapOf<String, Any>()
        map["order"] = order
        map["mHideApps"] = mApps

        OkGo.get<String>("$url?data=%7B%22order%22%3A${order}%2C%22mHideApps%22%3A%5B%22com.android.traceur%22%2C%22com.zalnorel.setting%22%5D%7D")
            .tag(context)
            .execute(object : StringCallback() {
                override fun onSuccess(
                    body: String?,
                    call: Call?,
                    response: Response?
                ) {
                    val bean = Gson().fromJson<AllAppBean>(body, AllAppBean::class.java)
                    Log.d(
                        TAG,
                        "onSuccess: $url?data=%7B%22order%22%3A${order}%2C%22mHideApps%22%3A%5B%22com.android.traceur%22%2C%22com.zalnorel.setting%22%5D%7D"
                    )
                    // postValue works from any thread, so the list reaches observers whichever
                    // thread OkGo calls back on.
                    appData.postValue(bean.apps)
                }

                override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                    super.onError(call, response, e)
                    Log.d(TAG, "onError: ${e?.message}")
                }
            })
    }

    fun openApp(host: String, packageName: String) {
        var url = host
        if (!url.startsWith("http"))
            url = Constant.getServiceUrl(App.context) + url

        // This request has no tag, so cancelling by context tag leaves it running.
        OkGo.get<String>("$url?packageName=$packageName")
            .execute(object : StringCallback() {
                override fun onSuccess(
                    body: String?,
                    call: Call?,
                    response: Response?
                ) {
                    Log.d(TAG, "onSuccess: $body")
                }

                override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                    super.onError(call, response, e)
                    Log.d(TAG, "onError: ${e?.message}")
                }

            })
    }

    fun getAppIcon(context:Context,host: String, packageName: String) {
        var url = host
        if (!url.startsWith("http"))
            url = Constant.getServiceUrl(App.context) + url

        Log.d(TAG, "getAppIcon: $packageName")
        OkGo.get<File>("$url?packageName=$packageName")
            .tag(context)
            .execute(object : FileCallback(packageName) {

                override fun onSuccess(
                    file: File?,
                    call: Call?,
                    response: Response?
                ) {
                    file?.let {
                        // The same map instance is updated and posted again, so observers always
                        // get every icon downloaded so far. A second download for a package
                        // replaces its entry.
                        iconData.value?.put(packageName, it)
                        iconData.postValue(iconData.value)
                    }
                    Log.d(TAG, "onSuccess: $file")
                }

                override fun onError(call: Call?, response: Response?, e: java.lang.Exception?) {
                    super.onError(call, response, e)
                    Log.d(TAG, "onError: ${e?.message}")
                }
            })
    }

    companion object {
        /**
         * Builds the icon URL without downloading it. The path is relative, so it always gets the
         * service prefix. For example, "com.a" gives
         * "<service>/SelnoliaControlCenter/Apps/getAppIcon?packageName=com.a".
         */
        fun getAppUrl(packageName: String): String {
            val url = "/SelnoliaControlCenter/Apps/getAppIcon"
            val iconUrl =
                if (!url.startsWith("http")) (Constant.getServiceUrl(App.context) + url) else url
            return "$iconUrl?packageName=$packageName"
        }
    }
}
