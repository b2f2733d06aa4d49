/*
 * Shows the songs of one song list in a paged list. Pages of 100 are requested through
 * MusicManager's async API using a sort code saved in preferences. The user can play or shuffle
 * the list, reorder songs by dragging, and open menus for the list and for single songs. The
 * fragment attaches to MusicManager in onAttach and detaches in onDetach, and
 * removeSongFromSongList is marked as a MusicView method. The sort field is read in onCreate,
 * changed only by the sort window, and used by queries, play requests and the drag toggle.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.dialog.AlbumMenuDialog;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.AudioItemTouchHelperCallback;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;

import java.util.List;

public class SongListFragment extends SubFragment {
    private SongList mSongList;
    /**
     * Sort code sent with every page request and play request; a value of 4 is also what allows
     * dragging.
     */
    private int sort;
    /**
     * Stays null unless the drag condition held in onViewCreated, which is why onSort checks for
     * null before changing drag.
     */
    private AudioItemTouchHelperCallback helperCallback;

    @Override
    public MusicAdapterV2 getAdapter() {
        MusicAdapterV2 adapterV2 = new MusicAdapterV2(this , false);
        adapterV2.setShowDisk(false);
        return adapterV2;
    }

    public static SongListFragment newInstance(SongList list) {
        SongListFragment fragment = new SongListFragment();
        fragment.setSongList(list);

        // The list is stored in the arguments as well as the field, so SongList must be
        // Serializable for the bundle to hold it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list set by newInstance is kept; a recreated fragment reads it from the arguments.
        if (mSongList == null && getArguments() != null) {
            mSongList = (SongList) getArguments().getSerializable("list");
        }
        // Read once per creation; after that, only onSort changes it.
        sort = SPUtil.getSongListSongSort(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSort.setVisibility(View.VISIBLE);
        ZcpDevice device = getDevice();
        // The header menu button appears only when the device app code is above 134: a code of 134
        // keeps it hidden, and 135 shows it.
        if (device != null && device.getAppCode() > 134) {
            mHeaderMore.setImageResource(R.drawable.st_more2);
            mHeaderMore.setVisibility(View.VISIBLE);
        }

        // Drag support needs both a current music state and the queue-drop feature. Swiping is
        // turned off, so rows can only be moved, never dismissed.
        if (MusicManager.getInstance().getMusicState() != null && SupportedFeaturesUtil.isDropQueueList(getContext())) {
            if (helperCallback == null) {
                helperCallback = new AudioItemTouchHelperCallback(mAdapter);
                helperCallback.setSwipeEnable(false);
                ItemTouchHelper helper = new ItemTouchHelper(helperCallback);
                helper.attachToRecyclerView(mList);
            }
            // Dragging is only allowed in custom sort order (4)
            helperCallback.setDragEnable(sort == 4 && SupportedFeaturesUtil.isCanDropPlayList(getContext()));
        }

        mAdapter.setOnMoveListener(new MusicAdapterV2.OnMoveListener() {
            @Override
            public void onMove(int fromPosition, int toPosition) {
                // The sublist covers both end positions inclusively. For example, a move from 5 to
                // 2 sends the ids at indexes 2 to 5 as "a,b,c,d," with a trailing comma, together
                // with both positions and the list id.
                List<Music> list = mAdapter.getList().subList(Math.min(fromPosition , toPosition), Math.max(toPosition, fromPosition) + 1);
                StringBuilder stringBuilder = new StringBuilder();
                for (Music music : list) {
                    stringBuilder.append(music.getId()).append(",");
                }
                MusicManager.getAsync().songListDragSort(fromPosition, toPosition, mSongList.getId(), stringBuilder.toString());
            }
        });

        mHeaderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu types 29, 30 and 31 each add this list's songs to the play queue with the
                // current sort. The calls differ only in the sixth argument, which is 3, 1 or 2.
                new AlbumMenuDialog(SongListFragment.this)
                        .setData(3, mSongList.getName(), false, null, mSongList,null, -1)
                        .setOnAlbumMenuListener(new AlbumMenuDialog.OnAlbumMenuListener() {
                            @Override
                            public void onMenu(MenuInfo menu) {
                                switch (menu.getType()) {
                                    case 29: {
                                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext() ,mSongList.getId(), sort, -1L , 3, 3, -1, -1L);
                                        break;
                                    }
                                    case 30:{
                                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext() ,mSongList.getId(), sort, -1L , 3, 1, -1, -1L);
                                        break;
                                    }
                                    case 31:{
                                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext() ,mSongList.getId(), sort, -1L , 3, 2, -1, -1L);
                                        break;
                                    }
                                }
                            }
                        }).show();
            }
        });
    }

    @Override
    public boolean onItemLongClick(View view, List<Music> list, int position) {
        // If the tag is not a Boolean, the cast exception is swallowed and the value stays false.
        boolean iaDrop = false;
        try {
            if (view.getTag() != null) {
                iaDrop = (Boolean) view.getTag();
            }
        } catch (Exception ignored) {
        }

        // In custom sort with list drop support, a long press without a true tag is consumed
        // without opening a menu, which leaves the gesture to dragging.
        if (sort == 4 && SupportedFeaturesUtil.isCanDropPlayList(getContext()) && !iaDrop) {
            return true;
        }

        // The song is taken from index position - 1, but removeItem below receives position
        // itself.
        new MusicMenuDialog(getContext(), this, mSongList, list.get(position - 1))
                .setOnDialogMenuListener(new MusicMenuDialog.OnDialogMenuListener() {
                    @Override
                    public void onDialogMenu(MenuInfo menu) {
                        // Type 7 removes the row from the adapter at once, with no reload.
                        if (menu.getType() == 7) {
                            mAdapter.removeItem(position);
                        }
                    }
                })
                .setFragmentListener(fragment -> {
                    // Fragments opened from the song menu are added on top of the container.
                    // Committing with state loss allows this even after the state has been saved.
                    getParentFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                            .add(R.id.fragment_container, fragment)
                            .commitAllowingStateLoss();
                })
                .show();
        return true;
    }

    @Override
    protected void onPlay(PlayHelper playHelper) {
        playHelper.setSkipPlay(true).playSongList(mSongList.getId());
    }

    @Override
    protected void onPlayAll() {
        // Play all uses mode "3" and shuffle uses mode "2". Both pass the sort so the play order
        // matches the shown order.
        PlayHelper.helper().setPlayMode("3").sort(sort).setSkipPlay(true).playSongList(mSongList.getId());
    }

    @Override
    protected void onShufflePlayAll() {
        PlayHelper.helper().setPlayMode("2").sort(sort).setSkipPlay(true).playSongList(mSongList.getId());
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return false;
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    @Override
    protected boolean isNeedColorTitle() {
        return true;
    }

    public void setSongList(SongList songList) {
        this.mSongList = songList;
    }

    @Override
    protected String getTitle() {
        return mSongList.getName();
    }

    @Override
    protected void refresh() {
        // Resetting the total stops loadMore from fetching until a new total is set, then the
        // first 100 songs are requested.
        mTotal = -1;
        MusicManager.getAsync().getSongListMusics(mSongList.getId(), 0, 100, sort);
    }

    @Override
    protected void loadMore() {
        // Each call fetches the next page at offset equal to the current count. With a total of
        // 250, requests start at 100, then 200, and stop once 250 rows are loaded.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getSongListMusics(mSongList.getId(), mAdapter.getItemCount(), 100, sort);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is registered with MusicManager while attached; onDetach detaches it.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void removeSongFromSongList(long songListId, long songId) {
        // Only a removal from this same list triggers a reload, and the reload starts again from
        // the first page.
        if (mSongList.getId() == songListId) {
            refresh();
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.img_playlist_bg);
        // Both image caches are skipped, so the cover is fetched from the device on every load.
        // The placeholder set above shows until the fetch finishes.
        String params = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s", mSongList.getId(), 8, 8, 8);
        String url = Utils.toUrl(getDevice(), params);
        Glide.with(mIcon).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mIcon);
    }

    @Override
    protected void onSort(View view) {
        // The lambda parameter shadows the field, so the field is set through this.sort. The
        // choice is saved first, drag is switched only in custom order 4, and then the list
        // reloads.
        SortWindow window = new SortWindow(getContext(), 5 ,sort);
        window.setListener(sort -> {
            SPUtil.setSongListSongSort(getContext(), sort);
            this.sort = sort;
            if (helperCallback != null) {
                helperCallback.setDragEnable(sort == 4 && SupportedFeaturesUtil.isCanDropPlayList(getContext()));
            }
            refresh();
        });
        window.showAsDropDown(view);
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_song_list_music;
    }

    @Override
    public boolean isShowDiskNumber() {
        return false;
    }
}
