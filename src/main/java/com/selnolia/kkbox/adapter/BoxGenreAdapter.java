/*
 * Shows genre or mood entries as a grid of tiles. The layout, the artwork and the click target all
 * depend on the type set with setType. On click, a genre tile opens a playlist list and a mood
 * tile opens a mood list. Which way depends on OrientationUtil: it either starts an Activity with
 * title, id and type extras, or builds the matching pad fragment with the same keys and hands it
 * to fragmentListener.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.zalnorel.mylibrary.utils.ImageUtils;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxListActivity;
import com.selnolia.kkbox.activity.KKBoxMoodListActivity;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.fragment.pad.KKBoxListFragment;
import com.selnolia.kkbox.fragment.pad.KKBoxMoodListFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.bean.BoxGenre;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

public class BoxGenreAdapter extends BaseRecyclerAdapter<BoxGenre, BoxGenreAdapter.ViewHolder> {

    private int type;
    private Context mContext;
    /**
     * Fifteen mood colours. Mood tiles are filled by position modulo 15, and initDrawables builds
     * one gradient per entry.
     */
    private static int[] moodColors = {R.color.box_mood_color1,R.color.box_mood_color2,R.color.box_mood_color3,R.color.box_mood_color4,R.color.box_mood_color5,R.color.box_mood_color6,R.color.box_mood_color7,R.color.box_mood_color8,R.color.box_mood_color9,R.color.box_mood_color10,R.color.box_mood_color11,R.color.box_mood_color12,R.color.box_mood_color13,R.color.box_mood_color14,R.color.box_mood_color15};
    private OnFragmentListener fragmentListener;

    /**
     * For each mood colour it inserts "00" after the "#" of its hex form for the gradient's start
     * colour and uses the colour itself for the end. It returns a left-to-right gradient in the
     * same order as moodColors.
     */
    public static List<GradientDrawable> initDrawables(Context context) {
        List<GradientDrawable> shapes = new ArrayList<>();
        for (int i = 0; i < moodColors.length; i++) {
            String color = ImageUtils.getColorHex(context.getResources().getColor(moodColors[i]));
            int colors[] = {Color.parseColor(color.replace("#", "#00")), Color.parseColor(color)};
            shapes.add(ImageUtils.initDrawables(colors, GradientDrawable.Orientation.LEFT_RIGHT));
        }
        return shapes;
    }

    public BoxGenreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by the type field at creation time, not by viewType. setType has to
        // be called before holders are created, because existing holders keep their layout.
        View inflate = type == KKBoxDataContract.KKBOX_GENRE_LIST ? LayoutInflater.from(mContext).inflate(R.layout.item_box_genre, parent, false) : LayoutInflater.from(mContext).inflate(R.layout.item_box_mood, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        BoxGenre item = getItem(position);
        if (type == KKBoxDataContract.KKBOX_GENRE_LIST) {
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                // This picks the image index from the list size: 2 images give index 1, 3 give
                // index 2, and any other size gives index 0, such as 1 or 4 images.
                int i = item.getImages().size() == 2 ? 1 : item.getImages().size() == 3 ? 2 : 0;
                Glide.with(mContext).load(item.getImages().get(i).getUrl()).placeholder(R.drawable.kkbox_placeholder).into(holder.image);
            }
        } else {
            // Passes a colour resource as the image. For example, position 16 gives 16 % 15 = 1
            // and uses the second mood colour.
            holder.image.setImageResource(moodColors[position%15]);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.text.setText(item.getTitle());
        }
        // When both are set, the name overwrites the title. When both are empty, the text keeps
        // whatever the holder showed before.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.text.setText(item.getName());
        }
    }

    /**
     * Builds a rounded rectangle filled with the given colour resource, with a corner radius from
     * the sw_5dp dimension.
     */
    public GradientDrawable getShape(int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(mContext.getResources().getColor(color));
        gradientDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.sw_5dp));
        return gradientDrawable;
    }

    @Override
    protected void onItemClick(View v, ViewHolder holder, BoxGenre item, int position) {
        super.onItemClick(v, holder, item, position);
        if (type == KKBoxDataContract.KKBOX_GENRE_LIST) {
            // When getOrientation is true a new Activity is started. Otherwise a fragment is built
            // and nothing happens unless fragmentListener has been set.
            if (OrientationUtil.getOrientation()) {
                mContext.startActivity(new Intent(mContext, KKBoxListActivity.class).putExtra("title", item.getTitle()).putExtra("id", item.getId()).putExtra("type", KKBoxDataContract.KKBOX_PLAYLIST_LIST));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                bundle.putString("id",item.getId());
                bundle.putInt("type",KKBoxDataContract.KKBOX_PLAYLIST_LIST);
                KKBoxListFragment boxListFragment = new KKBoxListFragment();
                boxListFragment.setArguments(bundle);
                if(fragmentListener != null){
                    fragmentListener.click(boxListFragment);
                }

            }
        } else if (type == KKBoxDataContract.KKBOX_MOOD_LIST) {
            if (OrientationUtil.getOrientation()){
                mContext.startActivity(new Intent(mContext, KKBoxMoodListActivity.class).putExtra("title", item.getTitle()).putExtra("id", item.getId()).putExtra("type", KKBoxDataContract.KKBOX_AlBUM_LIST));
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                bundle.putString("id",item.getId());
                bundle.putInt("type",KKBoxDataContract.KKBOX_AlBUM_LIST);
                KKBoxMoodListFragment boxListFragment = new KKBoxMoodListFragment();
                boxListFragment.setArguments(bundle);
                if(fragmentListener != null){
                    fragmentListener.click(boxListFragment);
                }
            }

        }
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BoxGenreAdapter setFragmentListener(OnFragmentListener fragmentListener){
        this.fragmentListener = fragmentListener;
        return this;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the image and text views that both the genre and mood layouts provide.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
