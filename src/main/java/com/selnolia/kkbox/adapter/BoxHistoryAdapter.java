/*
 * Lists previously played tracks as playlist tiles with a formatted caption and album art. When a
 * track has no album images, the bind shows a placeholder and showTrackImage fetches the track
 * through KKBoxDataApi; the reply is drawn only if the view still belongs to that track, and its
 * album is stored on the track for later binds and clicks. A click opens the history playlist
 * screen, as an activity when OrientationUtil.getOrientation() is true, otherwise as a fragment
 * handed to the listener from setListener. setType supplies the parentType value passed along on
 * either path.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxHistoryAdapter extends BaseRecyclerAdapter<BoxTrack, BoxHistoryAdapter.ViewHolder> {
    /**
     * Receives the fragment built on click when the activity path is not taken; while null, such
     * clicks open nothing.
     */
    private OnFragmentListener listener;
    private Context mContext;
    private int type;
    public BoxHistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_box_playlist_main, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        try {
            BoxTrack boxTrack = getItem(position);
            // Tags the image view with the bound track under the R.id.image key, so a late network
            // reply can tell whether the view has since been rebound to another track.
            viewHolder.image.setTag(R.id.image, boxTrack);
            viewHolder.text.setText(mContext.getString(R.string.box_collection, boxTrack.getName()));
            if (null != boxTrack.getAlbum() && null != boxTrack.getAlbum().getImages() && boxTrack.getAlbum().getImages().size() != 0) {
                int size = boxTrack.getAlbum().getImages().size();
                // Image pick by count: 2 images gives index 1, 3 gives index 2, any other count
                // gives index 0.
                int index = 0;
                switch (size) {
                    case 2: {
                        index = 1;
                        break;
                    }
                    case 3: {
                        index = 2;
                        break;
                    }
                }
                Glide.with(mContext).load(boxTrack.getAlbum().getImages().get(index).getUrl()).placeholder(R.drawable.kkbox_placeholder).into(viewHolder.image);
            } else {
                // Clearing cancels any Glide load still pending on this reused view, so an older
                // image cannot replace the placeholder.
                Glide.with(mContext).clear(viewHolder.image);
                viewHolder.image.setImageResource(R.drawable.kkbox_placeholder);
                showTrackImage(boxTrack, viewHolder.image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request runs asynchronously and onResponse may fire after the view was reused, hence the
     * tag check against the captured track. Exceptions while reading the body are caught and
     * printed, leaving the placeholder in place.
     */
    private void showTrackImage(BoxTrack track, RoundedImageView imageView) {
        KKBoxDataApi.getInstance(mContext).getTrackInfoById(track.getId()).enqueue(new Callback<BoxTrack>() {
            @Override
            public void onResponse(Call<BoxTrack> call, Response<BoxTrack> response) {
                try {
                    BoxTrack body = response.body();
                    if (null != body) {
                        int index = 0;
                        switch (body.getAlbum().getImages().size()) {
                            case 2: {
                                index = 1;
                                break;
                            }
                            case 3: {
                                index = 2;
                                break;
                            }
                        }
                        if (imageView.getTag(R.id.image) == track) {
                            Glide.with(mContext).load(body.getAlbum().getImages().get(index).getUrl()).placeholder(R.drawable.kkbox_placeholder).into(imageView);
                        }
                        // Stores the fetched album on the item, so the next bind takes the direct
                        // image branch and onItemClick can read an image URL.
                        track.setAlbum(body.getAlbum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxTrack> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onItemClick(View view, ViewHolder viewHolder, BoxTrack boxTrack, int position) {
        super.onItemClick(view, viewHolder, boxTrack, position);
        // Needs album images on the track, either from the list data or from the fetch; without
        // them the exception is caught and no screen opens.
        try {
            int index = 0;
            switch (boxTrack.getAlbum().getImages().size()) {
                case 2: {
                    index = 1;
                    break;
                }
                case 3: {
                    index = 2;
                    break;
                }
            }
            if (OrientationUtil.getOrientation()) {
                mContext.startActivity(new Intent(mContext, KKBoxPlayListActivity.class).putExtra("type", KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID).putExtra("id", boxTrack.getId()).putExtra("title", boxTrack.getName()).putExtra("parentType",type).putExtra("imageUrl", boxTrack.getAlbum().getImages().get(index).getUrl()));
            } else {
                if (listener != null) {
                    KKBoxPlayListFragment fragment = getKkBoxPlayListFragment(boxTrack, index);
                    listener.click(fragment);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same keys and values as the intent extras, so the fragment receives the same
     * arguments as the activity.
     */
    private KKBoxPlayListFragment getKkBoxPlayListFragment(BoxTrack boxTrack, int index) {
        Bundle args = new Bundle();
        args.putInt("type", KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID);
        args.putString("id", boxTrack.getId());
        args.putString("title", boxTrack.getName());
        args.putInt("parentType",type);
        args.putString("imageUrl", boxTrack.getAlbum().getImages().get(index).getUrl());
        KKBoxPlayListFragment fragment = new KKBoxPlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnFragmentListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView image;
        private TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
