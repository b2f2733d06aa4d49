/*
 * Shows a fixed grid of eleven home categories and opens the matching category view when one is
 * tapped. onBindViewHolder ties each position to its content: a two-colour rounded gradient
 * background, a title string, a foreground and a background icon, and the more arrow on the first
 * row only. onItemClick turns the tapped position into an integer and passes it to sb(), which
 * either starts SbActivity or adds an SbFragment, depending on OrientationUtil. Strings, drawables
 * and the corner radius all come from the context stored at construction.
 */
package com.selnolia.control.phone.module.poster.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.selnolia.control.phone.R
import com.selnolia.control.phone.databinding.ItemHomeCategoryBinding
import com.selnolia.control.phone.module.poster.main.SbActivity
import com.selnolia.control.phone.module.poster.pad.SbFragment
import com.selnolia.control.phone.tool.OrientationUtil
import java.lang.ref.WeakReference
import org.garrotec.tool.recycle.BaseRecyclerAdapter

/**
 * The context-only constructor leaves fm null. An adapter built that way does nothing on a tap
 * that reaches the fragment branch of sb(), so use the FragmentManager constructor when fragments
 * must open.
 */
class HomeCategoryAdapter @JvmOverloads constructor(context: Context) :
    BaseRecyclerAdapter<Any, HomeCategoryAdapter.ViewHolder>() {
    /**
     * Every helper reads this. When it is null they fall back to an empty title, no drawable and
     * an 8f corner radius, and sb() does nothing.
     */
    private var mContext: Context? = null
    private var fm: FragmentManager? = null

    constructor(fragmentManager: FragmentManager, context: Context) : this(context) {
        fm = fragmentManager
    }

    init {
        mContext = WeakReference(context).get()
        // Eleven placeholder entries; their values are never read, only their count matters.
        val list = ArrayList<Any>(11)
        for (i in 0..10) {
            list.add(i)
        }
        setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomeCategoryBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            ).getRoot()
        )
    }

    /**
     * The branch is chosen only by position, since the list entries carry no data. Adding a
     * category therefore needs a new branch here, a new code in onItemClick and one more entry in
     * init.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each branch below sets this visibility again, with the same result.
        holder.more.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
        when (position) {
            0 -> {
                holder.itemView.background = getColorDrawable("#6E694E", "#7A7660")
                holder.title.text = getString(R.string.category_all)
                holder.more.setVisibility(View.VISIBLE)
                holder.icon.background = getImg(R.drawable.poster_genres_all)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_all_bg)
            }
            1 -> {
                holder.itemView.background = getColorDrawable("#545C84", "#71768F")
                holder.title.text = getString(R.string.recent_add)
                // Only the recent-add and not-watched titles may wrap to a second line, and only
                // when a single line would be ellipsized.
                setTextMaxLine(holder.title)
                holder.more.setVisibility(View.GONE)
                holder.icon.background = getImg(R.drawable.poster_genres_recently)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_recently_bg)
            }
            2 -> {
                holder.itemView.background = getColorDrawable("#3C4F6A", "#5D718D")
                holder.title.text = getString(R.string.category_movie)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_movie)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_movie_bg)
            }
            3 -> {
                holder.itemView.background = getColorDrawable("#345D61", "#4D797E")
                holder.title.text = getString(R.string.category_tv)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_tv)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_tv_bg)
            }
            4 -> {
                holder.itemView.background = getColorDrawable("#5B6B45", "#7B8868")
                holder.title.text = getString(R.string.category_collection)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_collection)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_collection_bg)
            }
            5 -> {
                holder.itemView.background = getColorDrawable("#365F6E", "#517B85")
                holder.title.text = getString(R.string.category_bd)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_hd)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_hd_bg)
            }
            6 -> {
                holder.itemView.background = getColorDrawable("#584B67", "#776B85")
                holder.title.text = getString(R.string.category_3d)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_3d)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_3d_bg)
            }
            7 -> {
                holder.itemView.background = getColorDrawable("#615839", "#918864")
                holder.title.text = getString(R.string.category_4k)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_4k)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_4k_bg)
            }
            8 -> {
                holder.itemView.background = getColorDrawable("#426D4D", "#678D6F")
                holder.title.text = getString(R.string.category_children)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_child)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_child_bg)
            }
            9 -> {
                holder.itemView.background = getColorDrawable("#704E59", "#81626E")
                holder.title.text = getString(R.string.category_not_watch)
                setTextMaxLine(holder.title)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_notwatch)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_notwatch_bg)
            }
            10 -> {
                holder.itemView.background = getColorDrawable("#606A71", "#80858D")
                holder.title.text = getString(R.string.category_not_match)
                holder.more.visibility = View.GONE
                holder.icon.background = getImg(R.drawable.poster_genres_unmatch)
                holder.bgIcon.background = getImg(R.drawable.poster_genres_unmatch_bg)
            }
        }
    }

    override fun onItemClick(v: View, holder: ViewHolder?) {
        super.onItemClick(v, holder)
        if (holder != null) {
            // Position and sent code are not the same number. Row 1 sends 9 and row 2 sends 12;
            // rows 3 and 4 send 4 and 3; rows 6 and 7 send 7 and 6; rows 9 and 10 send 10 and 11.
            // Rows 0, 5 and 8 keep their own number. A holder with no position (-1) matches no
            // branch, and the tap is ignored.
            when (holder.adapterPosition) {
                0 -> sb(0)
                2 -> sb(12)
                1 -> sb(9)
                5 -> sb(5)
                3 -> sb(4)
                4 -> sb(3)
                7 -> sb(6)
                6 -> sb(7)
                8 -> sb(8)
                10 -> sb(11)
                9 -> sb(10)
            }
        }
    }

    /**
     * The code travels as the "sb" intent extra when OrientationUtil.getOrientation() is true, and
     * otherwise as the "sb" argument of a new SbFragment.
     */
    private fun sb(sb: Int) {
        if (mContext != null) {
            if (OrientationUtil.getOrientation()) {
                val intent = Intent(mContext, SbActivity::class.java)
                intent.putExtra("sb", sb)
                mContext?.startActivity(intent)
            } else {
                val mFragment = SbFragment()
                val args = Bundle()
                args.putInt("sb", sb)
                mFragment.arguments = args
                if (fm != null){
                    // The fragment is handed the manager before it is added to
                    // fragment_container_inner. add() keeps whatever is already in that container
                    // and places the new fragment on top.
                    mFragment.set_fragmentManager(fm!!)
                    fm!!.beginTransaction().add(R.id.fragment_container_inner,mFragment).commit()
                }
            }

        }
    }

    private fun getString(id: Int): String {
        return mContext?.resources?.getString(id) ?: ""
    }

    private fun getImg(id: Int): Drawable? {
        return mContext?.resources?.let { ResourcesCompat.getDrawable(it, id, null) }
    }

    private fun setTextMaxLine(textView: TextView) {
        // The check is posted so that it runs after the TextView has been laid out, when layout
        // and lineCount reflect the new text.
        textView.post {
            val layout = textView.layout
            // Only the last line's ellipsis count is checked. With a one-line title that line is
            // the whole text, so any truncation allows a second line; otherwise the title is held
            // to one line.
            val ellipsisCount = layout.getEllipsisCount(textView.lineCount - 1)
            if (ellipsisCount > 0) {
                textView.maxLines = 2
            } else {
                textView.maxLines = 1
            }
        }
    }

    /**
     * Builds a linear gradient from the first colour at the top-left to the second at the
     * bottom-right. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun getColorDrawable(colorString1: String, colorString2: String): Drawable {
        val colors = intArrayOf(Color.parseColor(colorString1), Color.parseColor(colorString2))
        val radius =
            mContext?.resources?.getDimension(R.dimen.sw_4dp) ?: 8f
        val drawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The eight values are the x and y radii for the four corners in turn, so every corner
        // gets the same round radius.
        drawable.cornerRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )
        return drawable
    }

    /**
     * These lookups run once per inflated row. The item layout must contain title, icon, bg_icon
     * and more, with these view types.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val bgIcon: ImageView = itemView.findViewById(R.id.bg_icon)
        val more: ImageView = itemView.findViewById(R.id.more)

    }
}
