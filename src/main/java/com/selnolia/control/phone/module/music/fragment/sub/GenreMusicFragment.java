/*
 * Lists the tracks of one genre, or of a year when type is 3, inside the SubFragment frame, with a
 * sortable paged track list, header artwork and play, play-all and shuffle actions. onCreate reads
 * the newInstance arguments, builds the JSON genre filter and loads the saved sort. refresh and
 * loadMore request pages of 100 tracks through MusicManager. The play methods pass the same sort
 * and genre or year ID to PlayHelper.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexmusic.utils.ImageUtils;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @Description 流派--歌曲列表界面
 */
public class GenreMusicFragment extends SubFragment {

    private int genreId;
    private String title;
    private int sort;
    /**
     * Index into bgs for the fallback artwork, so it must be from 0 to 7.
     */
    private int imgId;
    /**
     * JSON array holding only genreId, for example [12] for genre 12, passed as the genre filter
     * to getSingleMusics.
     */
    private String genres;
    private String imgUrl;
    private String genreTitle;
    /**
     * 3 switches the track requests, sort preference and playback to the year-based calls.
     */
    private int type = 0;
    /**
     * Bundled artwork used for the icon and background when the genre has no image URL.
     */
    private int[] bgs = new int[]{R.drawable.genres_bg_1, R.drawable.genres_bg_2, R.drawable.genres_bg_3,
            R.drawable.genres_bg_4, R.drawable.genres_bg_5, R.drawable.genres_bg_6, R.drawable.genres_bg_7,
            R.drawable.genres_bg_8};

    /**
     * Values are stored with putSerializable but read back with getInt and getString in onCreate;
     * this factory leaves out type, so it defaults to 0.
     */
    public static GenreMusicFragment newInstance(FilterTypeInfo list, int img) {
        GenreMusicFragment fragment = new GenreMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genreId", list.getTypeID());
        bundle.putSerializable("title", list.getName());
        bundle.putSerializable("imgUrl", list.getGenreImage());
        bundle.putSerializable("imgId", img);
        bundle.putSerializable("genreTitle", list.getRealName());
        fragment.setArguments(bundle);
        return fragment;
    }

