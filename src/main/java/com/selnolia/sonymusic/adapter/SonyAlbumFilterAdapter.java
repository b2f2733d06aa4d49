/*
 * Shows album filter groups, one row per SonyFilterBean, each with a title and a nested 3-column
 * grid of its options built from SonySearchSuggestAdapter. selectList keeps the chosen option
 * index per row; setSelectList, setBrandIndex and option clicks write it, and binding reads it
 * back to mark the option and to label the last row. The last row lists at most nine options and
 * shows a more button whose clicks go to moreListener.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑页面分类适配器
 */
public class SonyAlbumFilterAdapter extends SonyBaseRecyclerAdapter<SonyFilterBean, SonyAlbumFilterAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Entry i is the selected option index for row i; rows at or beyond its size have no stored
     * selection.
     */
    private List<Integer> selectList = new ArrayList<>();  //默认选中的位置

    public SonyAlbumFilterAdapter(Context context) {
        mContext = context;
    }

    /**
     * 意义是选中哪一个子项
     *
     * @param list 已选中的子项
     */
    public void setSelectList(List<Integer> list) {
        // A null list is ignored and keeps the current selections; otherwise the entries are
        // copied and every row is rebound.
        if (list == null) return;
        this.selectList.clear();
        this.selectList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 获取选中的子项列表
     */
    public List<Integer> getSelectList() {
        // Returns the live list, so changes made by the caller alter what rows show on their next
        // bind.
        return selectList;
    }

    /**
     * 设置品牌索引
     */
    public void setBrandIndex(int position) {
        // Only writes when row 3 already has a slot (size at least 4), so the list never grows
        // here; only that row is rebound.
        if (selectList != null && selectList.size() > 3) {
            selectList.set(3, position);
            notifyItemChanged(3);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_album_dialog_p, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            SonyFilterBean filterBean = getItem(position);
            holder.moreLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            holder.title.setText(filterBean.getTitle());
            SonySearchSuggestAdapter adapter = (SonySearchSuggestAdapter) holder.recyclerCategory.getAdapter();
            if (adapter == null) {
                SonySearchSuggestAdapter finalAdapter = new SonySearchSuggestAdapter();
                finalAdapter.setLayoutRes(R.layout.item_sony_album_dialog_c);
                holder.recyclerCategory.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                holder.recyclerCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
                holder.recyclerCategory.setAdapter(finalAdapter);

                finalAdapter.setItemClickListener(new ItemClickListener<String>() {
                    @Override
                    public void itemClick(String s, int childIndex) {
                        // The listener is made once per holder, which may since have been rebound
                        // to another row, so the row is read from the holder at click time instead
                        // of the bind-time position.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        if (pos == getItemCount() - 1) {
                            holder.title.setText(getItem(pos).getTitle() + "(" + s + ")");
                        }
                        finalAdapter.setSelectPos(childIndex);
                        if (pos < selectList.size()) {
                            selectList.set(pos, childIndex);
                        }
                        // Option clicks report only the row position; view, holder and item are
                        // passed as null.
                        SonyAlbumFilterAdapter.this.onItemClick(null, null, null, pos);
                    }
                });
                adapter = finalAdapter;
            }
            // 最后一项只显示前 9 个，其余通过"更多"查看
            adapter.setList(position == getItemCount() - 1 ? filterBean.getContent().subList(0, Math.min(9, filterBean.getContent().size())) : filterBean.getContent());
            if (position < selectList.size()) {
                adapter.setSelectPos(selectList.get(position));
            }
            // The index is checked against the full content, not the nine shown, so an option
            // picked through the more button is still named: with 15 options and a stored 12, the
            // title shows the group title followed by the 13th option in parentheses.
            if (position == getItemCount() - 1 && position < selectList.size()
                    && selectList.get(position) >= 0 && selectList.get(position) < filterBean.getContent().size()) {
                // Needs a stored selection for the last row and a content entry at that index.
                // Otherwise the plain title is shown.
                holder.title.setText(filterBean.getTitle() + "(" + filterBean.getContent().get(selectList.get(position)) + ")");
            } else {
                holder.title.setText(filterBean.getTitle());
            }
            // A new listener is set on every bind, so it carries the bean and position of the
            // latest bind of this holder.
            holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) {
                        moreListener.itemMore(filterBean, position);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while binding, such as missing content, is printed and the row keeps
            // whatever was set before it.
            e.printStackTrace();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView recyclerCategory;
        private LinearLayout moreLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recyclerCategory = itemView.findViewById(R.id.recycler_category);
            moreLayout = itemView.findViewById(R.id.more_layout);
        }
    }

}
