package com.selnolia.control.old.phone.module.music.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.music.fragment.AlbumFragment;
import com.selnolia.control.old.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.old.phone.module.music.fragment.DeviceFragment;
import com.selnolia.control.old.phone.module.music.fragment.MyMusicFragment;
import com.selnolia.control.old.phone.module.music.fragment.PlaybackFragment;
import com.selnolia.control.old.phone.module.music.fragment.SongFragment;
import com.selnolia.control.old.phone.module.music.fragment.details.DetailsFragment;
import com.selnolia.control.old.phone.module.music.fragment.search.SearchFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's music library: tabs for my music, songs, albums, artists and folders, a playback
 * bar, and two layers above the tabs: the sub lists (an album, an artist, a play list, a folder,
 * the search), which stack, and the details of the playing song.
 */
public class MusicActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG_SUBLIST = "sublist";

    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager mPager;
    private View mViewMode;
    private View mSublistLayout;
    private View mDetailsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.reset(getDevice());
        setContentView(R.layout.old_app_activity_music);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_music);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_search).setOnClickListener(this);
        mViewMode = findViewById(R.id.view_mode);
        mViewMode.setOnClickListener(this);
        mSublistLayout = findViewById(R.id.sublist_layout);
        mDetailsLayout = findViewById(R.id.details_layout);

        fragments.add(new MyMusicFragment());
        fragments.add(new SongFragment());
        fragments.add(new AlbumFragment());
        fragments.add(new ArtistFragment());
        fragments.add(new DeviceFragment());
        mPager = findViewById(R.id.music_pager);
        mPager.setOffscreenPageLimit(fragments.size());
        mPager.setAdapter(new TabAdapter<>(getSupportFragmentManager(), fragments,
                getResources().getStringArray(R.array.old_app_music_tab_name)));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewMode.setVisibility(hasViewMode(fragments.get(position)) ? View.VISIBLE : View.GONE);
            }
        });
        mViewMode.setVisibility(View.GONE);
        XTabLayout tab = findViewById(R.id.music_tab);
        tab.setupWithViewPager(mPager);
        if (findViewById(R.id.playback) != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.playback, new PlaybackFragment())
                    .commitAllowingStateLoss();
        }
    }

    private static boolean hasViewMode(Fragment fragment) {
        return fragment instanceof AlbumFragment || fragment instanceof ArtistFragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_search) {
            enterSublist(new SearchFragment());
        } else if (id == R.id.view_mode) {
            Fragment current = fragments.get(mPager.getCurrentItem());
            if (current instanceof AlbumFragment) {
                boolean big = !SPUtil.getAlbumViewMode(this);
                SPUtil.setAlbumViewMode(this, big);
                ((AlbumFragment) current).setListView(big, true);
            } else if (current instanceof ArtistFragment) {
                boolean big = !SPUtil.getArtistViewMode(this);
                SPUtil.setArtistViewMode(this, big);
                ((ArtistFragment) current).setListView(big, true);
            }
        }
    }

    /**
     * Opens a full screen fragment (an artist's detail) in the sub list layer.
     */
    public void enterFragment(Fragment fragment) {
        enterSublist(fragment);
    }

    /**
     * Opens a sub list in place of any open one.
     */
    public void enterSublist(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mSublistLayout.setVisibility(View.VISIBLE);
        manager.beginTransaction().replace(R.id.sublist_layout, fragment, TAG_SUBLIST).commitAllowingStateLoss();
    }

    /**
     * Opens a sub list above the open one; back returns to it.
     */
    public void enterSubSublist(Fragment fragment) {
        mSublistLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sublist_layout, fragment, TAG_SUBLIST)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Closes the top sub list: back to the one below it, or to the tabs.
     */
    public void exitSublist() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return;
        }
        Fragment fragment = manager.findFragmentByTag(TAG_SUBLIST);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mSublistLayout.setVisibility(View.GONE);
    }

    public void showDetails() {
        if (getSupportFragmentManager().findFragmentById(R.id.details_layout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_layout, new DetailsFragment())
                    .commitAllowingStateLoss();
        }
        mDetailsLayout.setVisibility(View.VISIBLE);
    }

    public void goneDetails() {
        mDetailsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (mDetailsLayout.getVisibility() == View.VISIBLE) {
            goneDetails();
        } else if (mSublistLayout.getVisibility() == View.VISIBLE) {
            exitSublist();
        } else {
            super.onBackPressed();
        }
    }
}
