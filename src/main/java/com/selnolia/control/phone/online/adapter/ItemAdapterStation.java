/*
 * Binds radio station beans into list rows, showing name, details, tags, country flag, click trend
 * and a favourite star, and colours the title by server state and by whether the row is the one
 * marked as playing. Taps on the star flip the bean's favor flag in place and report it through
 * OnFavorStateChangeListener. Delete and edit taps, shown only for custom stations, go to the same
 * listener. updateFavorItem keeps the list in step with favourite changes made elsewhere, adding
 * new favourites at the top and removing ones that were unstarred.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.utils.CountryFlagsLoader;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapterStation extends BaseOnlineMusicAdapter<RBHomeListDetailBean.DataRadioStation, ItemAdapterStation.StationListViewHolder> {
    /**
     * Receives favourite, delete and edit events. It may be null, in which case a star tap only
     * changes the bean and its icon, and delete and edit taps do nothing.
     */
    private OnFavorStateChangeListener onFavorStateChangeListener;

    public ItemAdapterStation(boolean isCustom, OnFavorStateChangeListener onFavorStateChangeListener) {
        this.onFavorStateChangeListener = onFavorStateChangeListener;
    }

    @Override
    public StationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_station, parent, false);
        return new StationListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StationListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final RBHomeListDetailBean.DataRadioStation station = getItem(position);
        holder.itemView.setTag(position);
        Context context = holder.itemView.getContext();
        // Read on each bind, so a change to click_trend_icon_visible shows once rows are bound
        // again.
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Title colour follows an order of checks. A station deleted on the server is red. One
        // whose last check did not pass is yellow. Only a station passing both gets title_color,
        // which the block below replaces with playing_music for the row at groupSelection, or with
        // white otherwise. So a deleted station stays red even while playing.
        if (station.DeletedOnServer == 1) {
            holder.textViewTitle.setTextColor(Color.RED);
        } else if (station.lastcheckok != 1) {
            holder.textViewTitle.setTextColor(Color.YELLOW);
        } else {
            holder.textViewTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.title_color));
        }
        if (station.DeletedOnServer != 1 && station.lastcheckok == 1) {
            holder.textViewTitle.setTextColor(
                    groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white)
            );
            holder.textViewTitle.setTextColor(
                    groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white)
            );
        }
        // Glide loads the icon URL with img_track_bg as placeholder and error image, so a failed
        // load still shows the default art. Without an icon, the default is set directly.
        if (station.hasIcon()) {
            holder.imageViewIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.imageViewIcon).load(station.favicon).placeholder(R.drawable.img_track_bg)
                    .error(R.drawable.img_track_bg).into(holder.imageViewIcon);
        } else {
            holder.imageViewIcon.setImageResource(R.drawable.img_track_bg);
        }
        holder.starredStatusIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                notifyItemChanged(position);
            }
        });
        holder.textViewTags.setVisibility(View.VISIBLE);
        holder.textViewTitle.setText(station.name);
        holder.textViewShortDescription.setText(station.getShortDetails(context));
        // Tags arrive comma-joined, and adding a space after each comma turns "jazz,blues" into
        // "jazz, blues".
        holder.textViewTags.setText(station.getTags().replace(",", ", "));
        holder.starredStatusIcon.setImageResource(station.favor ? R.drawable.music_icon_collection_selected :
                R.drawable.music_icon_collection_default);
        // The trend icon shows only when the preference allows it (default on) and the station is
        // not custom. The sign of clicktrend picks the icon: -3 shows down, 0 flat, and a positive
        // value up.
        if (sharedPrefs.getBoolean("click_trend_icon_visible", true) && !station.custom) {
            holder.imageTrend.setVisibility(View.VISIBLE);
            if (station.clicktrend < 0) {
                holder.imageTrend.setImageResource(R.drawable.ic_trending_down_black_24dp);
            } else if (station.clicktrend > 0) {
                holder.imageTrend.setImageResource(R.drawable.ic_trending_up_black_24dp);
            } else {
                holder.imageTrend.setImageResource(R.drawable.ic_trending_flat_black_24dp);
            }
        } else {
            holder.imageTrend.setVisibility(View.GONE);
        }

        // The flag is scaled to the text height, keeping its aspect ratio. For a 60 by 40 flag and
        // 30 px text, ratio 1.5 gives bounds of 45 by 30. Bounds must be set because
        // setCompoundDrawablesRelative draws with the drawable's existing bounds. A null flag
        // passed below removes any flag left from a recycled row.
        Drawable countryDrawable = CountryFlagsLoader.getInstance().getFlag(context, station.countrycode);
        if (countryDrawable != null) {
            float ratio = (float) countryDrawable.getMinimumWidth() / countryDrawable.getMinimumHeight();
            float toSize = holder.textViewShortDescription.getTextSize();
            countryDrawable.setBounds(0, 0, (int) (toSize * ratio), (int) toSize);
        }
        holder.textViewShortDescription.setCompoundDrawablesRelative(countryDrawable, null, null,
                null);
        if (holder.viewDetails != null) {
            holder.viewDetails.setVisibility(View.GONE);
        }
        // Flips favor on the bean held by the list, so the change survives rebinding. It updates
        // the star directly instead of rebinding the row, then passes the same bean to the
        // listener.
        holder.starredStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                station.favor = !station.favor;
                holder.starredStatusIcon.setImageResource(station.favor ? R.drawable.music_icon_collection_selected : R.drawable.music_icon_collection_default);
                if (onFavorStateChangeListener != null) {
                    onFavorStateChangeListener.onFavorStateChange(station);
                }
            }
        });
        // Delete and edit icons exist only for custom stations, and their taps just forward the
        // bean to the listener.
        holder.deleteStatusIcon.setVisibility(station.custom ? View.VISIBLE : View.GONE);
        holder.deleteStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFavorStateChangeListener != null) {
                    onFavorStateChangeListener.onDelete(station);
                }
            }
        });

        holder.editStatusIcon.setVisibility(station.custom ? View.VISIBLE : View.GONE);
        holder.editStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFavorStateChangeListener != null) {
                    onFavorStateChangeListener.onEdit(station);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A header adds one row beyond the list size.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    protected boolean getPlayPosition(int index, long code) {
        // Matches a row to the playing item by comparing the station uuid's String.hashCode with
        // code, so code must come from the same hash. An index past the list, a null uuid or any
        // exception all yield false.
        try {
            if (index < getList().size()) {
                return getItem(index).stationuuid != null ? (getItem(index).stationuuid.hashCode() == code) : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    class StationListViewHolder extends RecyclerView.ViewHolder {
        View viewForeground;
        View viewDetails;
        LinearLayout layoutMain;
        RelativeLayout frameLayout;
        ImageView imageViewIcon;
        ImageView imageTrend;
        ImageView starredStatusIcon;
        TextView textViewTitle;
        TextView textViewShortDescription;
        TextView textViewTags;
        ImageView deleteStatusIcon, editStatusIcon;

        private StationListViewHolder(View view) {
            super(view);
            viewForeground = view.findViewById(R.id.station_foreground);
            layoutMain = (LinearLayout) view.findViewById(R.id.layoutMain);
            frameLayout = (RelativeLayout) view.findViewById(R.id.icon_layout);
            imageViewIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
            imageTrend = (ImageView) view.findViewById(R.id.trendStatusIcon);
            starredStatusIcon = (ImageView) view.findViewById(R.id.starredStatusIcon);
            textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
            textViewShortDescription = (TextView) view.findViewById(R.id.textViewShortDescription);
            textViewTags = (TextView) view.findViewById(R.id.textViewTags);
            deleteStatusIcon = (ImageView) view.findViewById(R.id.deleteStatusIcon);
            editStatusIcon = (ImageView) view.findViewById(R.id.editStatusIcon);
        }
    }

    // 收藏状态改变监听
    public interface OnFavorStateChangeListener {
        /**
         * 收藏状态改变回调
         *
         * @param dataRadioStation
         */
        void onFavorStateChange(RBHomeListDetailBean.DataRadioStation dataRadioStation);

        /**
         * 删除
         *
         * @param dataRadioStation
         */
        void onDelete(RBHomeListDetailBean.DataRadioStation dataRadioStation);

        /**
         * 编辑
         *
         * @param dataRadioStation
         */
        void onEdit(RBHomeListDetailBean.DataRadioStation dataRadioStation);
    }


    /**
     * Finds the first list entry with the same stationuuid as the given bean, so every entry needs
     * a non-null stationuuid. A favoured bean not yet listed is added at the top, and an
     * unfavoured bean that is listed is removed. Other combinations change nothing.
     */
    public void updateFavorItem(RBHomeListDetailBean.DataRadioStation favor) {
        List<RBHomeListDetailBean.DataRadioStation> dataRadioStations = getList();
        int index = -1;
        for (int i = 0; i < dataRadioStations.size(); i++) {
            if (dataRadioStations.get(i).stationuuid.equals(favor.stationuuid)) {
                index = i;
                break;
            }
        }
        if (favor.favor) {
            if (index == -1) {
                // A copy, as the list may still be the adapter's immutable empty one. Inserting at
                // 0 shifts every position, so setList rebinds the whole list.
                dataRadioStations = new ArrayList<>(dataRadioStations);
                dataRadioStations.add(0, favor);
                setList(dataRadioStations);
            }
        } else {
            if (index != -1) {
                // Removal happens in place on the list returned by getList. After
                // notifyItemRemoved, the rows from index to the end are marked changed so they
                // bind again with their new positions. With 5 rows and index 1, four remain and
                // rows 1 to 3 are refreshed.
                dataRadioStations.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, dataRadioStations.size() - index);
            }
        }
    }
}
