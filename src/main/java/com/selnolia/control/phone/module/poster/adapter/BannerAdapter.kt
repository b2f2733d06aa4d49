/*
 * Shows poster aggregations as banner pages. The adapter supplies the item_banner layout, builds
 * one BannerHolder per page view and passes each page's data straight to that holder. The holder
 * sizes the page image to the banner's width and height, loads the backdrop through Utils with the
 * device and the aggregation id, and fills in the title, a position counter and an optional label
 * image.
 */
package com.selnolia.control.phone.module.poster.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalnorel.mylibrary.bean.ZcpDevice
import com.zalnorel.mylibrary.posterbean.Aggregation
import com.zalnorel.mylibrary.posterbean.NavigationInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.selnolia.control.phone.R
import com.selnolia.control.phone.module.poster.tool.PosterTool
import com.selnolia.control.old.phone.module.poster.widget.BannerOnClickListener
import com.selnolia.control.phone.tool.Utils

// bannerWidth and bannerHight are the banner's size, given by its screen; each page's image takes them.
class BannerAdapter(var device: ZcpDevice?, private val bannerWidth: Int, private val bannerHight: Int) :
    BaseBannerAdapter<Aggregation?>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BannerHolder? {
        // A null itemView yields no holder at all, so the base adapter receives null here.
        return itemView?.let { BannerHolder(it, device, bannerWidth, bannerHight) }
    }

    override fun bindData(
        holder: BaseViewHolder<Aggregation?>?,
        data: Aggregation?,
        position: Int,
        pageSize: Int
    ) {
        holder?.bindData(data, position, pageSize)
    }

    class BannerHolder(
        itemView: View,
        var device: ZcpDevice?,
        private val bannerWidth: Int,
        private val bannerHight: Int
    ) :
        BaseViewHolder<Aggregation?>(itemView) {
        private var label: ImageView? = null
        private var imageView: ImageView? = null
        private var title: TextView? = null
        private var index: TextView? = null
        private var listener: BannerOnClickListener? = null
        private var dataSize = 0
        private var isChinese = false
        /**
         * Views are looked up again on every bind rather than cached once. The title and index
         * casts throw if the item_banner layout lacks TextViews with those ids.
         */
        override fun bindData(data: Aggregation?, position: Int, pageSize: Int) {
            label = itemView.findViewById(R.id.label)
            imageView = itemView.findViewById(R.id.img)
            val lp = imageView?.layoutParams
            lp?.width = bannerWidth
            lp?.height = bannerHight
            title = itemView.findViewById<View>(R.id.title) as TextView
            index = itemView.findViewById<View>(R.id.index) as TextView
            if (data != null) {
                Utils.loadPosterBackdrop(imageView!!.context, device, data.id,
                    imageView,bannerWidth,bannerHight
                )
                title?.text = data.name
                dataSize = pageSize
                // The counter is one-based over the page count: position 0 of 5 pages shows "1/5".
                index?.text = "${position + 1}/${dataSize}"
                val labelRes = PosterTool.getLabel(data, NavigationInfo.Type.ALL, isChinese)
                // PosterTool.getLabel returns -1 when the aggregation has no label, and the label
                // view is then removed from the layout; otherwise its resource is shown.
                if (labelRes == -1) {
                    label?.visibility = View.GONE
                } else {
                    label?.visibility = View.VISIBLE
                    label?.setImageResource(labelRes)
                }
            }
            // The click handler is set even when data is null, and it reports the page position,
            // not the aggregation.
            imageView?.setOnClickListener { v -> listener?.onBannerClick(v, position) }
        }

    }
}
