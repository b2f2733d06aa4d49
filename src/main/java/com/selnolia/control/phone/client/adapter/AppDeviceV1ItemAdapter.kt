/*
 * Shows a two-level list in which each outer row is a DataDTO group with a title and a collapsible
 * inner list of its enabled AddDeviceBean.DataBean entries. Each bind builds a new
 * AppDeviceItemAdapter for that inner list. One selection spans all groups and is held as a pair:
 * mPosition1 for the group and mPosition2 for the item inside it. Inner adapters are kept in
 * adapterMap by group position so setPosition can reach the old and new groups directly. A tap in
 * an inner list updates the pair and then hands the tapped bean to the OnDeviceSelectListener.
 */
package com.selnolia.control.phone.client.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnolia.control.phone.base.BaseRecyclerAdapter
import com.selnolia.control.phone.client.bean.AddDeviceBean
import com.selnolia.control.phone.client.bean.AddDeviceBeanV1
import com.selnolia.control.phone.databinding.ItemAddDeviceV1Binding
import java.util.ArrayList
import java.util.HashMap

class AppDeviceV1ItemAdapter(private var mPosition1: Int, private var mPosition2: Int) :
    BaseRecyclerAdapter<AddDeviceBeanV1.DataDTO, AppDeviceV1ItemAdapter.DeviceViewHolder>() {
    private var listener: OnDeviceSelectListener? = null
    /**
     * Keyed by outer row position, and a rebind of the same position replaces the stored adapter.
     */
    private val adapterMap: HashMap<Int, AppDeviceItemAdapter> = HashMap()
    fun setOnDeviceSelectListener(listener: OnDeviceSelectListener) {
        this.listener = listener
    }

    fun setPosition(position1: Int, position2: Int) {
        val old = mPosition1
        mPosition1 = position1
        mPosition2 = position2

        // Example: moving from group 2 item 3 to group 0 item 1 sends -1 to group 2's inner
        // adapter and 1 to group 0's. The clearing call comes first, so when old and new groups
        // are the same, the new index wins.
        adapterMap[old]?.setPosition(-1)
        adapterMap[mPosition1]?.setPosition(mPosition2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view =
            ItemAddDeviceV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(view.getRoot())
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.binding.name.setText(item.getTitleZh())
        // Expansion state lives in this local, is shared by the row and arrow click handlers
        // below, and starts over on every bind.
        var isExpand = false
        val adapter =
            AppDeviceItemAdapter(if (mPosition1 == position) mPosition2 else -1)
        val list = ArrayList<AddDeviceBean.DataBean>()
        // Disabled beans are dropped here, so inner positions count only enabled entries, and the
        // listener receives beans from this filtered list.
        for (bean in item.getData()) {
            if (bean.isEnble()) {
                list.add(bean)
            }
        }
        adapter.setList(list)
        adapter.setOnItemClickListener { view, adapterData, adapterPosition ->
            setPosition(position, adapterPosition)
            if (listener != null) {
                listener!!.select(adapterData.get(adapterPosition))
            }
        }
        adapterMap.put(position, adapter)
        holder.binding.deviceList.setLayoutManager(
            LinearLayoutManager(
                holder.binding.deviceList.getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        holder.binding.deviceList.setAdapter(adapter)
        holder.binding.getRoot().setOnClickListener(View.OnClickListener { view: View? ->
            isExpand = !isExpand
            holder.binding.ivArrow.setRotation(if (isExpand) 90f else 0f)
            holder.binding.deviceList.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
            if (isExpand) {
                animateListItems(holder.binding.deviceList)
            }
        })
        // Row 0 starts expanded with the arrow turned 90 degrees, and other rows start collapsed.
        // The explicit reset also clears arrow and visibility left over from a recycled holder.
        if (position == 0) {
            isExpand = !isExpand
            holder.binding.ivArrow.setRotation(if (isExpand) 90f else 0f)
            holder.binding.deviceList.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
            if (isExpand) {
                animateListItems(holder.binding.deviceList)
            }
        } else {
            holder.binding.ivArrow.setRotation(0f)
            holder.binding.deviceList.setVisibility(View.GONE)
        }
        holder.binding.ivArrow.setOnClickListener { view: View ->
            isExpand = !isExpand
            view.rotation = if (isExpand) 90f else 0f
            holder.binding.deviceList.setVisibility(if (isExpand) View.VISIBLE else View.GONE)
            if (isExpand) {
                animateListItems(holder.binding.deviceList)
            }
        }
    }

    fun animateListItems(item: View) {
        // Alpha stays at 0 for the first half of the 500 ms run and then fades to 1, while the
        // list slides down 200 px into place.
        val alphaAnimation = ObjectAnimator.ofFloat(item, "alpha", 0f, 0f, 1f)
        val translationAnimation =
            ObjectAnimator.ofFloat(item, "translationY", -200f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimation, translationAnimation)
        animatorSet.duration = 500
        animatorSet.start()
    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemAddDeviceV1Binding = ItemAddDeviceV1Binding.bind(view)
    }

    interface OnDeviceSelectListener {
        fun select(dataBean: AddDeviceBean.DataBean)
    }
}
