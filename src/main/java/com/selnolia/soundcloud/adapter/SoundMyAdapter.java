/*
 * Lists plain strings as rows in a RecyclerView. Each row shows one string, and taps on its
 * r_layout container go to an optional OnItemOnClickListener with that string and its position.
 */
package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;

import java.util.List;

public class SoundMyAdapter extends RecyclerView.Adapter<SoundMyAdapter.ViewHolder> {
    private Context context;
    /**
     * Used as given. Neither getItemCount nor onBindViewHolder checks for null, so a null list
     * fails as soon as rows are requested.
     */
    private List<String> data;
    private OnItemOnClickListener<String> clickListener;

    public SoundMyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sound_my, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String itemsBean = data.get(position);
        holder.tvText.setText(itemsBean);
        holder.rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives taps
                // on rows already shown.
                if (clickListener != null) {
                    clickListener.onClick(itemsBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rLayout;
        private ImageView ivArrow;
        private TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rLayout = itemView.findViewById(R.id.r_layout);
            tvText = itemView.findViewById(R.id.tv_text);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemOnClickListener<String> listener) {
        this.clickListener = listener;
    }

}
