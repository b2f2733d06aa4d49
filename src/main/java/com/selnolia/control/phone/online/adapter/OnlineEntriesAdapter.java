/*
 * Binds browse entries such as tracks, artists and albums into rows, with an optional header view
 * at position 0 that shifts every entry down by one. Each row shows a title, a subtitle taken from
 * the first available of artist, caption, contributor or duration, a cover loaded with Glide, and
 * a menu button. Tracks without streams are greyed out, and the row at groupSelection is coloured
 * as playing. Menu taps on tracks go to OnMenuClickListener. updateTrack attaches actions to an
 * entry found by URL and rebinds it.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;

import java.util.List;

public class OnlineEntriesAdapter extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean,OnlineEntriesAdapter.OnlineEntriesViewHolder> {

    private View mHeaderView;
    private OnMenuClickListener onMenuClickListener;

    @Override
    public OnlineEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 reuses the header view passed to addHeader instead of inflating a layout.
        if (i == 1 && mHeaderView != null)
        {
            return new OnlineEntriesViewHolder(mHeaderView);
        }

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_entries, viewGroup, false);
        return new OnlineEntriesViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // The header row has nothing to bind.
        if (isHasHeader && position == 0){
            return;
        }
        // The entry index is the row position less one when a header is shown, and the tag stores
        // this entry index.
        int i = isHasHeader ? position-1 : position;
        holder.itemView.setTag(i);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(i);
        ActionsBean actionsBean = entriesBean.getActionsBean();
        OnlineAlbumBean.ArtistBean artist = entriesBean.getArtist();
        String artistUrl = artist != null ?  artist.getUrl():null;
        // The menu is INVISIBLE, keeping its space, only for a track with no actions and no artist
        // URL. Every other entry keeps it visible.
        holder.track_menu.setVisibility(actionsBean == null && artistUrl == null && entriesBean.isTrack() ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(entriesBean.getTitle());
        Context context = holder.itemView.getContext();
        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsBeans = entriesBean.getStreams();
        // 置灰当获取不到streamBeans
        if (entriesBean.isTrack() && (streamsBeans == null || streamsBeans.isEmpty()) ) {
            holder.url.setTextColor(context.getResources().getColor(R.color.txt_disable));
            holder.title.setTextColor(context.getResources().getColor(R.color.txt_disable));
        } else {
            // groupSelection is compared with the row position, which includes the header offset.
            holder.title.setTextColor(
                    groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white)
            );
            holder.url.setTextColor(
                    groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white)
            );
        }

        holder.track_menu.setImageResource(entriesBean.isTrack() ? R.drawable.tid_home_more : R.drawable.tid_home_next);
        try {
            // The subtitle falls back in order: artist title, then caption, then the title of the
            // first contributor whose idX contains "artist". Duration is used only when all three
            // are empty, so the result is the formatted time followed by two spaces. An empty
            // result hides the subtitle. If any step throws, the exception is printed and the
            // subtitle keeps what the recycled row showed before.
            String url = "";
            if (entriesBean.getArtist() != null) {
                url = entriesBean.getArtist().getTitle();
            }
            if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(entriesBean.getCaption())) {
                url = entriesBean.getCaption();
            }
            if (TextUtils.isEmpty(url) && entriesBean.getContributors() != null && entriesBean.getContributors().size() > 0) {
                for (OnlineRootBean.ContentBean.EntriesBean.ContributorsBean contributorsBean : entriesBean.getContributors()) {
                    if (contributorsBean.getIdX().contains("artist")) {
                        url = contributorsBean.getTitleX();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(url) && entriesBean.getDuration() > 0) {
                url = Utils.secondToTime(entriesBean.getDuration()) + "  " + url;
            }
            if (TextUtils.isEmpty(url)) {
                holder.url.setVisibility(View.GONE);
            } else {
                holder.url.setVisibility(View.VISIBLE);
                holder.url.setText(url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();

        // Default art depends on kind: track, artist, otherwise album. It is set first and also
        // serves as placeholder and error image for the Glide load.
        final int img_track_bg = entriesBean.isTrack() ?R.drawable.img_track_bg:
                entriesBean.isArtist() ? R.drawable.img_artist_bg:R.drawable.img_album_bg;
        holder.image.setImageResource(img_track_bg);
        String directoryImage = "";
        if (images != null){
            directoryImage = OnlineUtils.findDirectoryImage(images, 300, false);
            Glide.with( holder.itemView.getContext()).load(directoryImage).placeholder(img_track_bg).error(img_track_bg).into(holder.image);
        }
        // An entry for which isIdagio is true and no image was found hides the image view. Other
        // entries keep it visible with at least the default art.
        if (TextUtils.isEmpty(directoryImage) && entriesBean.isIdagio()){
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }

        // Only tracks get a menu handler, which passes the bean and the cover URL chosen above.
        // onMenuClickListener must be set before such a tap, since it is called without a null
        // check. Other entries clear the handler so a recycled track listener does not stay
        // attached.
        if (entriesBean.isTrack()){
            String finalDirectoryImage = directoryImage;
            holder.track_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClickListener.onMenuClick(entriesBean, finalDirectoryImage);
                }
            });
        } else {
            holder.track_menu.setOnClickListener(null);
        }

    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Updates the first entry whose URL equals url and rebinds its row, shifted by one when a
     * header is shown. Every entry needs a non-null URL.
     */
    public void updateTrack(String url, ActionsBean actionsBean) {
        List<OnlineRootBean.ContentBean.EntriesBean> datas = getList();
        for (int i =0; i<datas.size(); i++){
            if (datas.get(i).getUrl().equals(url)){
                datas.get(i).setActionsBean(actionsBean);
                notifyItemChanged(isHasHeader ? i + 1 : i);
                break;
            }
        }
    }


    class OnlineEntriesViewHolder extends RecyclerView.ViewHolder  {
        private TextView title;
        private TextView url;
        private ImageView image;
        private ImageButton track_menu;

        private OnlineEntriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            url = itemView.findViewById(R.id.url);
            image = itemView.findViewById(R.id.image);
            track_menu = itemView.findViewById(R.id.track_menu);

        }
    }
    @Override
    public int getItemCount() {
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }
    /**
     * Sets the header without notifying, so call it before the adapter is attached or refresh
     * afterwards.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    public void hideHeader() {
    }

    /// 菜单点击监听
    public interface OnMenuClickListener {
        void onMenuClick(OnlineRootBean.ContentBean.EntriesBean bean, String cover);
    }


    @Override
    protected boolean getPlayPosition(int index, long code) {
        try {
            if (index < getList().size()) {
                return getItem(index).getId().get(2) != null ? (getItem(index).getId().get(2).hashCode() == code) : false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
