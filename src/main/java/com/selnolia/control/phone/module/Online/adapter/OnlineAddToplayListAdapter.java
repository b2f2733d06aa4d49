/*
 * Lists SelectBean items with titles and cover images, optionally preceded by one fixed row
 * controlled by hasAdd. When hasAdd is set, getItemCount reports one extra row. Binding then gives
 * position 0 a fixed icon and title, and reads the item for position n from index n - 1.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;

public class OnlineAddToplayListAdapter extends BaseRecyclerAdapter<SelectBean, OnlineAddToplayListAdapter.AddToplayHolder> {
    private Context context;

    class AddToplayHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView hint;

        AddToplayHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(2131297334);
            title = itemView.findViewById(2131297336);
            hint = itemView.findViewById(2131296383);
        }
    }

    private boolean hasAdd = false;

    public OnlineAddToplayListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: hasAdd with 3 items gives 4 rows, and position 2 shows item 1.
        return hasAdd ? getList().size() + 1 : getList().size();
    }

    /**
     * Changes the row count without notifying the adapter, so the caller has to refresh the list
     * afterwards.
     */
    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    @Override
    public void onBindViewHolder(@NonNull AddToplayHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (hasAdd && position == 0) {
            // Cancels any image load still attached to a recycled holder so that it cannot later
            // replace the fixed icon.
            Glide.with(holder.itemView.getContext()).clear(holder.icon);
            holder.icon.setImageDrawable(null);
            holder.icon.setBackgroundResource(2131230980);
            holder.title.setText(2131755388);
        } else {
            // the "add" entry shifts the list items by one
            SelectBean bean = getItem(hasAdd ? position - 1 : position);
            holder.title.setText(bean.getTitle());
            // Removes the background the fixed row sets, in case this holder showed that row
            // before being reused.
            holder.icon.setBackgroundResource(0);
            Glide.with(holder.itemView.getContext())
                    .load(OnlineImageUtils.getImageUrl(bean.getImages(), 500, false))
                    .into(holder.icon);
        }
    }

    @NonNull
    @Override
    public AddToplayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493047, parent, false);
        return new AddToplayHolder(view);
    }
}
