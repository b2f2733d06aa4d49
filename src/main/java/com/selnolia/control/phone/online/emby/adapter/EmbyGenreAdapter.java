/*
 * Shows each genre item as a tile whose title and subtitle both carry the item's name, over a
 * background cycled from eight drawables. A tap opens that item's contents. When EmbyApi reports
 * isJellyfit, it opens a JellyStyle screen, otherwise an Emby album screen. When
 * OrientationUtil.getOrientation() is true the screen starts as an Activity through an Intent,
 * otherwise as a Fragment passed to the listener from setPadClickListener. Either way the index of
 * the tile's background goes along as imagePosition.
 */
package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.emby.activity.EmbyAlbumActivity;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.fragment.EmbyAlbumFragment;
import com.selnolia.control.phone.online.emby.fragment.JellyStyleFragment;
import com.selnolia.control.phone.online.emby.jellyfit.JellyStyleActivity;

public class EmbyGenreAdapter extends BaseOnlineMusicAdapter<EmbyMusicBean.Data.Item, EmbyGenreAdapter.ViewHolder> {
    private Context context;
    /**
     * Backgrounds are picked by position % 8, so position 10 uses index 2 (genres_bg_3); the same
     * index is sent as imagePosition.
     */
    private int[] bgs = {R.drawable.genres_bg_1, R.drawable.genres_bg_2,
            R.drawable.genres_bg_3, R.drawable.genres_bg_4,
            R.drawable.genres_bg_5, R.drawable.genres_bg_6,
            R.drawable.genres_bg_7, R.drawable.genres_bg_8,};
    /**
     * Receives Fragments in the getOrientation() false case; it stays null until
     * setPadClickListener is called.
     */
    private EmbyMusicAdapter.OnPadClickListener padClickListener;


    public EmbyGenreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_emby_genre, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reports no position as the playing one, since genre tiles are never marked as playing.
     */
    @Override
    protected boolean getPlayPosition(int position, long id) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyMusicBean.Data.Item item = getItem(position);
        holder.title.setText(item.getName());
        // The subtitle repeats the name because an item here has no other text field shown.
        holder.subTitle.setText(item.getName());
        // Modulo keeps the index inside the eight drawables for any list length.
        holder.itemView.setBackgroundResource(bgs[position % bgs.length]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isJellyfit chooses the JellyStyle screens; otherwise the Emby album screens are
                // used with the same extras.
                if (EmbyApi.getInstance(context).isJellyfit()) {
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(context, JellyStyleActivity.class);
                        intent.putExtra("albumId", item.getId());
                        intent.putExtra("type", item.getType());
                        intent.putExtra("title", item.getName());
                        intent.putExtra("imagePosition", position % bgs.length);
                        context.startActivity(intent);
                    } else {
                        JellyStyleFragment fragment = JellyStyleFragment.newInstance(item.getId(), item.getName(), item.getType(), position % bgs.length);
                        // On this branch a null listener makes the tap do nothing; the other
                        // branch starts the Activity instead.
                        if (padClickListener != null) {
                            padClickListener.toFragment(fragment);
                        }
                    }
                } else {
                    // Fragment only when getOrientation() is false and a listener exists; any
                    // other case falls through to the Activity below.
                    if (!OrientationUtil.getOrientation() && padClickListener != null) {
                        // The second and fourth arguments are left empty; type and name come from
                        // the tapped item.
                        EmbyAlbumFragment fragment = EmbyAlbumFragment.newInstance(item.getId(), "", item.getType(), "", item.getName(), position % bgs.length);
                        padClickListener.toFragment(fragment);
                        return;
                    }
                    Intent intent = new Intent(context, EmbyAlbumActivity.class);
                    intent.putExtra("albumId", item.getId());
                    intent.putExtra("type", item.getType());
                    intent.putExtra("title", item.getName());
                    intent.putExtra("imagePosition", position % bgs.length);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setPadClickListener(EmbyMusicAdapter.OnPadClickListener padClickListener) {
        this.padClickListener = padClickListener;
    }

    /**
     * Looks up the tile's views once, so binding only sets text and background.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView bg;
        private TextView title;
        private TextView subTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
        }
    }
}
