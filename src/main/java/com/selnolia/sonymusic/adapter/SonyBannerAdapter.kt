/*
 * Feeds banner pages to the bannerview library, with each page showing one SonyBannerBean's icon
 * as a cropped, rounded image. The library asks getLayoutId for the page layout, wraps the
 * inflated view through createViewHolder, and then calls bindData. The adapter passes that call on
 * to BannerHolder, which loads the image with Glide.
 */
package com.selnolia.sonymusic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.selnolia.sonymusic.R
import com.selnolia.sonymusiclibrary.bean.SonyBannerBean

class SonyBannerAdapter : BaseBannerAdapter<SonyBannerBean>() {

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<SonyBannerBean>? {
        // If the library passes no inflated view, no holder is created and null is returned.
        return itemView?.let { BannerHolder(it) }
    }

    override fun bindData(
        holder: BaseViewHolder<SonyBannerBean>?,
        data: SonyBannerBean?,
        position: Int,
        pageSize: Int
    ) {
        holder?.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_sony_home_banner
    }

    class BannerHolder(itemView: View) : BaseViewHolder<SonyBannerBean>(itemView) {
        override fun bindData(data: SonyBannerBean?, position: Int, pageSize: Int) {
            // The !! throws if item_sony_home_banner has no iv_banner view.
            val iv = itemView.findViewById<ImageView>(R.id.iv_banner)!!
            // The placeholder shows while loading. The transform crops the image to fill the view
            // and then rounds its corners with a radius of 4 pixels.
            Glide.with(iv).load(data?.icon)
                .placeholder(R.drawable.bg_placeholder_banner)
                .centerCrop()
                .transform(
                    CenterCrop(),
                    RoundedCorners(4)
                )
                .into(iv)
        }
    }
}
