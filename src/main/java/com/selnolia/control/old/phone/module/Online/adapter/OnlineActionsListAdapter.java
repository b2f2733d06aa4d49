/*
 * Lists selectable actions by title only; getItemCount is taken directly from the backing list.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.SelectBean;

public class OnlineActionsListAdapter extends BaseRecyclerAdapter<SelectBean, OnlineActionsListAdapter.OnlineActionsListViewHolder> {

    private Context context;

    public OnlineActionsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @NonNull
    @Override
    public OnlineActionsListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_action, viewGroup, false);
        return new OnlineActionsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineActionsListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SelectBean item = getItem(position);
        holder.title.setText(item.getTitle());
    }


    /**
     * Inner (non-static) holder that caches the row's icon and title views.
     */
    class OnlineActionsListViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        OnlineActionsListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }
}
