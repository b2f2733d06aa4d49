/*
 * Builds and sends blocking GET requests that search a device's web-server file list by keyword.
 * Each method starts from the device URL given by Utils.toUrl and appends query parameters for
 * network type, paging, mode and folder path. It then runs the request on the calling thread with
 * OkGo and returns the raw response body. A failed request throws IOException.
 */
package com.selnolia.control.phone.online.utils

import android.text.TextUtils
import com.zalnorel.mylibrary.bean.ZcpDevice
import com.zalnorel.mylibrary.tool.Utils
import com.lzy.okgo.OkGo
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UpnpSearchApi {
    companion object {
        @Throws(IOException::class)
        fun searchBaiduFileListBean(device: ZcpDevice?, netType: Int,
                                    sort: Int, start: Int,
                                    directoryUrl: String?, mode: Int, isAll: Boolean,
                                    key: String, page: Int): String {
            // Page size is fixed at 50, and start is the offset.
            var url = Utils.toUrl(device, "/ZidooMusicControl/v2/getWebServerFileInfoList" +
                    "?netType=$netType&isRoot=false&start=$start&count=50&mode=$mode")
            // With an empty or null directoryUrl, the pathUrl parameter is left out entirely,
            // unlike in the other method.
            if (!TextUtils.isEmpty(directoryUrl)) {
                var url1: String? = null
                try {
                    url1 = URLEncoder.encode(directoryUrl, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                // When isAll is true, pathUrl is sent empty instead of carrying the encoded
                // folder.
                url = if (!isAll) {
                    "$url&pathUrl=$url1"
                } else {
                    "$url&pathUrl="
                }
            }
            // For example, netType=1, start=0, mode=2, directoryUrl "/a b", isAll=false, sort=0,
            // key "x y" and page=1 give the query
            // "...?netType=1&isRoot=false&start=0&count=50&mode=2&pathUrl=%2Fa+b&isNewVersion=1&sort=0&isSearchFile=true&keyword=x+y&page=1".
            return OkGo.get<String>("$url&isNewVersion=1&sort=" + sort + "&isSearchFile=true&keyword=" + URLEncoder.encode(key, "utf-8") + "&page=" + page).execute().body().string()
        }

        @Throws(IOException::class)
        fun searchAliYunFileListBean(device: ZcpDevice?,
                                     netType: Int, sort: Int,
                                     start: Int, driveId: String,
                                     next: String?, directoryUrl: String?, mode: Int, isAll: Boolean,
                                     key: String): String {
            var url = Utils.toUrl(device, "/ZidooMusicControl/v2/getWebServerFileInfoList" +
                    "?netType=$netType&isRoot=false&start=$start&count=50&&driveId=$driveId&mode=$mode")
            var url1: String? = null
            try {
                // A null directoryUrl is encoded as an empty string, so pathUrl is always sent by
                // this method.
                url1 = URLEncoder.encode(directoryUrl ?: "", "utf-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            url = if (isAll == false) {
                "$url&pathUrl=$url1"
            } else {
                "$url&pathUrl="
            }
            // nextLink is appended without encoding, as is driveId.
            if (next != null) url = "$url&nextLink=$next"
            return OkGo.get<String>("$url&isNewVersion=1&sort=" + sort + "&isSearchFile=true&keyword=" + URLEncoder.encode(key, "utf-8")).execute().body().string()
        }
    }
}
