/*
 * Shows playlists as chart cards in a RecyclerView and marks the card whose id matches the station
 * of the music now playing. setPlayState receives playback updates. It stores the play state,
 * station id and matching row in fields that onBindViewHolder reads, and it notifies only the rows
 * whose look changes. Binding fills in the title, the update time and the cover art, tints the
 * cover frame with a color taken from the loaded image, and shows a play animation on the selected
 * row. Tapping a row opens the playlist either as an activity or, through the fragment listener,
 * as a fragment, depending on OrientationUtil.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkbox.util.BitmapUtil;
import com.selnolia.kkbox.view.SquareImageView;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.List;

/**
 *      KKBOX 自定义Adapter
 */
public class BoxChart2Adapter extends BaseRecyclerAdapter<BoxPlaylist, BoxChart2Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Listing type. It is passed on as parentType and is mapped to the private or public playlist
     * id when a row is opened.
     */
    private int type = -1;
    /**
     * Checked only in onItemClick, where -1 turns off navigation and the default 0 keeps it on.
     * The item layout does not depend on it.
     */
    private int layoutId = 0;
    /**
     * Station id of the last playing music that setPlayState saw, used to skip the search when the
     * same station comes again.
     */
    private String selectId = null;
    /**
     * Row that shows the play animation, or -1 when no row matches.
     */
    private int selectPosition = -1;
    /**
     * Last play state value. Each update compares against it so that a change of state alone
     * redraws the selected row.
     */
    private int selectPlayState = -1;
    private OnFragmentListener fragmentListener;

    public BoxChart2Adapter(Context context) {
        this.mContext = context;
    }

    public void setType(int type){
        this.type = type;
    }
    /**
     * Finds the first row whose id equals the given id; if none matches, removeItem receives -1.
     */
    public void removeByPlaylistId(String id){
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            BoxPlaylist item = getItem(i);
            if(TextUtils.equals(id,item.getId())){
                position = i;
                break;
            }
        }
        removeItem(position);
    }

    /**
     * Does nothing when the list is empty, the state is null or no music is playing.
     */
    public void setPlayState(MusicState state){
        if(getItemCount() == 0){
            return;
        }
        if(state == null){
            return;
        }
        Music playingMusic = state.getPlayingMusic();
        if(playingMusic == null){
            return;
        }
        // A state change redraws the current row first, so the animation starts or stops even when
        // the station stays the same.
        if(selectPlayState != state.getState()){
            selectPlayState = state.getState();
            if(selectPosition != -1){
                notifyItemChanged(selectPosition);
            }
        }
        String stationId = playingMusic.getStationId();
        // Same station as before, so the selected row is already right and no search is needed.
        if (TextUtils.equals(selectId, stationId)) {
            return;
        }
        // selectId is updated before the search, so a station that is not in the list is not
        // searched for again on later calls with the same station.
        selectId = stationId;
        int index = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(getItem(i).getId(), stationId)) {
                index = i;
                break;
            }
        }
        // For example, when the selection moves from row 2 to row 5, only rows 2 and 5 are bound
        // again.
        if (index != -1) {
            int oldSelectPosition = this.selectPosition;
            this.selectPosition = index;
            if(oldSelectPosition != -1){
                notifyItemChanged(oldSelectPosition);
            }
            if(this.selectPosition != -1){
                notifyItemChanged(this.selectPosition);
            }
        } else {
            // No row matches, so the selection is cleared and every row is rebound, which leaves
            // no stale animation visible.
            this.selectPosition = -1;
            notifyDataSetChanged();
        }

        
    }

    public void setLayoutId(int layoutId){
        this.layoutId = layoutId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates item_box_chart; layoutId plays no part here.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_box_chart,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        try{
            BoxPlaylist item = getItem(position);
            holder.text.setText(item.getTitle());
            // Keeps only the first ten characters of the update time. A shorter value is shown
            // whole, and a null value shows as empty.
            String updatedAt = item.getUpdatedAt() == null ? "" : item.getUpdatedAt();
            holder.time.setText((updatedAt.length() > 10 ? updatedAt.substring(0,10) : updatedAt)+" "+mContext.getString(R.string.update));
            // The play button hands the item and the position from this bind to the focused
            // listener, without going through onItemClick.
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (focusedListener != null){
                        focusedListener.itemFocused(item,position);
                    }
                }
            });

            String url = "";
            // Picks the image by count: one image uses the first, two use the second, three use
            // the third, and four or more leave url empty.
            if(item.getImages() != null && item.getImages().size() > 0){
                switch (item.getImages().size()){
                    case 1:
                        url = item.getImages().get(0).getUrl();
                        break;
                    case 2:
                        url = item.getImages().get(1).getUrl();
                        break;
                    case 3:
                        url = item.getImages().get(2).getUrl();
                        break;
                    default:
                        break;
                }
            }
            Glide.with(mContext).load(url).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure in its normal way.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Starts the color extraction, then returns false so that Glide still puts the
                    // image into holder.image.
                    if(resource != null){
                        BitmapUtil.getColorFromDrawable(resource, new BitmapUtil.ColorExtractionListener() {
                            @Override
                            public void onColorExtracted(int color,int color50, int darkColor) {
                                // color50 fills the rounded frame behind the image, with sw_5dp
                                // corners.
                                holder.cover.setBackground(getShape(color50,mContext.getResources().getDimension(R.dimen.sw_5dp)));

                            }
                        });
                    }

                    return false;
                }
            }).placeholder(R.drawable.kkbox_placeholder).into(holder.image);
            // The second frame always uses the white30 color with sw_15dp corners, whatever the
            // image.
            holder.cover2.setBackground(getShape(mContext.getColor(R.color.white30),mContext.getResources().getDimension(R.dimen.sw_15dp)));
            if (position == selectPosition){
                holder.ivPlayAnimation.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.GONE);
                // The cast needs iv_play_animation to hold an AnimationDrawable; otherwise the
                // exception is caught and printed below.
                AnimationDrawable animation = (AnimationDrawable) holder.ivPlayAnimation.getDrawable();
                // 3: playing
                if(selectPlayState == 3){
                    animation.start();
                }else {
                    animation.stop();
                }
            } else {
                holder.ivPlayAnimation.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Any failure while binding is printed, and the row keeps whatever was set before the
            // failure.
            e.printStackTrace();
        }
    }
    /**
     * Builds a rounded rectangle filled with the given color for both cover frames; mRoundRadius
     * is in pixels, as getDimension returns.
     */
    public GradientDrawable getShape(int color, float mRoundRadius){
        GradientDrawable gradientDrawable=new GradientDrawable();
        //矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //填充色
        gradientDrawable.setColor(color);
        //圆角幅度，值越大，角越圆
        gradientDrawable.setCornerRadius(mRoundRadius);
        return gradientDrawable;
    }
    @Override
    protected void onItemClick(View v, ViewHolder holder, BoxPlaylist data, int position) {
        super.onItemClick(v, holder, data, position);
        // Navigation is skipped only when layoutId has been set to -1.
        if(layoutId != -1){
            String img = "";
            // Same image choice as in binding, passed on as the header image of the opened
            // playlist.
            if(data.getImages() != null && data.getImages().size() > 0){
                switch (data.getImages().size()){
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
            }
            // True opens KKBoxPlayListActivity with extras; false builds a fragment and passes it
            // to fragmentListener, and does nothing if no listener is set.
            if (OrientationUtil.getOrientation()) {
                // My-playlist listings map to the private playlist id and all other types to the
                // public one.
                mContext.startActivity(new Intent(mContext, KKBoxPlayListActivity.class)
                        .putExtra("type",type== KKBoxDataContract.KKBOX_MY_PLAYLIST?KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID:KKBoxDataContract.KKBOX_PLAYLIST_ID)
                        .putExtra("id",data.getId()).putExtra("title",data.getTitle()).putExtra("parentType",type)
                        .putExtra("imageUrl",img));
            } else {
                if (fragmentListener != null){
                    fragmentListener.click(KKBoxPlayListFragment.Companion.newInstance(type== KKBoxDataContract.KKBOX_MY_PLAYLIST?KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID:KKBoxDataContract.KKBOX_PLAYLIST_ID,data.getId(),data.getTitle(),null,img,type,null));
                }
            }
        }
    }

    /**
     * Returns the adapter so that calls can be chained.
     */
    public BoxChart2Adapter setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
        return this;
    }

    /**
     * Holds the views of one card, looked up once when the item is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private SquareImageView image;
        private ImageView cover;
        private TextView time;
        private TextView text;
        private ImageView cover2;
        private ImageView ivPlay;
        private ImageView ivPlayAnimation;
        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            cover = itemView.findViewById(R.id.cover);
            time = itemView.findViewById(R.id.time);
            text = itemView.findViewById(R.id.text);
            cover2 = itemView.findViewById(R.id.cover2);
            ivPlay = itemView.findViewById(R.id.iv_play);
            ivPlayAnimation = itemView.findViewById(R.id.iv_play_animation);

        }
    }
}
