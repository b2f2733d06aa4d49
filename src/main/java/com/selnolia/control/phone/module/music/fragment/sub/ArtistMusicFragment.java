/*
 * Lists the tracks of one artist or composer on top of SubFragment, which supplies mAdapter,
 * mTotal, the header views and the play hooks used here. artistType 0 selects artist requests and
 * the artist sort preference, and any other value selects composer requests. setArtistType also
 * writes the type into the arguments so onCreate can read it back, and onCreate then loads the
 * matching stored sort. Tracks are requested from MusicManager's async side in pages of 100,
 * starting at the current row count.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.view.View;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;

public class ArtistMusicFragment extends SubFragment {
    private ArtistInfo mArtist;
    private boolean isNeedTitle = true;
    private boolean isNeedColorTitle = true;
    private boolean isHasHeader;
    private int artistType;
    private int sort=-1;
    /**
     * The artist is set on the instance and also stored in the arguments under "list", so onCreate
     * can restore it after recreation.
     */
    public static ArtistMusicFragment newInstance(ArtistInfo list, boolean isHasHeader, boolean needTitle, boolean isNeedColorTitle) {
        ArtistMusicFragment fragment = new ArtistMusicFragment();
        fragment.setArtist(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putSerializable("hasHeader", isHasHeader);
        bundle.putSerializable("needTitle", needTitle);
        bundle.putSerializable("isNeedColorTitle", isNeedColorTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArtist = (ArtistInfo) getArguments().get("list");
            isHasHeader = getArguments().getBoolean("hasHeader");
            isNeedTitle = getArguments().getBoolean("needTitle");
            isNeedColorTitle = getArguments().getBoolean("isNeedColorTitle");
            // Falls back to the field's current value when setArtistType has not written a type
            // into the arguments.
            artistType = getArguments().getInt("artistType", artistType);
        }
        // Runs after artistType is read, because the type chooses which stored sort is loaded.
        setSort();
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_artist_musics;
    }

    @Override
    public void onCreateView(View view) {
        mBackground.setVisibility(View.GONE);
    }

    // artistType 0 is an artist, anything else a composer
    @Override
    protected void onPlay(PlayHelper helper) {
        if (this.artistType == 0) {
            helper.playArtist(mArtist.getId());
        } else {
            helper.playComposer(mArtist.getId());
        }
    }

    @Override
    protected void onPlayAll() {
        if (this.artistType == 0) {
            // Mode "3" is used for play all and mode "2" for shuffle, each applied before the
            // artist or composer id is played.
            PlayHelper.helper().setPlayMode("3").playArtist(mArtist.getId());
        } else {
            PlayHelper.helper().setPlayMode("3").playComposer(mArtist.getId());
        }
    }

    @Override
    protected void onShufflePlayAll() {
        if (this.artistType == 0) {
            PlayHelper.helper().setPlayMode("2").playArtist(mArtist.getId());
        } else {
            PlayHelper.helper().setPlayMode("2").playComposer(mArtist.getId());
        }
    }

    @Override
    protected boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    protected boolean isNeedColorTitle() {
        return this.isNeedColorTitle;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return this.isNeedTitle;
    }

    public ArtistMusicFragment setArtist(ArtistInfo artist) {
        this.mArtist = artist;
        return this;
    }

    @Override
    protected String getTitle() {
        return this.mArtist.getName();
    }

    @Override
    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public void refresh() {
        // Clears the rows and resets the total before asking for the first 100 tracks, so stale
        // rows never mix with the new order.
        mTotal = -1;
        mAdapter.setList(new ArrayList<>());
        if (artistType == 0)
            MusicManager.getAsync().getArtistMusics(mArtist.getId(), 0, 100, sort);
        else
            MusicManager.getAsync().getComposerTrack(mArtist.getId(), 0, 100, sort);
    }

    @Override
    protected void loadMore() {
        // With a total of 230 and 200 rows the next request starts at 200; once the row count
        // reaches the total nothing is requested.
        if (mAdapter.getItemCount() < mTotal) {
            if (artistType == 0)
                MusicManager.getAsync().getArtistMusics(mArtist.getId(), mAdapter.getItemCount(), 100, sort);
            else
                MusicManager.getAsync().getComposerTrack(mArtist.getId(), mAdapter.getItemCount(), 100, sort);
        }
    }

    @Override
    protected void onLoadIcon() {
        mIcon.setVisibility(View.VISIBLE);
        // Loads the artist image twice: once into the icon with the default artist drawable as
        // placeholder and error image, and once through AlbumBgdTransformation into the background
        // image.
        MusicImageLoader.create(this).artist(mArtist).placeholder(R.drawable.img_artist_bg).error(R.drawable.img_artist_bg).loadArtist().into(mIcon);
        MusicImageLoader.create(this).artist(mArtist).transform(new AlbumBgdTransformation(getActivity())).loadArtist().into(mBackgroundImg);
    }

    public void setArtistType(int artistType) {
        this.artistType = artistType;
        if (getArguments() != null) {
            // Stored in the arguments as well, so the type is still there when onCreate runs again
            // after recreation.
            getArguments().putInt("artistType", artistType);
        }
    }

    public void sort(View v) {
        setSort();

        // Reloads the stored sort so the window opens on the current choice; 9 is passed to
        // SortWindow unchanged, and a new choice reloads from the first page and is saved.
        SortWindow window = new SortWindow(getContext(), 9, sort);
        window.setListener(new SortWindow.OnSortListener() {
            @Override
            public void onSort(int sort) {
                ArtistMusicFragment.this.sort = sort;
                refresh();
                saveSort();
            }
        });
        window.showAsDropDown(v);
    }

    /**
     * Only types 0 and 1 have a stored sort; any other type keeps sort at -1.
     */
    private void setSort() {
        if (artistType == 0){
            sort = SPUtil.getArtistSortMusic(requireContext());
        }
        if (artistType == 1){
            sort = SPUtil.getComposerSortMusic(requireContext());
        }
    }

    private void saveSort() {
        if (artistType == 0){
            SPUtil.setArtistSortMusic(requireContext(), sort);
        }
        if (artistType == 1){
            SPUtil.setComposerSortMusic(requireContext(), sort);
        }
    }
}
