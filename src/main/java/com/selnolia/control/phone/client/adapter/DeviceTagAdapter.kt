/*
 * Shows a list of DataDTO group titles, with the row at mPosition marked as selected. setPosition
 * moves that mark and asks RecyclerView to redraw both the previously selected row and the new
 * one. onBindViewHolder then sets the selected state on both the row root and its tag text, so
 * selector drawables on either view can react.
 */
package com.selnolia.control.phone.client.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnolia.control.phone.base.BaseRecyclerAdapter
import com.selnolia.control.phone.client.bean.AddDeviceBeanV1
import com.selnolia.control.phone.databinding.ItemDeviceTagBinding

class DeviceTagAdapter(private var mPosition: Int) :
    BaseRecyclerAdapter<AddDeviceBeanV1.DataDTO, DeviceTagAdapter.TagViewHolder>() {
    fun setPosition(position: Int) {
        val old = mPosition
        mPosition = position
        // The old row is notified so it loses its selected look, and the new row so it gains it,
        // both with payload 1.
        notifyItemChanged(old, 1)
        notifyItemChanged(mPosition, 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view =
            ItemDeviceTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(view.getRoot())
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.tag.setText(getItem(position).getTitleZh())
        holder.binding.getRoot().setSelected(mPosition == position)
        holder.binding.tag.setSelected(mPosition == position)
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemDeviceTagBinding = ItemDeviceTagBinding.bind(view)
    }
}
