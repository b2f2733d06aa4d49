/*
 * Lists lyric search results as "song - singer" rows and marks at most one chosen row with a
 * selected title and a visible hook icon. setSelection stores the chosen index and asks the
 * RecyclerView to redraw the old and new rows. Binding then compares each position with that
 * index.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;

import java.util.List;

public class SearchLrcAdapter extends BaseRecyclerAdapter<SearchLrcBean.LyricsResultBean, SearchLrcAdapter.SearchLrcViewHolder> {
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;

    public SearchLrcAdapter(List<SearchLrcBean.LyricsResultBean> list) {
        super(list);
    }

    /**
     * The previously selected row is redrawn first so that its hook gets hidden. Then the new
     * index is stored and its row is redrawn to show the hook.
     */
    public void setSelection(int position){
        if(selectedPosition !=-1){
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public SearchLrcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_search_lrc_item, parent, false);
        return new SearchLrcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLrcViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Song name and singer are joined with " - ". getItem is called twice for the same
        // position.
        holder.title.setText(getItem(position).getSong() + " - " + getItem(position).getSinger());
        // Both branches set the title state and the hook visibility, so a recycled holder never
        // keeps another row's selection.
        if(position == selectedPosition){
            holder.title.setSelected(true);
            holder.hook.setVisibility(View.VISIBLE);
        }else {
            holder.title.setSelected(false);
            holder.hook.setVisibility(View.GONE);
        }
    }

    class SearchLrcViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView hook;

        SearchLrcViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.effect_title);
            hook = itemView.findViewById(R.id.effect_hook);
        }
    }
}
