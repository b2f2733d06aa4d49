/*
 * Shows a list of OptionsDTO entries as single-title rows. Each row is inflated from
 * tunein_item_follow_menu and its title view gets the entry's title. Item storage and lookup by
 * position come from BaseRecyclerAdapter through getItem.
 */
package com.zalnorel.tunein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tuneinapi.bean.OptionsDTO;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TuneinFollowMenuAdapter extends BaseRecyclerAdapter<OptionsDTO, TuneinFollowMenuAdapter.TuneinFollwMenuViewHolder> {

    /**
     * Context used to build the LayoutInflater for every new row.
     */
    private Context context;

    public TuneinFollowMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TuneinFollwMenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached (false), since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_follow_menu, viewGroup, false);
        return new TuneinFollwMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TuneinFollwMenuViewHolder holder, int position) {
        // Lets the base adapter run its own binding before the title is filled in.
        super.onBindViewHolder(holder, position);
        OptionsDTO dto = getItem(position);
        holder.title.setText(dto.getTitle());
    }

    static class TuneinFollwMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public TuneinFollwMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row only changes the text.
            title = itemView.findViewById(R.id.title);
        }
    }


}
