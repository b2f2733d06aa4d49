/*
 * Shows the music of one folder in one of two modes: the flat paged list from SubFragment, or a
 * directory browser. The viewport button switches between them, and the choice is kept in the
 * "config" preferences. In directory mode every request goes through loadDirectoryMusics to
 * MusicManager, and the answer arrives in onDirectoryMusics, which records the current uri and
 * total, updates the breadcrumb stack shown in the horizontal path list, and fills the directory
 * adapter. Clicks on subdirectories, the parent entry or a breadcrumb all lead back to a load of
 * some path from start 0.
 */
package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.browse.adapter.PathAdapter;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.bean.FileListItem;
import com.selnolia.control.old.phone.module.music.adapter.DirectoryAdapter;
import com.selnolia.control.old.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.recycle.ExpandableAdapter;

public class FolderMusicFragment extends SubFragment {
    private ImageView mViewportImg;
    private PathAdapter mPathAdapter = new PathAdapter();;
    private RecyclerView mPathList;
    /**
     * Breadcrumb entries, root first; handed to the path adapter in onCreateView and changed by
     * onDirectoryMusics and onViewport.
     */
    private PathStack mFileStack = new PathStack();
    /**
     * Uri of the directory being shown; empty means the folder root, and that decides whether a
     * parent entry is prepended and subtracted from the count.
     */
    private String mDirectoryUri = "";
    /**
     * True for directory mode; read from preferences in onCreateView before the first refresh and
     * flipped by onViewport.
     */
    private boolean mIsDirectory = false;
    private DirectoryAdapter mDirectoryAdapter;
    private ExpandableAdapter.OnGroupItemClickListener mOnDirectoryClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public void onItemClick(View v, int group, int groupPosition, int childPosition) {
            DirectoryMusic item = mDirectoryAdapter.getGroup(groupPosition);
            // Checked in this order: the parent entry goes up one level, a subdirectory loads from
            // its first page, and anything else is treated as music.
            if (item.isBackup()) {
                backUpDirectory();
            } else if (item.isDirectory()) {
                enterDirectory(item.getUri());
            } else {
                Music music = item.getMusic();
                // childPosition -1 is a click on the group row itself; list groups toggle
                // expansion, and when expandGroup returns false the songs are requested and arrive
                // later through onListSongs into this adapter.
                if (childPosition == -1) {
                    if (music.isList()) {
                        if (mDirectoryAdapter.isGroupExpanded(groupPosition))
                            mDirectoryAdapter.collapseGroup(groupPosition);
                        else if (!mDirectoryAdapter.expandGroup(groupPosition))
                            MusicManager.getAsync().getSongs(groupPosition, music.getType(), music.getId());
                    } else {
                        // A plain music row starts playback of the adapter's whole music list from
                        // this music's id, with childPosition still -1.
                        MusicManager.getAsync().playMusics(mDirectoryAdapter.getMusics(), music.getId(), childPosition);
                    }
                } else {
                    MusicManager.getAsync().playMusics(mDirectoryAdapter.getMusics(), music.getId(), childPosition);
                }
            }
        }
    };
    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View v, List<FileListItem> data, int position) {
            // Only even adapter positions act, mapped to stack index position/2. Tapping the last
            // entry, the directory already shown, only scrolls to the top. E.g. with three entries
            // position 2 opens index 1 and position 4 scrolls.
            if (position % 2 == 0) {
                int index = position / 2;
                if (index < data.size() - 1) {
                    openItem(data.get(index));
                } else {
                    mList.scrollToPosition(0);
                }
            }
        }
    };
    private MusicFolder mFolder;
    private View mPlayAllView;

    /**
     * The folder is set directly and also stored as a serializable argument, so onCreate can read
     * it back after the fragment is recreated.
     */
    public static FolderMusicFragment newInstance(MusicFolder folder) {
        FolderMusicFragment fragment = new FolderMusicFragment();
        fragment.setFolder(folder);

        Bundle bundle = new Bundle();
        bundle.putSerializable("folder", folder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the folder stays as newInstance set it; after recreation it is read
        // from the arguments.
        if (savedInstanceState != null && getArguments() != null) {
            mFolder = (MusicFolder) getArguments().getSerializable("folder");
        }
    }

    @Override
    protected void onCreateView(@NonNull View view) {
        // Runs from SubFragment.onCreateView before its first refresh, so the mode read below
        // decides whether that refresh loads the flat list or the directory root.
        mPlayAllView = view.findViewById(R.id.play_all);
        mViewportImg = view.findViewById(R.id.viewport);
        mViewportImg.setVisibility(View.VISIBLE);
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = view.findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mDirectoryAdapter = new DirectoryAdapter(this);
        mDirectoryAdapter.setOnItemClickListener(mOnDirectoryClickListener);
        mDirectoryAdapter.setFolder(mFolder);

        SharedPreferences sp = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        // A stored 1 selects directory mode; a missing key reads as 0, the flat list.
        mIsDirectory = sp.getInt("music_dir_track_viewport", 0) == 1;
        updateViewport();
    }

    @Override
    protected void onViewport() {
        // The new mode is saved at once so the next view creation starts in it; mTotal returns to
        // -1 so load-more stays available until the new mode's first page arrives.
        mIsDirectory = !mIsDirectory;
        SharedPreferences sp = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putInt("music_dir_track_viewport", mIsDirectory ? 1 : 0).apply();
        mTotal = -1;
        // Entering directory mode restarts at the root with an empty breadcrumb stack; leaving it
        // empties the flat list, so no rows from the other mode remain before refresh fills the
        // list.
        if (mIsDirectory) {
            mDirectoryUri = "";
            mFileStack.clear();
            mDirectoryAdapter.setGroups(Collections.emptyList());
        } else {
            mAdapter.setGroups(Collections.emptyList());
        }
        updateViewport();
        refresh();
    }

    /**
     * Swaps the adapter of the shared list and the controls around it: the breadcrumb bar only in
     * directory mode, the play-all button only in list mode.
     */
    private void updateViewport() {
        if (mIsDirectory) {
            mPathList.setVisibility(View.VISIBLE);
            mPlayAllView.setVisibility(View.GONE);
            mViewportImg.setImageResource(R.drawable.old_app_st_viewport_directory);
            mList.setAdapter(mDirectoryAdapter);
        } else {
            mPathList.setVisibility(View.GONE);
            mPlayAllView.setVisibility(View.VISIBLE);
            mViewportImg.setImageResource(R.drawable.old_app_st_viewport_linear);
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers this fragment itself so MusicManager can deliver onDirectoryMusics;
        // SubFragment registers its own receiver separately.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        helper.playFolder(mFolder.getId());
    }

    @Override
    protected void onPlayAll() {
        PlayHelper.helper().playFolder(mFolder.getId());
    }

    @Override
    protected int getEmptyHint() {
        return R.string.old_app_hint_empty_folder;
    }

    public void setFolder(MusicFolder folder) {
        mFolder = folder;
    }

    @Override
    protected String getTitle() {
        return mFolder.getName();
    }

    @Override
    protected void refresh() {
        // Always asks for the first page, 100 rows in list mode; in directory mode it reloads the
        // current uri, not the root.
        mTotal = -1;
        if (mIsDirectory)
            loadDirectoryMusics(mDirectoryUri, 0);
        else
            MusicManager.getAsync().getFolderMusics(mFolder.getId(), 0, 100);
    }

    @Override
    protected void loadMore() {
        if (mIsDirectory) {
            // The next page starts at the number of rows already held. E.g. with 200 of 250 loaded
            // the request is start 200, count 100.
            int length = directoryItemCount();
            if (length < mTotal)
                loadDirectoryMusics(mDirectoryUri, length);
        } else if (mAdapter.getItemCount() < mTotal)
            MusicManager.getAsync().getFolderMusics(mFolder.getId(), mAdapter.getItemCount(), 100);
    }

    @Override
    protected boolean hasMoreItem() {
        if (mIsDirectory) {
            int length = directoryItemCount();
            return length < mTotal;
        }
        return super.hasMoreItem();
    }

    private int directoryItemCount() {
        // Outside the root the first row is the parent entry added in onDirectoryMusics, so it is
        // left out. E.g. 101 rows in a subdirectory count as 100 loaded items.
        if (mDirectoryUri.isEmpty())
            return mDirectoryAdapter.getItemCount();
        return mDirectoryAdapter.getItemCount() - 1;
    }

    @Override
    protected void onListSongs(int groupPosition, List<Music> musics) {
        // Songs fetched for an expanded group go to whichever adapter the current mode shows.
        if (mIsDirectory)
            mDirectoryAdapter.setChild(groupPosition, musics);
        else
            super.onListSongs(groupPosition, musics);
    }

    @Override
    protected void onLoadIcon() {
        mIconLayout.setVisibility(View.VISIBLE);

        // 30dp converted to pixels for the icon thumbnails.
        int size = (int) (getResources().getDisplayMetrics().density * 30);
        MusicImageLoader.loadAlbumImages(this, mIconLayout, mFolder.getAudios(), size, size, R.drawable.old_app_ic_folder_list_def);

        int id = 0;
        // The background uses the first space-separated id in the audio string, e.g. "12 34" gives
        // 12; an empty string leaves id 0 and no background is loaded.
        String audios = mFolder.getAudios();
        if (!TextUtils.isEmpty(audios))
            id = Integer.parseInt(audios.split(" ")[0]);
        if (id != 0)
            MusicImageLoader.create(this)
                    .audio(id)
                    .transform(new AlbumBgdTransformation(getActivity()))
                    .loadAlbum()
                    .into(mBackgroundImg);
    }

    @MusicView
    public void onDirectoryMusics(String uri, ListResult<DirectoryMusic> result) {
        closeProgress();
        mDirectoryUri = uri;
        mTotal = result.getTotal();
        mSubTitle.setText(getString(R.string.old_app_total_items, mTotal));
        // The uri's depth from toItem decides the breadcrumb update. Shallower than the top
        // truncates the stack to depth+1 entries, deeper pushes one entry, and equal depth (a
        // refresh or next page) leaves it. E.g. stack [root, /a, /a/b] with uri /a at depth 1
        // drops entries from index 2 on.
        FileListItem path = toItem(uri);
        int size = path.getListIndex();
        if (size < mFileStack.size() - 1)
            mFileStack.removeAllFrom(size + 1);
        else if (size > mFileStack.size() - 1)
            mFileStack.add(path);

        mPathAdapter.notifyDataSetChanged();
        // Keeps the deepest breadcrumb in view.
        mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);

        // Start 0 means a new directory or a refresh and replaces the rows, with a parent entry
        // built from the uri first when not at the root; any other start appends a page.
        if (result.getStart() == 0) {
            if (mDirectoryUri.isEmpty()) {
                List<DirectoryMusic> musics = result.getList();
                mDirectoryAdapter.setGroups(musics);
            } else {
                List<DirectoryMusic> musics = new ArrayList<>();
                musics.add(new DirectoryMusic(mDirectoryUri));
                musics.addAll(result.getList());
                mDirectoryAdapter.setGroups(musics);
            }
            mRefreshLayout.finishRefresh();
            mList.scrollToPosition(0);
            mRefreshLayout.computeScroll();
        } else {
            mDirectoryAdapter.addGroups(result.getList());
            mRefreshLayout.finishLoadMore();
        }

        // In a subdirectory the parent entry keeps the count above zero, so the empty hint only
        // appears at the root.
        if (mDirectoryAdapter.getItemCount() == 0) {
            mHint.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Depth is the number of '/'-separated segments minus one, and the name is the last segment,
     * or the folder name when that is empty. E.g. "" gives depth 0 named after the folder; "/a/b"
     * splits to ["", "a", "b"], giving depth 2 named "b".
     */
    private FileListItem toItem(String path) {
        String[] names = path.split("/");
        int size = names.length - 1;
        String name = names[size];
        if (name.isEmpty())
            name = mFolder.getName();
        FileItem item = new FileItem(0, name);
        item.setUrl(path);
        return new FileListItem(item, size);
    }

    private void enterDirectory(String path) {
        loadDirectoryMusics(path, 0);
    }

    private void loadDirectoryMusics(String path, int start) {
        MusicManager.getAsync().getDirectoryMusics(mFolder.getId(), path, start, 100);
    }

    /**
     * Drops the last '/' segment, e.g. "/a/b" becomes "/a" and "/a" becomes the root ""; a uri
     * with no '/' also goes to the root. At the root nothing is requested.
     */
    private void backUpDirectory() {
        if (!TextUtils.isEmpty(mDirectoryUri)) {
            int last = mDirectoryUri.lastIndexOf('/');
            String path = "";
            if (last != -1)
                path = mDirectoryUri.substring(0, last);

            enterDirectory(path);
        }
    }

    /**
     * Each breadcrumb holds the full uri set in toItem, so a tap reloads that directory from its
     * first page.
     */
    private void openItem(FileListItem fileItem) {
        loadDirectoryMusics(fileItem.getItem().getUrl(), 0);
    }

    /**
     * Insets the breadcrumb row: 28dp before the first item, 30dp after the last, `space` on both
     * sides of other even positions and nothing on odd ones. A lone item gets only the left inset
     * because position 0 is tested first.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {

        private final int left, right, space;

        PathItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            left = (int) (28 * density);
            right = (int) (30 * density);
            space = (int) (0 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0)
                outRect.set(left, 0, space, 0);
            else if (position == state.getItemCount() - 1)
                outRect.set(0, 0, right, 0);
            else if (position % 2 == 0)
                outRect.set(space, 0, space, 0);
            else
                outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Stack with a bulk truncate, so several breadcrumbs can be popped in one step when moving
     * upward.
     */
    private class PathStack extends Stack<FileListItem> {
        // Drops every element from index on, leaving index elements in the stack.
        void removeAllFrom(int index) {
            // onDirectoryMusics only calls this with an index below the size, since it truncates
            // only when depth+1 is at most size-1.
            if (index >= elementCount)
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            for (int i = index; i < elementCount; i++) {
                // Removed slots are nulled so the vector keeps no reference to dropped entries.
                elementData[i] = null;
            }
            elementCount -= elementCount - index;
        }
    }
}
