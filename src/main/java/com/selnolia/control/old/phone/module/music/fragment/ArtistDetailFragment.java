/*
 * Artist detail page with two tabs, albums then songs, for the artist passed to setArtist, plus a
 * back button and, when the host activity allows it, a favourite toggle. The view is inflated once
 * and kept, while onViewCreated rebuilds the tabs and listeners each time it runs. setArtist must
 * be called before the view is created, because mArtistInfo is read there without a null check.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.fragment.sub.ArtistAlbumFragment;
import com.selnolia.control.old.phone.module.music.fragment.sub.ArtistMusicFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.ArrayList;
import java.util.List;

public class ArtistDetailFragment extends BaseFragment {
    private View mContentView;
    private ArtistInfo mArtistInfo;
    private ViewPager pager;
    private XTabLayout tab;
    private ImageView mFavor;
    /**
     * Local copy of the favourite flag; each tap flips it.
     */
    private boolean favor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_artist_detail, container, false);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tab = view.findViewById(R.id.music_tab);
        pager = view.findViewById(R.id.music_pager);
        List<Fragment> list = new ArrayList<>();
        // Tab order must match the name array: albums sit at index 0 and songs at index 1, which
        // changeToMusic relies on.
        list.add(new ArtistAlbumFragment(this).setArtist(mArtistInfo));
        list.add(new ArtistMusicFragment().setArtist(mArtistInfo));
        String[] names = getResources().getStringArray(R.array.old_app_music_artist_tab_name);
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), list, names);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        tab.setTabGravity(0);
        tab.setupWithViewPager(pager);

        TextView text = mContentView.findViewById(R.id.title_text);
        text.setText(mArtistInfo.getName());
        mContentView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MusicActivity) requireActivity()).onBackPressed();
            }
        });
        // The favourite icon is shown and wired only when the host allows it; otherwise mFavor
        // stays null and setFavor must not be called.
        if(((BaseActivity) getActivity()).isCanFavorAlbum()) {
            favor = mArtistInfo.isFavor();
            mFavor = view.findViewById(R.id.title_menu);
            mFavor.setVisibility(View.VISIBLE);
            mFavor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon and the artist object are updated before the request is sent, so
                    // the page does not wait for a reply.
                    favor = !favor;
                    setFavor(favor);
                    mArtistInfo.setFavor(favor);
                    MusicManager.getAsync().favoriteArtists(mArtistInfo.getId(), favor);
                }
            });
            setFavor(favor);
        }
    }

    public void setFavor(boolean isFavor) {
        mFavor.setImageResource(isFavor ? R.drawable.old_app_st_favorited : R.drawable.old_app_st_favorite);
    }

    public ArtistDetailFragment setArtist(ArtistInfo info) {
        this.mArtistInfo = info;
        return this;
    }

    public void changeToMusic() {
        // Before onViewCreated the pager is null, so the call does nothing.
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }
}
