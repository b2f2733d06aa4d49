/*
 * Binds playlists as rows with an image and a name, and opens a playlist when a row is tapped.
 * Each row loads its image with Glide from the icon, or from the icon URL when the icon is empty.
 * It takes its name from the title, or from the name when the title is empty. When type is -1, row
 * 0 shows a fixed create-playlist image and taps open nothing. Otherwise a tap either starts
 * SonyPlaylistActivity or hands a SonyPlayListAcFragment to the fragment click listener, depending
 * on OrientationUtil.getOrientation().
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyPlaylistActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;

import java.util.ArrayList;
import java.util.List;

public class SonyPlaylistAdapter extends SonyBaseRecyclerAdapter<SonyPlaylistBean, SonyPlaylistAdapter.ViewHolder> {

    /**
     * 0 selects item_sony_playlist; any other value is inflated as the row layout. It is read only
     * when a holder is created.
     */
    private int layoutRes = 0;
    /**
     * -1 changes two things: row 0 is drawn as the create entry, and onItemClick opens nothing.
     */
    private int type=-1;
    private Context mContext;
    public SonyPlaylistAdapter(Context context) {
        mContext = context;
    }

    /**
     * Wraps the single playlist in a new one-item list and passes that list to the base setList.
     */
    public void addItem(SonyPlaylistBean data) {
        List<SonyPlaylistBean> list = new ArrayList<>();
        list.add(data);
        setList(list);
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (layoutRes == 0)
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_playlist, parent, false);
        else
            view = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            SonyPlaylistBean data = getItem(position);
            // Row 0 with type -1 uses a fixed image and hides the count. Its name still comes from
            // the data below, so a bean must be present at position 0.
            if (position == 0 &&type==-1) {
                holder.ivImage.setImageResource(R.drawable.sony_create_playlist);
                holder.tvCount.setVisibility(View.GONE);
            } else {
                String icon = data.getIcon();
                if (TextUtils.isEmpty(icon))
                    icon = data.getIconUrl();
                Glide.with(mContext)
                        .load(icon)
                        .placeholder(R.drawable.sony_placeholder2)
                        .centerCrop()
                        .into(holder.ivImage);
                // The count is the size of the track list formatted by sony_tracks_count; for
                // example, five tracks pass 5. A null list hides the count instead of showing
                // zero.
                if (data.getTrackList() != null){
                    holder.tvCount.setText(mContext.getResources().getString(R.string.sony_tracks_count,data.getTrackList().size()));
                    holder.tvCount.setVisibility(View.VISIBLE);
                }else{
                    holder.tvCount.setVisibility(View.GONE);
                }
            }
            String name = data.getTitle();
            if (TextUtils.isEmpty(name)) {
                name = data.getName();
            }
            holder.tvName.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(View v, ViewHolder holder, SonyPlaylistBean data, int position) {
        super.onItemClick(v, holder, data, position);
        // The extras always carry SONY_PLAYLIST_ID as type, whatever this adapter's type field
        // holds, together with the playlist bean and its id.
        if (type!=-1){
            if (OrientationUtil.getOrientation()){
                mContext.startActivity(new Intent(mContext, SonyPlaylistActivity.class)
                        .putExtra("playlist",data)
                        .putExtra("id",data.getId())
                        .putExtra("type",SonyContract.SONY_PLAYLIST_ID));
            }else if (fragmentClickListener!=null){
                // This branch runs only when a fragment click listener is set. The fragment gets
                // the same three keys in its arguments as the activity gets in its extras, with
                // the id stored through putSerializable.
                SonyPlayListAcFragment acFragment = new SonyPlayListAcFragment();
                Bundle bundle =new Bundle();
                bundle.putSerializable("playlist",data);
                bundle.putSerializable("id",data.getId());
                bundle.putInt("type",SonyContract.SONY_PLAYLIST_ID);
                acFragment.setArguments(bundle);
                fragmentClickListener.onClick(acFragment,position);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvName;
        private TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
    /**
     * Used only in onItemClick when getOrientation() is false. It may be null, in which case those
     * taps open nothing.
     */
    private OnFragmentClickListener fragmentClickListener;
    public void setFragmentClickListener(OnFragmentClickListener fragmentClickListener) {
        this.fragmentClickListener = fragmentClickListener;
    }
}
