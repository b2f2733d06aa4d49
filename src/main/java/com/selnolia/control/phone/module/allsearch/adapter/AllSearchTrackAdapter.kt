/*
 * Lists search results so that each result gets its own row, and each row holds a nested vertical
 * RecyclerView that shows that one result through SearchMusicListAdapter. All items share view
 * type 0, so the single listener registered in init both inflates the row from
 * ItemAllSearchBinding and binds it.
 */
package com.selnolia.control.phone.module.allsearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.selnolia.control.phone.base.BaseFragment
import com.selnolia.control.phone.databinding.ItemAllSearchBinding
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean

class AllSearchTrackAdapter(
    data: List<SearchContentBean.DataBean>,
    fragment: BaseFragment,

    ) :
    BaseMultiItemAdapter<SearchContentBean.DataBean>(data) {
    init {

        // Type 0 is the only type registered, and the onItemViewType callback below returns 0 for
        // every position, so every row goes through this listener.
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<SearchContentBean.DataBean, ItemMain> {
                override fun onBind(holder: ItemMain, position: Int, item: SearchContentBean.DataBean?) {
                    // A null item returns before anything is set, so the row keeps whatever its
                    // previous bind left in it.
                    item ?: return
                    // The nested adapter takes a list, so the single result is wrapped in a
                    // one-element list and a row never shows more than one entry.
                    val list = arrayListOf(item)
                    val rlContent = holder.viewBinding.rlContent
                    // Each bind gives the row's inner list a new vertical LinearLayoutManager and
                    // track adapter, replacing the ones a recycled holder already had.
                    rlContent.layoutManager =
                        LinearLayoutManager(rlContent.context, LinearLayoutManager.VERTICAL, false)
                    rlContent.adapter = SearchMusicListAdapter(rlContent.context).apply { setList(list) }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMain {
                    val viewBinding = ItemAllSearchBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemMain(viewBinding)
                }
            }).onItemViewType { position, list ->
                0
            }
    }

    class ItemMain(viewBinding: ItemAllSearchBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding: ItemAllSearchBinding = viewBinding

    }
}
