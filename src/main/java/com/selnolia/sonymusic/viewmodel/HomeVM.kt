/*
 * Fetches home, album, playlist and favorite-track data through SonyApi and publishes the results
 * as LiveData for observers. Each request passes an AbsCallback whose convertSuccess parses the
 * raw response body with Gson into a SonyBaseBean of the needed type. Its onSuccess then posts a
 * value drawn from that bean's body with postValue, which is usable off the main thread. The
 * requests are independent of each other; the only shared state is the LiveData fields.
 */
package com.selnolia.sonymusic.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.Content
import com.selnolia.sonymusiclibrary.bean.SonyAlbumDetail
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean
import com.selnolia.sonymusiclibrary.bean.SonyFavoriteQuery
import com.selnolia.sonymusiclibrary.bean.SonyHomeBean
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistDetail
import okhttp3.Call
import okhttp3.Response

class HomeVM : ViewModel() {
    private val TAG = HomeVM::class.java.simpleName

    /**
     * Set only by getHomeData, with the content list of the home channel page; nothing is posted
     * when any link in that chain is null.
     */
    val homeData: MutableLiveData<ArrayList<Content>> = MutableLiveData()
    val logoutData: MutableLiveData<Boolean> = MutableLiveData()

    val playlistData: MutableLiveData<SonyPlaylistDetail> = MutableLiveData()
    /**
     * Receives null when an album response has no body, so observers must handle a null detail.
     */
    val sonyAlbumDetail: MutableLiveData<SonyAlbumDetail> = MutableLiveData()

    val selectPosition: MutableLiveData<Int> = MutableLiveData()

    val sonyCollectNum: MutableLiveData<Int> = MutableLiveData()
    companion object {
        // Maps an object onto another class by serializing it to JSON and parsing that back, so
        // only fields whose JSON names match carry over.
        fun <T> convertBean(any: Any, calzz: Class<T>): T {
            val gson = Gson()
            return gson.fromJson(gson.toJson(any), calzz)
        }
    }

    /**
     * Every call issues a new request, and each success replaces the value in homeData.
     */
    fun getHomeData(context: Context){
        Log.d(TAG, "getHomeData: ")
        SonyApi.getInstance(context).getHome(context, 0, 20, "S",
            object : AbsCallback<SonyBaseBean<SonyHomeBean?>?>() {
                @Throws(Throwable::class)
                override fun convertSuccess(response: Response?): SonyBaseBean<SonyHomeBean?>? {
                    // An anonymous TypeToken subclass keeps the full generic type, which a plain
                    // class literal would lose to erasure, so Gson can build the nested bean
                    // types.
                    val token = object : TypeToken<SonyBaseBean<SonyHomeBean?>?>() {}
                    // Throws if the response or its body is null; string() consumes the body, so
                    // it is read only once.
                    return Gson().fromJson(response!!.body()!!.string(), token.type)
                }

                override fun onSuccess(data: SonyBaseBean<SonyHomeBean?>?, call: Call?, response: Response?) {
                    Log.d(TAG, "onSuccess: ${data?.body}")
                    data?.body?.channelPage?.content?.let{homeData.postValue(it)}
                }
            })

    }

    fun getAlbum(context: Context, itemId: Int){
        SonyApi.getInstance(context).getAlbumDetail(this, itemId, object : AbsCallback<SonyBaseBean<SonyAlbumDetail?>?>() {
            @Throws(Throwable::class)
            override fun convertSuccess(response: Response): SonyBaseBean<SonyAlbumDetail?> {
                val token = object : TypeToken<SonyBaseBean<SonyAlbumDetail?>?>() {}
                return Gson().fromJson(response.body()!!.string(), token.type)
            }

            override fun onSuccess(bean: SonyBaseBean<SonyAlbumDetail?>?, call: Call?, response: Response?) {
                val content = bean?.body
                if (content != null) {
                    sonyAlbumDetail.postValue(content!!)
                } else sonyAlbumDetail.postValue(null)
            }
        })
    }

    fun getPlaylist(
        context: Context,
        itemId: Int
    ) {
        SonyApi.getInstance(context).getDetail(this,
            itemId, "playlist",
            object :
                AbsCallback<SonyBaseBean<SonyPlaylistDetail?>?>() {
                @Throws(Throwable::class)
                override fun convertSuccess(response: Response): SonyBaseBean<SonyPlaylistDetail?> {
                    val token =
                        object : TypeToken<SonyBaseBean<SonyPlaylistDetail?>?>() {}
                    return Gson().fromJson(
                        response.body()!!.string(), token.type
                    )
                }

                override fun onSuccess(
                    t: SonyBaseBean<SonyPlaylistDetail?>?,
                    call: Call?,
                    response: Response?
                ) {
                    val content = t?.body
                    // A missing body posts nothing, which leaves any earlier playlist in place.
                    if (content != null) {
                        playlistData.postValue(content!!)
                    }
                }
            }, 0, 1
        )
    }

    fun getFavoriteTracks(context:Context){
        SonyApi.getInstance(context).getMembershipUserFavorite(this,
            "track", 0, 20, false,
            object :
                AbsCallback<SonyBaseBean<SonyFavoriteQuery?>?>() {
                @Throws(Throwable::class)
                override fun convertSuccess(response: Response?): SonyBaseBean<SonyFavoriteQuery?> {
                    val token =
                        object : TypeToken<SonyBaseBean<SonyFavoriteQuery?>?>() {}
                    return Gson().fromJson(response!!.body()!!.string(), token.type)
                }

                override fun onSuccess(
                    t: SonyBaseBean<SonyFavoriteQuery?>?,
                    call: Call?,
                    response: Response?
                ) {
                    // A null bean posts nothing, but a bean with missing nested pages posts null;
                    // for example, a body without followPage gives q = null.
                    if (t != null) {
                        val content = t.body
                        val q = content?.followPage?.trackFollowPage?.totalElements
                        sonyCollectNum.postValue(q)
                    }
                }
            }
        )
    }


}
