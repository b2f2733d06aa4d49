/*
 * Shows the songs of one music folder either as a flat track list or as a browsable directory
 * tree, and remembers the chosen mode in the "config" preferences. Requests go out through
 * MusicManager.getAsync(), and answers come back in the @MusicView methods; the fragment is
 * registered with MusicManager between onAttach and onDetach. In directory mode three parallel
 * structures track the descent: mFileStack holds the breadcrumbs, mListStack holds the group list
 * shown at each level, and mSelectPositionList holds the scroll position left behind on each
 * parent. Entering a level loads it and pushes onto both stacks in onDirectoryMusics, while going
 * back shows the cached list from mListStack without a new request.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.DirectoryMusic;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.file.browse.adapter.PathAdapter;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.DirectoryAdapter;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.tool.recycle.ExpandableAdapter;

/**
 * 文件路径音乐列表
 */
public class FolderMusicFragment extends SubFragment {
    private ImageView mViewportImg;
    private RecyclerView mPathList;
    private final PathAdapter mPathAdapter = new PathAdapter();
    /**
     * Breadcrumb items, one per directory level from the folder root, kept level for level with
     * mListStack; both stacks are truncated together.
     */
    private final PathStack mFileStack = new PathStack();

    private MusicFolder mFolder;
    private DirectoryAdapter mDirectoryAdapter;
    /**
     * Group lists already shown at each level, so going back can show a parent without reloading
     * it.
     */
    private ListStack mListStack = new ListStack();
    /**
     * Uri of the directory now shown; empty means the folder root, which gets no extra leading
     * row.
     */
    private String mDirectoryUri = "";
    private boolean mIsDirectory = false;

    /**
     * One entry per level entered: the last visible row of the parent list at the moment a
     * directory was opened, taken off again when going back to that parent.
     */
    private List<Integer> mSelectPositionList = new ArrayList<>();
    /**
     * Row to scroll to after the next list is set, or -1 for the top; it is reset to -1 once used.
     */
    private int currentPosition = -1;

