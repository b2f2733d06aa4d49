/*
 * Binds online entries as list rows with an optional header view at position 0 and highlights the
 * playing track through the state kept in BaseOnlineMusicAdapter. addHeader sets the shared
 * isHasHeader flag. That flag makes getItemCount add one, makes getItemViewType return 1 at
 * position 0 and makes binding subtract one to reach the entry. updateTrack and setMusicState add
 * the same offset in the other direction. Each row shows a title, duration and artist text, an
 * image or placeholder, and a menu button that passes the entry and its image URL to the listener.
 */
package com.selnolia.control.phone.module.Online.adapter;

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

import butterknife.R;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.tool.Utils;

import java.util.List;

public class OnlineEntriesAdapter
        extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesAdapter.EntriesHolder> {
    private MenuClickListener onMenuClickListener;
    private View mHeaderView;

    /**
     * Only sets state and requests no redraw, so it is meant to be called before the list is
     * shown.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    public void hideHeader() {

    }

    @Override
    public int getItemCount() {
        if (isHasHeader) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Matches when the hash code of the entry's third id element equals the music id. A null id
     * list or one too short throws, and the catch turns that into no match.
     */
    @Override
    protected boolean getPlayPosition(int index, int id) {
        try {
            // the third id element identifies the track
            if (index<getList().size()){
                if (getItem(index).getId().get(2)!=null&&getItem(index).getId().get(2).hashCode()==id){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    class EntriesHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView image;
        ImageButton menuButton;

        private EntriesHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(2131297367);
            image = itemView.findViewById(com.selnolia.tv.R.id.image);
            menuButton = itemView.findViewById(2131297338);
        }
    }

    public void setOnMenuClickListener(MenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull EntriesHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (isHasHeader && position == 0) {
            return;
        }
        // Example: with a header, position 4 binds list item 3; the tag holds that list index, not
        // the adapter position.
        final int index = isHasHeader ? position - 1 : position;
        holder.itemView.setTag(index);
        OnlineRootBean.ContentBean.EntriesBean entry = getItem(index);
        final ActionsBean actions = entry.getActionsBean();
        String artistUrl = null;
        final OnlineAlbumBean.ArtistBean artistBean = entry.getArtist();

        if (artistBean != null) {
            artistUrl = artistBean.getUrl();
        }
        // INVISIBLE keeps the button's space, so rows with and without a menu line up the same
        // way.
        holder.menuButton.setVisibility(actions == null && artistUrl == null ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(entry.getTitle());
        final Context context = holder.itemView.getContext();
        final List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entry.getStreams();
        // Entries without streams get one fixed color on both lines. Other entries get the
        // highlight color only when groupSelection equals this adapter position, which already
        // includes the header offset.
        if (streams == null || streams.isEmpty()) {
            holder.subtitle.setTextColor(context.getResources().getColor(2131099943));
            holder.title.setTextColor(context.getResources().getColor(2131099943));
        } else {
            holder.title.setTextColor(groupSelection == position? context.getResources().getColor(2131099866):context.getResources().getColor(2131099949));
            holder.subtitle.setTextColor(groupSelection == position? context.getResources().getColor(2131099866): context.getResources().getColor(2131099949));
        }
        try {
            String artistText = "";
            if (entry.getArtist() != null) {
                artistText = entry.getArtist().getTitle();
            }
            // A positive duration becomes time text plus two spaces in front of the artist title;
            // with no artist text and no duration the subtitle is hidden.
            if (entry.getDuration()>0){
                artistText = Utils.secondToTime(entry.getDuration()) + "  " + artistText;
            }
            if (TextUtils.isEmpty(artistText)) {
                holder.subtitle.setVisibility(View.GONE);
            }else {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(artistText);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        List<OnlineRootBean.ImagesBean> images = entry.getImages();
        // The placeholder follows the entry kind: one for tracks, one for artists, one for
        // anything else.
        int placeholderResource = entry.isTrack() ? 2131231272 :
                entry.isArtist() ? 2131231257 : 2131231256;
        holder.image.setImageResource(placeholderResource);
        // With no images no load starts, the placeholder stays and the menu listener receives an
        // empty path.
        String imagePath = "";
        if (images != null) {
            imagePath=OnlineImageUtils.getImageUrl(images, 300, false);
            Glide.with(holder.itemView.getContext()).load(imagePath)
                    .placeholder(placeholderResource)
                    .error(placeholderResource).into(holder.image);
        }
        final String finalImagePath = imagePath;
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClickListener.onMenuClick(entry, finalImagePath);
            }
        });
    }

    @NonNull
    @Override
    public EntriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 reuses the single header view given to addHeader, and a null header falls back to
        // an inflated row. The header holder's fields are never bound, because onBindViewHolder
        // returns at position 0.
        if (viewType == 1 && mHeaderView != null) {
            return new EntriesHolder(mHeaderView);
        }else{
            return new EntriesHolder(LayoutInflater.from(parent.getContext()).inflate(2131493048, parent, false));
        }

    }

    public interface MenuClickListener {
        void onMenuClick(OnlineRootBean.ContentBean.EntriesBean bean, String path);
    }
    /**
     * Stores new actions on the first entry whose URL matches and redraws only that row, shifted
     * past the header; without a match nothing changes.
     */
    public void updateTrack(String url, ActionsBean actions) {
        List<OnlineRootBean.ContentBean.EntriesBean> entries = getList();
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getUrl().equals(url)) {
                entries.get(index).setActionsBean(actions);
                notifyItemChanged(isHasHeader ? index + 1 : index);
                break;
            }
        }
    }
}
