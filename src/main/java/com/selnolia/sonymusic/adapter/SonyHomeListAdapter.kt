/*
 * Builds the home screen's sectioned music list, in which each top-level row is a Content section
 * whose code string picks how the section is drawn. Each section row holds a header and an inner
 * RecyclerView. That inner list is filled by a nested adapter: a SonyAlbumAdapter, or another
 * SonyHomeListAdapter locked to one child item type through setItemType. The outer adapter passes
 * its shared state down to those nested adapters each time a section binds: onChildClickListener,
 * selectTrackId and the section id as parentId. So these setters must be called before rows bind,
 * and a change is seen only after a rebind. OrientationUtil.getOrientation() decides whether a tap
 * starts an Activity or hands a Fragment to onChildClickListener.
 */
package com.selnolia.sonymusic.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.zalnorel.mylibrary.appbase.App
import com.zalnorel.mylibrary.musicbean.MusicState
import com.zalnorel.mylibrary.tool.OrientationUtil
import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import com.selnolia.sonymusic.R
import com.selnolia.sonymusic.activity.SonyAlbumActivity
import com.selnolia.sonymusic.activity.SonyPlaylistActivity
import com.selnolia.sonymusic.databinding.ItemSonyAdBinding
import com.selnolia.sonymusic.databinding.ItemSonyHomeListBinding
import com.selnolia.sonymusic.databinding.ItemSonyHomePeriodBinding
import com.selnolia.sonymusic.databinding.ItemSonyHomePlaylist2Binding
import com.selnolia.sonymusic.databinding.ItemSonyHomePlaylistBinding
import com.selnolia.sonymusic.databinding.ItemSonyHomeSongBinding
import com.selnolia.sonymusic.dialog.SonyTrackMenuDialog
import com.selnolia.sonymusic.pad.OnFragmentClickListener
import com.selnolia.sonymusic.pad.SonyAlbumFragment
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment
import com.selnolia.sonymusic.utils.CheckGradeUtil
import com.selnolia.sonymusic.viewmodel.HomeVM
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi
import com.selnolia.sonymusiclibrary.bean.Content
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean
import com.selnolia.sonymusiclibrary.bean.SonyBannerBean
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean
import com.selnolia.sonymusiclibrary.config.SonyContract
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase
import com.selnolia.sonymusiclibrary.utils.ToastUtils

import java.io.Serializable

import okhttp3.Call
import okhttp3.Response

/**
 * One adapter class serves both levels of the list. With the default type of 0 it draws section
 * rows. After setItemType with one of the negative child constants, it draws a single kind of card
 * inside a section. mContext is captured by the listeners registered in init and used to load
 * images, read colours and start Activities.
 */
