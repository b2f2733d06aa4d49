package com.selnolia.control.phone.module.music.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityMusicBinding;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.phone.module.music.dialog.BottomMusicFilterDialog;
import com.selnolia.control.phone.module.music.fragment.AlbumFragment;
import com.selnolia.control.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.phone.module.music.fragment.ComposerFragment;
import com.selnolia.control.phone.module.music.fragment.DeviceFragment;
import com.selnolia.control.phone.module.music.fragment.EraFragment;
import com.selnolia.control.phone.module.music.fragment.GenreFragment;
import com.selnolia.control.phone.module.music.fragment.MyMusicFragment;
import com.selnolia.control.phone.module.music.fragment.PlaybackFragment;
import com.selnolia.control.phone.module.music.fragment.SongFragment;
import com.selnolia.control.phone.module.music.fragment.details.DetailsFragment;
import com.selnolia.control.phone.module.music.fragment.search.SearchFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's music library: tabs for my music, songs, artists, (composers), albums, genres,
 * (years) and the library folders, in the order the pad menu shows them, with the playback bar
 * below. Sub-pages (an album, a folder, search, ...) open over the tabs in sublist_layout and the
 * playing details in details_layout. A spinner shows until the player first reports its state.
 */
public class MusicActivity extends BaseActivity implements View.OnClickListener {
    private static final String SUBLIST = "sublist";

