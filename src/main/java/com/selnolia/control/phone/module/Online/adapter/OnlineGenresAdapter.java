/*
 * Shows genre entries as titled tiles, each on an opaque random background colour.
 * onCreateViewHolder inflates a tile, and the view holder keeps its title view. onBindViewHolder
 * sets the text and paints the background from colorMap, so each position keeps one colour for as
 * long as this adapter lives.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OnlineGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineGenresAdapter.GenreViewHolder> {
    /**
     * Colours already chosen, by position. A position's colour is chosen only on its first bind,
     * and later binds of that position reuse that colour.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();
    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the inflated tile itself, while
        // the parent's layout params still apply.
        return new GenreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onlinegenres_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean bean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(bean.getTitle());
        if (!colorMap.containsKey(position)) {
            Random random = new Random();
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);

            // 随机颜色
            int darkColor = Color.argb(255, red, green, blue);
            colorMap.put(position, darkColor);
        }
        // mutate() gives this tile its own drawable state, so setColor does not recolour other
        // tiles whose background came from the same resource. The title's background must be a
        // GradientDrawable, or the cast throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable)holder.title.getBackground().mutate();
        drawable.setColor(colorMap.get(position));
    }

    class GenreViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private GenreViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder, so later binds reuse it instead of searching
            // the item tree again.
            title = itemView.findViewById(R.id.title);
        }
    }
}