    /**
     * Sets the folder directly and also stores it in the arguments, so onCreate can recover it
     * when the fragment is recreated.
     */
    public static FolderMusicFragment newInstance(MusicFolder folder) {
        final FolderMusicFragment fragment = new FolderMusicFragment();
        fragment.setFolder(folder);

        Bundle bundle = new Bundle();
        bundle.putSerializable("folder", folder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the folder is taken from the arguments under "folder". Otherwise the
        // value set by setFolder stays.
        if (savedInstanceState!=null && getArguments()!=null){
            mFolder = (MusicFolder) getArguments().getSerializable("folder");
        }

    }

    @Override
    protected void onCreateView(View view) {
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
        mDirectoryAdapter.setOnItemLongClickListener(new ExpandableAdapter.OnGroupItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int groupPosition, int position, int type) {
                // The song menu opens only for rows that carry a Music; directory rows still
                // consume the long click.
                DirectoryMusic item = mDirectoryAdapter.getItem(groupPosition);
                Music music = item.getMusic();
                if (music != null) {
                    new MusicMenuDialog(getContext(), FolderMusicFragment.this, music)
                            .setOnDialogMenuListener(menuInfo -> {
                                // When the dialog reports menu type 7, the row is removed from the
                                // adapter here without reloading.
                                if (menuInfo.getType() == 7) {
                                    mDirectoryAdapter.removeGroup(groupPosition);
                                }
                            })
                            .setFragmentListener(fragment ->
                                    getParentFragmentManager()
                                            .beginTransaction()
                                            .add(R.id.fragment_container, fragment)
                                            .commitNow())
                            .show();
                }
                return true;
            }
        });
        mDirectoryAdapter.setFolder(mFolder);
        // A stored value of 1 selects directory mode; any other value, or no value, gives the
        // track list.
        mIsDirectory = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getInt("music_dir_track_viewport", 0) == 1;
        setTitleColor();
        updateViewport();
    }

    @Override
    protected void onViewport() {
        // The new mode is saved at once, so the next onCreateView opens in the same mode.
        mIsDirectory = !mIsDirectory;
        updateViewport();
        requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit()
                .putInt("music_dir_track_viewport", mIsDirectory ? 1 : 0)
                .apply();
        //  每次加载初始化
        mTotal = -1;
        if (mIsDirectory) {
            // Directory mode always restarts at the root, with empty path, list and position stacks.
            mDirectoryUri = "";
            mFileStack.clear();
            mListStack.clear();
            mSelectPositionList = new ArrayList<>();
            mDirectoryAdapter.setGroups(Collections.emptyList());
        } else {
            // Track mode only empties its list; refresh then reloads the first page.
            mAdapter.setList(Collections.emptyList());
        }
        refresh();
    }

    /**
     * 收藏/取消收藏成功
     */
    @MusicView
    public void onFavorAlbum(AlbumInfo mAlbumInfo) {
        // Only the first song whose album id matches is updated, and only in the data; the adapter
        // is not notified here.
        final List<DirectoryMusic> list = mDirectoryAdapter.getGroupList();
        for (DirectoryMusic item : list) {
            if (item.getMusic() != null && item.getMusic().getAlbumId() == mAlbumInfo.getId()) {
                item.getMusic().setFavor(mAlbumInfo.isFavor());
                break;
            }
        }
    }

    /**
     * Swaps which adapter mList shows and which header controls are visible; focusPosition goes
     * back to the first row in either mode.
     */
    private void updateViewport() {
        focusPosition = 0;
        setColorTitleLayout(mIsDirectory);
        if (mIsDirectory) {
            mBack.setVisibility(View.VISIBLE);
            mPathList.setVisibility(View.VISIBLE);
            mPlayAllView.setVisibility(View.GONE);
            mViewportImg.setImageResource(R.drawable.st_viewport_linear);
            mList.setAdapter(mDirectoryAdapter);
        } else {
            mBack.setVisibility(View.GONE);
            mPathList.setVisibility(View.GONE);
            mViewportImg.setImageResource(R.drawable.st_viewport_directory);
            mPlayAllView.setVisibility(View.VISIBLE);

            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // In a subdirectory this count includes the extra leading row, unlike directoryItemCount.
        if (mIsDirectory) {
            return mDirectoryAdapter.getItemCount();
        } else {
            return mAdapter.getItemCount();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected void onPlay(final PlayHelper helper) {
        if (mFolder != null) {
            helper.playFolder(mFolder.getId());
        }
    }

    @Override
    protected void onPlayAll() {
        if (mFolder != null) {
            // Both play-all actions play the whole folder by id and differ only in the play mode
            // string they pass.
            PlayHelper.helper().setPlayMode("3")
                    .setSkipPlay(true)
                    .playFolder(mFolder.getId());
        }
    }

    @Override
    protected void onShufflePlayAll() {
        if (mFolder != null) {
            PlayHelper.helper()
                    .setPlayMode("2")
                    .setSkipPlay(true)
                    .playFolder(mFolder.getId());
        }
    }


    public void setFolder(MusicFolder folder) {
        mFolder = folder;

    }

    @Override
    protected String getTitle() {
        return mFolder == null ? "" : mFolder.getName();
    }

    @Override
    protected boolean isNeedColorTitle() {
        return !mIsDirectory;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return mIsDirectory;
    }

    @Override
    protected void refresh() {
        // With mTotal at -1, hasMoreItem is false in directory mode until the first page reports a
        // total.
        mTotal = -1;
        if (mIsDirectory) {
            loadDirectoryMusics(mDirectoryUri, 0);
        } else {
            // Track mode loads in pages of 100, starting at 0.
            MusicManager.getAsync().getFolderMusics(mFolder.getId(), 0, 100);
        }
    }


    @Override
    protected void loadMore() {
        if (mIsDirectory) {
            // The extra leading row is left out, so start counts real entries: with 101 rows in a
            // subdirectory and a total of 250, the next request starts at 100.
            int start = directoryItemCount();
            if (start < mTotal) {
                loadDirectoryMusics(mDirectoryUri, start);
            }
        } else if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getFolderMusics(mFolder.getId(), mAdapter.getItemCount(), 100);
        }
    }

    @Override
    protected boolean hasMoreItem() {
        if (mIsDirectory) {
            return directoryItemCount() < mTotal;
        } else {
            return super.hasMoreItem();
        }
    }

    /**
     * Counts the real entries loaded at the current level; below the root the first adapter row is
     * the extra one added in onDirectoryMusics, so it is subtracted.
     */
    private int directoryItemCount() {
        if (mDirectoryUri.isEmpty()) {
            return mDirectoryAdapter.getItemCount();
        } else {
            return mDirectoryAdapter.getItemCount() - 1;
        }
    }

    @Override
    protected void onListSongs(int position, List<Music> songs) {
        if (mIsDirectory) {
            // In directory mode the loaded songs become the children of the group at position.
            mDirectoryAdapter.setChild(position, songs);
        } else {
            super.onListSongs(position, songs);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.img_track_bg);
    }


    @MusicView
    public void onDirectoryMusics(String uri, ListResult<DirectoryMusic> result) {
        closeProgress();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // The current uri is taken from the answer, not from the request that was sent.
        mDirectoryUri = uri;
        mTotal = result.getTotal();
        mSubTitle.setText(getString(R.string.total_items, mTotal));
        // A first page replaces the groups and sets the scroll position; later pages are appended.
        if (result.getStart() == 0) {
            if (mDirectoryUri.isEmpty()) {
                List<DirectoryMusic> list = result.getList();
                mDirectoryAdapter.setGroups(list);
            } else {
                List<DirectoryMusic> list = new ArrayList<>();
                // Below the root, an extra row built from the uri itself goes first;
                // directoryItemCount leaves it out of the paging counts.
                list.add(new DirectoryMusic(mDirectoryUri));
                list.addAll(result.getList());
                mDirectoryAdapter.setGroups(list);
            }
            // A pending restore position is used once; otherwise the new level opens at the top.
            if (currentPosition != -1) {
                mList.scrollToPosition(currentPosition);
                currentPosition = -1;
            } else {
                mList.scrollToPosition(0);
            }
        } else {
            mDirectoryAdapter.addGroups(result.getList());
        }
        mPathAdapter.notifyDataSetChanged();
        if (mDirectoryAdapter.getItemCount() == 0) {
            mHint.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
        // Keeps the breadcrumbs in step with the answered uri: a shallower level truncates both
        // stacks after it, a deeper level pushes its crumb and its group list, and the same level
        // (a later page or a refresh) changes nothing.
        FileListItem item = toItem(uri);
        int listIndex = item.getListIndex();
        // Example: with crumbs for "", "a" and "a/b", an answer for "a" has list index 1, so
        // entries from index 2 on are removed.
        if (listIndex < mFileStack.size() - 1) {
            mFileStack.removeAllFrom(listIndex + 1);
            mListStack.removeAllFrom(listIndex + 1);
        } else if (listIndex > mFileStack.size() - 1) {
            mFileStack.add(item);
            mListStack.add(mDirectoryAdapter.getGroupList());
        }

    }


    /**
     * Turns a uri into a breadcrumb whose list index is its depth: "a/b" splits into two parts and
     * gives index 1 with the name "b", while "" gives index 0 and falls back to the folder name.
     * It also turns pull-to-refresh back on, which backUpDirectory switches off in directory mode.
     */
    private FileListItem toItem(String uri) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
        }
        String[] split = uri.split("/");
        int listIndex = split.length - 1;
        String name = split[listIndex];
        if (name.isEmpty()) {
            name = mFolder.getName();
        }
        FileItem item = new FileItem(0, name);
        item.setUrl(uri);
        return new FileListItem(item, listIndex);
    }

    private void enterDirectory(String uri) {
        loadDirectoryMusics(uri, 0);
    }

    private void loadDirectoryMusics(String uri, int start) {
        MusicManager.getAsync().getDirectoryMusics(mFolder.getId(), uri, start, 100);
    }

    /**
     * Returns to the parent level from the cached lists rather than by a request; at the root, or
     * with no saved position, only the refresh setting changes.
     */
    private void backUpDirectory() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(!mIsDirectory);
        }
        if (!TextUtils.isEmpty(mDirectoryUri)) {
            // 记录返回前的位置
            if (mSelectPositionList.size() - 1 >= 0) {
                currentPosition = mSelectPositionList.get(mSelectPositionList.size() - 1);
                mSelectPositionList = mSelectPositionList.subList(0, mSelectPositionList.size() - 1);
                // size minus 2 is the parent level, because the top of mListStack is the level
                // being left.
                backupList(mListStack.size() - 2);
            }
            // With mTotal at -1, hasMoreItem reports no more pages for the restored list until a
            // new load sets the total.
            mTotal = -1;
        }

    }

    /**
     * Shows the cached level at selectIndex and drops every deeper level from both stacks; a
     * negative index does nothing. removeAllFrom throws unless a deeper level exists, so callers
     * must pass an index below the top.
     */
    private void backupList(int selectIndex) {
        if (selectIndex < 0) {
            return;
        }
        focusPosition = currentPosition;
        List<DirectoryMusic> list = mListStack.get(selectIndex);
        // 返回选择的列表获取并获取到该列表
        List<List<DirectoryMusic>> subList = mListStack.subList(0, selectIndex + 1);
        mListStack = new ListStack();
        mListStack.addAll(subList);
        mFileStack.removeAllFrom(selectIndex + 1);
        // The uri comes from the kept crumb, so later paging of this level requests the right
        // directory.
        mDirectoryUri = mFileStack.get(selectIndex).getItem().getUrl();
        mPathAdapter.notifyDataSetChanged();
        mDirectoryAdapter.setGroups(list);
        if (currentPosition != -1) {
            mList.scrollToPosition(currentPosition);
            currentPosition = -1;
        } else {
            mList.scrollToPosition(0);
        }
    }

    private void openItem(FileListItem item) {
        loadDirectoryMusics(item.getItem().getUrl(), 0);
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_folder;
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    /**
     * Only even adapter positions are handled, and position / 2 is the index into list and
     * mSelectPositionList: position 4 gives index 2.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = (view, list, position) -> {
        if (position % 2 == 0) {
            // 列表中除最后一个有下一级列表
            int tempPosition = position / 2;
            if (tempPosition < list.size() - 1) {
                // 点击的不是最后一项
                currentPosition = mSelectPositionList.get(tempPosition);
                mSelectPositionList = mSelectPositionList.subList(0, tempPosition);
                backupList(tempPosition);
            } else {
                // 点击的是最后一项
                mList.scrollToPosition(0);
            }
        }
    };

    private ExpandableAdapter.OnGroupItemClickListener mOnDirectoryClickListener = (view, position, groupPosition, childPosition) -> {
        DirectoryMusic item = mDirectoryAdapter.getGroup(groupPosition);
        // Rows are checked in this order: the back row, then a subdirectory, then a song.
        if (item.isBackup()) {
            backUpDirectory();
        } else if (item.isDirectory()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
            // The parent's last visible row is saved before loading, so that going back can scroll
            // there again.
            mSelectPositionList.add(layoutManager.findLastVisibleItemPosition());
            enterDirectory(item.getUri());
        } else {
            Music music = item.getMusic();
            // childPosition -1 means the group row itself was tapped; a tap on a child row plays
            // the group's song with the same call.
            if (childPosition == -1) {
                //  播放
                if (music.isList()) {
                    // List-type songs open an album screen: inside MusicActivity through
                    // enterSublist, elsewhere added on top with a slide animation under the tag
                    // "AlbumMusicFragment".
                    if(requireActivity() instanceof MusicActivity){
                        ((MusicActivity) requireActivity()).enterSublist(AlbumMusicFragment.newInstance(music.getTitle(), mDirectoryUri, (int) music.getAlbumId(), mFolder.getId(),music.isFavor()));
                    }else {
                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                                .add(R.id.fragment_container, AlbumMusicFragment.newInstance(music.getTitle(), mDirectoryUri, (int) music.getAlbumId(), mFolder.getId(),music.isFavor()), "AlbumMusicFragment")
                                .commitAllowingStateLoss();
                    }
                } else {
                    // Plays the song within the current directory of this folder.
                    MusicManager.getAsync().playMusics(mFolder.getId(), music.getId(), mDirectoryUri, -1);
                }
            } else {
                MusicManager.getAsync().playMusics(mFolder.getId(), music.getId(), mDirectoryUri, -1);
            }
        }
    };

    /**
     * Stack of group lists with a bulk truncate that works directly on Vector's protected fields.
     */
    private class ListStack extends Stack<List<DirectoryMusic>> {

        /**
         * Clears the slots from from to the end and shrinks the size to from; from must be below
         * the current size, so asking to remove nothing throws.
         */
        void removeAllFrom(int from) {
            if (from >= elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
            for (int i = from; i < elementCount; i++) {
                elementData[i] = null;
            }
            this.elementCount = from;
        }
    }

    private class PathStack extends Stack<FileListItem> {

        /**
         * Same truncation as ListStack.removeAllFrom, applied to breadcrumb items.
         */
        void removeAllFrom(int from) {
            if (from >= elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
            for (int i = from; i < elementCount; i++) {
                elementData[i] = null;
            }
            this.elementCount = from;
        }
    }


    /**
     * Pads the breadcrumb row with 28dp before the first item, 30dp after the last item and 0
     * elsewhere, converted to pixels by screen density.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {

        private final int left;
        private final int right;
        private final int space;

        PathItemDecoration() {
            // Example: at density 3.0, left is 84 px and right is 90 px.
            float density = getResources().getDisplayMetrics().density;
            left = (int) ((28) * density);
            right = (int) ((30) * density);
            space = (int) (0 * density);
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first-item check comes first, so a single crumb gets only the left padding.
            if (position == 0) {
                outRect.set(left, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, 0, right, 0);
            } else if (position % 2 == 0) {
                outRect.set(space, 0, space, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