    private ActivityMusicBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private SongFragment songFragment;
    private AlbumFragment albumFragment;
    private ArtistFragment artistFragment;
    private ComposerFragment composerFragment;
    private GenreFragment genreFragment;
    private EraFragment eraFragment;
    private DeviceFragment deviceFragment;
    private DetailsFragment detailsFragment;
    private ProgressBar progress;
    private List<Integer> filterGenres = new ArrayList<>();
    private List<Integer> filterCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        MusicManager.reset(getDevice());
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] names = getResources().getStringArray(R.array.music_tab_name);
        addTab(new MyMusicFragment(), names[0]);
        addTab(songFragment = new SongFragment(), names[1]);
        addTab(artistFragment = new ArtistFragment(), names[2]);
        if (SupportedFeaturesUtil.isSeeComposer(this)) {
            addTab(composerFragment = new ComposerFragment(), getString(R.string.composer).replace(":%s", ""));
        }
        addTab(albumFragment = new AlbumFragment(), names[3]);
        addTab(genreFragment = new GenreFragment(), names[4]);
        if (SupportedFeaturesUtil.isSeeYear(this)) {
            addTab(eraFragment = new EraFragment(), getString(R.string.title_music_era));
        }
        addTab(deviceFragment = new DeviceFragment(), names[5]);

        binding.musicPager.setOffscreenPageLimit(fragments.size());
        binding.musicPager.setAdapter(new TabAdapter<>(getSupportFragmentManager(), fragments, titles.toArray(new String[0])));
        binding.musicTab.setupWithViewPager(binding.musicPager);
        binding.musicTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                Fragment fragment = fragments.get(tab.getPosition());
                if (fragment instanceof OnBackTopListener) {
                    ((OnBackTopListener) fragment).onBackTop();
                }
            }
        });
        binding.musicPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitleButtons(fragments.get(position));
            }
        });
        updateTitleButtons(fragments.get(0));

        binding.titleBack.setOnClickListener(this);
        binding.titleSearch.setOnClickListener(this);
        binding.sort.setOnClickListener(this);
        binding.filter.setOnClickListener(this);
        binding.viewMode.setOnClickListener(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.music_control_tag_layout, new PlaybackFragment(), "music_control_tag")
                .commit();

        progress = new ProgressBar(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.getRoot().addView(progress, lp);
    }

    private void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    private void updateTitleButtons(Fragment current) {
        binding.sort.setVisibility(current instanceof SortWindow.OnSortListener ? View.VISIBLE : View.GONE);
        binding.filter.setVisibility(current == songFragment ? View.VISIBLE : View.GONE);
        binding.viewMode.setVisibility(current == albumFragment || current == artistFragment || current == composerFragment
                || current == genreFragment || current == eraFragment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Fragment current = fragments.get(binding.musicPager.getCurrentItem());
        if (v == binding.titleBack) {
            onBackPressed();
        } else if (v == binding.titleSearch) {
            enterSublist(new SearchFragment());
        } else if (v == binding.sort && current instanceof SortWindow.OnSortListener) {
            int sortWhere = current == albumFragment ? SortWindow.ALBUM
                    : current == artistFragment ? SortWindow.ARTIST
                    : current == composerFragment ? SortWindow.COMPOSER
                    : SortWindow.TRACK;
            SortWindow sortWindow = new SortWindow(this, sortWhere, current == deviceFragment ? deviceFragment.getSort() : 0);
            sortWindow.setListener((SortWindow.OnSortListener) current);
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            sortWindow.showAsDropDown(v, -v.getMeasuredWidth() + v.getWidth(), 0);
        } else if (v == binding.filter && getDevice() != null) {
            new BottomMusicFilterDialog(this, getDevice(), filterGenres, filterCategories, (genres, categories) -> {
                filterGenres = genres;
                filterCategories = categories;
                binding.filter.setImageResource(genres.isEmpty() && categories.isEmpty() ? R.drawable.st_filter : R.drawable.music_icon_shaixuan_pressed);
                songFragment.setFilterList(genres, categories);
            }).show();
        } else if (v == binding.viewMode) {
            if (current == albumFragment) {
                boolean big = !SPUtil.getAlbumViewMode(this);
                SPUtil.setAlbumViewMode(this, big);
                albumFragment.setListView(big, true);
            } else {
                boolean big = !SPUtil.getArtistViewMode(this);
                SPUtil.setArtistViewMode(this, big);
                artistFragment.setListView(big, true);
                genreFragment.setListView(big, true);
                if (composerFragment != null) {
                    composerFragment.setListView(big, true);
                }
                if (eraFragment != null) {
                    eraFragment.setListView(big, true);
                }
            }
        }
    }

    /**
     * Opens a page over the tabs; back closes it again.
     */
    public void enterSublist(Fragment fragment) {
        binding.sublistLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out, R.anim.right_in, R.anim.right_out)
                .add(R.id.sublist_layout, fragment)
                .addToBackStack(SUBLIST)
                .commitAllowingStateLoss();
    }

    /**
     * Opens a page over a sub-page; back returns to that sub-page.
     */
    public void enterSubSublist(Fragment fragment) {
        enterSublist(fragment);
    }

    public void exitSublist() {
        getSupportFragmentManager().popBackStackImmediate();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            binding.sublistLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The library's folders changed: the song, album, artist, composer and year lists reload when
     * next shown.
     */
    public void refresh() {
        songFragment.needRefresh = true;
        albumFragment.needRefresh = true;
        artistFragment.needRefresh = true;
        if (composerFragment != null) {
            composerFragment.needRefresh = true;
        }
        if (eraFragment != null) {
            eraFragment.needRefresh = true;
        }
    }

    public void removeProgress() {
        if (progress != null) {
            binding.getRoot().removeView(progress);
            progress = null;
        }
    }

    public void showDetails() {
        if (detailsFragment == null) {
            detailsFragment = new DetailsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.details_layout, detailsFragment, "details").commitAllowingStateLoss();
        }
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.details_show));
    }

    public void goneDetails() {
        if (detailsFragment != null) {
            binding.detailsLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.details_gone));
            binding.detailsLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().remove(detailsFragment).commitAllowingStateLoss();
            detailsFragment = null;
        }
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        removeProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onBackPressed() {
        if (detailsFragment != null) {
            goneDetails();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            exitSublist();
        } else {
            super.onBackPressed();
        }
    }
}
