/*
 * Shows a list of strings, one per row, in the single text view of each inflated row. The items
 * and the base binding come from BaseRecyclerAdapter, and getItem supplies the text for each
 * position.
 */
package com.selnolia.control.phone.module.file.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;

public class SimpleAdapter extends BaseRecyclerAdapter<String, SimpleAdapter.SimpleViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // The base adapter binds first, then the row text is replaced with the item at this
        // position.
        super.onBindViewHolder(holder, position);
        holder.textView.setText(getItem(position));
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493202, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Looks up the text view once per holder, so each bind only has to set the text.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        private SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

}
