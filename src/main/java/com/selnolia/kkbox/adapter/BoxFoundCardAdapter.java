/*
 * Binds playlists into cards with three looks: position 0 is a header card, position 1 a collage
 * of up to three images, and every later position a single-image card. Playback updates arrive
 * through setPlayState, which records the playing station, the matching adapter position and the
 * play state code. onBindViewHolder reads those fields to swap the play button for an animated
 * indicator on the matching card. Card backgrounds cycle through a six-colour palette, with some
 * listed playlist ids pinned to fixed palette entries.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkboxapi.bean.BoxPlaylist;

public class BoxFoundCardAdapter extends BaseRecyclerAdapter<BoxPlaylist, BoxFoundCardAdapter.ViewHolder> {
    private Context context;
    /**
     * Station id of the last playing track seen by setPlayState. It stays null until an update
     * arrives with a playing music.
     */
    private String selectId = null;
    /**
     * Adapter position whose playlist id equals selectId, or -1 when no item matches.
     */
    private int selectPosition = -1;
    /**
     * Play state code from the last update, or -1 before any update. onBindViewHolder compares it
     * with 3 to decide whether the indicator animates.
     */
    private int selectPlayState = -1;

    /**
     * Palette indexed by position modulo its length. The id overrides in onBindViewHolder pick
     * entries 2 to 5 directly.
     */
    private final int[] bgColors = new int[]{R.color.box_card_color1, R.color.box_card_color2, R.color.box_card_color3,
            R.color.box_card_color4, R.color.box_card_color5, R.color.box_card_color6};

    public BoxFoundCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ignores calls when the list is empty, the state is null or nothing is playing. A state
     * change alone rebinds only the selected card. A station change moves the selection to the
     * first item whose id matches and rebinds the old and new cards.
     */
    public void setPlayState(MusicState state) {
        if (getItemCount() == 0) {
            return;
        }
        if (state == null) {
            return;
        }
        Music playingMusic = state.getPlayingMusic();
        if (playingMusic == null) {
            return;
        }
        // This runs before the station check, so a pause or resume on the same station still
        // refreshes the highlighted card.
        if (selectPlayState != state.getState()) {
            selectPlayState = state.getState();
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
        }
        String id = playingMusic.getStationId();
        // TextUtils.equals treats two nulls as equal, so a null station id with no previous
        // selection also returns here.
        if (TextUtils.equals(selectId, id)) {
            return;
        }
        int position = -1;
        // The id is stored before the search. A repeat call with the same station returns at the
        // check above and does not search again, even if no item matched.
        selectId = id;
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(getItem(i).getId(), id)) {
                position = i;
                break;
            }
        }
        // For example, with the selection on 2 and the new station found at 4, rows 2 and 4 are
        // rebound and selectPosition becomes 4.
        if (position != -1) {
            int oldPosition = selectPosition;
            selectPosition = position;
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
        } else {
            // With no match the selection is cleared and every row is rebound, so no card keeps
            // the playing indicator.
            selectPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_box_found_card, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Any exception during binding is printed and binding stops, which leaves the holder
        // partly updated. Position 0 reads images.get(1), so a playlist with fewer than two images
        // ends binding there.
        try {
            BoxPlaylist item = getItem(position);
            if (position == 0) {
                holder.layoutOne.setVisibility(View.VISIBLE);
                holder.layoutTwo.setVisibility(View.GONE);
                holder.name.setText(item.getTitle());
                holder.number.setText(item.getDescription());
                Glide.with(context).load(item.getImages().get(1).getUrl())
                        .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.head);
                // The header's collect button goes to onItemClick with position -1 instead of its
                // adapter position.
                holder.layoutOne.findViewById(R.id.collect_layout).setOnClickListener(v -> onItemClick(v, holder, item, -1));
            } else if (position == 1) {
                holder.layoutOne.setVisibility(View.GONE);
                holder.layoutTwo.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.imagesLayout.setVisibility(View.VISIBLE);
                holder.title.setText(item.getTitle());
                holder.description.setText(item.getDescription());
                // Only sizes 1 to 3 load anything. Each filled slot takes the image at the same
                // index, and the image views beyond the count are left as they are.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    switch (item.getImages().size()) {
                        case 3:
                            Glide.with(context).load(item.getImages().get(2).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image3);
                            Glide.with(context).load(item.getImages().get(1).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image2);
                            Glide.with(context).load(item.getImages().get(0).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image1);
                            break;
                        case 2:
                            Glide.with(context).load(item.getImages().get(1).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image2);
                            Glide.with(context).load(item.getImages().get(0).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image1);
                            break;
                        case 1:
                            Glide.with(context).load(item.getImages().get(0).getUrl())
                                    .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image1);
                            break;
                    }
                }
            } else {
                holder.layoutOne.setVisibility(View.GONE);
                holder.layoutTwo.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.imagesLayout.setVisibility(View.GONE);
                holder.title.setText(item.getTitle());
                // Later cards show the owner's name as their subtitle. A null owner leaves it empty.
                holder.description.setText(item.getOwner() != null ? item.getOwner().getName() : null);
                // With fewer than two images the model is null and Glide shows the placeholder.
                Glide.with(context).load(item.getImages() != null && item.getImages().size() > 1 ? item.getImages().get(1).getUrl() : null)
                        .centerCrop().placeholder(R.drawable.kkbox_placeholder).into(holder.image);
            }

            // Lets RoundedImageView round the background drawable, so the ColorDrawable set below
            // follows the view's corners.
            holder.bg.mutateBackground(true);
            // For example, position 7 gives 7 % 6 = 1, the second palette colour, unless the id
            // matches a case below.
            int colorId = bgColors[position % bgColors.length];
            int color = ContextCompat.getColor(context, colorId);
            // Known playlists get a fixed card colour
            if (!TextUtils.isEmpty(item.getId())) {
                String id = item.getId();
                // Each pair of listed ids maps to one palette entry regardless of position. Any
                // other id keeps the position-based colour.
                switch (id) {
                    case "4me4IjvOeA8t1Lg6it":
                    case "StZB78onjmVlBosdLN":
                        color = ContextCompat.getColor(context, bgColors[2]);
                        break;
                    case "-OlOUQH1t5edzFqDSaO":
                    case "-lMASaW8I1RZ8OploM":
                        color = ContextCompat.getColor(context, bgColors[3]);
                        break;
                    case "OtPxiseLPHGavzoHso":
                    case "T_fVuRtI0IEq_tp3eD":
                        color = ContextCompat.getColor(context, bgColors[5]);
                        break;
                    case "4ph7LaRYFJSOPKvssw":
                    case "4mJm-tvueA8t2vFS_2":
                        color = ContextCompat.getColor(context, bgColors[4]);
                        break;
                }
            }
            holder.bg.setBackground(new ColorDrawable(color));
            // The listener captures the item and position at bind time and passes them to
            // focusedListener if one is set.
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (focusedListener != null) {
                        focusedListener.itemFocused(item, position);
                    }
                }
            });
            // The header card at position 0 never touches the indicator or the play button.
            // Casting the indicator's drawable assumes the layout gives it an AnimationDrawable.
            if (position > 0) {
                AnimationDrawable ad = (AnimationDrawable) holder.ivPlaying.getDrawable();
                if (position == selectPosition) {
                    holder.ivPlaying.setVisibility(View.VISIBLE);
                    holder.play.setVisibility(View.GONE);
                    // The animation runs only when the stored state code is 3. Any other code
                    // shows the indicator frozen.
                    if (selectPlayState == 3) {
                        ad.start();
                    } else {
                        ad.stop();
                    }
                } else {
                    holder.ivPlaying.setVisibility(View.GONE);
                    holder.play.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of both card layouts. Binding picks a layout per position by toggling
     * layoutOne and layoutTwo, and within layoutTwo the single image or the collage.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutOne;
        private RoundedImageView head;
        private TextView name;
        private TextView number;
        private RelativeLayout layoutTwo;
        private RoundedImageView image;
        private TextView title;
        private TextView description;
        private RoundedImageView play;
        private RoundedImageView bg;

        private ImageView ivPlaying;

        private RelativeLayout imagesLayout;
        private RoundedImageView image1;
        private RoundedImageView image2;
        private RoundedImageView image3;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutOne = (LinearLayout) itemView.findViewById(R.id.layout_one);
            head = (RoundedImageView) itemView.findViewById(R.id.head);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
            layoutTwo = (RelativeLayout) itemView.findViewById(R.id.layout_two);
            image = (RoundedImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            play = (RoundedImageView) itemView.findViewById(R.id.play);
            bg = (RoundedImageView) itemView.findViewById(R.id.bg);

            ivPlaying = itemView.findViewById(R.id.iv_playing);

            imagesLayout = (RelativeLayout) itemView.findViewById(R.id.images_layout);
            image1 = (RoundedImageView) itemView.findViewById(R.id.image1);
            image2 = (RoundedImageView) itemView.findViewById(R.id.image2);
            image3 = (RoundedImageView) itemView.findViewById(R.id.image3);
        }
    }
}
