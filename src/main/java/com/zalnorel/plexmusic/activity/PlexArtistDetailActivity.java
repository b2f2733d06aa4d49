/*
 * Shows a Plex artist page with a header plus two tabbed pages, tracks and albums, each a fragment
 * given the artist metadata and library section UUID. The artist's rating key from the intent
 * drives a single detail request. Its response fills the header, then builds the ViewPager2, the
 * TabLayoutMediator and the custom tab views, in that order. Play and Shuffle only post EventBus
 * messages, and a track-count message coming back sets the song count. While Play or Shuffle is
 * pressed, it is dimmed.
 */
package com.zalnorel.plexmusic.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexmusic.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.plexmusic.base.PlexBaseActivity;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.ActivityPlexArtistDetailBinding;
import com.zalnorel.plexmusic.fragment.artist.ArtistAlbumFragment;
import com.zalnorel.plexmusic.fragment.artist.ArtistTrackFragment;
import com.zalnorel.plexmusic.image.GlideUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlexArtistDetailActivity extends PlexBaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Intent extra key. The extra must hold a Serializable MetadataDTO.
     */
    private static final String KEY_ARTIST = "plex_artist";
    /**
     * Indexed by tab position: 0 is tracks and 1 is albums, matching titleArr and the fragment
     * order. Each icon array has two entries, so more tabs would index past their end.
     */
    private final int[] selectedArr = {
            R.drawable.music_home_single_selected,
            R.drawable.music_home_album_selected,
    };
    private final int[] unSelectedArr = {
            R.drawable.music_home_single_default,
            R.drawable.music_home_album_default,
    };
    private MetadataDTO mPlexArtist;
    private ActivityPlexArtistDetailBinding mBinding;
    private MetadataDTO metadataDTO;
    private TabLayout mArtistTab;
    /**
     * Assigned in setPlexArtistDetailInfo before the mediator and getTabView read it.
     */
    private String[] titleArr;
    private ViewPager2 mViewPager;
    /**
     * Taken from the detail response and passed to both fragments.
     */
    private String sectionUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        mBinding = ActivityPlexArtistDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProgressBar = mBinding.progressBar;

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present, since getRatingKey is called on it without a null check.
            mPlexArtist = (MetadataDTO) intent.getSerializableExtra(KEY_ARTIST);
            mBinding.back.setOnClickListener(this);
            mBinding.play.setOnClickListener(this);
            mBinding.shufflePlay.setOnClickListener(this);
            // The same buttons get both touch and click listeners. onTouch returns false, so
            // clicks still arrive.
            mBinding.play.setOnTouchListener(this);
            mBinding.shufflePlay.setOnTouchListener(this);
            // The only request this activity makes, and the header, tabs and fragments all wait on
            // it.
            getPlexMusicArtistDetailInfo("/library/metadata/" + mPlexArtist.getRatingKey());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.play) {
            // This activity keeps no track list, so playback depends on whichever subscriber
            // handles this message.
            EventBus.getDefault().post(new PlexEvent("playArtistTracks"));
        } else if (view.getId() == R.id.shufflePlay) {
            EventBus.getDefault().post(new PlexEvent("shufflePlayArtistTracks"));
        }
    }

    @Override
    @Subscribe
    public void onEvent(PlexEvent plexEvent) {
        // Only "initArtistTrackCount" is handled, and its index is the count. An index of 12, for
        // example, fills 12 into the song-count string. Other messages, including the two posted
        // here, are ignored.
        if (plexEvent.getMessage().equals("initArtistTrackCount")) {
            mBinding.number.setText(String.format(getString(R.string.plex_artist_song_counts), plexEvent.getIndex()));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Dims to 0.6 on press. Full opacity comes back on up or on cancel, so a gesture that is
        // taken away does not leave the button dimmed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (view.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (view.getId() == R.id.play) {
                mBinding.play.setAlpha(1.0f);
            } else if (view.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so onClick still fires.
        return false;
    }

    private View getTabView(int position) {
        // With a null parent, the layout params of the XML root are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.item_plex_artist_detail_tab, null);
        ImageView imageView = view.findViewById(R.id.tab_icon);
        TextView textView = view.findViewById(R.id.tab_item_title);
        textView.setText(titleArr[position]);
        // Tab 0 starts out styled as selected because the pager opens on page 0.
        if (position == 0) {
            imageView.setBackgroundResource(selectedArr[position]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.pl_white80));
        } else {
            imageView.setBackgroundResource(unSelectedArr[position]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.pl_white30));
        }
        return view;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs have custom views only after the loop in setPlexArtistDetailInfo has run.
        if (customView == null) return;

        TextView textView = customView.findViewById(R.id.tab_item_title);
        if (isSelected) {
            // The tab position picks the icon, so the icon arrays and the tab order must match.
            customView.findViewById(R.id.tab_icon).setBackgroundResource(selectedArr[tab.getPosition()]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.pl_white80));
        } else {
            customView.findViewById(R.id.tab_icon).setBackgroundResource(unSelectedArr[tab.getPosition()]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.pl_white30));
        }
    }

    private void setPlexArtistDetailInfo(PlexMediaDetailInfo detailInfo) {
        try {
            // The first metadata entry is the artist. An empty list throws here and is caught at
            // the end.
            metadataDTO = detailInfo.getMediaContainer().getMetadata().get(0);
            sectionUUID = detailInfo.getMediaContainer().getLibrarySectionUUID();
            String artistName = metadataDTO.getTitle();
            String artistCover = metadataDTO.getThumb();
            mBinding.artistName.setText(artistName);
            if (artistCover != null) {
                GlideUtils.loadImageByCache(this, artistCover, R.drawable.plex_music_artist_default, mBinding.artistCover);
                GlideUtils.loadBlurImageByCache(this, artistCover, mBinding.artistBg);
            } else {
                GlideUtils.loadImageByCache(this, R.drawable.plex_music_artist_default, mBinding.artistCover);
                GlideUtils.loadBlurImageByCache(this, R.drawable.plex_music_artist_default, mBinding.artistBg);
            }

            // Built before the mediator is attached, because onConfigureTab reads it.
            titleArr = new String[]{getString(R.string.plex_artist_tab_track), getString(R.string.plex_artist_tab_album)};
            mViewPager = mBinding.viewPager;
            mArtistTab = mBinding.artistTabs;
            // Swiping is off, so pages change only through the tab listener below.
            mViewPager.setUserInputEnabled(false);
            mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(ArtistTrackFragment.newInstance(metadataDTO, sectionUUID));
            fragmentList.add(ArtistAlbumFragment.newInstance(metadataDTO, sectionUUID));
            FragmentViewPagerAdapter mViewPagerAdapter = new FragmentViewPagerAdapter(this, fragmentList);
            // With two pages, a limit of 1 keeps the page that is not shown alive too.
            mViewPager.setOffscreenPageLimit(1);
            // The pager saves no state, so it is not restored on recreation.
            mViewPager.setSaveEnabled(false);
            mViewPager.setAdapter(mViewPagerAdapter);
            TabLayoutMediator mediator = new TabLayoutMediator(mArtistTab, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    tab.setText(titleArr[position]);
                }
            });
            // Attaching creates one tab per adapter page, so the loop below sees both tabs.
            mediator.attach();

            // Long-click and tooltips are turned off on each tab, and the tooltip call exists only
            // from API 26 (O).
            for (int i = 0; i < mArtistTab.getTabCount(); i++) {
                TabLayout.Tab tab = mArtistTab.getTabAt(i);
                if (tab != null) {
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }
                    // The custom icon-and-title view replaces the tab's default content.
                    tab.setCustomView(getTabView(i));
                }
            }
            mArtistTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Passing false jumps to the page without a scroll animation.
                    mViewPager.setCurrentItem(tab.getPosition(),false);
                    setTabItemSelectedStyle(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabItemSelectedStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPlexMusicArtistDetailInfo(String metaKey) {
        PlexServerApi.getInstance(this).getPlexMediaDetailInfo(new PlexApiCallback<PlexMediaDetailInfo>() {
            @Override
            public void onNext(PlexMediaDetailInfo detailInfo) {
                setPlexArtistDetailInfo(detailInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }


            @Override
            public void onStart() {
                // Shows the progress indicator through the base-class handler while the single
                // artist request is running.
                super.onStart();
                // The 1001 message is removed before it is sent, so at most one stays queued.
                // onCompleted or onError clears it and posts 1000.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }
        }, metaKey, true);
    }
}
