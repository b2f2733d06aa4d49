/*
 * Shows genre entries as titles on colored backgrounds. onBindViewHolder sets each title and tints
 * its background. A random opaque color is drawn the first time a position is bound and cached in
 * colorMap, so the color stays the same as rows scroll out and are bound again.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OnlineGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineGenresAdapter.OnlineGenresViewHolder> {

    /**
     * Random background colors already picked, by position.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @NonNull
    @Override
    public OnlineGenresViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new OnlineGenresViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_genres, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineGenresViewHolder onlineGenresViewHolder, int position) {
        super.onBindViewHolder(onlineGenresViewHolder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        onlineGenresViewHolder.itemView.setTag(position);
        onlineGenresViewHolder.title.setText(entriesBean.getTitle());
        // A color is picked only on the first bind of each position. Later binds reuse
        // that color.
        Integer color = colorMap.get(position);
        // The cache is keyed by adapter position, not by entry, so if the list changes, a position
        // keeps its old color. Example: the first bind of position 3 stores a color under 3, and
        // binding position 3 again after scrolling returns that same color.
        if (color == null) {
            Random random = new Random();
            // Each channel is drawn from 0 to 255, and alpha is fixed at 255, so the color is
            // always opaque.
            color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            colorMap.put(position, color);
        }
        ((GradientDrawable) onlineGenresViewHolder.title.getBackground().mutate()).setColor(color);
    }

    class OnlineGenresViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private OnlineGenresViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
