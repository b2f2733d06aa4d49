/*
 * Shows a list of suggestion strings and highlights one selected row. setSelectPos stores the
 * highlighted index and redraws only the previous and the new row. onBindViewHolder then marks
 * that row selected and shows its image only there. A layout given to setLayoutRes replaces the
 * default item layout for holders created after the call.
 */
package com.selnolia.sonymusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;

/**
 * 搜索建议适配器
 */
public class SonySearchSuggestAdapter extends SonyBaseRecyclerAdapter<String, SonySearchSuggestAdapter.ViewHolder> {

    /**
     * Zero means the default item_sony_search_suggest layout is used. It is read only in
     * onCreateViewHolder, so holders that already exist keep their old layout.
     */
    private int layoutRes = 0;
    private int selectPos = -1;

    public SonySearchSuggestAdapter() {
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * An out-of-range index is still stored but redraws nothing. For example, moving from 2 to 5
     * in a 4-item list redraws only row 2, which loses its highlight. Passing -1 clears the
     * highlight.
     */
    public void setSelectPos(int selectPos) {
        int oldPos = this.selectPos;
        if (selectPos != oldPos) {
            this.selectPos = selectPos;
            if (oldPos > -1 && oldPos < getItemCount()) {
                notifyItemChanged(oldPos);
            }
            if (this.selectPos > -1 && this.selectPos < getItemCount()) {
                notifyItemChanged(this.selectPos);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutRes != 0 ? LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sony_search_suggest, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String item = getItem(position);
        holder.title.setText(item);
        holder.itemView.setSelected(position == selectPos);
        // The image is optional: a custom layout without R.id.image leaves the holder's field
        // null, and the row then shows only its title.
        if (holder.image != null) {
            holder.image.setVisibility(position != selectPos ? View.GONE : View.VISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
