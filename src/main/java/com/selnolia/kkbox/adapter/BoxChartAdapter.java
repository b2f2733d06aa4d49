/*
 * Lists playlists in a RecyclerView with a configurable item layout and opens the detail view of a
 * tapped playlist. Binding shows the title and, when the layout has an owner line, the owner. It
 * shows either a fixed create-playlist image for the item with id "-1" or cover art loaded by
 * Glide. A tap, once type and layoutId allow it, passes the same keys (type, id, title,
 * parentType, imageUrl and an optional owner) either as activity extras or as fragment arguments,
 * with OrientationUtil choosing which.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

/**
 * KKBOX 自定义Adapter
 */
public class BoxChartAdapter extends BaseRecyclerAdapter<BoxPlaylist, BoxChartAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be set to a value other than -1 before taps open anything; it also chooses between the
     * private and public playlist id.
     */
    private int type = -1;
    /**
     * 0 selects item_box_playlist and any other value is inflated as the layout id; onItemClick
     * also checks it against -1.
     */
    private int layoutId = 0;
    private OnFragmentListener listener;

    public BoxChartAdapter(Context context) {
        this.mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Removes the first row whose id matches; removeItem receives -1 when none matches.
     */
    public void removeByPlaylistId(String id) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            BoxPlaylist item = getItem(i);
            if (TextUtils.equals(id, item.getId())) {
                position = i;
                break;
            }
        }
        removeItem(position);
    }

    /**
     * Wraps the single playlist in a new one-element list and hands that list to setList.
     */
    public void addItem(BoxPlaylist boxPlaylist) {
        List<BoxPlaylist> list = new ArrayList<>();
        list.add(boxPlaylist);
        setList(list);
    }


    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutId == 0 ? LayoutInflater.from(mContext).inflate(R.layout.item_box_playlist, parent, false) :
                LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        try {
            BoxPlaylist boxPlaylist = getItem(position);
            holder.text.setText(boxPlaylist.getTitle());
            // The id "-1" marks a create-playlist entry, which gets a fixed drawable and no
            // network load.
            if(TextUtils.equals(boxPlaylist.getId(),"-1")){
                holder.image.setImageResource(R.drawable.sony_create_playlist);
            }else {
                String url = "";
                // Chooses the image by count: one image uses the first, two the second, three the
                // third, and any other count leaves url empty.
                switch (boxPlaylist.getImages().size()) {
                    case 1:
                        url = boxPlaylist.getImages().get(0).getUrl();
                        break;
                    case 2:
                        url = boxPlaylist.getImages().get(1).getUrl();
                        break;
                    case 3:
                        url = boxPlaylist.getImages().get(2).getUrl();
                        break;
                    default:
                        break;
                }
                Glide.with(mContext).load(url).placeholder(R.drawable.kkbox_placeholder).into(holder.image);
            }

            // sub exists only in layouts that contain R.id.sub. Without an owner it is cleared and
            // hidden.
            if(boxPlaylist.getOwner() != null && holder.sub != null) {
                holder.sub.setText(boxPlaylist.getOwner().getName());
                holder.sub.setVisibility(View.VISIBLE);
            } else if (holder.sub != null) {
                holder.sub.setText("");
                holder.sub.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(View v, ViewHolder holder, BoxPlaylist data, int position) {
        super.onItemClick(v, holder, data, position);
        try {
            // Both fields must differ from -1, so with type still at its default a tap opens
            // nothing.
            if (layoutId != -1 && type != -1) {
                    String img = "";
                    switch (data.getImages().size()) {
                        case 1:
                            img = data.getImages().get(0).getUrl();
                            break;
                        case 2:
                            img = data.getImages().get(1).getUrl();
                            break;
                        case 3:
                            img = data.getImages().get(2).getUrl();
                            break;
                        default:
                            break;
                    }
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(mContext, KKBoxPlayListActivity.class) .putExtra("type", type == KKBoxDataContract.KKBOX_MY_PLAYLIST ? KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID : KKBoxDataContract.KKBOX_PLAYLIST_ID)
                                .putExtra("id", data.getId()).putExtra("title", data.getTitle()).putExtra("parentType", type)
                                .putExtra("imageUrl", img);
                        // The owner is added only when it is present and its name is non-empty.
                        if(data.getOwner() != null){
                            if(!TextUtils.isEmpty(data.getOwner().getName())){
                                intent.putExtra("owner",data.getOwner().getName());
                            }
                        }
                        mContext.startActivity(intent);
                    } else {
                        if (listener != null) {
                            listener.click(getKkBoxPlayListFragment(data, position, img));
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fragment with the same keys and values as the activity extras, so both paths hand
     * the playlist screen the same data.
     */
    private KKBoxPlayListFragment getKkBoxPlayListFragment(BoxPlaylist data, int position, String img) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type == KKBoxDataContract.KKBOX_MY_PLAYLIST ? KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID : KKBoxDataContract.KKBOX_PLAYLIST_ID);
        bundle.putString("id", data.getId());
        bundle.putString("title", data.getTitle());
        bundle.putInt("parentType", type);
        bundle.putString("imageUrl", img);
        if (data.getOwner() != null) {
            if (!TextUtils.isEmpty(data.getOwner().getName())) {
                bundle.putString("owner", data.getOwner().getName());
            }
        }
        KKBoxPlayListFragment kkBoxPlayListFragment = new KKBoxPlayListFragment();
        kkBoxPlayListFragment.setArguments(bundle);
        return kkBoxPlayListFragment;
    }

    /**
     * Needed for the fragment path; without a listener, taps on that path have no effect.
     */
    public void setListener(OnFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views of one item; image and text are looked up in every layout, while sub is
     * optional.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView text;
        private TextView sub;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            if(itemView.findViewById(R.id.sub) != null){
                sub = itemView.findViewById(R.id.sub);
            }

        }
    }
}
