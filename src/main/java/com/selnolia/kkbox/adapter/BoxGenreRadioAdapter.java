/*
 * Shows radio stations as rows in one of two layouts chosen by setType, which must run before rows
 * are created. Genre lists get a rounded coloured background and a gradient image taken in turn
 * from a fixed palette; mood lists get the station's own image. setPlayState takes player updates
 * and stores the playing station id, its row and the raw play state, then redraws only the rows
 * whose look changes. onBindViewHolder reads those fields to highlight the selected row and start
 * or stop its play icon animation.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.util.BitmapUtil;
import com.selnolia.kkbox.view.SquareImageView;
import com.selnolia.kkboxapi.bean.BoxGenre;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

public class BoxGenreRadioAdapter extends BaseRecyclerAdapter<BoxGenre, BoxGenreRadioAdapter.ViewHolder> {

    /**
     * One rounded background per palette colour, built by setType and indexed by position modulo
     * its size, so the rows wrap around the palette.
     */
    private List<GradientDrawable> genreShapes = new ArrayList<>();
    private static int[] radioColors = new int[]{R.color.box_radio_color1, R.color.box_radio_color2, R.color.box_radio_color3, R.color.box_radio_color4, R.color.box_radio_color5, R.color.box_radio_color6, R.color.box_radio_color7, R.color.box_radio_color8, R.color.box_radio_color9, R.color.box_radio_color10, R.color.box_radio_color11, R.color.box_radio_color12, R.color.box_radio_color13};
    /**
     * Gradient images in the same order as genreShapes, so a row's background and image share one
     * colour.
     */
    private List<GradientDrawable> genreGradients = new ArrayList<>();
    /**
     * Station id last reported as playing; setPlayState compares against it to skip the row search
     * when the station is unchanged.
     */
    private String selectId = null;
    private int selectPlayState = -1;
    /**
     * Row of the playing station, or -1 when it is not in the list.
     */
    private int selectPosition = -1;
    private int type;
    private Context mContext;

    public BoxGenreRadioAdapter(Context context) {
        this.mContext = context;
    }

    public void setType(int type) {
        this.type = type;
        // Palette drawables are built only for genre lists; for any other type both lists stay
        // empty and the bind code skips them by checking their size.
        if (type == KKBoxDataContract.KKBOX_RADIO_GENRE_LIST) {
            for (int radioColor : radioColors) {
                genreShapes.add(getShape(radioColor));
                genreGradients.add(getGradientDrawable(radioColor));
            }
        }
    }

    /**
     * State changes and station changes are handled apart: a new state value only redraws the
     * current selected row so its animation can start or stop, while a new station id moves the
     * selection.
     */
    public void setPlayState(MusicState state) {
        if (getItemCount() == 0) return;
        if (null == state) return;

        Music music = state.getPlayingMusic();
        if (null == music) return;

        if (selectPlayState != state.getState()) {
            selectPlayState = state.getState();
            if (selectPosition != -1) notifyItemChanged(selectPosition);
        }
        String currId = music.getStationId();
        if (TextUtils.equals(selectId,currId)) return;

        // The id is stored before the search, so when the station is absent from the list, later
        // updates for it return at the check above without searching again.
        selectId = currId;
        // find the position of the station that is playing
        int position = -1;
        for (int index = 0; index < getItemCount(); index++) {
            if (TextUtils.equals(getItem(index).getId(), currId)) {
                position = index;
                break;
            }
        }
        // Redraws just the old and new rows; for example a move from row 2 to row 5 rebinds those
        // two rows only.
        if (position != -1) {
            int oldSelectTrack = selectPosition;
            selectPosition = position;
            if (oldSelectTrack != -1) {
                notifyItemChanged(oldSelectTrack);
            }
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }

        } else {
            // The old row index is dropped here, so every row is rebound to clear its highlight.
            selectPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = null;
        // Any type other than the genre list inflates the mood layout.
        if (type == KKBoxDataContract.KKBOX_RADIO_GENRE_LIST) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_box_genre_radio, viewGroup, false);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_box_mood_radio, viewGroup, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        BoxGenre boxGenre = getItem(position);
        // Image pick by count: 2 images gives index 1, 3 gives index 2, and any other count, say 1
        // or 4, gives index 0; a null or empty list leaves the image untouched.
        if (type == KKBoxDataContract.KKBOX_RADIO_MOOD_LIST) {
            if (null != boxGenre.getImages() && boxGenre.getImages().size() != 0) {
                int size = boxGenre.getImages().size();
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
                Glide.with(mContext).load(boxGenre.getImages().get(index).getUrl()).placeholder(R.drawable.kkbox_placeholder).into(viewHolder.image);
            }
        } else {
            // With 13 colours, row 14 gets 14 % 13 = 1, the second colour; the size check also
            // avoids a modulo by zero when the lists were never filled.
            if (null != genreShapes && genreShapes.size() != 0) {
                viewHolder.ivBg.setBackground(genreShapes.get(position % genreShapes.size()));
            }
            if (null != genreGradients && genreGradients.size() != 0) {
                viewHolder.image.setImageDrawable(genreGradients.get(position % genreGradients.size()));
            }
        }
        if (!TextUtils.isEmpty(boxGenre.getTitle())) {
            viewHolder.text.setText(boxGenre.getTitle());
            if (viewHolder.tvMax != null) {
                viewHolder.tvMax.setText(boxGenre.getTitle().trim());
            }
        }
        // Name is set after title, so when both are present the name is shown.
        if (!TextUtils.isEmpty(boxGenre.getName())) {
            viewHolder.text.setText(boxGenre.getName());
            if (viewHolder.tvMax != null) {
                viewHolder.tvMax.setText(boxGenre.getName().trim());
            }
        }
        viewHolder.rLayout.setSelected(position == selectPosition);
        // The icon's drawable must be an AnimationDrawable for this cast; it runs only when
        // selectPlayState equals 3 and is stopped otherwise. Other rows hide the icon, which
        // matters because holders are reused.
        if (position == selectPosition) {
            viewHolder.ivPlay.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.ivPlay.getDrawable();
            if (selectPlayState == 3){
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        } else {
            viewHolder.ivPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Called by setType once per palette colour; the result becomes a genre row's background.
     */
    public GradientDrawable getShape(int color) {
        GradientDrawable shape =  new GradientDrawable(); // 创建一个新的形状实例
        shape.setShape(GradientDrawable.RECTANGLE); // 设置形状为矩形
        shape.setColor(mContext.getResources().getColor(color)); // 设置形状的颜色
        shape.setCornerRadius(mContext.getResources().getDimension(R.dimen.sw_5dp)); // 设置形状的圆角半径
        return shape;
    }
    /**
     * Builds a left-to-right gradient from a transparent form of the colour to the opaque colour:
     * the first stop inserts 00 after the '#' of the hex string, which Color.parseColor reads as
     * zero alpha for a six-digit hex.
     */
    public GradientDrawable getGradientDrawable(int colorRes) {
        return BitmapUtil.initDrawables(
                new int[]{
                        Color.parseColor(BitmapUtil.getColorHex(mContext.getResources().getColor(colorRes)).replace("#", "#00")),
                        Color.parseColor(BitmapUtil.getColorHex(mContext.getResources().getColor(colorRes)))
                },
                GradientDrawable.Orientation.LEFT_RIGHT
        );
    }


    @Override
    protected void onItemClick(View view, ViewHolder viewHolder, BoxGenre boxAlbum, int position) {
        super.onItemClick(view, viewHolder, boxAlbum, position);
        if (type == KKBoxDataContract.KKBOX_RADIO_GENRE_LIST) {
        } else {
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView text;
        private ImageView ivPlay;
        private SquareImageView ivBg;
        private RelativeLayout rLayout;
        private TextView tvMax;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            ivPlay = itemView.findViewById(R.id.iv_play);
            ivBg = itemView.findViewById(R.id.iv_bg);
            rLayout = itemView.findViewById(R.id.r_layout);
            // tvMax stays null in layouts without tv_max, so the bind code checks it before use.
            if (null != itemView.findViewById(R.id.tv_max)) {
                tvMax = itemView.findViewById(R.id.tv_max);
            }
        }
    }
}