class SonyHomeListAdapter(data: List<Any>, mContext: Context) :
    BaseMultiItemAdapter<Any>(data) {

    /**
     * Receives the Fragment to show when a card is tapped while getOrientation() is false. It is
     * copied into each nested adapter when its section binds, so it has to be set before the
     * sections bind.
     */
    private var onChildClickListener: OnFragmentClickListener? = null

    /**
     * Read by onItemViewType on every position. The default 0 sends each row to checkParentType.
     * Any of the five child constants forces that one view type for every item, so a nested
     * adapter must call setItemType before it is attached.
     */
    private var type = 0

    /**
     * Id of the track drawn in the highlight colour. The default of -1 highlights nothing unless a
     * track's id is -1. Section rows copy it into their nested track adapters at bind time.
     */
    var selectTrackId: Int = -1
    /**
     * Id of the section that owns this adapter's items. playMusic sends it as the item id, and
     * setParentId sets it from Content.id.
     */
    var parentId = -1


    /**
     * Non-negative constants are section kinds chosen by checkParentType. Negative constants are
     * card kinds used only by nested adapters that setItemType has locked to them.
     */
    companion object {
        val ITEM_ALBUM = 0
        val ITEM_NEW = 1
        val ITEM_AD = 2
        val ITEM_SONG = 3
        val ITEM_PLAYLIST = 4
        val ITEM_MUSIC_period = 5
        val ITEM_MUSIC_CHILD_period = -5
        val ITEM_CHILD_banner = -1
        val ITEM_CHILD_track = -2
        val ITEM_HOME_CHILD_playlist = -3
        val ITEM_CHILD_playlist = -4
    }

    /**
     * Holder shared by all six section kinds. Each inflates the same layout: a tvName header, a
     * tvMore link and an rlContent RecyclerView for the nested cards.
     */
    class ItemCommonVH(val viewBinding: ItemSonyHomeListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemAdVH(val viewBinding: ItemSonyAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemSongVH(val viewBinding: ItemSonyHomeSongBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemPlaylistVH(val viewBinding: ItemSonyHomePlaylistBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHomePlaylistVH(val viewBinding: ItemSonyHomePlaylist2Binding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Holder for one period card, with a name and a rounded icon.
     */
    class ItemPeriodVH(val viewBinding: ItemSonyHomePeriodBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Registers one create/bind listener pair per view type in a single chain, then installs the
     * view-type selector at the end. Every type that onItemViewType can return for a real item
     * needs a matching addItemType here.
     */
    init {
        addItemType(
            ITEM_ALBUM,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    // Each raw entry of resourcePage.content is converted to SonyAlbumBean.Album
                    // through HomeVM.convertBean. A null resourcePage or content leaves the list
                    // empty, and the header still shows.
                    if (item is Content) {
                        val data = mutableListOf<SonyAlbumBean.Album>()
                        item.resourcePage?.content?.forEach {
                            data.add(HomeVM.convertBean(it, SonyAlbumBean.Album::class.java))
                        }
                        holder.viewBinding.tvName.text = convertText(item.name, "")
                        // A new SonyAlbumAdapter and LayoutManager are built on every bind. A
                        // recycled holder therefore never keeps another section's cards.
                        holder.viewBinding.rlContent.apply {
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            val mAdapter = SonyAlbumAdapter(context)
                            mAdapter.setType(SonyContract.SONY_HOME_ALBUM)
                            mAdapter.setLayoutId(R.layout.item_sony_album2)
                            mAdapter.setList(data)
                            mAdapter.setClickListener(onChildClickListener)
                            adapter = mAdapter
                        }
                        // The header's more link passes the tapped view and this section row's
                        // position to onItemClick, so outer item-click handling sees the section
                        // and not a card.
                        holder.viewBinding.tvMore.setOnClickListener {
                            onItemClick(it, position)
                        }
                    }

                }
            }).addItemType(ITEM_NEW,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    // Draws the same horizontal album strip as ITEM_ALBUM. The title is the plain
                    // item.name rather than the styled convertText output, and no more-link
                    // handler is set.
                    if (item is Content) {
                        val data = mutableListOf<SonyAlbumBean.Album>()
                        item.resourcePage?.content?.forEach {
                            data.add(HomeVM.convertBean(it, SonyAlbumBean.Album::class.java))
                        }
                        holder.viewBinding.tvName.text = item.name
                        holder.viewBinding.rlContent.apply {
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            val mAdapter = SonyAlbumAdapter(context)
                            mAdapter.setLayoutId(R.layout.item_sony_album2)
                            mAdapter.setType(SonyContract.SONY_HOME_ALBUM)
                            mAdapter.setList(data)
                            mAdapter.setClickListener(onChildClickListener)
                            adapter = mAdapter
                        }
                    }
                }
            }).addItemType(ITEM_AD,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    // The banner strip has no header. tvName and tvMore are hidden before the type
                    // check, so they stay hidden even when the item is not a Content.
                    holder.viewBinding.tvName.visibility = View.GONE
                    holder.viewBinding.tvMore.visibility = View.GONE
                    if (item is Content) {
                        val data = mutableListOf<SonyBannerBean>()
                        item.resourcePage?.content?.forEach {
                            data.add(HomeVM.convertBean(it, SonyBannerBean::class.java))
                        }
                        holder.viewBinding.rlContent.apply {
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            // The banners are drawn by a nested SonyHomeListAdapter locked to
                            // ITEM_CHILD_banner. Its cards set no click handler of their own.
                            val mAdapter = SonyHomeListAdapter(data, mContext)
                                .setItemType(ITEM_CHILD_banner)
                            // The nested banner adapter reuses this adapter's item-click listener.
                            // A banner tap therefore reaches the same listener as the outer rows,
                            // with the banner's position inside the strip.
                            mAdapter.setOnItemClickListener(getOnItemClickListener())
                            adapter = mAdapter
                        }
                    }
                }
            }).addItemType(ITEM_SONG,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    if (item is Content) {
                        val data = mutableListOf<SonyTrackBean>()
                        // index is incremented before the check, so only entries 1 through 5 are
                        // kept. For example, 8 entries push index to 8, but entries 6 to 8 fail
                        // index < 6 and are skipped.
                        var index = 0
                        item.resourcePage?.content?.forEach {
                            index++
                            if (index < 6) data.add(
                                HomeVM.convertBean(
                                    it,
                                    SonyTrackBean::class.java
                                )
                            )
                        }

                        holder.viewBinding.tvName.text = convertText(item.name, "")
                        holder.viewBinding.rlContent.apply {
                            val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                            val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                            // When getOrientation() is true the tracks are listed vertically. When
                            // it is false they fill a two-row grid that scrolls horizontally.
                            layoutManager = if (OrientationUtil.getOrientation()) linearLayoutManager else gridLayoutManager
                            val id = item.id
                            // The nested track adapter receives the current selectTrackId and the
                            // section's id, which playMusic later uses as parentId.
                            // setCurrentPlayItem on the new child only notifies when the id
                            // differs from its default of -1.
                            val mAdapter = SonyHomeListAdapter(data, mContext)
                                .setItemType(ITEM_CHILD_track)
                                .setCurrentPlayItem(selectTrackId)
                                .setParentId(id)
                            // setOnChildListener takes a non-null listener, so it is forwarded
                            // only when one was set on this adapter.
                            if (onChildClickListener != null) {
                                mAdapter.setOnChildListener(onChildClickListener!!)
                            }

                            adapter = mAdapter
                        }
                    }
                }
            }).addItemType(ITEM_PLAYLIST,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    if (item is Content) {
                        val data = mutableListOf<SonyPlaylistBean>()
                        item.resourcePage?.content?.forEach {
                            data.add(HomeVM.convertBean(it, SonyPlaylistBean::class.java))
                        }
                        holder.viewBinding.tvName.text = convertText(item.name, "")
                        holder.viewBinding.rlContent.apply {
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            // Playlists in a section use the ITEM_HOME_CHILD_playlist card layout,
                            // not ITEM_CHILD_playlist.
                            val mAdapter = SonyHomeListAdapter(data, mContext)
                                .setItemType(ITEM_HOME_CHILD_playlist)

                            if (onChildClickListener != null) {
                                mAdapter.setOnChildListener(onChildClickListener!!)
                            }
                            adapter = mAdapter

                        }
                    }
                }
            }).addItemType(ITEM_MUSIC_period,
            object : OnMultiItemAdapterListener<Any, ItemCommonVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonVH {
                    val binding =
                        ItemSonyHomeListBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemCommonVH(binding)
                }

                override fun onBind(holder: ItemCommonVH, position: Int, item: Any?) {
                    if (item is Content) {
                        holder.viewBinding.tvName.text = item.name
                        holder.viewBinding.tvMore.visibility = View.GONE
                        holder.viewBinding.rlContent.apply {
                            val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                            val gridLayoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
                            // The orientation mapping is the reverse of the track section. When
                            // getOrientation() is true the cards form a vertical two-column grid.
                            // When it is false they form a single horizontal row.
                            layoutManager = if (OrientationUtil.getOrientation()) gridLayoutManager else linearLayoutManager
                            try {
                                // Only the first content entry is used; its resourceList supplies
                                // the period cards. A null resourcePage or an empty content list
                                // throws here. The catch then clears rlContent's adapter.
                                val content = HomeVM.convertBean(
                                    item.resourcePage!!.content[0],
                                    Content::class.java
                                )
                                // The converted entry's id becomes parentId for the period cards,
                                // and its resourceList becomes their data.
                                val id = content.id
                                val resources = content.resourceList
                                // When resourceList is null, no nested adapter is created.
                                // rlContent then gets a null adapter and the section shows only
                                // its title.
                                val mAdapter = if (resources != null) SonyHomeListAdapter(
                                    resources,
                                    mContext
                                ).setParentId(id)
                                    .setItemType(ITEM_MUSIC_CHILD_period) else null

                                if (onChildClickListener != null && mAdapter != null) {
                                    mAdapter.setOnChildListener(onChildClickListener!!)
                                }

                                adapter = mAdapter
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Clearing the adapter keeps a recycled holder from showing the
                                // previous section's cards after a failed conversion.
                                adapter = null
                            }
                        }
                    }
                }
            }).addItemType(ITEM_MUSIC_CHILD_period,
            object : OnMultiItemAdapterListener<Any, ItemPeriodVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemPeriodVH {
                    val binding =
                        ItemSonyHomePeriodBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemPeriodVH(binding)
                }

                override fun onBind(holder: ItemPeriodVH, position: Int, item: Any?) {
                    try {
                        // An item that is not a SonyPeriodBean throws on this cast. The catch
                        // below logs the error and leaves the holder as it was.
                        val bean = item as SonyPeriodBean
                        holder.viewBinding.tvName.text = bean.name
                        Glide.with(mContext).load(bean.icon)
                            .placeholder(R.drawable.bg_placeholder_banner)
                            .transform(CenterCrop(), RoundedCorners(3))
                            .into(holder.viewBinding.ivIcon)
                        holder.itemView.setOnClickListener {
                            // The Intent and the Fragment are both built on each tap, though only
                            // one is used depending on orientation. Kotlin requires the fragment
                            // val to be assigned in every when branch.
                            val fragment: Fragment
                            val intent = Intent()
                            // Every resource type carries the id extra. Only the album and
                            // playlist branches set a target class.
                            intent.putExtra("id", bean.resourceId)
                            when(bean.resourceType) {
                                "album" -> {
                                    // An album opens SonyAlbumActivity with the id under both id
                                    // and albumId, along with the bean. The Fragment equivalent
                                    // gets the id and the bean through
                                    // SonyAlbumFragment.newInstance.
                                    intent.setClass(mContext, SonyAlbumActivity::class.java)
                                    intent.putExtra("albumId", bean.resourceId)
                                    intent.putExtra("sonyBean", bean as Serializable)
                                    fragment = SonyAlbumFragment.newInstance(null, null, bean.resourceId, bean)
                                }
                                "playlist" -> {
                                    // A playlist is opened in SONY_BANNER_PLAYLIST_ID mode. The
                                    // Activity receives the bean and the type as extras, and the
                                    // Fragment receives the type, the id and the bean in its
                                    // arguments Bundle.
                                    intent.setClass(mContext, SonyPlaylistActivity::class.java)
                                    intent.putExtra("sonyBean", bean as Serializable)
                                    intent.putExtra("type", SonyContract.SONY_BANNER_PLAYLIST_ID)
                                    val playlistFragment = SonyPlayListAcFragment()
                                    val bundle = Bundle()
                                    bundle.putInt("type", SonyContract.SONY_BANNER_PLAYLIST_ID)
                                    bundle.putInt("id", bean.resourceId)
                                    bundle.putSerializable("sonyBean", bean as Serializable)
                                    playlistFragment.arguments = bundle
                                    fragment = playlistFragment
                                }
                                else -> {
                                    // Other resource types get an empty Fragment and an Intent
                                    // with no class. In orientation mode the tap does nothing, and
                                    // otherwise the listener receives the blank Fragment.
                                    fragment = Fragment()
                                }
                            }
                            // getOrientation() true opens a full Activity when the Intent has a
                            // target class. Otherwise the Fragment
                            // goes to onChildClickListener, and nothing happens if no listener was
                            // set.
                            if (OrientationUtil.getOrientation()) {
                                // intent.component is non-null only after setClass, so only album
                                // and playlist resources start an Activity.
                                if (intent.component != null) mContext.startActivity(intent)
                            } else {
                                if (onChildClickListener != null) {
                                    // position is the card's index within this nested adapter, not
                                    // within the outer section list.
                                    onChildClickListener!!.onClick(fragment, position)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }).addItemType(ITEM_CHILD_banner,
            object : OnMultiItemAdapterListener<Any, ItemAdVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemAdVH {
                    val binding =
                        ItemSonyAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemAdVH(binding)
                }

                override fun onBind(holder: ItemAdVH, position: Int, item: Any?) {
                    // A banner card binds only its image with a 2-pixel corner radius. Non-banner
                    // items leave the recycled image untouched.
                    if (item is SonyBannerBean) {
                        Glide.with(context).load(item.icon)
                            .transform(CenterCrop(), RoundedCorners(2))
                            .into(holder.viewBinding.ivIcon)
                    }
                }
            }).addItemType(ITEM_CHILD_track,
            object : OnMultiItemAdapterListener<Any, ItemSongVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSongVH {
                    val binding =
                        ItemSonyHomeSongBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemSongVH(binding)
                }

                override fun onBind(holder: ItemSongVH, position: Int, item: Any?) {
                    if (item is SonyTrackBean) {
                        item.let {
                            // The track's own icon is preferred. When it is null or empty, the
                            // album's normal icon is loaded instead.
                            val url = if (it.icon.isNullOrEmpty()) it.album.icons.normal else it.icon
                            Glide.with(mContext).load(url).placeholder(R.drawable.sony_empty_track)
                                .into(holder.viewBinding.ivIcon)
                            holder.viewBinding.tvName.text = it.name
                            val context = mContext
                            // The overflow button opens a SonyTrackMenuDialog for this track. The
                            // dialog's click callback takes no action here.
                            holder.viewBinding.ivMore.setOnClickListener { v ->
                                SonyTrackMenuDialog(context).setSonyTrack(item, 23)
                                    .setOnDialogClickListener { isPlay, type ->
                                    }.show()
                            }
                            // A row tap plays the track only when CheckGradeUtil.checkGrade
                            // returns true. In non-orientation mode the check also receives
                            // onChildClickListener, which may be null. Playback uses
                            // SONY_HOME_TRACK mode, this adapter's parentId as the item id, no
                            // change flag, no shuffle, and the track's id.
                            holder.viewBinding.root.setOnClickListener { _ ->
                                if (OrientationUtil.getOrientation()) {
                                    if (CheckGradeUtil.checkGrade(context, it)) {
                                        playMusic(
                                            SonyContract.SONY_HOME_TRACK,
                                            parentId, false, false,
                                            it.id
                                        )
                                    }
                                } else {
                                    if (CheckGradeUtil.checkGrade(context, it, onChildClickListener)) {
                                        playMusic(
                                            SonyContract.SONY_HOME_TRACK,
                                            parentId, false, false, it.id
                                        )
                                    }
                                }
                            }
                            // Visibility is set on both paths because holders are recycled. A
                            // holder that showed labels for one track must hide the list for a
                            // track without them.
                            val labels = it.album.labelList
                            if (labels != null) {
                                // A new SonyAlbumIconAdapter and LayoutManager are attached on
                                // each bind and then filled with the album's labels.
                                val iconAdapter = SonyAlbumIconAdapter(this@SonyHomeListAdapter.context)
                                holder.viewBinding.iconList.visibility = View.VISIBLE
                                holder.viewBinding.iconList.adapter = iconAdapter
                                holder.viewBinding.iconList.layoutManager = LinearLayoutManager(holder.viewBinding.iconList.context, RecyclerView.HORIZONTAL, false)
                                iconAdapter.setList(labels)
                            } else {
                                holder.viewBinding.iconList.visibility = View.GONE
                            }
                            holder.viewBinding.tvArtist.text = it.artist
                            // The colour is picked by comparing the track id with selectTrackId.
                            // For example, with selectTrackId 42, the track whose id is 42 gets
                            // online_press_color for both name and artist. Every other track gets
                            // white and sony_sub_text_color.
                            holder.viewBinding.tvName.setTextColor(if (selectTrackId != it.id) mContext.resources.getColor(R.color.white) else mContext.resources.getColor(R.color.online_press_color))
                            holder.viewBinding.tvArtist.setTextColor(if (selectTrackId != it.id) mContext.resources.getColor(R.color.sony_sub_text_color) else mContext.resources.getColor(R.color.online_press_color))
                        }
                    }
                }
            }).addItemType(ITEM_CHILD_playlist,
            object : OnMultiItemAdapterListener<Any, ItemPlaylistVH> {
                // This card kind is used only when a caller passes ITEM_CHILD_playlist to
                // setItemType, because checkParentType never returns a negative type.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemPlaylistVH {
                    val binding =
                        ItemSonyHomePlaylistBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    return ItemPlaylistVH(binding)
                }

                override fun onBind(holder: ItemPlaylistVH, position: Int, item: Any?) {
                    if (item is SonyPlaylistBean) {
                        holder.viewBinding.tvName.text = item.title
                        // iconUrl is preferred. When it is null or empty, icon is loaded instead.
                        val url = if (item.iconUrl.isNullOrEmpty()) item.icon else item.iconUrl
                        Glide.with(holder.viewBinding.ivAlbum).load(url)
                            .placeholder(R.drawable.sony_empty_track)
                            .into(holder.viewBinding.ivAlbum)

                        // In orientation mode SonyPlaylistActivity opens with the playlist, its id
                        // and SONY_PLAYLIST_ID. Otherwise the same three values go into a
                        // SonyPlayListAcFragment's arguments. Without a listener, the tap does
                        // nothing.
                        holder.itemView.setOnClickListener { view: View? ->
                            if (OrientationUtil.getOrientation()) {
                                context.startActivity(
                                    Intent(context, SonyPlaylistActivity::class.java)
                                        .putExtra("playlist", item as Serializable)
                                        .putExtra("id", item.id)
                                        .putExtra("type", SonyContract.SONY_PLAYLIST_ID)
                                )
                            } else {
                                if (onChildClickListener != null) {
                                    val fragment = SonyPlayListAcFragment()
                                    val bundle = Bundle()
                                    bundle.putSerializable("playlist", item as Serializable)
                                    bundle.putInt("id", item.id)
                                    bundle.putInt("type", SonyContract.SONY_PLAYLIST_ID)
                                    fragment.arguments = bundle
                                    onChildClickListener!!.onClick(fragment, position)
                                }
                            }
                        }
                    }
                }
            }).addItemType(ITEM_HOME_CHILD_playlist,
            object : OnMultiItemAdapterListener<Any, ItemHomePlaylistVH> {
                // Binds exactly like ITEM_CHILD_playlist, including both tap paths. The only
                // difference is that it inflates the ItemSonyHomePlaylist2Binding card layout.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHomePlaylistVH {
                    val binding =
                        ItemSonyHomePlaylist2Binding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    return ItemHomePlaylistVH(binding)
                }

                override fun onBind(holder: ItemHomePlaylistVH, position: Int, item: Any?) {
                    if (item is SonyPlaylistBean) {
                        holder.viewBinding.tvName.text = item.title
                        val url = if (item.iconUrl.isNullOrEmpty()) item.icon else item.iconUrl
                        Glide.with(holder.viewBinding.ivAlbum).load(url)
                            .placeholder(R.drawable.sony_empty_track)
                            .into(holder.viewBinding.ivAlbum)

                        holder.itemView.setOnClickListener { view: View? ->
                            if (OrientationUtil.getOrientation()) {
                                context.startActivity(
                                    Intent(context, SonyPlaylistActivity::class.java)
                                        .putExtra("playlist", item as Serializable)
                                        .putExtra("id", item.id)
                                        .putExtra("type", SonyContract.SONY_PLAYLIST_ID)
                                )
                            } else {
                                if (onChildClickListener != null) {
                                    val fragment = SonyPlayListAcFragment()
                                    val bundle = Bundle()
                                    bundle.putSerializable("playlist", item as Serializable)
                                    bundle.putInt("id", item.id)
                                    bundle.putInt("type", SonyContract.SONY_PLAYLIST_ID)
                                    fragment.arguments = bundle
                                    onChildClickListener!!.onClick(fragment, position)
                                }
                            }
                        }
                    }
                }
            }).onItemViewType { position: Int, list: List<Any> ->
            // Child adapters use a fixed item type; the top-level list picks one per section code
            if (type == ITEM_CHILD_banner) {
                return@onItemViewType ITEM_CHILD_banner
            } else if (type == ITEM_CHILD_track) {
                return@onItemViewType ITEM_CHILD_track
            } else if (type == ITEM_CHILD_playlist) {
                return@onItemViewType ITEM_CHILD_playlist
            } else if (type == ITEM_HOME_CHILD_playlist) {
                return@onItemViewType ITEM_HOME_CHILD_playlist
            } else if (type == ITEM_MUSIC_CHILD_period) {
                return@onItemViewType ITEM_MUSIC_CHILD_period
            }else {
                // Only an adapter whose type is none of the five child constants reaches here, so
                // the row's own data chooses the section kind.
                return@onItemViewType checkParentType(list[position])
            }
        }
    }

    /**
     * The listener reaches nested adapters only when their section binds. Setting it after binding
     * affects nothing until the sections are bound again.
     */
    fun setOnChildListener(onChildClickListener: OnFragmentClickListener) {
        this.onChildClickListener = onChildClickListener
    }

    /**
     * Returns this so it can be chained while building a nested adapter. It must be called before
     * the adapter lays out items, because onItemViewType reads type for every position.
     */
    fun setItemType(type: Int): SonyHomeListAdapter {
        this.type = type
        return this
    }

    /**
     * The list is notified only when the id actually changes. Repeating the same id avoids a full
     * rebind. In the outer adapter, the rebind builds new nested track adapters that carry the new
     * id.
     */
    fun setCurrentPlayItem(trackId: Int): SonyHomeListAdapter {
        if (selectTrackId != trackId) {
            this.selectTrackId = trackId
            notifyDataSetChanged()
        }
        return this
    }

    /**
     * Reads the playing music's Sony id and parses it as an Int. A null or non-numeric id throws,
     * and the catch logs it and leaves the highlighted track unchanged.
     */
    fun setPlayState(state: MusicState) : SonyHomeListAdapter {
        try {
            val sonyMusicId = state.getPlayingMusic().getSonyMusicId()
            setCurrentPlayItem(Integer.parseInt(sonyMusicId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Returns this for chaining. The value is used as the itemId argument of playMusic.
     */
    fun setParentId(id: Int): SonyHomeListAdapter {
        this.parentId = id
        return this
    }

    /**
     * Maps a section's code to a view type. Both free and recommend_track_S draw as track
     * sections. Any other code containing column, such as column_2, becomes a period section.
     * Codes that match nothing, and data that is not a Content, get 100, which no addItemType call
     * in init registers.
     */
    private fun checkParentType(data: Any): Int {
        if (data is Content) {
            val code = data.code
            return when (code) {
                "latest" -> ITEM_NEW
                "middleBanner" -> ITEM_AD
                "free" -> ITEM_SONG
                "recommend" -> ITEM_ALBUM
                "recommend_track_S" -> ITEM_SONG
                "playlist" -> ITEM_PLAYLIST
                else -> if (data.code.contains("column")) ITEM_MUSIC_period else 100
            }
        }
        return 100
    }

    /**
     * Sends a play request through SonyDeviceApi, with the OkGo callback below handling the reply.
     * No feedback is shown unless the reply parses to a SonyDeviceBase whose status is 200.
     */
    fun playMusic(mode: Int, itemId: Int, isChange: Boolean, isShuffle: Boolean, trackId: Int) {
        SonyDeviceApi.getInstance(context).playSonyMusic(mode, itemId, isChange, isShuffle, trackId, object : AbsCallback<SonyDeviceBase>() {
            override fun convertSuccess(response: Response): SonyDeviceBase {
                val gson = Gson()
                // Gson.fromJson returns null for a null string, so a missing body reaches
                // onSuccess as a null base.
                return gson.fromJson(response.body()?.string(), SonyDeviceBase::class.java)
            }

            override fun onSuccess(base: SonyDeviceBase?, call: Call, response: Response) {
                if (base != null) {
                    if (base.status == 200) {
                        // The success toast uses the application context from App rather than this
                        // adapter's context.
                        ToastUtils.toastLong(App.context, com.zalnorel.mylibrary.R.string.operate_success)
                    }
                }
            }
        })
    }

    // Title in white at 16sp, followed by the suffix in dimmed white at 12sp
    fun convertText(text1: String, text2: String): SpannableString {
        // The true flag makes both sizes density-independent pixels. The three callers in this
        // file each pass an empty suffix. For example, convertText("Latest", "") gives a string of
        // length 6, where the white 16 span covers 0 to 6 and the suffix spans cover the empty
        // range 6 to 6.
        val titleSize = AbsoluteSizeSpan(16, true)
        val suffixSize = AbsoluteSizeSpan(12, true)
        val string = SpannableString(text1 + text2)
        string.setSpan(ForegroundColorSpan(context.getColor(R.color.white)), 0, text1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(titleSize, 0, text1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Both suffix spans start at text1.length and end at the combined length, so they style
        // only the appended text2.
        string.setSpan(ForegroundColorSpan(context.getColor(R.color.white60)), text1.length, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(suffixSize, text1.length, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return string
    }

}
