/*
 * Displays a list of strings, one per row, by writing each item into the row's single TextView.
 * List storage and item lookup come from BaseRecyclerAdapter, and onBindViewHolder runs the base
 * class's bind step before setting the text.
 */
package com.selnolia.control.old.phone.module.file.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;

public class SimpleAdapter extends BaseRecyclerAdapter<String, SimpleAdapter.SimpleViewHolder> {

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_simple_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String obj = getItem(position);
        holder.text.setText(obj);
    }

    /**
     * Holds the row's TextView, looked up once when the row is inflated so that binding only has
     * to set the text.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        private SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
