/*
 * Grid adapter for output devices with the same single highlight as the input grid: the item at
 * mPosition gets the main colour, the selected check image and its selected icon. Outputs that are
 * not enabled are drawn at half opacity. Taps are handled through the base adapter's item click
 * listener, which the activity sets.
 */
package com.selnolia.control.phone.module.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.control.SourceInBean;

public class SourceOutputAdapter extends BaseRecyclerAdapter<SourceInBean.OutputDataBean, SourceOutputAdapter.SourceOutputViewHolder> {
    /**
     * List position of the highlighted output, set from the server's output index.
     */
    private int mPosition;

    public SourceOutputAdapter(int mPosition) {

        this.mPosition = mPosition;
    }

    /**
     * Rebinds only the previously and newly selected rows, with payload 1. Moving from 0 to 3
     * redraws rows 0 and 3.
     */
    public void setPosition(int position) {
        int last = mPosition;
        mPosition = position;
        notifyItemChanged(last, 1);
        notifyItemChanged(mPosition, 1);
    }

    @Override
    public SourceOutputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_out, parent, false);
        return new SourceOutputViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SourceOutputViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        boolean isChecked = mPosition == position;

        SourceInBean.OutputDataBean data = getItem(position);
        holder.title.setText(data.getName());
        holder.title.setTextColor(isChecked ? holder.title.getContext().getResources().getColor(R.color.main_color) : holder.title.getContext().getResources().getColor(R.color.item_subtitle_color));
        holder.iv_check.setImageResource(isChecked?R.drawable.source_icon_selected:R.drawable.source_icon_default);

        // The selected row shows selecticon and the others show icon. Disk caching is off, so
        // icons are not kept on disk.
        String iconUrl = isChecked ? data.getSelecticon() : data.getIcon();
        Glide.with(holder.icon)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.icon);

        // Both branches set alpha because recycled holders keep whatever value their last row had.
        if (getItem(position).isEnable()){
            holder.rootView.setAlpha(1f);
        }else {
            holder.rootView.setAlpha(0.5f);
        }
    }


    class SourceOutputViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_check;
        private ImageView icon;
        private TextView title;
        private View rootView;

        SourceOutputViewHolder(View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.iv_check);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }
}
