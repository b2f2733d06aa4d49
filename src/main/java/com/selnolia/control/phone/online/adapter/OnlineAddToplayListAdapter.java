/*
 * Lists playlists to add to, with an optional extra first row that offers creating a new list.
 * When hasAdd is set, row 0 is that new-list row and every later row shows the item one index
 * earlier. Otherwise rows map straight to the list.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.selnolia.control.phone.online.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineAddToplayListAdapter extends BaseRecyclerAdapter<SelectBean, OnlineAddToplayListAdapter.OnlineAddToPlayListViewHolder> {
    private Context context;
    private boolean hasAdd = false;


    public OnlineAddToplayListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Does not notify, so set it before the list is shown or refresh afterwards.
     */
    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    @Override
    public int getItemCount() {
        return hasAdd ? getList().size() + 1 : getList().size();
    }

    @Override
    public OnlineAddToPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_add_to_playlist, parent, false);
        return new OnlineAddToPlayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineAddToPlayListViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        if (hasAdd && position == 0){
            // Clearing the Glide request first stops a cover still loading for a recycled row from
            // landing on the new-list icon.
            Glide.with(holder.itemView.getContext()).clear(holder.trackCover);
            holder.trackCover.setImageDrawable(null);
            holder.trackCover.setBackgroundResource(R.drawable.ic_add_to_new_list);
            holder.title.setText(R.string.new_song_list);
        }else {
            // Shift past the new-list row: with hasAdd, row 3 shows item 2.
            position = hasAdd ? position-1:position;
            SelectBean selectBean = getItem(position);
            holder.title.setText(selectBean.getTitle());
            // Removes the add background a recycled new-list row may still carry, so only the
            // loaded cover shows.
            holder.trackCover.setBackgroundResource(0);

            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            requestManager.load(OnlineUtils.findDirectoryImage(selectBean.getImages(), 500,false)).into(holder.trackCover);
        }
    }


    class OnlineAddToPlayListViewHolder extends RecyclerView.ViewHolder  {
        private ImageView trackCover;
        private TextView title;

        OnlineAddToPlayListViewHolder(View v) {
            super(v);
            trackCover = (ImageView) v.findViewById(R.id.trackCover);
            title = (TextView) v.findViewById(R.id.trackName);
        }

    }


}
