/*
 * Shows one Plex artist with a header and two tabbed pages, tracks and albums. initView reads the
 * artist from the arguments and requests its metadata. The response fills the header and only then
 * builds the pager, its two child fragments and the custom tab views, so the tabs don't exist
 * before that response. Play and shuffle are forwarded to an OnArtistDetailListener set by the
 * caller, while a touch listener dims those buttons while they are pressed. The track page reports
 * its count back through a listener that updates the header number.
 */
package com.zalnorel.plexmusic.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexmusic.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.databinding.FragmentPlexArtistDetailBinding;
import com.zalnorel.plexmusic.fragment.artist.ArtistAlbumFragment;
import com.zalnorel.plexmusic.fragment.artist.ArtistTrackFragment;
import com.zalnorel.plexmusic.image.GlideUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class PlexArtistDetailFragment extends PlexBaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Argument key holding the artist as a Serializable MetadataDTO, read back in initView.
     */
    private static final String KEY_ARTIST = "plex_artist";

    private FragmentPlexArtistDetailBinding mBinding;

    private MetadataDTO mPlexArtist;

    private TabLayout mArtistTab;

    private ViewPager2 mViewPager;

    /**
     * Optional; with none set, play and shuffle taps do nothing.
     */
    private OnArtistDetailListener onArtistDetailListener;

    /**
     * Filled in setPlexArtistDetailInfo; getTabView indexes it by position, so getTabView must not
     * run before that.
     */
    private String[] titleArr;

    /**
     * Indexed by tab position in parallel with unSelectedArr and titleArr: index 0 is the track
     * page and 1 the album page. Adding a page needs an entry in all three arrays.
     */
    private final int[] selectedArr = {R.drawable.music_home_single_selected, R.drawable.music_home_album_selected};

    private final int[] unSelectedArr = {R.drawable.music_home_single_default, R.drawable.music_home_album_default};

    /**
     * Artist metadata from the response, passed with sectionUUID to both child pages.
     */
    private MetadataDTO metadataDTO;

    private String sectionUUID;

    public void setOnArtistDetailListener(OnArtistDetailListener onArtistDetailListener) {
        this.onArtistDetailListener = onArtistDetailListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPlexArtistDetailBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        mProgressBar = mBinding.progressBar;
        Bundle arguments = getArguments();
        // Without arguments no listeners are attached and nothing is requested; when arguments
        // exist they must hold the artist, or getRatingKey throws.
        if (arguments != null) {
            mPlexArtist = (MetadataDTO) arguments.getSerializable(KEY_ARTIST);

            mBinding.back.setOnClickListener(this);
            mBinding.play.setOnClickListener(this);
            mBinding.shufflePlay.setOnClickListener(this);

            mBinding.play.setOnTouchListener(this);
            mBinding.shufflePlay.setOnTouchListener(this);

            // For example, ratingKey 456 requests "/library/metadata/456".
            getPlexMusicArtistDetailInfo("/library/metadata/" + mPlexArtist.getRatingKey());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.play) {
            if (onArtistDetailListener != null) {
                onArtistDetailListener.play();
            }
        } else if (id == R.id.shufflePlay) {
            if (onArtistDetailListener != null) {
                onArtistDetailListener.shufflePlay();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed button to 60% on down and restores it on up or cancel, so a touch that
        // is cancelled still resets the button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1f);
            } else if (v.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(1f);
            }
        }
        // Returning false leaves the event unconsumed, so the click listener still fires on
        // release.
        return false;
    }

    private View getTabView(int position) {
        View itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_plex_artist_detail_tab, null);
        ImageView icon = itemView.findViewById(R.id.tab_icon);
        TextView title = itemView.findViewById(R.id.tab_item_title);
        title.setText(titleArr[position]);
        // Tab 0 starts in the selected style because the pager opens on page 0; the other tabs
        // start unselected until the tab listener restyles them.
        if (position == 0) {
            icon.setBackgroundResource(selectedArr[position]);
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.pl_white80));
        } else {
            icon.setBackgroundResource(unSelectedArr[position]);
            title.setTextColor(ContextCompat.getColor(requireContext(), R.color.pl_white30));
        }
        return itemView;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        // Tabs without a custom view are skipped; custom views are set only in the tab loop of
        // setPlexArtistDetailInfo.
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tab_item_title);
        if (isSelected) {
            view.findViewById(R.id.tab_icon).setBackgroundResource(selectedArr[tab.getPosition()]);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.pl_white80));
        } else {
            view.findViewById(R.id.tab_icon).setBackgroundResource(unSelectedArr[tab.getPosition()]);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.pl_white30));
        }
    }

    private void setPlexArtistDetailInfo(PlexMediaDetailInfo plexMediaDetailInfo) {
        try {
            // An empty metadata list throws here and the catch only prints it, so neither the
            // header nor the pager is built.
            metadataDTO = plexMediaDetailInfo.getMediaContainer().getMetadata().get(0);
            sectionUUID = plexMediaDetailInfo.getMediaContainer().getLibrarySectionUUID();

            String artistName = metadataDTO.getTitle();
            String coverUrl = metadataDTO.getThumb();

            mBinding.artistName.setText(artistName);

            // Without a thumbnail, both the cover and the blurred background use the default
            // artist drawable.
            if (coverUrl != null) {
                GlideUtils.loadImageByCache(requireContext(), coverUrl, R.drawable.plex_music_artist_default, mBinding.artistCover);
                GlideUtils.loadBlurImageByCache(requireContext(), coverUrl, mBinding.artistBg);
            } else {
                GlideUtils.loadImageByCache(requireContext(), R.drawable.plex_music_artist_default, mBinding.artistCover);
                GlideUtils.loadBlurImageByCache(requireContext(), R.drawable.plex_music_artist_default, mBinding.artistBg);
            }


            titleArr = new String[]{
                    getString(R.string.plex_artist_tab_track),
                    getString(R.string.plex_artist_tab_album),
            };

            mViewPager = mBinding.viewPager;
            mArtistTab = mBinding.artistTabs;

            // Swiping is off, so pages change only through the tabs.
            mViewPager.setUserInputEnabled(false);
            mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

            List<Fragment> fragmentList = new ArrayList<>();

            // The track fragment is created first because the album fragment receives it as a
            // newInstance argument.
            ArtistTrackFragment artistTrackFragment = ArtistTrackFragment.newInstance(this, metadataDTO, sectionUUID);

            artistTrackFragment.setOnArtistTrackCountListener(new ArtistTrackFragment.OnArtistTrackCountListener() {
                @Override
                public void onTrackCount(int number) {
                    // For example, a count of 25 is formatted into the song-count string shown in
                    // the header.
                    mBinding.number.setText(String.format(getString(R.string.plex_artist_song_counts), number));
                }
            });

            fragmentList.add(artistTrackFragment);
            fragmentList.add(ArtistAlbumFragment.newInstance(artistTrackFragment, metadataDTO, sectionUUID));

            FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);

            // With two pages, a limit of 1 keeps both pages created once the pager is set up.
            mViewPager.setOffscreenPageLimit(1);
            // Turns off ViewPager2's own state saving, so the pages come from the adapter again
            // instead of being restored from saved state.
            mViewPager.setSaveEnabled(false);
            mViewPager.setAdapter(adapter);

            // The mediator creates one tab per page when attached, which is why the loop below can
            // set custom views only after this call; the custom view then replaces the plain title
            // text shown here.
            new TabLayoutMediator(mArtistTab, mViewPager, (tab, position) -> tab.setText(titleArr[position])).attach();

            for (int i = 0; i < mArtistTab.getTabCount(); i++) {
                TabLayout.Tab tab = mArtistTab.getTabAt(i);
                if (tab != null) {
                    // Long-press and tooltips are turned off so that holding a tab shows no popup;
                    // setTooltipText exists only from API 26, hence the version check.
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }
                    tab.setCustomView(getTabView(i));
                }
            }

            // Registered after the custom views exist so that setTabItemSelectedStyle finds them;
            // selecting a tab also switches the pager without animation.
            mArtistTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition(), false);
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
        PlexServerApi.getInstance(requireContext()).getPlexMediaDetailInfo(new PlexApiCallback<PlexMediaDetailInfo>() {
            @Override
            public void onNext(PlexMediaDetailInfo plexMediaDetailInfo) {
                setPlexArtistDetailInfo(plexMediaDetailInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Each start clears any queued 1001 before posting a new one, and completion
                // replaces it with 1000.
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

    /**
     * Implemented by whoever hosts this fragment; the fragment only forwards the play and shuffle
     * taps to it.
     */
    public interface OnArtistDetailListener {
        void play();

        void shufflePlay();
    }
}
