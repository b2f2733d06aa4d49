/*
 * Lists lyric search results as "song - singer" rows. At most one chosen row is marked with a
 * selected title and a visible hook icon.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.List;

public class SearchLrcAdapter extends BaseRecyclerAdapter<SearchLrcBean.LyricsResultBean, SearchLrcAdapter.SearchLrcViewHolder> {

    /**
     * -1 means no row is chosen yet.
     */
    private int selectedPosition = -1;

    public SearchLrcAdapter(List<SearchLrcBean.LyricsResultBean> list) {
        super(list);
    }

    public void setSelection(int position) {
        // Rebinds the old row to clear its mark, then the new row, so only those two rows redraw.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public SearchLrcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchLrcViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.search_lrc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchLrcViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position).getSong() + " - " + getItem(position).getSinger());
        // The selected title state and the hook must both be reset in the else branch, since
        // recycled holders keep them.
        if (position == selectedPosition) {
            holder.title.setSelected(true);
            holder.hook.setVisibility(View.VISIBLE);
        } else {
            holder.title.setSelected(false);
            holder.hook.setVisibility(View.GONE);
        }
    }

    class SearchLrcViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView hook;

        SearchLrcViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.effect_title);
            hook = inflate.findViewById(R.id.effect_hook);
        }
    }
}
