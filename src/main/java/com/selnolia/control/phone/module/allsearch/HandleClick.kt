package com.selnolia.control.phone.module.allsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalnorel.mylibrary.bean.OnlineRootBean
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool
import com.zalnorel.mylibrary.utils.OnlineUtils
import com.selnolia.control.phone.R
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity
import com.selnolia.control.phone.online.activity.OnlineArtistActivity
import com.selnolia.control.phone.online.activity.OnlineDirectoryActivity
import com.selnolia.control.phone.online.fragment.OnlineAlbumFragment
import com.selnolia.control.phone.online.fragment.OnlineArtistFragment
import com.selnolia.control.phone.online.fragment.OnlineDirectoryFragment
import com.selnolia.control.phone.tool.OrientationUtil
import com.selnolia.control.phone.tool.ThreadPoolFactory
import com.zalnorel.mylibrary.utils.ToastUtil
import java.lang.ref.WeakReference

/**
 * Routes clicks on Airable entries. When OrientationUtil.getOrientation() is true it starts an
 * activity; otherwise it hands a fragment to the listener. init must run before any other call or
 * the lateinit context throws. If the context has been collected, startActivity is skipped.
 */
object HandleClick {
    private lateinit var context: WeakReference<Context>

    fun init(context: Context):HandleClick{
        this.context = WeakReference(context)
        return this
    }

    /**
     * Checks run in this order. Directories come first: a track list opens the album screen with
     * isTrack true, and any other directory opens the directory screen. Next, entries that are
     * neither album nor playlist are handled as artist, mix or track. All remaining entries open
     * the album screen with isTrack false. An entry that matches none of these does nothing.
     */
    fun onAirableItemClick(
        entriesBean: OnlineRootBean.ContentBean.EntriesBean,
        fragmentListener: OnFragmentListener?
    ) {
        if (entriesBean.isDirectory) {
            if (entriesBean.isTrackList) {
                val image = OnlineUtils.findDirectoryImage(entriesBean.images, 500, true)
                startOnlineAlbumActivity(entriesBean.isAlbum, entriesBean.url, image, true, fragmentListener)
            } else {
                val url = entriesBean.url
                if (OrientationUtil.getOrientation()) {
                    val ctx = context.get() ?: return
                    val intent = Intent(ctx, OnlineDirectoryActivity::class.java)
                    intent.putExtra("title", entriesBean.title)
                    intent.putExtra("label", "into")
                    intent.putExtra("url", url)
                    context.get()?.startActivity(intent)
                } else {
                    // In fragment mode, nothing opens without a listener.
                    if (fragmentListener == null)
                        return
                    val onlineDirectoryFragment = OnlineDirectoryFragment()
                    val bundle = Bundle()
                    bundle.putString("title", entriesBean.title)
                    bundle.putString("label", "into")
                    bundle.putString("url", url)
                    onlineDirectoryFragment.arguments = bundle
                    fragmentListener.onClick(onlineDirectoryFragment)
                }
            }
        } else if (!entriesBean.isAlbum && !entriesBean.isPlaylist) {
            if (entriesBean.isArtist) {
                val image = OnlineUtils.findDirectoryImage(entriesBean.images, 500, true)
                startOnlineArtistActivity(entriesBean.url, image, fragmentListener)
            } else if (entriesBean.isMix) {
                // Mix playback runs on the thread pool. Any exception is caught and printed here,
                // so it never reaches the pool thread.
                ThreadPoolFactory.getInstance().threadPool.execute {
                    try {
                        if (entriesBean.streams == null) {
                            ToastUtil.showToast(
                                context.get(),
                                context.get()?.getString(R.string.netease_msg_not_play)
                            )
                        } else {
                            val pagination = entriesBean.pagination
                            AirAbleOnlinePlayTool.playAirAbleMixMusic(
                                pagination,
                                entriesBean,
                                entriesBean.behaviour,
                                entriesBean.message
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (entriesBean.isTrack) {
                val streamsBeans = entriesBean.streams
                // If the streams list is null or empty, the cannot-play toast is shown instead of
                // starting playback.
                if (streamsBeans == null || streamsBeans.isEmpty()) {
                    ToastUtil.showToast(context.get(), context.get()?.getString(R.string.netease_msg_not_play))
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMusicList(
                        context.get(),
                        0,
                        "",
                        entriesBean,
                        streamsBeans,
                        false,
                        0,
                        3
                    )
                }
            }
        } else {
            val image = OnlineUtils.findDirectoryImage(entriesBean.images, 500, true)
            startOnlineAlbumActivity(entriesBean.isAlbum, entriesBean.url, image, false, fragmentListener)
        }
    }

    /**
     * Unlike the overload below, this always starts the activity, whatever the orientation.
     */
    fun startOnlineArtistActivity(url: String?) {
        val intent = Intent(context.get() ?: return, OnlineArtistActivity::class.java)
        intent.putExtra("url", url)
        context.get()?.startActivity(intent)
    }

    fun startOnlineArtistActivity(url: String?, image: String?, fragmentListener: OnFragmentListener?) {
        if (OrientationUtil.getOrientation()) {
            val intent = Intent(context.get() ?: return, OnlineArtistActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("image", image)
            context.get()?.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("image", image)
            if (fragmentListener != null) {
                val onlineArtistFragment = OnlineArtistFragment()
                onlineArtistFragment.arguments = bundle
                fragmentListener.onClick(onlineArtistFragment)
            }
        }
    }

    /**
     * Always starts the activity and sends no isAlbum extra.
     */
    fun startOnlineAlbumActivity(url: String?, image: String?, isTrack: Boolean) {
        val intent = Intent(context.get() ?: return, OnlineAlbumActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("image", image)
        intent.putExtra("isTrack", isTrack)
        context.get()?.startActivity(intent)
    }

    /**
     * The intent and the bundle use the same keys, so the activity and the fragment read identical
     * arguments.
     */
    fun startOnlineAlbumActivity(isAlbum: Boolean, url: String?, image: String?, isTrack: Boolean, fragmentListener: OnFragmentListener?) {
        if (OrientationUtil.getOrientation()) {
            val intent = Intent(context.get() ?: return, OnlineAlbumActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("image", image)
            intent.putExtra("isAlbum", isAlbum)
            intent.putExtra("isTrack", isTrack)
            context.get()?.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("image", image)
            bundle.putBoolean("isAlbum", isAlbum)
            bundle.putBoolean("isTrack", isTrack)
            if (fragmentListener != null) {
                val onlineAlbumFragment = OnlineAlbumFragment()
                onlineAlbumFragment.arguments = bundle
                fragmentListener.onClick(onlineAlbumFragment)
            }
        }
    }
}
