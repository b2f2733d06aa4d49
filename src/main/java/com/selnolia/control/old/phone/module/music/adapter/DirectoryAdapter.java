/*
 * Binds a folder browser's rows: a back entry, subfolders and tracks, where a track that is a list
 * can expand into numbered child tracks drawn with connector art. Binding a subfolder row hands a
 * LoadImageRunnable to the shared thread pool. That task fetches the subfolder's entries and posts
 * the first playable track's album art back through mHandler. Each icon's tag holds the entry it
 * was bound for, so a result that arrives after the row was recycled is dropped. setFolder must be
 * called before any subfolder row binds, because the runnable reads mFolder's id. getMusics
 * gathers only the playable tracks, skipping back and folder entries.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.fragment.sub.FolderMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.tool.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends BaseMusicAdapter<DirectoryMusic, DirectoryAdapter.DirectoryViewHolder> {

    /**
     * Folder whose id the background art lookup passes to MusicManager; it is set only through
     * setFolder and read on a pool thread.
     */
    private MusicFolder mFolder;

    private MusicImageLoader imageLoader;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter; art results are delivered there before any view is touched.
     */
    private Handler mHandler = new Handler();

    private FolderMusicFragment fragment;

    public DirectoryAdapter(FolderMusicFragment fragment) {
        this.fragment = fragment;
        imageLoader = MusicImageLoader.create(fragment);
    }

    /**
     * Walks every group in display order and keeps the Music of rows that are neither the back
     * entry nor a folder; child tracks of list groups are not included.
     */
    public List<Music> getMusics() {
        List<Music> list = new ArrayList<>();
        for (int i = 0; i < getGroupCount(); i++) {
            DirectoryMusic audio = getGroup(i);
            if (!audio.isBackup() && !audio.isDirectory()) {
                list.add(audio.getMusic());
            }
        }
        return list;
    }

    /**
     * A row matches when its track's id equals the given id.
     */
    @Override
    protected boolean isGroup(int groupPosition, int id) {
        DirectoryMusic audio = getGroup(groupPosition);
        return audio.getMusic().getId() == id;
    }

    @NonNull
    @Override
    public DirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int layoutId;
        if (i == 0) {
            layoutId = R.layout.old_app_item_music;
        } else {
            layoutId = R.layout.old_app_item_music_child;
        }
        return new DirectoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    /**
     * Type 0 is a top-level row (getPositions gives a y of -1, the same -1 that binding receives
     * as childPosition) and type 1 is a child; onCreateViewHolder picks the full or child layout
     * from this value.
     */
    @Override
    public int getItemViewType(int position) {
        if (getPositions(position).y == -1) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getGroupCount() {
        // Always report at least one group
        int count = super.getGroupCount();
        if (count == 0) {
            count = 1;
        }
        return count;
    }

    public void setFolder(MusicFolder mFolder) {
        this.mFolder = mFolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull DirectoryViewHolder holder, int groupPosition, int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        boolean isSelection;
        // Group rows first hide the icon, clear its image and clear its tag, so a recycled holder
        // shows no stale art and any load still pending for its old folder fails the tag check.
        if (childPosition == -1) {
            holder.icon.setVisibility(View.GONE);
            holder.icon.setImageDrawable(null);
            holder.icon.setTag(R.id.icon, null);
            isSelection = groupPosition == groupSelection;
            DirectoryMusic audio = getGroup(groupPosition);
            // The back entry shows a fixed label and back icon, with no artist line or arrow.
            if (audio.isBackup()) {
                holder.title.setText(R.string.old_app_back);
                holder.artist.setVisibility(View.GONE);
                holder.extension.setBackgroundResource(R.drawable.old_app_st_music_dir_back);
                holder.extension.setText("");
                holder.expandCollapse.setVisibility(View.GONE);
            } else if (audio.isDirectory()) {
                holder.title.setText(audio.getName());
                holder.artist.setVisibility(View.GONE);
                holder.extension.setBackgroundResource(R.drawable.old_app_st_folder);
                holder.extension.setText("");
                holder.expandCollapse.setVisibility(View.VISIBLE);
                holder.expandCollapse.setImageResource(R.drawable.old_app_img_right);
                // The tag is set before the load is queued, so the posted result can confirm the
                // row still shows this folder.
                holder.icon.setTag(R.id.icon, audio);
                ThreadPoolFactory.getInstance().getThreadPool().execute(new LoadImageRunnable(holder.icon, audio));
            } else {
                Music music = audio.getMusic();
                holder.extension.setBackgroundResource(R.drawable.old_app_img_extension_bgd);
                holder.expandCollapse.setVisibility(music.isList() ? View.VISIBLE : View.GONE);
                if (isGroupExpanded(groupPosition)) {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_expand);
                }
                // Track rows are titled from the entry's uri rather than from the track title.
                holder.title.setText(audio.getUri());
                if (!TextUtils.isEmpty(music.getArtist())) {
                    holder.artist.setVisibility(View.VISIBLE);
                    holder.artist.setText(music.getArtist());
                } else {
                    holder.artist.setVisibility(View.GONE);
                }
                // Longer extensions get a smaller font: "FLAC" (4 characters) uses 9 and "MP3"
                // uses 10.
                if (music.getDisplayExtension().length() > 3) {
                    holder.extension.setTextSize(9);
                } else {
                    holder.extension.setTextSize(10);
                }
                holder.extension.setText(music.getDisplayExtension());
            }
        } else {
            // A child row is selected only when both its group and its child index match the
            // stored selection.
            isSelection = groupPosition == groupSelection && childPosition == childSelection;
            Music music = getChild(groupPosition, childPosition);
            holder.title.setText(music.getNumber() + ". " + music.getTitle());
            if (!TextUtils.isEmpty(music.getArtist())) {
                holder.artist.setVisibility(View.VISIBLE);
                holder.artist.setText(" - " + music.getArtist());
            } else {
                holder.artist.setVisibility(View.GONE);
            }
            // The last child gets the bottom-ending connector; with 5 children that is index 4.
            boolean isLastChild = childPosition == getChildCount(groupPosition) - 1;
            holder.pre.setImageResource(isLastChild ? R.drawable.old_app_img_sub_pre_bottom_2 : R.drawable.old_app_img_sub_pre_2);
        }
        holder.title.setSelected(isSelection);
        holder.artist.setSelected(isSelection);
    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView artist;
        private TextView extension;
        private ImageView pre;
        private final ImageView expandCollapse;
        private ImageView icon;

        DirectoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            extension = itemView.findViewById(R.id.extension);
            pre = itemView.findViewById(R.id.pre);
            icon = itemView.findViewById(R.id.icon);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
        }
    }

    // Shows the album art of the first track found in a folder
    class LoadImageRunnable implements Runnable {

        ImageView icon;

        DirectoryMusic directoryAudio;

        public LoadImageRunnable(ImageView icon, DirectoryMusic directoryAudio) {
            this.icon = icon;
            this.directoryAudio = directoryAudio;
        }

        @Override
        public void run() {
            // Runs on a pool thread and calls getDirectoryMusic with this folder's uri and the
            // arguments 0 and 20. Only the returned list is scanned, so if none of its entries is
            // a playable track the icon stays hidden.
            List<DirectoryMusic> list = MusicManager.getInstance().getDirectoryMusic(
                    mFolder.getId(), directoryAudio.getUri(),
                    0,
                    20
            ).getList();

            for (DirectoryMusic music : list) {
                if (!music.isDirectory() && !music.isBackup()) {
                    Music audio = music.getMusic();
                    // The track's id is set from its database id, narrowed to int, before the
                    // track is given to the image loader.
                    audio.setId((int) audio.getDatabaseId());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Identity check: if the holder was rebound to another folder since
                            // this load started, or its tag was cleared, the art is not applied.
                            if (icon.getTag(R.id.icon) != directoryAudio) {
                                return;
                            }
                            icon.setVisibility(View.VISIBLE);
                            imageLoader.music(audio).loadAlbum().into(icon);
                        }
                    });
                    // Stops at the first playable track, so at most one load is posted per folder
                    // row.
                    break;
                }
            }
        }
    }

}
