/*
 * Shows one playlist or banner collection: a cover, a title bar that fades in on scroll, a
 * description panel, like/delete buttons, and an embedded SonyListFragment that lists the tracks.
 * initView must call initIntent first, because the type switch and addFragment read the fields it
 * fills from the arguments. addFragment builds the list fragment, which reports the track count
 * and track images back through TrackDataListener. Favourite checks, adds and removals go through
 * base-class calls, and the overridden callbacks at the end keep isLike and the like button's
 * selected state in step.
 */
package com.selnolia.sonymusic.pad

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyAcPlaylistBinding
import com.selnolia.sonymusic.dialog.SonyQuestionDialog
import com.selnolia.sonymusic.fragment.SonyListFragment
import com.selnolia.sonymusic.utils.ImageUtil
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.ResourcePage
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistDetail
import com.selnolia.sonymusiclibrary.config.SonyContract
import com.selnolia.sonymusiclibrary.utils.ToastUtils

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

class SonyPlayListAcFragment : SonyBaseFragment<FragmentSonyAcPlaylistBinding>(),
    View.OnClickListener, View.OnTouchListener {
    /**
     * Title-bar fade distance in pixels, measured on the first scroll event; zero or less means it
     * is not measured yet.
     */
    private var toolbarHeight = 0f
    /**
     * Current favourite state. ivLike.isSelected is always set from this value, never set on its
     * own.
     */
    private var isLike = false
    /**
     * Playlist id from the arguments, -1 when absent; used by the like toggle, the delete request
     * and the list fragment constructor.
     */
    private var id = 0
    private var listFragment: SonyListFragment? = null
    private var title: String? = null
    /**
     * Picks the header branch in initView and the list kind; initPlaylist may change it to
     * SONY_MY_PLAYLIST_ID before addFragment reads it.
     */
    private var type = 0
    private var playlistBean: SonyPlaylistBean? = null
    private var playlistDetail: SonyPlaylistDetail? = null
    private var trackResource: ResourcePage? = null
    private var sonyPeriodBean: SonyPeriodBean? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSonyAcPlaylistBinding {
        return FragmentSonyAcPlaylistBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        initIntent()
        binding.ivBack.setOnClickListener(this)
        binding.ivLike.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.llPlay.setOnClickListener(this)
        binding.llShufflePlay.setOnClickListener(this)
        binding.llPlay.setOnTouchListener(this)
        binding.llShufflePlay.setOnTouchListener(this)
        binding.descriptionLayout.setOnClickListener(this)
        binding.detailClose.setOnClickListener(this)
        // Fade the title bar in while scrolling up to the title position
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (toolbarHeight <= 0) {
                // Distance from the title's window top, minus twice its height. For example, a top
                // of 600 and a height of 40 give 520. If this is still zero or less, it is
                // measured again on the next event.
                val location = IntArray(2)
                binding.tvTitle.getLocationInWindow(location)
                toolbarHeight = (location[1] - binding.tvTitle.height * 2).toFloat()
            }
            // Alpha grows linearly up to the threshold: with toolbarHeight 520 and scrollY 260,
            // 260*255/520.0 = 127.5, which truncates to 127.
            if (scrollY < toolbarHeight) {
                binding.tvTitle2.visibility = View.INVISIBLE
                binding.titleLayout.setBackgroundColor(
                    Color.argb(
                        (scrollY * 255 / toolbarHeight).toInt(),
                        33, 33, 37,
                    ),
                )
            } else {
                // Past the threshold the bar uses the solid theme colour and the second title
                // shows.
                binding.titleLayout.setBackgroundColor(
                    resources.getColor(R.color.sony_title_bg_color),
                )
                binding.tvTitle2.visibility = View.VISIBLE
            }
        }
        // Playlist type goes to initPlaylist. Banner type uses sonyPeriodBean, or falls back to
        // initPlaylist when that is null. Any other type shows only the plain title.
        when (type) {
            SonyContract.SONY_PLAYLIST_ID -> {
                initPlaylist()
            }
            SonyContract.SONY_BANNER_PLAYLIST_ID -> {
                showNormalLayout(false)
                sonyPeriodBean?.let {
                    try {
                        val name = it.name
                        binding.tvTitle.text = name
                        binding.tvTitle2.text = name
                        binding.detailTitle.text = name
                        if (!TextUtils.isEmpty(it.createTime)) {
                            binding.detailInfo.text =
                                getString(R.string.sony_playlist_detail_info, it.createTime)
                        }
                        binding.tvDescription.text = it.description
                        binding.detailDescription.text =
                            getString(R.string.sony_playlist_detail_description, it.description)
                        showImage(it.icon)
                        // Runs after showNormalLayout(false), so an empty name hides the like
                        // button again.
                        if (TextUtils.isEmpty(name)) {
                            binding.ivLike.setVisibility(View.GONE)
                        } else {
                            binding.ivLike.setVisibility(View.VISIBLE)
                        }
                        // ivLike gets the current isLike right away; isFavoriteItemCallback sets
                        // it again when it runs.
                        isFavoriteItem(2, id)
                        binding.ivLike.isSelected = isLike
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } ?: initPlaylist()
            }
            else -> {
                // The plain layout hides both the like button and the description panel.
                showNormalLayout(true)
                binding.tvTitle.text = title
                binding.tvTitle2.text = title
            }
        }
        // Runs last, so the list fragment receives any type change made in initPlaylist.
        addFragment()
    }

    private fun initPlaylist() {
        showNormalLayout(false)
        // playlistBean takes priority over playlistDetail. If both are null, only the non-normal
        // layout is applied and no header content is set.
        if (playlistBean != null) {
            setDetail(playlistBean!!)
            isFavoriteItem(
                2,
                playlistBean!!.id,
            )
            binding.ivLike.isSelected = isLike
            var title = playlistBean!!.title
            if (TextUtils.isEmpty(title)) {
                // A playlist without a title is one of the user's own playlists
                title = playlistBean!!.name
                binding.ivLike.visibility = View.GONE
                binding.ivDelete.visibility = View.VISIBLE
                // After this change getTrackImage no longer matches SONY_PLAYLIST_ID, so every
                // track image reported for the user's own playlist replaces the cover.
                type = SonyContract.SONY_MY_PLAYLIST_ID
            } else {
                binding.ivLike.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.GONE
            }
            binding.tvTitle.text = title
            binding.tvTitle2.text = title
            binding.tvDescription.text = playlistBean!!.description
            // Falls back to iconUrl when icon is empty.
            var icon = playlistBean!!.icon
            if (TextUtils.isEmpty(icon)) {
                icon = playlistBean!!.iconUrl
            }
            showImage(icon)
        } else if (playlistDetail != null) {
            setDetail(playlistDetail!!.resource)
            isFavoriteItem(2, id)
            binding.ivLike.isSelected = isLike
            val title = playlistDetail!!.resource.title
            if (TextUtils.isEmpty(title)) {
                binding.ivLike.visibility = View.GONE
            } else {
                binding.ivLike.visibility = View.VISIBLE
            }
            binding.tvTitle.text = title
            binding.tvTitle2.text = title
            binding.tvDescription.text = playlistDetail!!.resource.description
            showImage(playlistDetail!!.resource.icon)
        }
    }

    /**
     * True hides the like button and description panel; false shows both.
     */
    private fun showNormalLayout(isNormal: Boolean) {
        if (isNormal) {
            binding.ivLike.visibility = View.GONE
            binding.descriptionLayout.visibility = View.GONE
        } else {
            binding.ivLike.visibility = View.VISIBLE
            binding.descriptionLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the argument keys; type and id default to -1. Everything sits in one try, so a failed
     * cast leaves that field and every later field unset.
     */
    private fun initIntent() {
        try {
            val arguments = arguments
            if (arguments != null) {
                title = arguments.getString("title")
                type = arguments.getInt("type", -1)
                id = arguments.getInt("id", -1)
                playlistBean = arguments.getSerializable("playlist") as SonyPlaylistBean?
                playlistDetail =
                    arguments.getSerializable("playlistDetail") as SonyPlaylistDetail?
                trackResource =
                    arguments.getSerializable("trackResource") as ResourcePage?
                sonyPeriodBean = arguments.getSerializable("sonyBean") as SonyPeriodBean?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A trackResource wins. Otherwise an id of -1 picks the type-only constructor, and any other
     * id is passed along.
     */
    private fun addFragment() {
        val fragmentManager: FragmentManager? = fm
        // When fm is null there is no transaction, but the list fragment is still created and gets
        // its listener.
        val fragmentTransaction = fragmentManager?.beginTransaction()
        trackResource?.let {
            listFragment = SonyListFragment(type, it)
        } ?: run {
            if (id == -1) {
                listFragment = SonyListFragment(type)
            } else {
                listFragment = SonyListFragment(type, id)
            }
        }
        listFragment?.setMfragmentManager(fragmentManager)
        fragmentTransaction?.replace(R.id.right_layout, listFragment as Fragment)
        fragmentTransaction?.commit()
        // listFragment is always assigned by the branch above, so the assertion holds here.
        listFragment!!.setTrackDataListener(object : SonyListFragment.TrackDataListener {
            override fun getTotal(total: Int) {
                // Shows the track count the list fragment reports.
                binding.tvPlay.text = getString(R.string.sony_play2, total)
            }

            // Other types always take the track image. The playlist type uses it only when the
            // playlistBean icon, or the playlistDetail icon, is empty.
            override fun getTrackImage(imageUrl: String) {
                // For type 3, fall back to the track image only when the playlist has no icon
                if (type != SonyContract.SONY_PLAYLIST_ID) {
                    showImage(imageUrl)
                } else if (playlistBean != null && TextUtils.isEmpty(playlistBean?.icon)) {
                    showImage(imageUrl)
                } else if (playlistDetail != null && TextUtils.isEmpty(playlistDetail!!.resource.icon)) {
                    showImage(imageUrl)
                }
            }
        })
    }

    /**
     * Loads the same URL into the header cover and the detail-panel cover, falling back to the
     * empty-track drawable, and sets a blurred copy as both backgrounds.
     */
    fun showImage(imageUrl: String?) {
        Glide.with(requireContext()).load(imageUrl).centerCrop().error(R.drawable.sony_empty_track)
            .into(binding.ivCover)
        Glide.with(requireContext()).load(imageUrl).centerCrop().error(R.drawable.sony_empty_track)
            .into(binding.detailCover)
        ImageUtil.loadVagueBg(requireContext(), imageUrl, binding.ivBg)
        ImageUtil.loadVagueBg(requireContext(), imageUrl, binding.detailBg)
    }

    /**
     * Fills the detail panel from a detail resource; exceptions from the views or the string
     * formatting are only printed.
     */
    private fun setDetail(resource: SonyPlaylistDetail.Resource) {
        try {
            binding.detailTitle.text = resource.title
            binding.detailInfo.text =
                getString(R.string.sony_playlist_detail_info, resource.createTime)
            binding.detailDescription.text =
                getString(R.string.sony_playlist_detail_description, resource.description)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the overload above, for a SonyPlaylistBean.
     */
    private fun setDetail(resource: SonyPlaylistBean) {
        try {
            binding.detailTitle.text = resource.title
            binding.detailInfo.text =
                getString(R.string.sony_playlist_detail_info, resource.createTime)
            binding.detailDescription.text =
                getString(R.string.sony_playlist_detail_description, resource.description)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getFM(): FragmentManager {
        // Throws if fm has not been set.
        return fm!!
    }

    override fun onClick(v: View) {
        // This local shadows the field, so the favourite and delete paths use this.id.
        val id = v.id
        if (id == R.id.iv_back) {
            remove()
        } else if (id == R.id.ll_play) {
            // Play, shuffle, like and delete all run only when isLogin() returns true.
            if (isLogin()) {
                listFragment?.play()
            }
        } else if (id == R.id.ll_shuffle_play) {
            if (isLogin()) {
                listFragment?.shufflePlay()
            }
        } else if (id == R.id.iv_like) {
            if (isLogin()) {
                // The constant 2 is passed together with this.id to the base-class favourite
                // calls, as in the existence checks above.
                if (isLike) {
                    removeFavoriteItem(
                        2,
                        this.id,
                    )
                } else {
                    addFavoriteItem(2, this.id)
                }
            }
        } else if (id == R.id.iv_delete) {
            if (isLogin()) {
                showDeleteDialog()
            }
        } else if (id == R.id.description_layout) {
            // Opens the full-screen detail overlay; detail_close hides it again.
            binding.detailLayout.visibility = View.VISIBLE
        } else if (id == R.id.detail_close) {
            binding.detailLayout.visibility = View.GONE
        }
    }

    private fun showDeleteDialog() {
        SonyQuestionDialog(requireContext())
            .setTitleRes(R.string.sony_tip)
            .setContentRes(R.string.sony_delete_playlist_tip)
            .setOnDialogClickListener { idx, any ->
                if (idx) {
                    deletePlaylist()
                }
            }
            .show()
    }

    /**
     * Sends the id as a string. A header code of "1" counts as success; then SONY_MY_PLAYLIST is
     * posted on EventBus and the fragment removes itself. A null body or any other code shows the
     * failure toast.
     */
    private fun deletePlaylist() {
        SonyApi.getInstance(requireContext())
            .deletePlaylist(this, id.toString(), object : AbsCallback<SonyBaseBean<*>?>() {
                override fun onSuccess(data: SonyBaseBean<*>?, call: Call, response: Response) {
                    if (data != null && TextUtils.equals(data.header.code, "1")) {
                        ToastUtils.toastLong(requireContext(), R.string.delete_success)
                        EventBus.getDefault().post(SonyContract.SONY_MY_PLAYLIST)
                        remove()
                    } else {
                        ToastUtils.toastLong(requireContext(), R.string.delete_fail)
                    }
                }

                override fun convertSuccess(response: Response): SonyBaseBean<*> {
                    // Parses the raw body into SonyBaseBean with Gson. A response without a body
                    // throws at the body() assertion.
                    val typeToken: TypeToken<*> =
                        object : TypeToken<SonyBaseBean<*>?>() {}
                    val value = response.body()!!.string()
                    return Gson().fromJson<Any>(value, typeToken.type) as SonyBaseBean<*>
                }
            })
    }

    /**
     * Dims the pressed button to half alpha and restores it on any other event. Returning false
     * lets the click listener still fire.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.alpha = 0.5f
        } else {
            v.alpha = 1f
        }
        return false
    }

    override fun favoriteItemCallback(isFavorite: Boolean, isSuccess: Boolean) {
        super.favoriteItemCallback(isFavorite, isSuccess)
        // isLike changes only when the request succeeded; a toast is shown for both success and
        // failure.
        if (isFavorite) {
            if (isSuccess) {
                isLike = true
            }
            showToast(
                if (isSuccess) {
                    R.string.collect_success
                } else {
                    R.string.collect_fail
                },
            )
        } else {
            if (isSuccess) {
                isLike = false
            }
            showToast(
                if (isSuccess) {
                    R.string.cancel_collect_success
                } else {
                    R.string.cancel_collect_fail
                },
            )
        }
        binding.ivLike.isSelected = isLike
    }

    override fun isFavoriteItemCallback(isFavorite: Boolean) {
        super.isFavoriteItemCallback(isFavorite)
        // Takes the existence-check result as the new state and redraws the like button.
        isLike = isFavorite
        binding.ivLike.isSelected = isLike
    }
}
