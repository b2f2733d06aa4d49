/*
 * Shows one album screen: a header, a track list, a like toggle and a details sheet that opens
 * over the list. Fragment arguments give an album, an album detail, an id and an optional period
 * bean. initView reads them, fills the header with loadAlbum and then takes tracks either from the
 * detail it was given or from SonyApi.getAlbumDetail, whose success path fills the header again
 * before the list. albumId is the id used for favourites and playback. isLike mirrors the like
 * state for ivLike and decides whether a tap adds or removes the favourite.
 */
package com.selnolia.sonymusic.pad

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.adapter.SonyAlbumTrackAdapter
import com.selnolia.sonymusic.base.SonyBaseFragment
import com.selnolia.sonymusic.databinding.FragmentSonyAlbumBinding
import com.selnolia.sonymusic.utils.CheckGradeUtil
import com.selnolia.sonymusic.utils.ImageUtil
import com.selnolia.sonymusiclibrary.api.SonyApi
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean
import com.selnolia.sonymusiclibrary.bean.SonyAlbumDetail
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean
import com.selnolia.sonymusiclibrary.config.SonyContract

import okhttp3.Call
import okhttp3.Response

class SonyAlbumFragment : SonyBaseFragment<FragmentSonyAlbumBinding>(),View.OnClickListener,
    View.OnTouchListener{

    /**
     * Album shown in the header; if an album detail was passed, its resource replaces the argument
     * album, and a successful fetch replaces it again.
     */
    private var album: SonyAlbumBean.Album? = null
    private var albumDetail: SonyAlbumDetail? = null
    private var trackAdapter: SonyAlbumTrackAdapter? = null
    /**
     * Starts as the "albumId" argument; loadAlbum overwrites it with album.id and then with the
     * period bean's id, so the last source present wins.
     */
    private var albumId = 0
    /**
     * Changed only by the two favourite callbacks; onClick reads it to choose between removing and
     * adding.
     */
    private var isLike = false
    /**
     * Scroll distance over which the title bar fades in; 0 means not yet measured.
     */
    private var toolbarHeight = 0f
    private var sonyPeriodBean:SonyPeriodBean? = null

    override fun getFM(): FragmentManager {
        // The non-null assertion throws if fm was not set before this is called.
        return fm!!
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSonyAlbumBinding {
        return FragmentSonyAlbumBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Arguments must be read first, because every step below depends on album, albumDetail and
        // albumId.
        initData()
        if (albumDetail != null) {
            album = albumDetail!!.resource
        }
        binding.ivLike.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.detailClose.setOnClickListener(this)
        binding.llPlay.setOnClickListener(this)
        binding.llDetail.setOnClickListener(this)
        binding.detailLayout.setOnClickListener(this)
        binding.llPlay.setOnTouchListener(this)
        binding.llDetail.setOnTouchListener(this)
        // Fade in the title bar while the header scrolls out of view
        binding.scrollView.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Measured on the first scroll, once layout has placed tvTitle. If the result is
                // still zero or less, it is measured again on every scroll, and each pass uses the
                // solid colour.
                if (toolbarHeight <= 0) {
                    val position = IntArray(2)
                    binding.tvTitle.getLocationInWindow(position)
                    // Threshold is tvTitle's window Y minus twice its height, e.g. Y 600 and
                    // height 50 give 500.
                    toolbarHeight = (position[1] - binding.tvTitle.height * 2).toFloat()
                }
                // Alpha grows linearly with scroll: with a threshold of 500, scrollY 250 gives
                // 250*255/500 = 127.5, truncated to 127.
                if (scrollY < toolbarHeight) {
                    binding.tvTitle2.visibility = View.INVISIBLE
                    binding.titleLayout.setBackgroundColor(
                        Color.argb(
                            (scrollY * 255 / toolbarHeight).toInt(),
                            0x21,
                            0x21,
                            0x25
                        )
                    )
                } else {
                    // Once past the threshold the bar takes the solid resource colour and the
                    // second title appears.
                    binding.titleLayout.setBackgroundColor(resources.getColor(R.color.sony_title_bg_color))
                    binding.tvTitle2.visibility = View.VISIBLE
                }
            }
        })
        loadAlbum()
        // The adapter must exist before setTracks or the network callback runs, since both
        // dereference it with !!.
        trackAdapter = SonyAlbumTrackAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = trackAdapter
        // A passed detail avoids a request. Otherwise the id comes from album, or from the raw
        // argument when no album was passed.
        if (albumDetail != null) {
            setTracks(albumDetail!!)
        } else {
            if (album != null) {
                getTracksByAlbumId(album!!.id)
            }else{
                getTracksByAlbumId(albumId)
            }
        }
        // Playback starts only when checkGrade returns true. Any fragment that checkGrade hands to
        // its lambda is shown through switchFragment.
        trackAdapter!!.setItemClickListener { bean: SonyTrackBean, position: Int ->
            if (CheckGradeUtil.checkGrade(requireContext(), bean) {fragment, id ->
                    switchFragment(fragment)
                }) {
               playMusic(SonyContract.SONY_ALBUM_ID,albumId, false, false, bean.id)
            }
        }
    }

    private fun initData() {
        val arguments = arguments
        if (arguments != null) {
            // Keys match those written by the newInstance factories; keys that were not written
            // come back null, or 0 for albumId.
            album = arguments.getSerializable("album") as SonyAlbumBean.Album?
            albumDetail = arguments.getSerializable("albumDetail") as SonyAlbumDetail?
            albumId = arguments.getInt("albumId", 0)
            sonyPeriodBean = arguments.getSerializable("sonyBean") as SonyPeriodBean?
        }
    }

    /**
     * Runs at start-up and again after a fetch succeeds, so it must tolerate being called twice.
     */
    private fun loadAlbum() {
        if (album != null) {
            albumId = album!!.id
            isFavoriteItem(1, album!!.id)
            binding.tvTitle.text = album!!.name
            binding.tvTitle2.text = album!!.name
            // Keeps the first ten characters of createTime, which must be at least that long, and
            // an empty string when it is blank.
            val releaseTime =
                if (!TextUtils.isEmpty(album!!.createTime)) album!!.createTime.substring(
                    0,
                    10
                ) else ""
            if (!TextUtils.isEmpty(releaseTime)) {
                binding.tvArtist.text = "${releaseTime} · ${album!!.artist}"
            } else {
                binding.tvArtist.text = album!!.artist
            }
            binding.tvFormat.text = album!!.format + " | " + album!!.bitrate
            if (album!!.icons != null) {
                showImage(album!!.icons.normal)
            }
            binding.tvPlay.text = getString(R.string.sony_play2, album!!.musicNum)
            if (album!!.labelList != null) {
                // Only the first label named exactly "HiRes" is shown. ivIcon is left as it was
                // when there is none.
                for (label in album!!.labelList) {
                    if (TextUtils.equals("HiRes", label.name)) {
                        binding.ivIcon.visibility = View.VISIBLE
                        Glide.with(this@SonyAlbumFragment).load(label.url).centerCrop()
                            .into(binding.ivIcon)
                        break
                    }
                }
            }
        }
        // Runs after the album branch, so a period bean overrides the id, title, artist line and
        // cover. ivLike is set from the current isLike before the favourite check reports back.
        if(sonyPeriodBean != null){
            albumId = sonyPeriodBean!!.id!!
            isFavoriteItem(1, sonyPeriodBean!!.id!!)
            binding.ivLike.isSelected = isLike
            binding.tvTitle.text = sonyPeriodBean!!.name
            if(!TextUtils.isEmpty(sonyPeriodBean!!.createTime)){
                binding.tvArtist.text = sonyPeriodBean!!.createTime.substring(0, 10)
            }
            showImage(sonyPeriodBean!!.icon)
        }
    }

    /**
     * Shows the album details and fills the track list
     *
     * @param sonyAlbumDetail
     */
    private fun setTracks(sonyAlbumDetail: SonyAlbumDetail) {
        // The detail sheet is filled first, then the adapter gets the album and its track list.
        setDetail(sonyAlbumDetail.resource)
        if (sonyAlbumDetail.resource != null) {
            trackAdapter!!.setAlbum(sonyAlbumDetail.resource)
            trackAdapter!!.setList(sonyAlbumDetail.resource.trackList)
        }
    }

    private fun getTracksByAlbumId(itemId: Int) {
        // The progress bar is hidden again in both onSuccess and onError.
        binding.pbLoad.visibility = View.VISIBLE
        SonyApi.getInstance(requireContext())
            .getAlbumDetail(this, itemId, object :
                AbsCallback<SonyBaseBean<SonyAlbumDetail>>() {
                override fun onSuccess(
                    data: SonyBaseBean<SonyAlbumDetail>?,
                    call: Call,
                    response: Response
                ) {
                    val body = data?.body
                    if (body != null) {
                        // A null body leaves the screen as it was apart from hiding the progress
                        // bar.
                        album = body.resource
                        loadAlbum()
                        setTracks(body)
                    }
                    binding.pbLoad.visibility = View.GONE
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    super.onError(call, response, e)
                    binding.pbLoad.visibility = View.GONE
                }

                @Throws(Exception::class)
                override fun convertSuccess(response: Response): SonyBaseBean<SonyAlbumDetail> {
                    // The anonymous TypeToken keeps the generic SonyBaseBean<SonyAlbumDetail> type
                    // for Gson to parse the raw body into.
                    val type = object :
                        TypeToken<SonyBaseBean<SonyAlbumDetail>>() {}
                    val s = response.body()!!.string()
                    return Gson().fromJson(s,type.type)
                }


            })
    }

    private fun setDetail(resource: SonyAlbumBean.Album) {
        // Any exception stops the fill part-way. Fields set before it keep their text, and later
        // ones stay as they were.
        try {
            binding.detailTitle.text = resource.name
            binding.detailArtist.text = resource.artist
            val builder = StringBuilder()
            // Joins the group names with "/", e.g. ["Pop", "Rock"] gives "Pop/Rock", with no
            // trailing slash.
            for (i in resource.category.topCategory.groupList.indices) {
                builder.append(resource.category.topCategory.groupList[i].name)
                if (i != resource.category.topCategory.groupList.size - 1) {
                    builder.append("/")
                }
            }
            binding.detailInfo.text = getString(
                R.string.detail_info,
                resource.releaseTime.substring(0, 10), builder.toString(), resource.brand
            )
            binding.detailDescription.text =
                getString(R.string.detail_description, resource.description)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One URL feeds both covers and, through ImageUtil.loadVagueBg, both background views, so the
     * header and the detail sheet match.
     */
    fun showImage(imageUrl: String?) {
        Glide.with(requireContext()).load(imageUrl).into(binding.ivCover)
        Glide.with(requireContext()).load(imageUrl).into(binding.detailCover)
        ImageUtil.loadVagueBg(requireContext(), imageUrl, binding.ivBg)
        ImageUtil.loadVagueBg(requireContext(), imageUrl, binding.detailBg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_like -> {
                // Taps are ignored when isLogin() is false. The new state arrives through
                // favoriteItemCallback, not here.
                if (isLogin()) {
                    if (isLike) {
                        removeFavoriteItem(1, albumId)
                    } else {
                        addFavoriteItem(1, albumId)
                    }
                }
            }
            R.id.iv_back -> remove()
            R.id.ll_play -> if (isLogin()) {
                // Plays from the first track only if the list is non-empty.
                if (trackAdapter != null && trackAdapter!!.itemCount > 0) {
                    val track = trackAdapter!!.getItem(0)
                    // Attaches the current album to the track before it goes to checkGrade.
                    track.album = album
                    if (CheckGradeUtil.checkGrade(requireContext(), track)) {
                        playMusic(SonyContract.SONY_ALBUM_ID,albumId, false, false, track.id)
                    }
                }
            }
            R.id.ll_detail -> binding.detailLayout.visibility = View.VISIBLE
            R.id.detail_close -> binding.detailLayout.visibility = View.GONE
        }
    }


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The view is dimmed only while the action is ACTION_DOWN; any other action, including a
        // move, restores full opacity.
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.alpha = 0.5f
        } else {
            v.alpha = 1f
        }
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires.
        return false
    }

    override fun favoriteItemCallback(isFavorite: Boolean, isSuccess: Boolean) {
        super.favoriteItemCallback(isFavorite, isSuccess)
        // isFavorite tells whether the request was an add or a remove. isLike changes only on
        // success, but a toast shows either way.
        if (isFavorite) {
            if (isSuccess) {
                isLike = true
            }
            showToast(if (isSuccess) R.string.collect_success else R.string.collect_fail)
        } else {
            if (isSuccess) {
                isLike = false
            }
            showToast(if (isSuccess) R.string.cancel_collect_success else R.string.cancel_collect_fail)
        }
        // Re-syncs the icon after every result, so a failed request shows the unchanged state.
        binding.ivLike.isSelected = isLike
    }

    override fun isFavoriteItemCallback(isFavorite: Boolean) {
        super.isFavoriteItemCallback(isFavorite)
        // Sets the initial like state from the favourite check started in loadAlbum.
        isLike = isFavorite
        binding.ivLike.isSelected = isLike
    }

    companion object {
        /**
         * Puts all three values into the arguments, even when they are null.
         */
        fun newInstance(
            album: SonyAlbumBean.Album?,
            albumDetail: SonyAlbumDetail?,
            albumId: Int
        ): SonyAlbumFragment {
            val fragment = SonyAlbumFragment()
            val bundle = Bundle()
            bundle.putSerializable("album", album)
            bundle.putSerializable("albumDetail", albumDetail)
            bundle.putInt("albumId", albumId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the other factory, but also stores the period bean under "sonyBean", which
         * loadAlbum applies last.
         */
        fun newInstance(
            album: SonyAlbumBean.Album?,
            albumDetail: SonyAlbumDetail?,
            albumId: Int,
            sonyBean: SonyPeriodBean
        ): SonyAlbumFragment {
            val fragment = SonyAlbumFragment()
            val bundle = Bundle()
            bundle.putSerializable("album", album)
            bundle.putSerializable("albumDetail", albumDetail)
            bundle.putInt("albumId", albumId)
            bundle.putSerializable("sonyBean", sonyBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
