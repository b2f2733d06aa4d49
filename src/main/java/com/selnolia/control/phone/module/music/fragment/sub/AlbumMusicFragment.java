/*
 * Shows the tracks of one album in a list and lets the user play, shuffle, favor, queue or add
 * them to a song list, all through MusicManager and PlayHelper. A factory method packs the album,
 * its owner filters or folder details into the argument bundle. onCreate unpacks them, or the copy
 * saved by onSaveInstanceState, into fields that later calls read. Most actions use mAlbum's id
 * when an AlbumInfo was passed and the stored albumId otherwise. There are two play paths: a
 * folder path keyed by folderId and directoryUri, and an album path that filters by artist,
 * composer or genre through getType and getTypeId.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.activity.LandAlbumDiaog;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.dialog.AddToSongListDialog;
import com.selnolia.control.phone.module.music.dialog.AlbumMenuDialog;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AlbumMusicFragment extends SubFragment {
    private AlbumInfo mAlbum;
    /**
     * isFolderSkip selects the folder play path. isFavor is read only while mAlbum is null.
     * isAlbumList is passed to PlayHelper.setSkipPlay.
     */
    private boolean isFolderSkip, isFavor, isAlbumList;
    /**
     * These defaults apply only when no bundle arrives. onCreate reads a missing artistType as -1,
     * not 0, which getType maps to -1 and getTypeId maps to genreId.
     */
    private int artistId = -1, composerId = -1, genreId = -1, artistType = 0;
    /**
     * Set only by the one-argument constructor. When it is null, back() returns false and
     * isDialog() reports false.
     */
    private LandAlbumDiaog landAlbumDiaog;
    /**
     * albumId and title are used in place of mAlbum's id and name whenever mAlbum is null.
     * folderId and directoryUri matter only on the folder path.
     */
    private int albumId, folderId;
    private String title, directoryUri;

    public AlbumMusicFragment() {
    }

    public AlbumMusicFragment(LandAlbumDiaog landAlbumDiaog) {
        this.landAlbumDiaog = landAlbumDiaog;
    }

    /**
     * Sets the album directly and also stores it in the bundle, so onCreate reassigns mAlbum from
     * the bundle copy. artistType is not stored here, so it is read back as -1.
     */
    public static AlbumMusicFragment newInstance(AlbumInfo list, int artistId, boolean isAlbumList) {
        AlbumMusicFragment fragment = new AlbumMusicFragment();
        fragment.setAlbum(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("artistId", artistId);
        bundle.putBoolean("isAlbumList", isAlbumList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike the three-argument form, this does not call setAlbum, so mAlbum comes only from the
     * bundle in onCreate. type becomes artistType, which chooses whether getTypeId returns
     * artistId, composerId or genreId.
     */
    public static AlbumMusicFragment newInstance(AlbumInfo list, int artistId, int genreId, int composerId, int type, boolean isAlbumList) {
        AlbumMusicFragment fragment = new AlbumMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("artistId", artistId);
        bundle.putInt("artistType", type);
        bundle.putInt("genreId", genreId);
        bundle.putInt("composerId", composerId);
        bundle.putBoolean("isAlbumList", isAlbumList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries no filter ids, so artistId, composerId and genreId are read as -1 and isAlbumList as
     * false.
     */
    public static AlbumMusicFragment newInstance(AlbumInfo list, LandAlbumDiaog landAlbumDiaog) {
        AlbumMusicFragment fragment = new AlbumMusicFragment(landAlbumDiaog);
        fragment.setAlbum(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getClassName() {
        // Uses the runtime class, so a subclass reports its own name.
        return AlbumMusicFragment.this.getClass().getName();
    }

    /**
     * 基于文件入口跳转专辑
     */
    public static AlbumMusicFragment newInstance(String title, String directoryUri, int albumId, int folderId, boolean isFavor) {
        // isFolderSkip is forced to true here, which sends every play action through
        // MusicManager.playMusics instead of PlayHelper. Values go in with putSerializable but are
        // read with typed getters, which works because the boxed Integer, Boolean and String types
        // match.
        AlbumMusicFragment fragment = new AlbumMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("folderId", folderId);
        bundle.putSerializable("isFavor", isFavor);
        bundle.putSerializable("albumId", albumId);
        bundle.putSerializable("title", title);
        bundle.putSerializable("directoryUri", directoryUri);
        bundle.putSerializable("isFolderSkip", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AlbumMusicFragment newInstance(long albumId, String title) {
        AlbumMusicFragment listFrag = new AlbumMusicFragment();
        Bundle bundle = new Bundle();
        // stored as int so that onCreate can read it back with getInt
        bundle.putSerializable("albumId", (int) albumId);
        bundle.putSerializable("title", title);
        listFrag.setArguments(bundle);
        return listFrag;
    }


    @Override
    protected void onCreateView(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state holds the original arguments under "key", put there by
        // onSaveInstanceState. Without saved state, the arguments are read directly.
        Bundle bundle = null;
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("key");
        } else {
            bundle = getArguments();
        }
        if (bundle != null) {
            // Null for the folder and id/title factories, which put no "list" entry.
            mAlbum = ((AlbumInfo) bundle.get("list"));
            // getInt returns 0 when this key is absent, unlike the other ids, which default to -1.
            albumId = bundle.getInt("albumId");
            isFavor = bundle.getBoolean("isFavor");
            title = bundle.getString("title");
            isAlbumList = bundle.getBoolean("isAlbumList", false);
            artistId = bundle.getInt("artistId", -1);
            artistType = bundle.getInt("artistType", -1);
            composerId = bundle.getInt("composerId", -1);
            genreId = bundle.getInt("genreId", -1);
            isFolderSkip = bundle.getBoolean("isFolderSkip", false);
            folderId = bundle.getInt("folderId", -1);
            directoryUri = bundle.getString("directoryUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("key", getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menu.setImageResource(R.drawable.st_more2);
        menu.setVisibility(View.VISIBLE);
        addToQueue.setVisibility(View.GONE);
        ivFavor.setVisibility(View.GONE);
    }


    @Override
    public MusicAdapterV2 getAdapter() {
        return new MusicAdapterV2(this, false);
    }

    @Override
    public SpaceItemDecoration getItemDecoration() {
        // When OrientationUtil.getOrientation() returns false, the list uses a SpaceItemDecoration
        // with zero offsets. Otherwise the parent's decoration is kept.
        return !OrientationUtil.getOrientation() ? new SpaceItemDecoration(requireContext(), 0, 0, 0, 0, 1) : super.getItemDecoration();
    }

    @Override
    public String getData() {
        // Returns the album's publication date, or an empty string when no AlbumInfo was passed.
        return mAlbum == null ? "" : mAlbum.getPubDate();
    }

    @Override
    public AlbumInfo getAlbumInfo() {
        return mAlbum;
    }

    @Override
    protected void onPlay(PlayHelper helper) {
        // The folder path plays the picked track from the folder, with -1 as the last argument.
        // The album path plays through the given helper with the artist and type filters.
        if (isFolderSkip) {//基于文件入口
            MusicManager.getAsync().playMusics(folderId, helper.getMusicId(), directoryUri, -1);
        } else {
            helper.setArtistId(artistId)
                    .setSkipPlay(isAlbumList)
                    .playAlbum(mAlbum == null ? albumId : mAlbum.getId(), getType(), getTypeId());
        }
    }

    @Override
    protected void onPlayAll() {
        if (isFolderSkip) {//基于文件入口
            // Starts from the first adapter item. Nothing is played if getItem returns null.
            Music music = mAdapter.getItem(0);
            if (music != null) {
                MusicManager.getAsync().playMusics(folderId, music.getId(), directoryUri, 3);
            }
        } else {
            // The play mode, "3" here and "2" in onShufflePlayAll, is the only difference between
            // these two album-path calls.
            PlayHelper.helper()
                    .setArtistId(artistId)
                    .setPlayMode("3")
                    .setSkipPlay(isAlbumList)
                    .playAlbum(mAlbum == null ? albumId : mAlbum.getId(), getType(), getTypeId());
        }
    }

    @Override
    protected void onShufflePlayAll() {
        if (isFolderSkip) {//基于文件入口
            Random random = new Random();
            // This check is required because Random.nextInt(0) throws IllegalArgumentException.
            // For a 5-item list, nextInt yields 0 to 4, and that track starts the folder playback.
            if (mAdapter.getList().isEmpty()) {
                return;
            }
            int nextInt = random.nextInt(mAdapter.getList().size());
            Music music = mAdapter.getItem(nextInt);
            if (music != null) {
                MusicManager.getAsync().playMusics(folderId, music.getId(), directoryUri, -1);
            }
        } else {
            PlayHelper.helper()
                    .setArtistId(artistId)
                    .setPlayMode("2")
                    .setSkipPlay(isAlbumList)
                    .playAlbum(mAlbum == null ? albumId : mAlbum.getId(), getType(), getTypeId());
        }
    }

    @Override
    protected void onMenu(View view) {
        super.onMenu(view);
        showMenuDialog();
    }

    private void showMenuDialog() {
        // setData gets the display name and favor state, with mAlbum taking priority over title
        // and isFavor, plus both mAlbum and albumId.
        new AlbumMenuDialog(this)
                .setData(1, mAlbum == null ? title : mAlbum.getName(),
                        mAlbum == null ? isFavor : mAlbum.isFavor(), null, null,
                        mAlbum, albumId)
                .setOnAlbumMenuListener(info -> {
                    switch (info.getType()) {
                        case 27://喜欢专辑
                            // Inverts the current state and writes it to both isFavor and mAlbum,
                            // so either source reads the new value. The EventBus event carrying
                            // mAlbum is posted only when an AlbumInfo exists.
                            boolean like = mAlbum == null ? !isFavor : !mAlbum.isFavor();
                            isFavor = like;
                            if (mAlbum != null) {
                                mAlbum.setFavor(like);
                            }
                            MusicManager.getAsync().favorAlbum(mAlbum == null ? albumId : mAlbum.getId(), like);

                            if (mAlbum != null) {
                                EventBus.getDefault().post(mAlbum);
                            }
                            ToastUtil.showToast(getContext(), R.string.operate_success);
                            break;
                        case 28:
                            addToQueue();
                            break;
                        case 29:
                            // Cases 29 to 31 make the same call and differ only in the sixth
                            // argument: 3, 1 or 2.
                            MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(),
                                    mAlbum == null ? albumId : mAlbum.getId(), -1, artistId, 1, 3, getType(), getTypeId());
                            break;
                        case 30:
                            MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(),
                                    mAlbum == null ? albumId : mAlbum.getId(), -1, artistId, 1, 1, getType(), getTypeId());
                            break;
                        case 31:
                            MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(),
                                    mAlbum == null ? albumId : mAlbum.getId(), -1, artistId, 1, 2, getType(), getTypeId());
                            break;
                        default:
                            break;
                    }
                }).show();
    }

    /**
     * Maps artistType 1 to 1 and 2 to 2; 0, 3 and any other value give -1. It is paired with
     * getTypeId, which picks the matching id.
     */
    private int getType() {
        if (artistType == 0) {
            return -1;
        } else if (artistType == 1) {
            return 1;
        } else if (artistType == 3) {
            return -1;
        } else if (artistType == 2) {
            return 2;
        }
        return -1;
    }

    /**
     * Example: artistType 1 returns composerId. artistType 2, or -1 when the bundle had none,
     * falls to the final branch and returns genreId.
     */
    private int getTypeId() {
        if (artistType == 0) {
            return artistId;
        } else if (artistType == 1) {
            return composerId;
        } else if (artistType == 3) {
            return -1;
        } else {
            return genreId;
        }
    }

    public void setAlbum(AlbumInfo album) {
        mAlbum = album;
    }

    @Override
    public void addToQueue() {
        AddToSongListDialog songListDialog = new AddToSongListDialog(this,
                mAlbum == null ? albumId : mAlbum.getId(), artistId, true);
        songListDialog.show();
    }

    @Override
    protected void setFavor(ImageView ivFavor) {
        // Makes the favor icon and the queue button visible and selects the icon from mAlbum's
        // state, or from isFavor when mAlbum is null.
        ivFavor.setVisibility(View.VISIBLE);
        addToQueue.setVisibility(View.VISIBLE);
        ivFavor.setSelected(mAlbum == null ? isFavor : mAlbum.isFavor());
    }

    @Override
    protected void favor(boolean isFavor) {
        // The argument is the current state, so it is inverted. Unlike menu case 27, no EventBus
        // event or toast follows.
        boolean like = !isFavor;
        this.isFavor = like;
        if (mAlbum != null) {
            mAlbum.setFavor(like);
        }
        MusicManager.getAsync().favorAlbum(mAlbum == null ? albumId : mAlbum.getId(), like);
    }

    @Override
    protected String getTitle() {
        return mAlbum == null ? title : mAlbum.getName();
    }

    @Override
    protected void refresh() {
        // Resetting mTotal to -1 makes loadMore do nothing until mTotal is raised again, because
        // the item count is never below -1. The first request starts at offset 0 and asks for 100
        // tracks, and the artist filter is sent as -1 when artistType is 1.
        mTotal = -1;
        MusicManager.getAsync().getAlbumMusics(mAlbum == null ? albumId : mAlbum.getId(), 0, 100, artistType == 1 ? -1 : artistId, getType(), getTypeId());
    }

    @Override
    protected void loadMore() {
        // Requests the next 100 tracks starting at the current item count, for example offset 100
        // after one full page, but only while fewer items are shown than mTotal.
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getAlbumMusics(mAlbum == null ? albumId : mAlbum.getId(), mAdapter.getItemCount(), 100, artistType == 1 ? -1 : artistId, getType(), getTypeId());
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        // The same album id is loaded twice: into mIcon with img_album_bg as placeholder and error
        // image, and through AlbumBgdTransformation into mBackgroundImg with no placeholder.
        MusicImageLoader.create(this)
                .albumId(mAlbum == null ? albumId : mAlbum.getId())
                .placeholder(R.drawable.img_album_bg)
                .error(R.drawable.img_album_bg)
                .loadAlbum()
                .into(mIcon);
        MusicImageLoader.create(this)
                .albumId(mAlbum == null ? albumId : mAlbum.getId())
                .transform(new AlbumBgdTransformation(getActivity()))
                .loadAlbum()
                .into(mBackgroundImg);
    }

    @Override
    protected boolean isNeedColorTitle() {
        return true;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return false;
    }

    @Override
    public boolean back() {
        // Returning true tells the caller that the back press was handled by dismissing the
        // hosting dialog.
        if (landAlbumDiaog != null) {
            landAlbumDiaog.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isDialog() {
        return landAlbumDiaog != null;
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_album_musics;
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }
}
