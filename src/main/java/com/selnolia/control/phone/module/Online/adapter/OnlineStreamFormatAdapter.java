/*
 * Shows stream-format options as rows of a title and an icon, drawing the row whose id equals the
 * selected id differently. setCurrent replaces the selection and rebinds all rows.
 * onBindViewHolder then picks each row's icon image and text color by comparing the item's id with
 * that shared value. This binding never changes the icon's visibility, only its image.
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

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;

public class OnlineStreamFormatAdapter extends BaseRecyclerAdapter<OnlineFilterBean,OnlineStreamFormatAdapter.StreamFormatViewHolder> {
    /**
     * Selected id; while it is null every row gets the second image and the second color.
     */
    private String current;
    public void setCurrent(String current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StreamFormatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String title = getItem(position).getTitle();
        String id = getItem(position).getId();
        holder.title.setText(title);
        Context context = holder.title.getContext();
        // The images swap on the match: with current set to "b", the row whose id is "b" gets the
        // first image and every other row gets the second.
        holder.icon.setImageResource(id.equals(current) ? 2131231523 : 2131231522);
        holder.title.setTextColor(id.equals(current) ? context.getResources().getColor(2131099865) : context.getResources().getColor(2131099949));
    }

    @NonNull
    @Override
    public StreamFormatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493058, parent, false);
        return new StreamFormatViewHolder(view);
    }

    class StreamFormatViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView icon;
        StreamFormatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
