/*
 * Drives a two-level category picker with one adapter class. In PARENT mode, each row shows a
 * Category's name and a 3-column grid. That grid is backed by a nested instance of this adapter in
 * CHILD mode over the category's subCategoryList. Taps in a grid update that grid's highlight and
 * go to the outer adapter's OnChildClickListener. The highlight comes from either the tapped
 * position or a preset category id.
 */
package com.selnolia.sonymusic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.selnolia.sonymusic.databinding.ItemSonyPlaylistDialogCBinding
import com.selnolia.sonymusic.databinding.ItemSonyPlaylistDialogPBinding
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean

/**
 * Items are typed as Any, but only SonyCategoryBean.Category items are bound, and other items are
 * left blank.
 */
class SonyPlayListDialogAdapter(data: List<Any>) : BaseMultiItemAdapter<Any>(data) {

    companion object {
        val PARENT: Int = 1
        val CHILD: Int = 2
    }

    /**
     * Every row of one instance gets this view type. It is set through setItemType before the
     * adapter is attached.
     */
    private var type: Int = PARENT
    /**
     * -1 means nothing has been tapped yet. While it stays -1, highlighting is matched by
     * selectCatId instead.
     */
    private var selectPosition: Int = -1
    private var selectCatId: Int = -1

    private var onChildClickListener: OnChildClickListener? = null

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener) {
        this.onChildClickListener = onChildClickListener
    }

    fun setItemType(type: Int): SonyPlayListDialogAdapter {
        this.type = type
        return this
    }

    init {
        addItemType(PARENT, object : OnMultiItemAdapterListener<Any, ItemParentVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemParentVH {
                return ItemParentVH(ItemSonyPlaylistDialogPBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: ItemParentVH, position: Int, item: Any?) {
                if (item is SonyCategoryBean.Category) {
                    holder.binding.title.text = item.name
                    holder.binding.recyclerCategory.layoutManager =
                        GridLayoutManager(holder.binding.recyclerCategory.context, 3, RecyclerView.VERTICAL, false)
                    // A new nested adapter is built on each bind of the parent row, so its tap
                    // position starts again at -1. It inherits the outer selectCatId.
                    val category = SonyPlayListDialogAdapter(item.subCategoryList).setItemType(CHILD)
                    category.setSelectCat(this@SonyPlayListDialogAdapter.selectCatId)
                    category.setOnItemClickListener { adapter, _, position ->
                        category.setSelectPos(position)
                        // The listener gets the sub-category and its index within this grid, not
                        // within the outer list.
                        this@SonyPlayListDialogAdapter.onChildClickListener?.onClick(adapter.getItem(position), position)
                    }
                    holder.binding.recyclerCategory.adapter = category
                }
            }
        })
        addItemType(CHILD, object : OnMultiItemAdapterListener<Any, ItemChildVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemChildVH {
                return ItemChildVH(ItemSonyPlaylistDialogCBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: ItemChildVH, position: Int, item: Any?) {
                if (item is SonyCategoryBean.Category) {
                    holder.binding.title.text = item.name
                    // Before any tap, a row is highlighted when its non-null id equals
                    // selectCatId. After a tap, only the tapped position is highlighted.
                    if (selectPosition == -1) {
                        holder.binding.root.isSelected = item.id != null && selectCatId == item.id
                    } else {
                        holder.binding.root.isSelected = selectPosition == position
                    }
                }
            }

        }).onItemViewType { position, list ->
            return@onItemViewType when (type) {
                // The position and list are ignored. Any value other than CHILD falls back to
                // PARENT.
                PARENT -> PARENT
                CHILD -> CHILD
                else -> PARENT
            }
        }
    }

    /**
     * The whole list is redrawn, but only when the id actually changes.
     */
    fun setSelectCat(id: Int) {
        if (id != selectCatId) {
            selectCatId = id
            notifyDataSetChanged()
        }
    }

    /**
     * Only the old and new rows are redrawn, and only if they are in range. For example, going
     * from -1 to 2 refreshes row 2 only. Going from 2 to 5 refreshes rows 2 and 5.
     */
    fun setSelectPos(position: Int) {
        if (position != selectPosition) {
            val last = selectPosition
            selectPosition = position
            if (last > -1 && last < itemCount) {
                notifyItemChanged(last)
            }
            if (selectPosition > -1 && selectPosition < itemCount) {
                notifyItemChanged(selectPosition)
            }
        }
    }

    class ItemParentVH(val binding: ItemSonyPlaylistDialogPBinding) : RecyclerView.ViewHolder(binding.root)
    class ItemChildVH(val binding: ItemSonyPlaylistDialogCBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnChildClickListener {
        fun onClick(item: Any?, position: Int)
    }

}
