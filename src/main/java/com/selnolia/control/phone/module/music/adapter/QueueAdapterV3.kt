/*
 * Backs a RecyclerView that shows a device's play queue. Each top-level entry is a track or an
 * expandable list, and list children use a second row layout. Each bind runs as a coroutine on the
 * main thread: it fetches the row's Music on the IO dispatcher, then sets the title, tip, colours,
 * badges and artwork according to the image mode. groupSelection is shared with the base adapter
 * and marks the playing row; rows before it are greyed, and drag moves and swipe removals adjust
 * it while forwarding the same change to MusicManager. onDrag and onIdle come in pairs, pausing
 * pull-to-refresh and making setMusicState skip its updates until the drag ends.
 */
package com.selnolia.control.phone.module.music.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnorel.mylibrary.bean.ZcpDevice
import com.zalnorel.mylibrary.image.GlideApp
import com.zalnorel.mylibrary.musicbean.Music
import com.zalnorel.mylibrary.musicbean.MusicState
import com.zalnorel.mylibrary.musicmvp.MusicManager
import com.zalnorel.mylibrary.tool.Utils
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selnolia.control.phone.R
import com.selnolia.control.phone.base.BaseFragment
import com.selnolia.control.phone.module.music.utils.AlbumJudge
import com.selnolia.control.phone.module.music.utils.MusicImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.garrotec.tool.recycle.FilterResult
import java.util.Collections

/**
 * context is dereferenced with !! throughout binding and smartRefreshLayout with !! in onDrag and
 * onIdle, so both must be non-null by then; device only feeds the source-icon URLs.
 */
