/*
 * Shows an artist page with a cover, a blurred background that fades in as the app bar collapses,
 * and three tabbed list pages for the artist's tracks, albums and related artists. onCreate reads
 * the title, artist id and image URL from the intent, then initView builds everything in a fixed
 * order: pages are added, the mediator attaches and creates the tabs, tab 0 is selected, and only
 * then are the per-tab counts requested. Each tab's custom view holder is kept in the tab's tag,
 * and the selection listener and the three count callbacks read it back from there. The play and
 * shuffle buttons act on the track page fragment held in trackFragment.
 */
package com.selnolia.kkbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxTabPageAdapter;
import com.selnolia.kkbox.adapter.BoxTabViewHolder;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxArtistBinding;
import com.selnolia.kkbox.fragment.BoxListFragment;
import com.selnolia.kkbox.util.PlaylistImageUtil;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxAlbumQuery;
import com.selnolia.kkboxapi.bean.BoxArtistQuery;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.config.KKBoxDataContract;
import com.selnolia.kkboxapi.util.AreaCodeUtil;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxArtistActivity extends KKBoxBaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ActivityBoxArtistBinding mBinding;
    private String title;
    private String artistId;
    private String artistImageUrl;
    private BoxListFragment trackFragment;
    /**
     * Index of the tab drawn as selected; read when each tab view is created and updated by the
     * selection listener.
     */
    private int selectedPos = 0;
    /**
     * Stays 0 until the posted measurement runs, then holds the app bar height used as the
     * full-fade distance.
     */
    private int bgHeight = 0; //背景高

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBoxArtistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        title = getIntent().getStringExtra("title");
        artistId = getIntent().getStringExtra("artistId");
        artistImageUrl = getIntent().getStringExtra("artistImageUrl");
        initView();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvAlbumName.setText(title);
        }
        if (!TextUtils.isEmpty(artistImageUrl)) {
            Glide.with(this).load(artistImageUrl).into(mBinding.ivCover);
            PlaylistImageUtil.loadVagueBg(this,artistImageUrl,mBinding.ivBg);
        }
        mBinding.back.setOnClickListener(this);
        mBinding.llPlay.setOnClickListener(this);
        mBinding.llShufflePlay.setOnClickListener(this);
        mBinding.llPlay.setOnTouchListener(this);
        mBinding.llShufflePlay.setOnTouchListener(this);
        // The height is read in a posted runnable because the layout has not been measured yet
        // while onCreate runs.
        mBinding.appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                bgHeight = mBinding.appBarLayout.getHeight();
            }
        });
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Overlay opacity is the collapsed distance divided by the app bar height, capped
                // at 1; e.g. bgHeight 600 and offset -150 give 0.25, and offset 0 (fully expanded)
                // gives 0.
                float alpha = verticalOffset == 0 ? 0f : ((float) Math.abs(verticalOffset) / bgHeight);
                mBinding.ivAlpha.setAlpha(alpha > 1 ? 1 : alpha);
            }
        });

        tabPageAdapter = new BoxTabPageAdapter(this);
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.box_artist_titles));
        // Each title in the string array becomes one page, built by addFragment from its position.
        for (int i = 0; i < titleList.size(); i++) {
            addFragment(i, titleList.get(i));
        }
        // Chinese locales get fixed tabs with no padding, others get scrollable tabs with
        // horizontal padding (see the tab view setup below).
        mBinding.tabLayout.setTabMode(AreaCodeUtil.isChinese(this) ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mBinding.tabLayout.setTabRippleColor(null);
        //TabLayout   绑定ViewPage2
        mBinding.viewPager.setPageTransformer(null);
        // Swiping is off, so pages change only through tab taps; an offscreen limit equal to the
        // page count keeps every page alive once created.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setOffscreenPageLimit(titleList.size());
        mBinding.viewPager.setAdapter(tabPageAdapter);
        // The callback builds each tab's custom view and stores its holder in the tab tag; the
        // listener below and getNumber reach the label and count views only through that tag.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, false, false, (tab, position) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.item_box_art_tab, null);
            BoxTabViewHolder tabViewHolder = new BoxTabViewHolder(view);
            tabViewHolder.text.setText(tabPageAdapter.getPageTitle(position));
            tabViewHolder.text.setSelected((position == selectedPos));
            if (tabViewHolder.rLayout != null) {
                if(AreaCodeUtil.isChinese(this)){
                    tabViewHolder.rLayout.setPadding(0, 0, 0, 0);
                }else{
                    tabViewHolder.rLayout.setPadding((int) getResources().getDimension(R.dimen.sw_15dp), 0, (int) getResources().getDimension(R.dimen.sw_15dp), 0);
                }
            }
            tab.setTag(tabViewHolder);
            tab.setCustomView(view);
        }).attach();
        // Selection styling works by toggling the selected state of each tab's text view; tabs
        // without a holder tag are skipped.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                BoxTabViewHolder t = (BoxTabViewHolder) tab.getTag();
                if (t != null) {
                    selectedPos = tab.getPosition();
                    t.text.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BoxTabViewHolder t = (BoxTabViewHolder) tab.getTag();
                if (t != null)
                    t.text.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Must run after attach, since the tabs exist only once the mediator has created them.
        setSelectedPos(selectedPos);
        // Only the track page reports its total, which fills the play button label.
        if (trackFragment != null) {
            trackFragment.setSummaryListener(new BoxListFragment.SummaryListener() {
                @Override
                public void getSummary(int total) {
                    mBinding.tvPlay.setText(getString(R.string.box_play2, total));
                }
            });
        }
        getNumber();
    }

    private BoxTabPageAdapter tabPageAdapter;

    /**
     * Maps a tab position to its list type: 0 tracks, 1 albums, 2 related artists, all for
     * artistId. Only the track page is kept in trackFragment; positions above 2 add no page.
     */
    private void addFragment(int pos, String text) {
        switch (pos) {
            case 0:
                trackFragment = new BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_TRACK, artistId);
                tabPageAdapter.addFragment(trackFragment, text);
                break;
            case 1:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_ALBUM, artistId), text);
                break;
            case 2:
                tabPageAdapter.addFragment(new BoxListFragment(KKBoxDataContract.KKBOX_ARTIST_ARTIST, artistId), text);
                break;
        }
    }

    /**
     * Stores the position and selects the matching tab; an index with no tab leaves the current
     * selection as it is.
     */
    public void setSelectedPos(int pos) {
        this.selectedPos = pos;
        setSelectedPos();
    }

    private void setSelectedPos() {
        try {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(selectedPos);
            if (tab != null) {
                tab.select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 各标签数量（歌曲、专辑、艺人）
     */
    private void getNumber() {
        // Three independent requests, one per tab in tab order; each response writes its summary
        // total into the count view of the tab at the same index, and only that total is used. A
        // failed request leaves the count empty.
        KKBoxDataApi.getInstance(this).getTrackListByArtistId(artistId,
                0, 1).enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(Call<BoxTrackQuery> call, Response<BoxTrackQuery> response) {
                try {
                    BoxTrackQuery data = response.body();
                    if (data != null) {
                        if (data.getSummary() != null) {
                            // The cast relies on the mediator having stored a BoxTabViewHolder in
                            // every tab tag; an exception here is caught below and only logged.
                            BoxTabViewHolder holder = (BoxTabViewHolder) mBinding.tabLayout.getTabAt(0).getTag();
                            if (holder != null) {
                                holder.num.setText(data.getSummary().getTotal() + "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxTrackQuery> call, Throwable t) {
            }
        });
        KKBoxDataApi.getInstance(this).getAlbumListByArtistId(artistId,
                0, 1).enqueue(new Callback<BoxAlbumQuery>() {
            @Override
            public void onResponse(Call<BoxAlbumQuery> call, Response<BoxAlbumQuery> response) {
                try {
                    BoxAlbumQuery data = response.body();
                    if (data != null) {
                        if (data.getSummary() != null) {
                            BoxTabViewHolder holder = (BoxTabViewHolder) mBinding.tabLayout.getTabAt(1).getTag();
                            if (holder != null) {
                                holder.num.setText(data.getSummary().getTotal() + "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxAlbumQuery> call, Throwable t) {
            }
        });
        KKBoxDataApi.getInstance(this).getArtistListByArtistId(artistId,
                0, 1).enqueue(new Callback<BoxArtistQuery>() {
            @Override
            public void onResponse(Call<BoxArtistQuery> call, Response<BoxArtistQuery> response) {
                try {
                    BoxArtistQuery data = response.body();
                    if (data != null) {
                        if (data.getSummary() != null) {
                            BoxTabViewHolder holder = (BoxTabViewHolder) mBinding.tabLayout.getTabAt(2).getTag();
                            if (holder != null) {
                                holder.num.setText(data.getSummary().getTotal() + "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxArtistQuery> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_play) {
            // Play and shuffle do nothing if no track page was created.
            if (trackFragment != null) {
                trackFragment.playAll();
            }
        } else if (id == R.id.ll_shuffle_play) {
            if (trackFragment != null) {
                trackFragment.shufflePlayAll();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Dims the pressed button on touch down and restores it on any other action; returning
        // false lets the click listener still receive the tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1f);
        }
        return false;
    }
}
