/*
 * Shows a fixed list of five source entries, each with a Glide-loaded icon and a selection marker,
 * and keeps one entry selected. setData takes the selected index from a SourceInbean, and
 * setSelectPosition moves it. Both ask the rows to rebind so that markers and icons follow the
 * selection. A tap selects its row first and then tells the OnListItemListener, if one is set.
 */
package com.zalnorel.bluetooth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.bean.SourceInbean;

/**
 * 信号源适配器
 */
public class SourceInItemAdapter extends RecyclerView.Adapter<SourceInItemAdapter.SelectedItemViewHolder> {

    private SourceInbean mSelectedItemBean = new SourceInbean();
    private OnListItemListener mOnListItemListener;

    /**
     * Position of the selected entry. It starts at 0, so the first entry is marked before any data
     * arrives.
     */
    private int mSelectPosition = 0;

    public void setData(SourceInbean selectedItemBean){
        this.mSelectedItemBean = selectedItemBean;
        this.mSelectPosition = selectedItemBean.getIndex();
        // Each row picks its marker and icon from mSelectPosition, so each row counted by the
        // bean's source list is rebound to show the new index.
        for (int i = 0; i < mSelectedItemBean.getSouces().size(); i++) {
            notifyItemChanged(i);
        }
    }

    public void setSelectPosition(int position) {
        // Nothing happens when the position is already selected, so tapping the selected entry
        // again causes no rebind.
        if (mSelectPosition != position) {
            mSelectPosition = position;

            if(mSelectedItemBean.getSouces()!=null) {
                for (int i = 0; i < mSelectedItemBean.getSouces().size(); i++) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @NonNull
    @Override
    public SourceInItemAdapter.SelectedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SourceInItemAdapter.SelectedItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_source_in,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedItemViewHolder holder, int position) {
        holder.select.setImageResource(position==mSelectPosition? R.drawable.source_icon_selected:R.drawable.source_icon_default);

        // The icon name depends on both selection and position. For position 2 it ends in "s2.png"
        // when selected and in "n2.png" when not.
        String url = String.format("http://api.vendor.example/dac/icon/getSouceInList%s%s.png",position==mSelectPosition?"s":"n",position);

        Glide.with(holder.itemView.getContext()).load(url).into(holder.icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener sees the adapter
                // already changed.
                setSelectPosition(position);

                if (mOnListItemListener!=null) {
                    mOnListItemListener.onClickItem(position);
                }
            }
        });
    }

    public void setOnListItemListener(OnListItemListener onListItemListener) {
        this.mOnListItemListener = onListItemListener;
    }

    @Override
    public int getItemCount() {
        // The row count is always five, whatever the size of the bean's source list.
        return 5;
    }

    class SelectedItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon,select;

        private SelectedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.select = itemView.findViewById(R.id.select);
        }
    }

    public interface OnListItemListener{
        void onClickItem(int index);
    }

}
