/*
 * Shows the option strings of a SelectedItemBean as a single-choice list, marking the chosen one
 * with a check image and passing taps to an OnCategoryListItemListener. The constructor takes the
 * strings and the starting index from the bean. The isListItem flag picks one of two row layouts
 * for every row. Only rows of view type 2 are filled in on bind; tapping one moves the mark,
 * redraws the list and then reports the new index. The click handler calls the listener without a
 * null check, so it has to be set before the first tap.
 */
package com.zalnorel.bluetooth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.bean.SelectedItemBean;

import java.util.List;

/**
 * 配置设置列表Adapter
 */
public class SelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> dataBeans;
    private Context context;
    /**
     * Index of the row that shows the check image. It starts from the bean's index and becomes the
     * adapter position of each tapped row.
     */
    private int selectIndex;
    private OnCategoryListItemListener onCategoryListener;
    private  SelectedItemBean systemSettingBeans;
    /**
     * True gives every row view type 1, the layout with icon, switch and current value. False
     * gives type 2, the plain selectable row.
     */
    private boolean isListItem;

    public SelectedItemAdapter(Context context, SelectedItemBean systemSettingBeans, boolean isListItem){
        this.systemSettingBeans = systemSettingBeans;
        this.dataBeans = systemSettingBeans.getSt();
        selectIndex = systemSettingBeans.getIndex();
        this.context = context;
        this.isListItem = isListItem;
    }

    public void setOnCategoryListener(OnCategoryListItemListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 comes from getItemViewType when isListItem is false. Any other type gets the
        // settings-row layout.
        if (viewType == 2) {
            return new SelectedItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_system_setting_select_list,parent,false)
            );
        }else {
            return new SelectedHeadViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_item_system_setting,parent,false)
            );
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 2) {
            SelectedItemViewHolder selectedItemViewHolder = (SelectedItemViewHolder) holder;
            selectedItemViewHolder.title.setText(dataBeans.get(position));
            // Only one row can match selectIndex, so at most one check image shows. An index
            // outside the list shows none.
            selectedItemViewHolder.img_right.setVisibility(selectIndex==position?View.VISIBLE:View.GONE);
            // The listener reads the holder's adapter position at tap time rather than the bound
            // position, so it follows rows that have moved.
            selectedItemViewHolder.system_setting_rl.setOnClickListener(new ItemListener(selectedItemViewHolder));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, never on the position, so all rows share one layout.
        if (isListItem) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class SelectedItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RelativeLayout system_setting_rl;
        private ImageView img_right;

        private SelectedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.img_right = itemView.findViewById(R.id.img_right);
            this.system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
        }

    }

    class SelectedHeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView system_setting_icon;
        private TextView title,current;
        private Switch system_setting_swit;
        private ImageView img_right;
        private RelativeLayout system_setting_rl;

        private SelectedHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            this.system_setting_icon = itemView.findViewById(R.id.system_setting_icon);
            this.title = itemView.findViewById(R.id.title);
            this.system_setting_swit = itemView.findViewById(R.id.system_setting_swit);
            this.img_right = itemView.findViewById(R.id.img_right);
            this.system_setting_rl = itemView.findViewById(R.id.system_setting_rl);
            this.current = itemView.findViewById(R.id.current);
        }

    }

    private class ItemListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;
        public ItemListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onClick(View v) {
            if (holder.getItemViewType() == 2) {
                // getAdapterPosition returns -1 (NO_POSITION) while the holder has no settled
                // position. That value is stored and reported as it is.
                int selectIndex = holder.getAdapterPosition();
                SelectedItemAdapter.this.selectIndex = selectIndex;
                // A full redraw makes both the previously checked row and the new one rebind their
                // check image.
                SelectedItemAdapter.this.notifyDataSetChanged();
                onCategoryListener.clicked(selectIndex);
            }else {
                int position = holder.getAdapterPosition();
                // For head rows the switch state is read at click time and sent along with the
                // position.
                onCategoryListener.switchChange(position,((SelectedHeadViewHolder) holder).system_setting_swit.isChecked());
            }

        }
    }

    /**
     * Callbacks for a picked option (clicked) and a toggled switch (switchChange, carrying the
     * checked state).
     */
    public interface OnCategoryListItemListener {
        void clicked(int index);
        void switchChange(int index,boolean isCheck);
    }
}
