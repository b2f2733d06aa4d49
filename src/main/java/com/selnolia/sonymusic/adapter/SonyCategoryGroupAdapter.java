/*
 * Shows category groups, each row a title plus a nested 3-column grid of subcategories driven by
 * SonyCategorySubAdapter. The fragment click listener set on this adapter is passed down to each
 * nested adapter when its row is bound, so clicks in the grid reach it; a listener set after rows
 * are bound reaches those rows only once they are bound again.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;

public class SonyCategoryGroupAdapter extends SonyBaseRecyclerAdapter<SonyCategoryBean.Group, SonyCategoryGroupAdapter.ViewHolder> {
    private Context mContext;

    public SonyCategoryGroupAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_category_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            SonyCategoryBean.Group group = getItem(position);
            holder.tvTitle.setText(group.getName());
            // A recycled holder keeps its nested adapter, so the adapter, grid layout manager and
            // over-scroll setting are created once per holder and each bind only replaces the
            // listener and list.
            SonyCategorySubAdapter categorySubAdapter = (SonyCategorySubAdapter) holder.recyclerSub.getAdapter();
            if (categorySubAdapter == null) {
                categorySubAdapter = new SonyCategorySubAdapter(mContext);
                holder.recyclerSub.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                holder.recyclerSub.setOverScrollMode(View.OVER_SCROLL_NEVER);
                holder.recyclerSub.setAdapter(categorySubAdapter);
            }
            categorySubAdapter.setFragmentClickListener(fragmentClickListener);
            categorySubAdapter.setList(group.getSubCategoryList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private RecyclerView recyclerSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerSub = itemView.findViewById(R.id.recycler_sub);
        }
    }

    private OnFragmentClickListener fragmentClickListener;

    public void setFragmentClickListener(OnFragmentClickListener fragmentClickListener) {
        this.fragmentClickListener = fragmentClickListener;
    }
}
