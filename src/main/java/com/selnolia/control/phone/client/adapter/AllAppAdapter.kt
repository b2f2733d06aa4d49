/*
 * Binds each AppBean to a row that shows its label and an icon loaded by Glide from the URL that
 * AllAppVM.getAppUrl builds from the package name. AppHolder looks up the icon and title views
 * once when the holder is created. onBindViewHolder then fills those views for the item at the
 * given position.
 */
package com.selnolia.control.phone.client.adapter

import android.view.ViewGroup
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selnolia.control.phone.R
import com.selnolia.control.phone.base.BaseRecyclerAdapter
import com.selnolia.control.phone.client.bean.AppBean
import com.selnolia.control.phone.client.fragment.viewmodule.AllAppVM
import com.selnolia.control.phone.databinding.ItemAllappBinding

class AllAppAdapter : BaseRecyclerAdapter<AppBean, AllAppAdapter.AppHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        val view = ItemAllappBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppHolder(view.root)
    }

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val icon = item.icon?.get(item.packageName)
        // CenterCrop runs before RoundedCorners, so the 50 px corner radius is cut from the
        // already cropped image. The placeholder drawable shows until the load completes.
        Glide.with(holder.icon)
            .load(AllAppVM.getAppUrl(item.packageName))
            .transform(CenterCrop(), RoundedCorners(50))
            .placeholder(R.drawable.app_place_holder)
            .into(holder.icon)
        holder.title.text = item.label
    }

    inner class AppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var icon: ImageView
        var itemView: View = itemView

        init {
            // Each view is found once per holder rather than on every bind.
            icon = itemView.findViewById(R.id.icon)
            title = this.itemView.findViewById(R.id.title)
        }
    }
}
