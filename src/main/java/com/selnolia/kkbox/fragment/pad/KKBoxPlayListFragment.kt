/*
 * Shows a detail page for one album or playlist: a header with cover, blurred background, title
 * and subtitle, and a child BoxListFragment that lists and plays the tracks. initView reads the
 * arguments first, since addFragment, the favorite query and initData all depend on them. The
 * child reports back the track count and a cover image through SummaryListener. The like state is
 * held in isLike: it is seeded from KKBoxConfig, may be raised by the server query, and changes
 * only in favoriteCallback after a successful request.
 */
package com.selnolia.kkbox.fragment.pad

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.selnolia.kkbox.R
import com.selnolia.kkbox.databinding.FragmentBoxPlaylistBinding
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog
import com.selnolia.kkbox.fragment.BoxListFragment
import com.selnolia.kkbox.util.PlaylistImageUtil
import com.selnolia.kkboxapi.api.KKBoxDataApi
import com.selnolia.kkboxapi.api.KKBoxDeviceApi
import com.selnolia.kkboxapi.bean.BoxAlbum
import com.selnolia.kkboxapi.bean.BoxBase
import com.selnolia.kkboxapi.bean.BoxDeviceBase
import com.selnolia.kkboxapi.config.KKBoxConfig
import com.selnolia.kkboxapi.config.KKBoxDataContract
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KKBoxPlayListFragment : KKBoxBaseFragment<FragmentBoxPlaylistBinding>(), View.OnClickListener, View.OnTouchListener {
    /**
     * type picks the header layout in initData and the favorite code sent in setLikeOrCancel;
     * parentType KKBOX_MY_PLAYLIST swaps the like icon for the delete icon.
     */
    private var type = 0
    private var parentType = 0

    private var id: String? = null
    private var title: String? = null
    private var owner: String? = null
    private var imageUrl: String? = null
    private var listFragment: BoxListFragment? = null
    private var isLike = false
    // State asked for by the latest like request; applied in favoriteCallback on success.
    private var requestedLike = false
    /**
     * Distance the page scrolls before the title bar is fully opaque; it stays 0 until the first
     * scroll event measures it.
     */
    private var toolbarHeight = 0f
    private var boxAlbum: BoxAlbum? = null
    /**
     * Throws if the base class has no fm set.
     */
    override fun getFM(): FragmentManager
        = fm!!

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBoxPlaylistBinding {
        return FragmentBoxPlaylistBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt("type", 0)
            id = it.getString("id")
            title = it.getString("title")
            owner = it.getString("owner")
            imageUrl = it.getString("imageUrl")
            boxAlbum = it.getSerializable("boxAlbum") as BoxAlbum?
            parentType = it.getInt("parentType", 0)
        }
        mBinding.back.setOnClickListener(this)
        mBinding.llPlay.setOnClickListener(this)
        mBinding.llShufflePlay.setOnClickListener(this)
        mBinding.ivDelete.setOnClickListener(this)
        mBinding.ivLike.setOnClickListener(this)
        mBinding.llPlay.setOnTouchListener(this)
        mBinding.llShufflePlay.setOnTouchListener(this)
        addFragment()
        // Fade the title bar in as the header scrolls out of view
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (toolbarHeight <= 0f) {
                val location = IntArray(2)
                mBinding.tvAlbumName.getLocationInWindow(location)
                // tvAlbumName's window Y minus twice its height, e.g. Y 600 and height 50 give
                // 450.
                toolbarHeight = location[1] - mBinding.tvAlbumName.height * 2f
            }
            if (scrollY < toolbarHeight) {
                mBinding.titleBarText.visibility = View.INVISIBLE
                // Alpha grows linearly with scroll; with toolbarHeight 450 and scrollY 225 it is
                // 225*255/450 = 127.5, truncated to 127.
                mBinding.titleLayout.setBackgroundColor(Color.argb((scrollY * 255 / toolbarHeight).toInt(), 15, 15, 15))
            } else {
                mBinding.titleLayout.setBackgroundColor(resources.getColor(R.color.box_bg_color))
                mBinding.titleBarText.visibility = View.VISIBLE
            }
        })
        // Sends 2 only when type is KKBOX_PLAYLIST_ID and 1 for every other type, the same codes
        // that setLikeOrCancel uses.
        val checkType = if (type == KKBoxDataContract.KKBOX_ALBUM_ID || type != KKBoxDataContract.KKBOX_PLAYLIST_ID) 1 else 2
        // This asynchronous answer lands after initData has set isLike from local config. It can
        // only turn isLike on, never off, and a failed call leaves the local value in place.
        KKBoxDeviceApi.getInstance(requireContext()).isKKBoxFavorite(checkType, id)
                .enqueue(object : Callback<BoxDeviceBase?> {
                    override fun onResponse(call: Call<BoxDeviceBase?>, response: Response<BoxDeviceBase?>) {
                        val base = response.body()
                        if (base != null) {
                            if (base.isFavorite) {
                                isLike = true
                            }
                        }
                        mBinding.ivLike.isSelected = isLike
                    }

                    override fun onFailure(call: Call<BoxDeviceBase?>, t: Throwable) {}
                })
        initData()
    }

    private fun addFragment() {
        val ft = childFragmentManager.beginTransaction()
        // Without an id the child is built from type alone.
        listFragment = if (TextUtils.isEmpty(id)) {
            BoxListFragment(type)
        } else {
            BoxListFragment(type, id)
        }
        listFragment?.setmFragmentmanager(fm)
        listFragment!!.setAlbum(boxAlbum)
        // commit is asynchronous, so the summary listener attached below is in place before the
        // child fragment starts.
        ft.replace(R.id.f_layout, listFragment!!)
        ft.commit()
        listFragment!!.setSummaryListener(object : BoxListFragment.SummaryListener {
            override fun getSummary(total: Int) {
                mBinding.tvPlay.text = getString(R.string.box_play2, total)
            }

            override fun getTrackImage(url: String) {
                // Keeps the first image: an imageUrl from the arguments or an earlier callback is
                // never replaced by a later track image.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = url
                }
                super.getTrackImage(imageUrl)
                // Unlike initData, this load center-crops the cover.
                Glide.with(requireContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.kkbox_placeholder)
                        .centerCrop()
                        .into(mBinding.ivCover)
                PlaylistImageUtil.loadVagueBg(requireContext(), imageUrl, mBinding.ivBg)
            }
        })
    }

    private fun initData() {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvAlbumName.text = title
            mBinding.titleBarText.text = title
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(requireContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.kkbox_placeholder)
                    .into(mBinding.ivCover)
            PlaylistImageUtil.loadVagueBg(requireContext(), imageUrl, mBinding.ivBg)
        }
        // Types not listed here keep the default header. The parentType check below runs last, so
        // it overrides any like or delete visibility set here.
        when (type) {
            KKBoxDataContract.KKBOX_PLAYLIST_DAILY -> mBinding.tvAlbumName.setText(R.string.daily_recommended)
            KKBoxDataContract.KKBOX_PLAYLIST_ID -> {
                mBinding.ivLike.visibility = View.VISIBLE
                // Local favorite state is shown at once; the server query in initView may later
                // set it to true.
                isLike = KKBoxConfig.isFavoritePlaylist(id)
                mBinding.ivLike.isSelected = isLike
                if (!TextUtils.isEmpty(owner)) {
                    mBinding.tvArtistName.text = owner
                    mBinding.tvArtistName.visibility = View.VISIBLE
                }
            }
            KKBoxDataContract.KKBOX_ALBUM_ID -> {
                // The subtitle joins artist name and release date with " · ". If only one is
                // present it shows alone without the separator, and it is left blank but visible
                // when both are empty.
                if (boxAlbum != null && boxAlbum!!.artist != null) {
                    val builder = StringBuilder()
                    if (!TextUtils.isEmpty(boxAlbum!!.artist.name)) {
                        builder.append(boxAlbum!!.artist.name)
                    }
                    if (!TextUtils.isEmpty(boxAlbum!!.releaseDate)) {
                        if (!TextUtils.isEmpty(builder.toString())) {
                            builder.append(" · ")
                        }
                        builder.append(boxAlbum!!.releaseDate)
                    }
                    mBinding.tvArtistName.text = builder.toString()
                    mBinding.tvArtistName.visibility = View.VISIBLE
                }
                mBinding.ivLike.visibility = View.VISIBLE
                isLike = KKBoxConfig.isFavoriteAlbum(id)
                mBinding.ivLike.isSelected = isLike
            }
            KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID -> {
                mBinding.ivLike.visibility = View.GONE
                mBinding.ivDelete.visibility = View.GONE
            }
        }
        if (parentType == KKBoxDataContract.KKBOX_MY_PLAYLIST) {
            mBinding.ivLike.visibility = View.GONE
            mBinding.ivDelete.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> remove()
            R.id.ll_play -> listFragment?.playAll()
            R.id.ll_shuffle_play -> listFragment?.shufflePlayAll()
            // Asks for the opposite of the current state; isLike itself changes only in
            // favoriteCallback.
            R.id.iv_like -> setLikeOrCancel(!isLike)
            R.id.iv_delete -> showDeleteDialog()
        }
    }

    /**
     * isLike takes the asked-for state only when the server reports success, so the icon never
     * shows a state that failed to save, and repeated requests for the same state agree.
     */
    override fun favoriteCallback(isSuccess: Boolean) {
        super.favoriteCallback(isSuccess)
        if (isSuccess) {
            isLike = requestedLike
            mBinding.ivLike.isSelected = isLike
        }
    }

    private fun setLikeOrCancel(isLike: Boolean) {
        // Stored before the request so favoriteCallback can apply it. For types other than album
        // or playlist it is stored, but no request is sent.
        requestedLike = isLike
        if (type == KKBoxDataContract.KKBOX_ALBUM_ID) { //专辑
            // Albums are keyed by boxAlbum's id when present, otherwise by the id argument.
            favoriteOrCancelKKBoxItem(1, boxAlbum?.id ?: id, isLike)
        } else if (type == KKBoxDataContract.KKBOX_PLAYLIST_ID) { //歌单
            favoriteOrCancelKKBoxItem(2, id, isLike)
        }
    }

    private fun showDeleteDialog() {
        KKBoxQuestionDialog(requireContext())
                .setTitleRes(R.string.tip)
                .setContentRes(R.string.box_delete_playlist_tip)
                .setOnDialogClickListener { isCancel: Boolean, _: Int ->
                    if (isCancel) {
                        deletePrivatePlaylist()
                    }
                }
                .show()
    }

    private fun deletePrivatePlaylist() {
        KKBoxDataApi.getInstance(requireContext()).deleteMyPlaylist(id)
                .enqueue(object : Callback<BoxBase?> {
                    override fun onResponse(call: Call<BoxBase?>, response: Response<BoxBase?>) {
                        // Any non-null body counts as success, whatever it contains. A null body
                        // or a network failure gives the same failure toast.
                        if (response.body() != null) {
                            // The page is removed before the id is posted on the default EventBus,
                            // so subscribers hear of the deletion after this page has been closed.
                            remove()
                            EventBus.getDefault().post(id)
                            toast(getString(R.string.box_delete_success))
                        } else {
                            toast(getString(R.string.box_delete_fail))
                        }
                    }

                    override fun onFailure(call: Call<BoxBase?>, t: Throwable) {
                        toast(getString(R.string.box_delete_fail))
                    }
                })
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Dims the button while pressed; every other action, including MOVE, UP and CANCEL,
        // restores full opacity.
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.alpha = 0.5f
        } else {
            v.alpha = 1.0f
        }
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires.
        return false
    }

    companion object {
        @Suppress("DEPRECATION")
        fun newInstance(type: Int, id: String?, title: String?, artistId: String?, imageUrl: String?, parentType: Int, album: BoxAlbum?): Fragment {
            val arguments = Bundle()
            arguments.putInt("type", type)
            arguments.putString("id", id)
            arguments.putString("title", title)
            arguments.putString("artistId", artistId)
            arguments.putString("imageUrl", imageUrl)
            arguments.putInt("parentType", parentType)
            arguments.putSerializable("boxAlbum", album)
            val fragment = KKBoxPlayListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