class QueueAdapterV3(
        fragment: BaseFragment?,
        private var context: Context?,
        private val smartRefreshLayout: SmartRefreshLayout?,
        private val device: ZcpDevice?
) : BaseMusicAdapter<Music, QueueAdapterV3.QueueViewHolder>() {

    /**
     * While true, setMusicState returns before touching selectPos, so a track change during a drag
     * is not highlighted until the next state arrives.
     */
    private var isDraging = false
    /**
     * Last playing group position that was refreshed, -1 before any state; setMusicState uses it
     * with the new position to size the range to redraw.
     */
    private var selectPos = -1
    /**
     * True for show mode 0, where rows show artwork plus a separate artist line. Otherwise title
     * and artist share one two-colour line and only a source logo is shown.
     */
    private var hasMusicImage = true
    /**
     * Blocks a second remove tap for 500 ms, so a double tap cannot remove two rows.
     */
    var isRemoving = false


    private var imageLoader: MusicImageLoader? = MusicImageLoader.create(fragment)

    fun release() {
        judge.release()
    }

    fun setShowMode(showMode: Int) {
        hasMusicImage = showMode == 0
        notifyDataSetChanged()
    }

    /**
     * When AlbumJudge finishes loading for a holder, the row it now sits at is rebound. The range
     * check drops holders with no position (-1) or one past the end after a removal.
     */
    private val judge = object : AlbumJudge() {
        override fun onLoad(holder: RecyclerView.ViewHolder) {
            val position = holder.adapterPosition
            if (position >= 0 && position < itemCount) {
                notifyItemChanged(position)
            }
        }
    }

    override fun isGroup(groupPosition: Int, id: Long): Boolean {
        return getGroup(groupPosition).id == id
    }

    /**
     * View type 0 inflates the track row, any other type the child row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): QueueViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
                if (viewType == 0) R.layout.item_queue else R.layout.item_queue_child, viewGroup, false
        )
        return QueueViewHolder(view)
    }

    /**
     * getPositions maps a flat adapter position to a group and child pair; y of -1 marks a group
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val pos = getPositions(position)
        return if (pos.y == -1) 0 else 1
    }

    /**
     * The early return on an unchanged state comes first, so repeated states cost nothing. With 10
     * groups, selectPos 2 and the new playing position 5, rows 0 to 6 are redrawn: both
     * highlighted rows plus the row after, whose "next" tip moves. If 9 (the last row) starts
     * playing, the count is 10, the whole list.
     */
    override fun setMusicState(state: MusicState) {
        if (isNotChanged(state)) return
        val playingPos = findMusicPosition(state.playingMusic)
        if (isDraging) return
        if (playingPos == selectPos) {
            groupSelection = playingPos
            selectPos = playingPos
            return
        }
        // The +2 covers the row after the larger position, which does not exist when the playing
        // row is last, hence +1 below.
        if (playingPos < groupCount - 1) {
            if (playingPos > selectPos) {
                notifyItemRangeChanged(0, playingPos + 2)
            } else {
                notifyItemRangeChanged(0, selectPos + 2)
            }

        } else if (playingPos == groupCount - 1) {
            if (playingPos > selectPos) {
                notifyItemRangeChanged(0, playingPos + 1)
            } else {
                notifyItemRangeChanged(0, selectPos + 1)
            }
        }
        groupSelection = playingPos
        selectPos = playingPos
    }

    override fun onBindViewHolder(holder: QueueViewHolder, groupPosition: Int, childPosition: Int) {
        super.onBindViewHolder(holder, groupPosition, childPosition)
        // A recycled holder may still have an earlier bind waiting on IO; cancelling it stops
        // stale data from overwriting this row.
        holder.bindJob?.cancel()
        holder.bindJob = CoroutineScope(Dispatchers.Main).launch {
            val isSelect: Boolean
            val music: Music
            if (childPosition != -1) {
                isSelect = groupPosition == groupSelection && childPosition == childSelection
                music = withContext(Dispatchers.IO) {
                    getChild(groupPosition, childPosition)
                }
                // Child rows carry their own number before the title.
                holder.title.text = "${music.number}.${music.title}"
                // The last child gets the bottom-ending connector image, so the tree line stops
                // there.
                val isLast = childPosition == getChildCount(groupPosition) - 1

                holder.pre?.setImageResource(
                        if (isLast) {
                            R.drawable.img_sub_pre_bottom
                        } else {
                            R.drawable.img_sub_pre
                        }
                )

            } else {
                isSelect = groupPosition == groupSelection
                music = withContext(Dispatchers.IO) {
                    getGroup(groupPosition)
                }

                // A null result from getTwoColorText leaves the previous text in place.
                if (hasMusicImage) {
                    holder.title.text = music.title
                } else {
                    val text = withContext(Dispatchers.IO) {
                        getTwoColorText(music, isSelect, groupPosition)
                    }
                    text?.let {
                        holder.title.text = it
                    }
                }
                val extension = music.displayExtension
                // For example "MP3" stays at 10sp, while "FLAC" drops to 8sp to fit the badge.
                if (extension.length < 4) {
                    holder.extension?.textSize = 10f
                } else {
                    holder.extension?.textSize = 8f
                }
                holder.extension?.text = extension
                // The same ImageView serves as the expand toggle for lists and as the MQA badge
                // for single tracks.
                if (music.isList) {
                    holder.expandCollapse?.let {
                        it.visibility = View.VISIBLE
                        if (isGroupExpanded(groupPosition)) it.setImageResource(R.drawable.ic_collapse)
                        else it.setImageResource(R.drawable.ic_expand)
                    }
                } else {
                    holder.expandCollapse?.let {
                        if (music.isMQA) {
                            it.visibility = View.VISIBLE
                            it.setImageResource(R.drawable.mqa)
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }

                // The judge's onLoad rebinds this row once the album data arrives.
                if (!music.isLoaded) {
                    judge.load(music, holder)
                }
            }
            // Branch order matters: with groupSelection 3, row 0 reads "played", row 3 "current",
            // row 4 "next", and the rest show no tip. With groupSelection 0, row 0 falls to
            // "current".
            if (groupPosition == 0 && groupSelection > 0) {
                holder.tvTip?.visibility = View.VISIBLE
                holder.tvTip?.setText(R.string.played_track)
            } else if (groupPosition > -1 && groupPosition == groupSelection) {
                holder.tvTip?.visibility = View.VISIBLE
                holder.tvTip?.setText(R.string.current_track)
            } else if (groupSelection > -1 && groupPosition == groupSelection + 1) {
                holder.tvTip?.visibility = View.VISIBLE
                holder.tvTip?.setText(R.string.next_track)
            } else {
                holder.tvTip?.visibility = View.GONE
                holder.tvTip?.text = ""
            }
            // Rows already played are greyed; the others use state lists that react to isSelected
            // below.
            if (groupPosition < groupSelection) {
                holder.title.setTextColor(context!!.resources.getColor(R.color.white20))
                holder.artist.setTextColor(context!!.resources.getColor(R.color.white20))
            } else {
                holder.title.setTextColor(
                        ContextCompat.getColorStateList(
                                context!!,
                                R.color.st_music_title,
                        )
                )
                holder.artist.setTextColor(
                        ContextCompat.getColorStateList(
                                context!!,
                                R.color.st_music_subtitle,
                        )
                )
            }
            if (isSelect) {
                holder.title.isSelected = true
                holder.artist.isSelected = true
            } else {
                holder.title.isSelected = false
                holder.artist.isSelected = false
            }
            val artist = music.artist
            // In list mode the artist is already part of the title line, so the separate line is
            // hidden.
            if (!TextUtils.isEmpty(artist) && hasMusicImage) {
                holder.artist.text = artist
                holder.artist.visibility = View.VISIBLE
            } else {
                holder.artist.visibility = View.GONE
            }
            // The listener captures this bind's groupPosition. onSwipe's range refresh rebinds the
            // later rows so they capture their new positions.
            holder.remove?.setOnClickListener {
                if (!isRemoving) {
                    isRemoving = true
                    onSwipe(groupPosition)
                    // The flag is cleared off the main thread after 500 ms, independent of the
                    // adapter's lifetime.
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(500)
                        isRemoving = false
                    }

                }
            }
            if (hasMusicImage) {
                val url = music.albumArt
                if (!TextUtils.isEmpty(url)) {
                    holder.image?.let {
                        GlideApp.with(context!!)
                                .load(url)
                                .placeholder(R.drawable.img_track_bg)
                                .into(it)
                    }

                } else if (imageLoader != null) {
                    imageLoader!!.music(music).loadAlbum().placeholder(R.drawable.img_track_bg).error(R.drawable.img_track_bg)
                            .into(holder.image)
                }

                // Local tracks show the built-in logo; web tracks load a per-source icon from the
                // device.
                if (music.type != Music.TYPE_WEB) {
                    holder.icon?.setImageResource(R.drawable.playqueue_coverlogo_internal)
                } else {
                    holder.icon?.let {
                        val url = withContext(Dispatchers.IO) {
                            getMusicSourceFromIcon(music.sourceType)
                        }
                        GlideApp.with(context!!)
                                .load(url)
                                .placeholder(R.drawable.playqueue_coverlogo_d)
                                .into(it)
                    }
                }
                holder.icon?.apply { visibility = View.VISIBLE }
            } else {
                // Without artwork, the main image shows the source logo instead, centred inside.
                if (music.type == Music.TYPE_WEB) {
                    holder.image?.let {
                        val url = withContext(Dispatchers.IO) {
                            getMusicSourceFromIcon(music.sourceType)
                        }
                        GlideApp.with(context!!)
                                .load(url)
                                .placeholder(R.drawable.playqueue_coverlogo_d)
                                .centerInside()
                                .into(it)
                    }
                } else {
                    holder.image?.setImageResource(R.drawable.playqueue_coverlogo_internal)
                }
                holder.icon?.apply { visibility = View.GONE }
            }
        }

    }

    /**
     * For title "Song" and artist "Band" the text is "Song - Band": characters 0 to 4 get the
     * title colour and 4 to 11, including " - ", the artist colour. Any exception returns null.
     */
    private fun getTwoColorText(music: Music, isSelect: Boolean, pos: Int): SpannableString? {
        try {
            val title: String = if (!TextUtils.isEmpty(music.artist)) {
                "${music.title} - ${music.artist}"
            } else {
                music.title!!
            }
            val spannableString = SpannableString(title)
            // 设置标题部分的颜色
            val firstColor = ContextCompat.getColor(
                    context!!, if (isSelect) R.color.playing_music else R.color.item_title_color
            )
            spannableString.setSpan(
                    ForegroundColorSpan(firstColor),
                    0,
                    music.title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置歌手部分的颜色
            val secondColor = ContextCompat.getColor(
                    context!!, if (isSelect) R.color.playing_music else R.color.item_subtitle_color
            )
            spannableString.setSpan(
                    ForegroundColorSpan(secondColor),
                    music.title.length,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Played rows get one grey span over the whole text, added after the other two.
            if (pos < groupSelection) {
                val color = ContextCompat.getColor(context!!, R.color.white20)
                spannableString.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 更新音乐信息
     */
    fun updateMusicInfo(music: Music) {
        // Replaces only the first entry with the same id and hands setList a FilterResult listing
        // that one index; with no match nothing changes.
        val list = groupList
        val size = list.size
        for (i in 0 until size) {
            if (list[i].id == music.id) {
                list[i] = music
                val data = mutableListOf<Int>()
                data.add(i)
                setList(FilterResult(list, mutableListOf(), mutableListOf(), data, -1, true))
                break
            }
        }
    }

    /**
     * 根据 id 删除音乐
     */
    fun deleteMusic(id: Int) {
        // Removes only the first entry with this id and resets the groups. Unlike onSwipe, it does
        // not notify MusicManager.
        val list = groupList
        val size = list.size
        for (i in 0 until size) {
            if (list[i].id == id.toLong()) {
                list.removeAt(i)
                setGroups(list)
                break
            }
        }
    }

    /**
     * The playing row follows its item: moving row 2 to 3 while row 3 plays swaps them, so
     * groupSelection becomes 2. The same from and to positions are then sent to MusicManager.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        if (groupSelection == toPosition) {
            groupSelection = fromPosition
        } else if (groupSelection == fromPosition) {
            groupSelection = toPosition
        }
        MusicManager.getAsync().playQueueDragSort(fromPosition, toPosition)
    }

    /**
     * Positions past the end are ignored. Removing a row before the playing one shifts
     * groupSelection down: with selection 5, removing row 2 gives 4, while removing row 5 keeps 5.
     */
    override fun onSwipe(position: Int) {
        if (list.size > position) {
            val music = getGroup(position)
            MusicManager.getAsync().removePlayQueue(music.id)
            list.removeAt(position)
            if (groupSelection - 1 >= position) {
                groupSelection -= 1
            }
            notifyItemRemoved(position)
            // Rebinds every row from the removed position on, refreshing their tips, greying and
            // captured remove positions.
            notifyItemRangeChanged(position, list.size - position)
        }
    }

    /**
     * Pull-to-refresh and load-more are turned off so their gestures do not compete with the drag;
     * onIdle turns them back on.
     */
    override fun onDrag(viewHolder: RecyclerView.ViewHolder?) {
        smartRefreshLayout!!.setEnableLoadMore(false)
        smartRefreshLayout!!.setEnableRefresh(false)
        isDraging = true
    }

    override fun onIdle(viewHolder: RecyclerView.ViewHolder?) {
        smartRefreshLayout!!.setEnableLoadMore(true)
        smartRefreshLayout!!.setEnableRefresh(true)
        isDraging = false
    }

    /**
     * Builds the icon name from sourceType and lets Utils.toUrl resolve it against the device.
     */
    private fun getMusicSourceFromIcon(sourceType: Int): String? {
        return Utils.toUrl(device, "/SystemSettings/getItemSettingIcon?iconName=eversolotrack$sourceType.png")
    }

    /**
     * title and artist are non-null in both layouts. The other views are nullable and accessed
     * with ?., since a layout may lack them. bindJob holds the bind coroutine now running for this
     * holder.
     */
    class QueueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var artist: TextView = itemView.findViewById(R.id.artist)
        var extension: TextView? = itemView.findViewById(R.id.extension)
        var pre: ImageView? = itemView.findViewById(R.id.pre)
        var expandCollapse: ImageView? = itemView.findViewById(R.id.expand_collapse)
        var remove: ImageView? = itemView.findViewById(R.id.remove)
        var tvTip: TextView? = itemView.findViewById(R.id.tv_tip)

        var image: RoundedImageView? = itemView.findViewById(R.id.image)

        var icon: RoundedImageView? = itemView.findViewById(R.id.icon)

        var bindJob: Job? = null
    }
}
