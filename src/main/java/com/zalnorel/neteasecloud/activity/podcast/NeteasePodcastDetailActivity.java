/*
 * Shows the detail page for the Podcast passed as the "podcast" intent extra. The header holds the
 * cover, a blurred background, the name, play count, creator, creation date and description. A
 * subscribe button and a two-page ViewPager2 (voices and recommendations) sit below it, driven by
 * a TabLayout with custom tab views. initView fills everything from the intent copy, then requests
 * a fresh copy from the server. When that copy arrives, it replaces mPodcast and the subscribe
 * state. mPodcast and isSubed are shared by the click handler and the network callbacks. Sorting,
 * playback and subscription changes are broadcast as NeteaseEvent messages on EventBus.
 */
package com.zalnorel.neteasecloud.activity.podcast;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.PodcastCategoryList;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityPodcastDetailBinding;
import com.zalnorel.neteasecloud.fragment.podcast.PodcastRecommendFragment;
import com.zalnorel.neteasecloud.fragment.podcast.PodcastVoiceFragment;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.zalnorel.neteasecloud.util.ViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 播客详情页面
 */
public class NeteasePodcastDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * View binding; created in onCreate before initView reads it.
     */
    private NeteaseActivityPodcastDetailBinding mBinding;
    /**
     * Tabs above the pager; each tab gets a custom view built by getTabView.
     */
    private TabLayout mPodcastTab;
    private ViewPager2 mViewPager;
    private FragmentViewPagerAdapter detailPagerAdapter;
    /**
     * Mirrors mPodcast's subscribed flag. It decides whether a favor click subscribes or
     * unsubscribes, and it changes only when initView sets it, a server copy arrives or a request
     * is confirmed.
     */
    private boolean isSubed = false;
    /**
     * Starts as the intent copy and may be replaced by the server copy in setPodcastDetailData.
     */
    private Podcast mPodcast;
    /**
     * Indexed by tab position in getTabView, so its length has to match the two fragments given to
     * the adapter.
     */
    private String[] titleArr = {"声音", "推荐"};
    /**
     * Initial value comes from the category in initView, and each click on the already-selected
     * first tab flips it.
     */
    private boolean isASC = false;   // 是否是升序排列
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityPodcastDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initStatusBar() {
        // Transparent status bar with light icons over the blurred header image.
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);
        // The play and favor buttons also get touch listeners for the press-dimming effect in
        // onTouch.
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);

        mPodcastTab = mBinding.podcastMenuTabs;
        mViewPager = mBinding.viewPager;
        Intent intent = getIntent();
        if (intent != null) {
            mPodcast = (Podcast) intent.getSerializableExtra("podcast");
            if (mPodcast != null) {
                String category = mPodcast.getCategory();
                // Calling equals on the literals keeps a null category safe. For example, "有声书"
                // gives ascending, while null or any other category gives descending.
                isASC = "有声书".equals(category) || "广播剧".equals(category) || "文学出版".equals(category);
                // Swiping is off, so pages change only through the tab-selected listener below.
                mViewPager.setUserInputEnabled(false);
                mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                List<Fragment> mFragments = new ArrayList<>();
                mFragments.add(PodcastVoiceFragment.newInstance(mPodcast));
                mFragments.add(PodcastRecommendFragment.newInstance(mPodcast));

                detailPagerAdapter = new FragmentViewPagerAdapter(this, mFragments);
                mViewPager.setSaveEnabled(false);
                mViewPager.setAdapter(detailPagerAdapter);
                // attach creates one tab per adapter item; it must run before the loop so that
                // getTabCount returns 2. The strategy is left empty because titles come from the
                // custom views set below.
                new TabLayoutMediator(mPodcastTab, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    }
                }).attach();
                // Long-press and its tooltip are turned off on each tab; setTooltipText exists
                // only from API 26, hence the version check.
                for (int i = 0; i < mPodcastTab.getTabCount(); i++) {
                    TabLayout.Tab tab = mPodcastTab.getTabAt(i);
                    if (tab != null) {
                        tab.view.setLongClickable(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tab.view.setTooltipText(null);
                        }
                        // getTabView colours tab 0 as selected and tab 1 as unselected, which
                        // matches the tab the mediator selects at the start.
                        tab.setCustomView(getTabView(i));
                    }
                }
                // Registered after the custom views exist, so setTabItemSelectedStyle can find
                // them. The page switch is passed false, so it happens without a scroll animation.
                mPodcastTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
                // Runs on every layout pass and resizes the pager to fit the current page's
                // fragment view. A fragment whose view is not created yet returns null and is
                // skipped.
                mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = mFragments.get(mViewPager.getCurrentItem()).getView();
                        if (view != null) {
                            ViewUtil.updatePagerHeightForChild(view, mViewPager);
                        }
                    }
                });
                // Sends a one-element id list as JSON, e.g. id 42 becomes "[42]", to reload this
                // podcast from the server.
                batchGetPodcastList(Collections.singletonList(mPodcast.getId()));
                GlideApp.with(this).load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.podcastCover);
                GlideApp.with(this).load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.podcastBg);
                mBinding.podcastName.setText(mPodcast.getName());
                long playCount = mPodcast.getPlayCount();
                // A zero or negative play count hides the label instead of showing "0".
                if (playCount > 0) {
                    mBinding.playCount.setVisibility(View.VISIBLE);
                    mBinding.playCount.setText(NumberUtil.getAudioPlayCount(this, playCount));
                } else {
                    mBinding.playCount.setVisibility(View.GONE);
                }
                mBinding.creator.setText(mPodcast.getDjName());

                if (mPodcast.getCreateTime() > 0) {
                    mBinding.createTime.setVisibility(View.VISIBLE);
                    // The timestamp is formatted as yyyy-MM-dd and put into the
                    // netease_playlist_creator format string.
                    mBinding.createTime.setText(String.format(getString(R.string.netease_playlist_creator),  DateUtils.timeStampToDate(mPodcast.getCreateTime(), "yyyy-MM-dd")));
                } else {
                    mBinding.createTime.setVisibility(View.GONE);
                }
                // This is the intent copy's flag; setPodcastDetailData overwrites it once the
                // server reply arrives.
                isSubed = mPodcast.isSubscribe();
                setIsSubscribeText(isSubed);
                String desc = mPodcast.getDesc();
                // Both branches show the text and make the block open the description page; only
                // the text differs when desc is null or empty.
                if (TextUtils.isEmpty(desc)) {
                    mBinding.info.setVisibility(View.VISIBLE);
                    mBinding.info.setText("暂无简介");
                    mBinding.describeLayout.setOnClickListener(this);
                } else {
                    mBinding.info.setVisibility(View.VISIBLE);
                    mBinding.info.setText(desc);
                    mBinding.describeLayout.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Builds the custom view for a tab. Tab 0 gets the sort arrow, the program count and its own
     * click handling; tab 1 gets no arrow and an empty count.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.netease_item_podcast_menu_tab, null);
        TextView tabTitle = view.findViewById(R.id.tab_item_title);
        TextView tabCount = view.findViewById(R.id.tab_item_count);
        ImageView sort = view.findViewById(R.id.sort);
        View tabItem = view.findViewById(R.id.tab_item);
        tabTitle.setText(titleArr[position]);
        if (position == 0) {
            tabItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click on an unselected first tab selects it. A click while it is
                    // already selected flips the sort order, updates the arrow and broadcasts the
                    // new order to EventBus subscribers.
                    if (mPodcastTab.getSelectedTabPosition() == 0) {
                        isASC = !isASC;
                        sort.setImageResource(isASC ? R.drawable.netease_st_sort_asc : R.drawable.netease_st_sort_desc);
                        EventBus.getDefault().post(new NeteaseEvent("sortVoiceList", isASC));
                    } else {
                        TabLayout.Tab tabAt = mPodcastTab.getTabAt(0);
                        mPodcastTab.selectTab(tabAt);
                    }
                }
            });
            // 播客可以设置升序降序排列，所以有箭头
            sort.setVisibility(View.VISIBLE);
            sort.setImageResource(isASC ? R.drawable.netease_st_sort_asc : R.drawable.netease_st_sort_desc);
            // The count comes from mPodcast when the tab is built, i.e. the intent copy. For
            // example, 150 shows "99+" and 7 shows "7"; 0 or less leaves the layout's default
            // text.
            long programCount = mPodcast.getProgramCount();
            if (programCount > 0) {
                if (programCount > 99) {
                    tabCount.setText("99+");
                } else {
                    tabCount.setText(programCount + "");
                }

            }
            tabTitle.setTextColor(ContextCompat.getColor(this, R.color.netease_white60));
            tabCount.setTextColor(ContextCompat.getColor(this, R.color.netease_white60));
        } else {
            sort.setVisibility(View.GONE);
            tabCount.setText("");
            tabTitle.setTextColor(ContextCompat.getColor(this, R.color.netease_white30));
            tabCount.setTextColor(ContextCompat.getColor(this, R.color.netease_white30));
        }
        return view;
    }

    /**
     * The parameter is a Tab despite its name. The colours match those getTabView uses for
     * selected and unselected tabs; tabs without a custom view are ignored.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab position, boolean isSelected) {
        View customView = position.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tabItem = customView.findViewById(R.id.tab_item_title);
        TextView tabItemCount = customView.findViewById(R.id.tab_item_count);
        if (isSelected) {
            tabItem.setTextColor(ContextCompat.getColor(this, R.color.netease_white60));
            tabItemCount.setTextColor(ContextCompat.getColor(this, R.color.netease_white60));
        } else {
            tabItem.setTextColor(ContextCompat.getColor(this, R.color.netease_white30));
            tabItemCount.setTextColor(ContextCompat.getColor(this, R.color.netease_white30));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.play) {
            // Playback is not started here; the request is only posted on EventBus for whichever
            // subscriber handles "playPodcastVoice".
            EventBus.getDefault().post(new NeteaseEvent("playPodcastVoice"));
        } else if (v.getId() == R.id.favor) {
            // The button state is not flipped here. It changes only after the server confirms,
            // through setSubscribePodcastState.
            if (isSubed) {
                unSubscribePodcast(mPodcast.getId());
            } else {
                subscribePodcast(mPodcast.getId());
            }
        } else if (v.getId() == R.id.describeLayout) {
            // 进入播客描述信息页面
            Intent invent = new Intent(this, NeteasePodcastDescribleActivity.class);
            // Passes the current mPodcast, which is the server copy if that has already arrived.
            invent.putExtra("podcast", mPodcast);
            startActivity(invent);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dims the pressed button to 0.6 alpha, and restores it on release or cancel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play ) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1.0f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so onClick still fires for the same tap.
        return false;
    }

    /**
     * 设置播客收藏状态
     */
    private void setSubscribePodcastState(Boolean isSubscribe) {
        // mPodcast's flag is set before posting, so the event carries an object that already holds
        // the new state. A toast and the button update follow.
        isSubed = isSubscribe;
        mPodcast.setSubscribe(isSubed);
        if (isSubscribe) {
            EventBus.getDefault().post(new NeteaseEvent("subscribePodcast", mPodcast));
        } else {
            EventBus.getDefault().post(new NeteaseEvent("unSubscribePodcast", mPodcast));
        }

        if (isSubscribe) {
            showToast(R.string.netease_favor_success);
        } else {
            showToast(R.string.netease_unfavor_success);
        }
        setIsSubscribeText(isSubscribe);
    }

    /**
     * Only the first list entry is used. A null reply or an empty list keeps the intent copy and
     * its subscribe state.
     */
    private void setPodcastDetailData(PodcastCategoryList data) {
        if (data != null) {
            List<Podcast> list = data.getList();
            if (list != null && !list.isEmpty()) {
                // Replaces the whole object, so later favor clicks and the description page use
                // the server data. The header texts set in initView are not refreshed here.
                mPodcast = list.get(0);
                isSubed = mPodcast.isSubscribe();
                setIsSubscribeText(isSubed);
            }
        }
    }

    /**
     * Switches the text, icon, colours and background of the favor button between the subscribed
     * and unsubscribed looks.
     */
    private void setIsSubscribeText(boolean isFavor) {
        if (isFavor) {
            mBinding.favorText.setText(R.string.netease_has_favored);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_h);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favored_border);
        } else {
            mBinding.favorText.setText(R.string.netease_favor);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_v);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favor);
        }
    }

    /**
     * 批量播客信息
     */
    private void batchGetPodcastList(List<Long> rids) {
        // The progress bar is shown when the request starts and hidden in onCompleted. A reply
        // only updates the subscribe state and mPodcast.
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> naviResultApiResult) {
                if (naviResultApiResult != null) {
                    PodcastCategoryList data = naviResultApiResult.getData();
                    setPodcastDetailData(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // The id list is serialised with Gson into the JSON array string the API call takes.
        NeteaseApi.getInstance(this).getPodCastApiModel().batchGetPodcastList(callback, new Gson().toJson(rids));
    }

    private void subscribePodcast(long rid) {
        // Failures only reach the base onError, so the button keeps its previous state.
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> naviResultApiResult) {
                if (naviResultApiResult != null && Boolean.TRUE.equals(naviResultApiResult.getData())) {
                    // Only a reply whose getData() is true counts as subscribed, as with
                    // unsubscribing.
                    setSubscribePodcastState(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getPodCastApiModel().subscribePodcast(callback, rid);
    }

    private void unSubscribePodcast(long rid) {
        // Mirrors subscribePodcast: the button switches to unsubscribed only when the reply's data
        // is true.
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> naviResultApiResult) {
                if (naviResultApiResult != null) {
                    if (naviResultApiResult.getData()) {
                        setSubscribePodcastState(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Uses the same rid as the current mPodcast, whose value comes from the intent or server
        // copy.
        NeteaseApi.getInstance(this).getPodCastApiModel().unsubscribePodcast(callback, rid);
    }
}
