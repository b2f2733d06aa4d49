/*
 * Shows one artist taken from the "artist" intent extra: name, optional translated name, cover and
 * a blurred background, plus two tabs that switch a ViewPager2 between a track fragment and an
 * album fragment. The play, shuffle and more buttons do no work here; they only post named
 * NeteaseEvent messages on the default EventBus for subscribers to handle. The hot-type dialog on
 * the first tab posts its choice the same way. Tab selection drives both the pager page and the
 * custom tab styling, and a global-layout listener keeps the pager's height matched to the current
 * fragment's view. onDestroy detaches the tab mediator that initView attaches.
 */
package com.zalnorel.neteasecloud.activity.artist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.ArtistHotType;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityArtistDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseArtistHotTypeDialog;
import com.zalnorel.neteasecloud.fragment.artist.ArtistAlbumFragment;
import com.zalnorel.neteasecloud.fragment.artist.ArtistTrackFragment;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.ViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class NeteaseArtistDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener, View.OnTouchListener {
    private NeteaseActivityArtistDetailBinding mBinding;
    private Artist mArtist;
    private TabLayout mArtistTab;
    private ViewPager2 mViewPager;
    private FragmentViewPagerAdapter detailPagerAdapter;
    private TabLayoutMediator mTabLayoutMediator;
    /**
     * hotType starts at 1 and is handed to the hot-type dialog as the current choice. It is then
     * replaced by the type picked there and posted in an "updateArtistHotType" event.
     */
    private int hotType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityArtistDetailBinding.inflate(getLayoutInflater());
        View rootView = mBinding.getRoot();
        setContentView(rootView);
        initView();
    }

    @Override
    protected void initStatusBar() {
        // The status bar is made transparent with light icons, and fitsSystemWindows(false) keeps
        // the layout from being padded for it, so the header can draw beneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        ZcpDevice currentDevice = getDevice();
        // The more button is shown only when a device is present and its app code is above 134.
        // When there is no device it stays hidden.
        if (currentDevice != null && currentDevice.getAppCode() > 134) {
            mBinding.more.setVisibility(View.VISIBLE);
        } else {
            mBinding.more.setVisibility(View.GONE);
        }

        mArtistTab = mBinding.artistMenuTabs;
        mViewPager = mBinding.viewPager;

        Intent intent = getIntent();
        // With no intent or no artist, the method returns after the click listeners are set. The
        // pager, tabs, texts and images stay unset, and mTabLayoutMediator stays null, which is
        // why onDestroy checks it.
        if (intent == null) {
            return;
        }
        mArtist = (Artist) intent.getSerializableExtra("artist");
        if (mArtist == null) {
            return;
        }
        // Swiping is disabled, so the page changes only through the tab listener below.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ArtistTrackFragment.newInstance(mArtist));
        fragmentList.add(ArtistAlbumFragment.newInstance(mArtist));
        detailPagerAdapter = new FragmentViewPagerAdapter(this, fragmentList);
        mViewPager.setSaveEnabled(false);
        mViewPager.setAdapter(detailPagerAdapter);


        // The strategy does nothing because every tab gets a custom view in the loop below. That
        // loop must come after attach(), since attach() creates one tab per adapter page (two
        // here).
        mTabLayoutMediator = new TabLayoutMediator(mArtistTab, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        });
        mTabLayoutMediator.attach();
        for (int i = 0; i < mArtistTab.getTabCount(); i++) {
            TabLayout.Tab itemTab = mArtistTab.getTabAt(i);
            if (itemTab != null) {
                // Long-press is turned off on every tab view, and so are tooltips on API 26 and
                // above, where setTooltipText exists.
                itemTab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    itemTab.view.setTooltipText(null);
                }
                View customTabView = getTabView(i);
                itemTab.setCustomView(customTabView);
            }
        }
        // The first styling comes from getTabView, which colours tab 0 as selected and tab 1 as
        // unselected. From then on this listener restyles tabs as the selection changes.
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
        // 初始设置主页面高度
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs on every global layout and measures the fragment at the pager's
                // current index. A fragment's view is null until it has been created, so those
                // passes are skipped.
                View fragmentView = fragmentList.get(mViewPager.getCurrentItem()).getView();
                if (fragmentView != null) {
                    ViewUtil.updatePagerHeightForChild(fragmentView, mViewPager);
                }
            }
        });

        mBinding.artistName.setText(mArtist.getName());
        String transName = mArtist.getTransName();
        // When the translated name is empty, the transName view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(transName)) {
            mBinding.transName.setText(transName);
        }

        // The same cover URL is loaded twice. The plain image goes into the cover view. The
        // blurred copy (BlurTransformation radius 15, sampling 50) cross-fades into the background
        // view.
        GlideApp.with(this)
                .load(mArtist.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .into(mBinding.artistCover);
        GlideApp.with(this)
                .load(mArtist.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.artistBg);
    }

    /**
     * Inflates a tab view with no parent. Position 0 gets the hot-songs title, a visible arrow,
     * the selected colour and a click handler. Every other position gets the album title, no arrow
     * and the unselected colour.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.netease_item_artist_menu_tab, null);
        TextView tv = view.findViewById(R.id.tab_item_title);
        RelativeLayout tabItem = view.findViewById(R.id.tab_item);
        ImageView navImage = view.findViewById(R.id.nav);
        if (position == 0) {
            navImage.setVisibility(View.VISIBLE);
            tv.setText("热门歌曲");
            navImage.setImageResource(R.drawable.wyy_artist_list_nav_open_selected);
            tabItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only when the first tab is already selected. A tap while
                    // another tab is showing selects tab 0 instead, so from the album tab it takes
                    // two taps to reach the dialog.
                    if (mArtistTab.getSelectedTabPosition() == 0) {
                        NeteaseArtistHotTypeDialog dialog = new NeteaseArtistHotTypeDialog(NeteaseArtistDetailActivity.this, hotType, new NeteaseArtistHotTypeDialog.onArtistHotTypeClickListener() {
                            @Override
                            public void onHotTypeSelected(ArtistHotType hotSong, int pos) {
                                // The tab label changes to the chosen type's name, and the new
                                // type is stored before it is broadcast so that the next dialog
                                // preselects it.
                                tv.setText(hotSong.getName());
                                hotType = hotSong.getType();
                                EventBus.getDefault().post(new NeteaseEvent("updateArtistHotType", hotType));
                            }
                        });
                        dialog.showAsBottom(tabItem);
                    } else {
                        TabLayout.Tab tabAt = mArtistTab.getTabAt(0);
                        mArtistTab.selectTab(tabAt);
                    }
                }
            });
            tv.setTextColor(ContextCompat.getColor(NeteaseArtistDetailActivity.this, R.color.netease_white60));
        } else {
            tv.setText("专辑");
            navImage.setVisibility(View.GONE);
            tv.setTextColor(ContextCompat.getColor(NeteaseArtistDetailActivity.this, R.color.netease_white30));
        }

        return view;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped. The arrow image is swapped on every tab,
        // including the album tab, where it stays hidden.
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tv = view.findViewById(R.id.tab_item_title);
        ImageView navImage = view.findViewById(R.id.nav);
        if (isSelected) {
            navImage.setImageResource(R.drawable.wyy_artist_list_nav_open_selected);
            tv.setTextColor(ContextCompat.getColor(NeteaseArtistDetailActivity.this, R.color.netease_white60));
        } else {
            navImage.setImageResource(R.drawable.wyy_artist_list_nav_open_default);
            tv.setTextColor(ContextCompat.getColor(NeteaseArtistDetailActivity.this, R.color.netease_white30));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.play) {
            EventBus.getDefault().post(new NeteaseEvent("playArtistTracks"));
        } else if (v.getId() == R.id.shufflePlay) {
            EventBus.getDefault().post(new NeteaseEvent("shufflePlayArtistTracks"));

        } else if (v.getId() == R.id.more) {
            EventBus.getDefault().post(new NeteaseEvent("showArtistMoreDialog"));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Play and shuffle dim to 0.6 alpha on press and return to full on up or cancel. Returning
        // false leaves the event unconsumed, so the normal click still reaches onClick.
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
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early return in initView, where the mediator is never created.
        if (mTabLayoutMediator != null)
            mTabLayoutMediator.detach();
    }

}
