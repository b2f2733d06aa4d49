/*
 * Grid adapter for input sources that marks the item at mPosition with the main colour, the
 * selected check image and its selected icon, and shows every other item in the default style. The
 * activity moves the mark with setPosition after each reply and gets edit-button taps through
 * OnSourceInEditListener.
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

public class SourceInItemAdapter extends BaseRecyclerAdapter<SourceInBean.InputDataBean, SourceInItemAdapter.SourceInViewHolder> {
    /**
     * List position of the highlighted item, compared with each row's position in
     * onBindViewHolder.
     */
    private int mPosition;

    private OnSourceInEditListener onSourceInEditListener;

    public SourceInItemAdapter(int mPosition) {

        this.mPosition = mPosition;
    }

    /**
     * Rebinds only the old and new rows, with payload 1. Moving from 2 to 4 redraws rows 2 and 4.
     * If both are the same, that row is notified twice.
     */
    public void setPosition(int position) {
        int last = mPosition;
        mPosition = position;
        notifyItemChanged(last, 1);
        notifyItemChanged(mPosition, 1);
    }

    public void setOnSourceInEditListener(OnSourceInEditListener onSourceInEditListener) {
        this.onSourceInEditListener = onSourceInEditListener;
    }

    @Override
    public SourceInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_in, parent, false);
        return new SourceInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SourceInViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        boolean isChecked = mPosition == position;

        SourceInBean.InputDataBean data = getItem(position);
        holder.title.setText(data.getName());
        holder.title.setTextColor(isChecked ? holder.title.getContext().getResources().getColor(R.color.main_color) : holder.title.getContext().getResources().getColor(R.color.item_subtitle_color));
        holder.iv_check.setImageResource(isChecked?R.drawable.source_icon_selected:R.drawable.source_icon_default);

        // The selected row loads selecticon and the others load icon. Disk caching is off, so
        // loaded icons are not kept on disk.
        String iconUrl = isChecked ? data.getSelecticon() : data.getIcon();
        Glide.with(holder.icon)
                .load(iconUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.icon);

        // INVISIBLE rather than GONE keeps the edit button's space, so items stay aligned in the
        // grid.
        holder.edit.setVisibility(getItem(position).isEdit()?View.VISIBLE: View.INVISIBLE);
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. The item is looked up by the position captured when
                // this row was bound.
                if (onSourceInEditListener!=null)
                    onSourceInEditListener.onSourceInEdit(getItem(position));
            }
        });
    }


    class SourceInViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_check;
        private ImageView icon;
        private TextView title;
        private ImageView edit;

        SourceInViewHolder(View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.iv_check);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            edit = itemView.findViewById(R.id.edit);
        }
    }


    /**
     * Implemented by the activity to open an edit dialog for the tapped input.
     */
    public interface  OnSourceInEditListener{
        void onSourceInEdit(SourceInBean.InputDataBean inputData);
    }
}