    public static GenreMusicFragment newInstance(FilterTypeInfo list, int img, int type) {
        GenreMusicFragment fragment = new GenreMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genreId", list.getTypeID());
        bundle.putSerializable("title", list.getName());
        bundle.putSerializable("imgUrl", list.getGenreImage());
        bundle.putSerializable("imgId", img);
        bundle.putSerializable("genreTitle", list.getRealName());
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            genreId = getArguments().getInt("genreId");
            List<Integer> genreIds = new ArrayList<>();
            genreIds.add(genreId);
            genres = new Gson().toJson(genreIds);
            title = getArguments().getString("title");
            imgId = getArguments().getInt("imgId");
            imgUrl = getArguments().getString("imgUrl");
            genreTitle = getArguments().getString("genreTitle");
            type = getArguments().getInt("type", 0);
        }
        // Runs after the arguments are read so that type already selects the year or genre sort
        // preference.
        setSort();
    }


    @Override
    protected void onCreateView(View view) {
        // Without an image URL the header shows the first letter of genreTitle, or of title when
        // genreTitle is empty; for example "Jazz" becomes "J", and an empty name is left as it is.
        if (TextUtils.isEmpty(imgUrl)) {
            String name;
            if (TextUtils.isEmpty(genreTitle)) {
                name = title;
            } else {
                name = genreTitle;
            }
            if (name.length() > 0) {
                name = String.valueOf((name).charAt(0));
            }
            mGenreTitle.setText(name);
        }
        mSort.setVisibility(View.VISIBLE);
        mSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Track numbers are shown only when genreId is 0 or negative.
        mAdapter.setShowNumber(genreId <= 0);
    }


    public void sort(View v) {
        // Uses option set 10 in year mode and 8 otherwise, seeded with the current sort; a choice
        // reloads the list and saves the preference for the current type.
        SortWindow window = new SortWindow(getContext(), type == 3 ? 10 : 8, sort);
        window.setListener(new SortWindow.OnSortListener() {
            @Override
            public void onSort(int sort) {
                GenreMusicFragment.this.sort = sort;
                refresh();
                saveSort();
            }
        });
        window.showAsDropDown(v);
    }


    /**
     * Year and genre modes keep separate saved sort values; saveSort writes back to whichever one
     * was read here.
     */
    private void setSort() {
        if (type == 3) {
            sort = SPUtil.getYearSortMusic(requireContext());
        } else {
            sort = SPUtil.getGenreSortMusic(requireContext());
        }
    }

    private void saveSort() {
        if (type == 3) {
            SPUtil.setYearSortMusic(requireContext(), sort);
        } else {
            SPUtil.setGenreSortMusic(requireContext(), sort);
        }

    }


    @Override
    protected void onPlay(PlayHelper helper) {
        // Non-year playback passes the sort, a one-element genre list and an empty category list
        // before playMusic; year playback calls playYear with the ID alone.
        if (type != 3) {
            helper.sort(sort).genres(Collections.singletonList(genreId)).category(new ArrayList<>()).playMusic();
        } else if (type == 3) {
            helper.playYear(genreId);
        }
    }


    @Override
    protected void onPlayAll() {
        // Starts from the first listed track with play mode "3" and the current sort, and does
        // nothing when the list is empty.
        List<Music> list = mAdapter.getList();
        if (list.size() == 0) {
            return;
        }
        List<Integer> genres = Collections.singletonList(genreId);
        if (type != 3) {
            PlayHelper.helper(list.get(0)).sort(sort)
                    .setPlayMode("3").genres(genres)
                    .category(new ArrayList<>()).playMusic();
        } else if (type == 3) {
            PlayHelper.helper(list.get(0)).sort(sort)
                    .setPlayMode("3").genres(genres)
                    .category(new ArrayList<>()).playYear(genreId);
        }
    }

    @Override
    protected void onShufflePlayAll() {
        List<Music> list = mAdapter.getList();
        Random random = new Random();
        if (list.size() == 0) {
            return;
        }
        // Picks a random start index from 0 to size minus 1, for example 0 to 39 with 40 tracks;
        // the empty check above keeps nextInt from getting 0, which would throw.
        int position = random.nextInt(list.size());
        if (type != 3) {
            PlayHelper.helper(list.get(position)).sort(sort)
                    .setPlayMode("2")
                    .genres(Collections.singletonList(genreId))
                    .category(new ArrayList<>()).playMusic();
        } else if (type == 3) {
            PlayHelper.helper(list.get(position)).sort(sort)
                    .setPlayMode("2")
                    .genres(Collections.singletonList(genreId))
                    .category(new ArrayList<>()).playYear(genreId);
        }
    }


    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected void favor(boolean favor) {

    }

    @Override
    protected boolean isNeedColorTitle() {
        return false;
    }

    @Override
    protected boolean isNeedNormalTitle() {
        return false;
    }

    @Override
    protected boolean isHasHeader() {
        return false;
    }

    @Override
    protected int getEmptyHint() {
        return R.string.hint_empty_album_musics;
    }

    @Override
    protected void refresh() {
        // mTotal goes back to -1 until the first page of 100 returns; genre mode filters by the
        // genres JSON and year mode passes the ID directly.
        mTotal = -1;
        if (type != 3) {
            MusicManager.getAsync().getSingleMusics(0, 100, sort, genres, "");
        } else if (type == 3) {
            MusicManager.getAsync().getYearTrackList(genreId, 0, 100, sort);
        }
    }

    @Override
    protected void loadMore() {
        // Asks for the next 100 from the current count only while fewer items than mTotal are
        // shown.
        if (mAdapter.getItemCount() < mTotal) {
            if (type != 3) {
                MusicManager.getAsync().getSingleMusics(mAdapter.getItemCount(), 100, sort, genres, "");
            } else if (type == 3) {
                MusicManager.getAsync().getYearTrackList(genreId, mAdapter.getItemCount(), 100, sort);
            }

        }
    }

    @Override
    protected void onLoadIcon() {
        // Without an image URL both icon and background use the bundled drawable at imgId.
        // Otherwise the server path becomes a device URL, the icon is drawn blurred with a
        // cross-fade and the background gets AlbumBgdTransformation.
        mIcon.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(imgUrl)) {
            mIcon.setImageResource(bgs[imgId]);
            Glide.with(mBackgroundImg).load(bgs[imgId]).transform(new AlbumBgdTransformation(getActivity())).into(mBackgroundImg);
        } else {
            String songImg = Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/" + imgUrl);
            Glide.with(mIcon).load(songImg).transform(new BlurTransformation(10, 5))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(mIcon);
            Glide.with(mBackgroundImg).load(songImg).transform(new AlbumBgdTransformation(getActivity())).into(mBackgroundImg);
        }
    }
}
