/*
 * Shows genre entries as title labels, each tinted with a random opaque color. colorMap remembers
 * the color per adapter position, so rebinding a recycled or scrolled-back position gives it the
 * same color.
 */
package com.selnolia.control.phone.online.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 列表适配器
 */

public class OnlineGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineGenresAdapter.OnlineGenresViewHolder> {

    /**
     * Random background colors already picked, by position.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @Override
    public OnlineGenresViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OnlineGenresViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_genres, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineGenresViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        viewHolder.itemView.setTag(position);
        viewHolder.title.setText(entriesBean.getTitle());

        // A color is picked only on the first bind of each position. Later binds reuse that
        // color.
        Integer color = colorMap.get(position);
        if (color == null) {
            Random random = new Random();
            // Alpha is fixed at 255, and nextInt(256) gives each of red, green and blue a value
            // from 0 to 255 inclusive.
            color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            // Keyed by position, not by entry, so after the list changes an entry at a reused
            // position takes that position's stored color.
            colorMap.put(position, color);
        }
        // mutate() gives this label its own drawable state, so setting the color does not tint
        // other labels that share the same background; the cast needs the layout's title
        // background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) viewHolder.title.getBackground().mutate();
        drawable.setColor(color);

    }

    /**
     * 列表ViewHolder
     */
    class OnlineGenresViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private OnlineGenresViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
