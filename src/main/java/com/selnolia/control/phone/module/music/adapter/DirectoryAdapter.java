/*
 * Lists one folder of the device as an expandable list: each group is a back entry, a subdirectory
 * or a song, and songs that are lists expand into child tracks. getItemViewType gives 0 for group
 * rows and 1 for child rows, which selects the layout in onCreateViewHolder. setFolder has to be
 * called before a LoadImageRunnable runs, because run reads mFolder's id. That runnable fetches a
 * directory's first 20 entries and posts the first song's album art to the thread that owns
 * mHandler. getMusics collects the plain songs among the groups, in group order.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.DirectoryMusic;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.fragment.sub.FolderMusicFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends BaseMusicAdapter<DirectoryMusic, DirectoryAdapter.DirectoryViewHolder> {
    private FolderMusicFragment fragment;
    private MusicFolder mFolder;
    /**
     * A Handler built without a Looper is tied to the thread that constructs the adapter, so
     * posted work runs on that thread.
     */
    private Handler mHandler = new Handler();
    private MusicImageLoader imageLoader;

    public DirectoryAdapter(FolderMusicFragment fragment) {
        this.fragment = fragment;
        imageLoader = MusicImageLoader.create(fragment);
    }

    /**
     * Back and directory entries are skipped, so the result holds only song groups, in the same
     * order as the rows.
     */
    public List<Music> getMusics() {
        List<Music> list = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            DirectoryMusic group = getGroup(i);
            if (!group.isBackup() && !group.isDirectory()) {
                list.add(group.getMusic());
            }
        }
        return list;
    }

    /**
     * getDirectoryMusic is called directly inside run, so whichever thread runs this waits for the
     * result; only the view update is posted through mHandler.
     */
    class LoadImageRunnable implements Runnable {
        ImageView icon;
        DirectoryMusic directoryAudio;

        public LoadImageRunnable(ImageView icon, DirectoryMusic directoryAudio) {
            this.icon = icon;
            this.directoryAudio = directoryAudio;
        }

        @Override
        public void run() {
            // Only entries 0 to 19 are examined; if none of them is a song, the icon is left
            // untouched and stays as it was.
            for (DirectoryMusic music : MusicManager.getInstance().getDirectoryMusic(mFolder.getId(),
                    directoryAudio.getUri(), 0, 20).getList()) {
                if (!music.isDirectory() && !music.isBackup()) {
                    final Music audio = music.getMusic();
                    audio.setId((int) audio.getDatabaseId());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            icon.setVisibility(View.VISIBLE);
                            imageLoader.music(audio).loadAlbum().into(icon);
                        }
                    });
                    // Stops after the first song, so each directory shows the art of at most one
                    // track.
                    break;
                }
            }
        }
    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView artist;
        private ImageView pre;
        private ImageView icon;
        private final ImageView expandCollapse;
        private ImageView favor;
        private ImageView menu;

        DirectoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            pre = itemView.findViewById(R.id.pre);
            icon = itemView.findViewById(R.id.image);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
            favor = itemView.findViewById(R.id.favor);
            menu = itemView.findViewById(R.id.menu);
        }
    }

    @Override
    protected boolean isGroup(int groupPosition, long id) {
        return getGroup(groupPosition).getMusic().getId() == id;
    }

    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 inflates the group row layout, and any other type inflates the child layout.
        int layoutId = (viewType == 0) ? R.layout.item_folder_music : R.layout.item_music_child;
        return new DirectoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A y of -1 marks a group row; any other y is a child index within that group.
        return getPositions(position).y == -1 ? 0 : 1;
    }

    @Override
    public int getGroupCount() {
        // When the base class reports no groups, 1 is returned instead, so an empty folder still
        // yields one row.
        int count = super.getGroupCount();
        if (count == 0) {
            return 1;
        }
        return count;
    }

    public void setFolder(MusicFolder folder) {
        mFolder = folder;
    }

    @Override
    protected void onBindViewHolder(final DirectoryViewHolder holder, final int groupPosition, final int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        holder.itemView.setTag(groupPosition);
        // Favourite and menu are hidden first because holders are recycled; only a plain song that
        // is not a list turns them back on.
        holder.favor.setVisibility(View.GONE);
        holder.menu.setVisibility(View.GONE);
        boolean isSelect = false;
        if (childPosition == -1) {
            // Clearing the icon first stops a recycled row from briefly showing the previous row's
            // art while its image is loaded.
            holder.icon.setImageDrawable(null);
            isSelect = groupPosition == groupSelection;
            DirectoryMusic directoryAudio = getGroup(groupPosition);
            if (directoryAudio.isBackup()) {
                holder.title.setText(R.string.back);
                holder.artist.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.music_ku_add_back2);
                holder.expandCollapse.setVisibility(View.GONE);
            } else if (directoryAudio.isDirectory()) {
                holder.title.setText(directoryAudio.getName());
                holder.artist.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.music_ku_folder_card_icon);
                holder.expandCollapse.setVisibility(View.VISIBLE);
                holder.expandCollapse.setImageResource(R.drawable.music_ku_icon_folder_next);
            } else {
                Music audio = directoryAudio.getMusic();
                holder.expandCollapse.setVisibility(audio.isList() ? View.VISIBLE : View.GONE);
                holder.expandCollapse.setImageResource(R.drawable.music_ku_icon_folder_next);
                // A song row shows its uri as the title rather than a track name.
                holder.title.setText(directoryAudio.getUri());
                MusicUtils.setupAdapterInfo(holder.artist, audio);
                holder.artist.setVisibility(View.VISIBLE);
                if (!audio.isList()) {
                    holder.favor.setVisibility(View.VISIBLE);
                    holder.menu.setVisibility(View.VISIBLE);
                }

                // The placeholder shows while the album art loads, and the error image shows if
                // the load fails.
                imageLoader.audio(audio.getId()).loadAlbum()
                        .placeholder(R.drawable.music_wy_icon_album)
                        .error(R.drawable.music_wy_icon_album)
                        .into(holder.icon);

                holder.favor.setSelected(audio.isFavor());
                holder.favor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new value is the inverse of what the star shows now. It is stored on
                        // the Music and sent through the async manager, and the row is then
                        // redrawn so setSelected reads the updated isFavor.
                        audio.setFavor(!holder.favor.isSelected());
                        MusicManager.getAsync().favor(audio, !holder.favor.isSelected());
                        notifyItemChanged(groupPosition);
                    }
                });
                holder.menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemLongClick(v, holder);
                    }
                });
            }
        } else {
            // A child row is highlighted only when both its group and its own index match the
            // current selection.
            isSelect = groupPosition == groupSelection && childPosition == childSelection;
            Music audio = getChild(groupPosition, childPosition);
            // Child titles are numbered, for example "3. Title", with the artist shown separately
            // after " - ".
            String title = audio.getNumber() + ". " + audio.getTitle();
            holder.title.setText(title);
            if (!TextUtils.isEmpty(audio.getArtist())) {
                holder.artist.setVisibility(View.VISIBLE);
                String artist = " - " + audio.getArtist();
                holder.artist.setText(artist);
            } else {
                holder.artist.setVisibility(View.GONE);
            }
            // With four children, only index 3 gets the bottom connector image and the others get
            // the middle one.
            boolean isLast = childPosition == getChildCount(groupPosition) - 1;
            holder.pre.setImageResource(isLast ? R.drawable.img_sub_pre_bottom_2 : R.drawable.img_sub_pre_2);
        }
        holder.title.setSelected(isSelect);
        holder.artist.setSelected(isSelect);
    }
}
