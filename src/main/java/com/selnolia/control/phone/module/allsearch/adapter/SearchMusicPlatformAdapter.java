/*
 * Shows music platforms as selectable filter rows in a RecyclerView, each with a title, a remote
 * icon and a check image driven by the item's choose flag. Selection can be toggled one row at a
 * time, replaced from a comma-separated tag string, or refreshed after new data is stored. The
 * whole-list paths notify with payload 1, so onBindViewHolder updates only the check image on
 * those rows instead of reloading the title and icon.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.allsearch.bean.MusicPlatformInfo;

import java.util.Arrays;
import java.util.List;

public class SearchMusicPlatformAdapter extends BaseRecyclerAdapter<MusicPlatformInfo, SearchMusicPlatformAdapter.MusicPlatformViewHolder> {
    /**
     * Used to inflate row layouts and as the Glide context.
     */
    private Context context;
    /**
     * Supplies the host used by getMusicSourceFromIcon.
     */
    private ZcpDevice device;

    public SearchMusicPlatformAdapter(Context context, ZcpDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Flips the choose flag of the item at currentPosition and notifies only that row. A position
     * outside 0..size-1 matches no index and changes nothing. For example, position 2 on a
     * five-item list turns item 2 from false to true, or back. The notification carries no
     * payload, so that row gets a full bind that includes the icon.
     */
    public void setMusicPlatformChoose(int currentPosition){
        List<MusicPlatformInfo> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if(i == currentPosition){
                MusicPlatformInfo info = list.get(i);
                info.setChoose(!info.isChoose());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Stores the list through setListWithoutRefresh, then notifies every row with payload 1, so
     * rebinding rows update only their check image. The range uses the item count after the new
     * list is stored.
     */
    public void resetData(List<MusicPlatformInfo> datas){
        setListWithoutRefresh(datas);
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @NonNull
    @Override
    public MusicPlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.musicsearch_item_music_platform, parent, false);
        return new MusicPlatformViewHolder(view);
    }

    /**
     * An empty payload list means a full bind. Otherwise each payload is read as an Integer, the
     * type this adapter's notify calls pass, and only value 1 is acted on.
     */
    @Override
    public void onBindViewHolder(@NonNull MusicPlatformViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position);
        if(payloads.isEmpty()){
            MusicPlatformInfo info = getItem(position);
            info.getFromType();
            holder.title.setText(info.getTitle());
            // Disk and memory caching are both off, so the icon is fetched from its URL on every
            // full bind.
            GlideApp.with(context).load(info.getIconUrl())
                    .placeholder(R.drawable.playqueue_coverlogo_d)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.icon);
            // The _d drawable marks a chosen item and the _c drawable marks an unchosen one. The
            // payload branch below uses the same pair.
            holder.isCheck.setImageResource(info.isChoose() ? R.drawable.app_home_search_filter_pop_d : R.drawable.app_home_search_filter_pop_c);
        }else {
            MusicPlatformInfo info = getItem(position);
            // payload 1 refreshes only the check state
            for (Integer payload : (List<Integer>) (List) payloads) {
                if(payload == 1){
                    holder.isCheck.setImageResource(info.isChoose() ? R.drawable.app_home_search_filter_pop_d : R.drawable.app_home_search_filter_pop_c);
                }
            }
        }

    }

    private String getMusicSourceFromIcon(int sourceType){
        // Builds an icon URL on the device's host at port 9529, with sourceType inserted before
        // .png in the icon name. For example, sourceType 3 gives a name ending in 3.png.
        return "http://" + device.getHost()  + ":9529/SystemSettings/getItemSettingIcon?iconName=eversolotrack" + sourceType + ".png";
    }

    /**
     * Treats resultFrom as a comma-separated tag list, and a string without a comma becomes a
     * one-element list. Each item becomes chosen exactly when its tag is in that list, so items
     * that are not named get cleared. For example, "a,b" against items tagged a and c leaves a
     * chosen and c not. When data is empty the method returns before notifying.
     */
    public void setSelectTags(String resultFrom) {
        List<String> tagsList = Arrays.asList(resultFrom.contains(",") ? resultFrom.split(",") : new String[]{resultFrom});
        List<MusicPlatformInfo> data = getList();
        if(data.isEmpty()){
            return;
        }
        for (MusicPlatformInfo datum : data) {
            datum.setChoose(tagsList.contains(datum.getTag()));
        }
        notifyItemRangeChanged(0,getItemCount(),1);
    }

    /**
     * Caches the row's views once per holder so binding does no lookups.
     */
    static class MusicPlatformViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView icon;
        private ImageView isCheck;
        private View bgLayout;
        public MusicPlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.bgLayout);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
            isCheck = itemView.findViewById(R.id.isCheck);
        }
    }
}
