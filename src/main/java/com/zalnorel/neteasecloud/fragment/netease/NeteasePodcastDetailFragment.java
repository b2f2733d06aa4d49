/*
 * Shows the detail screen for one podcast, built from the Podcast passed in the arguments. The
 * header holds the cover, a blurred background, the name, play count, creator, creation date and
 * description, plus a subscribe button; below it is a two-tab pager with a voice list page and a
 * recommend page. initView fills everything from the argument copy, then batchGetPodcastList asks
 * the server for fresh data and updates mPodcast and the subscribe state. A favor tap calls
 * subscribePodcast or unSubscribePodcast, and only a true result runs setSubscribePodcastState.
 * Sort toggles and play taps are passed out through OnPodcastDetailListener, so those taps do
 * nothing until a caller sets one.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentPodcastDetailBinding;
import com.zalnorel.neteasecloud.fragment.podcast.PodcastRecommendFragment;
import com.zalnorel.neteasecloud.fragment.podcast.PodcastVoiceFragment;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.zalnorel.neteasecloud.util.ViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class NeteasePodcastDetailFragment extends NeteaseBaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set in onCreateView, and every view access goes through it, so nothing here may touch views
     * before onCreateView has run.
     */
    private NeteaseFragmentPodcastDetailBinding mBinding;
    /**
     * May be null; onClick and the sort handler check it before calling.
     */
    private OnPodcastDetailListener onPodcastDetailListener;
    /**
     * Starts as the argument Podcast and is replaced by the first item of the batch fetch; its id
     * drives both subscribe calls.
     */
    private Podcast mPodcast;
    /**
     * Cached subscribe state that decides whether a favor tap subscribes or unsubscribes. It is
     * set from the Podcast, then from the server, and otherwise flips only after a successful API
     * result.
     */
    private boolean isSubed = false;
    /**
     * Indexed by tab position in getTabView, so it needs an entry for each pager page (two here).
     */
    private String[] titleArr = {"声音", "推荐"};
    private ViewPager2 mViewPager;
    private TabLayout mPodcastTab;
    private FragmentViewPagerAdapter detailPagerAdapter;
    /**
     * Sort order of the voice list. initView sets its first value from the category, and each tap
     * on the already-selected first tab flips it.
     */
    private boolean isASC = false;

    /**
     * Stores the podcast under the "podcast" key that initView reads back; a fragment created
     * without it shows no podcast data.
     */
    public static NeteasePodcastDetailFragment newInstance(Podcast podcast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("podcast", podcast);
        NeteasePodcastDetailFragment instance = new NeteasePodcastDetailFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public void setOnPodcastDetailListener(OnPodcastDetailListener onPodcastDetailListener) {
        this.onPodcastDetailListener = onPodcastDetailListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the host, which attaches it
        // itself.
        mBinding = NeteaseFragmentPodcastDetailBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Wires the click and touch listeners first. Only when the arguments hold a non-null Podcast
     * does it build the pager and tabs, start the server refresh and fill the header.
     */
    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);
        // The touch listener only dims the buttons; onTouch returns false, so the taps still reach
        // onClick.
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);
        mPodcastTab = mBinding.podcastMenuTabs;
        mViewPager = mBinding.viewPager;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPodcast = (Podcast) arguments.getSerializable("podcast");
            if (mPodcast != null) {
                String category = mPodcast.getCategory();
                // Three categories start ascending and all others descending; for example a
                // category of "有声书" gives true. This must run before getTabView, which picks the
                // first tab's sort icon from isASC.
                isASC = category.equals("有声书") || category.equals("广播剧") || category.equals("文学出版");
                // Swiping is off, so pages change only through tab selection.
                mViewPager.setUserInputEnabled(false);
                mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                List<Fragment> fragmentList = new ArrayList<>();
                // List order must match titleArr: the voice page at 0 and the recommend page at 1.
                // The voice page also receives this fragment.
                fragmentList.add(PodcastVoiceFragment.newInstance(this, mPodcast).setFragmentManager(getMFragmentManager()));
                fragmentList.add(PodcastRecommendFragment.newInstance(mPodcast).setFragmentManager(getMFragmentManager()));
                detailPagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);
                // With saving off, the pager keeps no state of its own across recreation, and its
                // pages come from this fresh list each time.
                mViewPager.setSaveEnabled(false);
                mViewPager.setAdapter(detailPagerAdapter);
                // The configure callback is empty because each tab gets a custom view with its
                // title right after attach.
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mPodcastTab, mViewPager, (tab, position) -> {
                });
                //要执行这一句才是关联起来
                tabLayoutMediator.attach();
                // After attach there is one tab per adapter page, so this loop reaches both.
                // Long-press and the tooltip (API 26+) are cleared so a long press shows nothing.
                for (int i = 0; i < mPodcastTab.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mPodcastTab.getTabAt(i);
                    if (tabAt != null) {
                        tabAt.view.setLongClickable(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            tabAt.view.setTooltipText(null);
                        }
                        tabAt.setCustomView(getTabView(i));
                    }
                }
                // Keeps the pager and tab colors in step with the selected tab; the page jumps
                // without animation. Reselection is handled by the click listener that getTabView
                // sets on the first tab's view, not here.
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
                // The pager follows the height of its current page while the screen is open.
                ViewUtil.fitPagerToCurrentPage(mViewPager, fragmentList);

                // Gson turns the one-id list into a JSON array, e.g. id 123 becomes "[123]".
                batchGetPodcastList(Collections.singletonList(mPodcast.getId()));
                GlideApp.with(this)
                        .load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.podcastCover);//电台封面
                // Same image URL as the cover. The blur uses radius 15 and sampling 50, and the
                // cross-fade comes from ImageUtils.
                GlideApp.with(this)
                        .load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.podcastBg);//电台封面，背景模糊
                mBinding.podcastName.setText(mPodcast.getName());//电台名
                long playCount = mPodcast.getPlayCount();
                // A play count of zero or less hides the label.
                if (playCount > 0) {
                    mBinding.playCount.setVisibility(View.VISIBLE);
                    mBinding.playCount.setText(NumberUtil.getAudioPlayCount(requireContext(), playCount));//播放量
                } else {
                    mBinding.playCount.setVisibility(View.GONE);
                }
                mBinding.creator.setText(mPodcast.getDjName());//创建者
                // A timestamp of zero or less hides the date; otherwise it is shown as yyyy-MM-dd
                // inside the creator string resource.
                if (mPodcast.getCreateTime() > 0) {
                    mBinding.createTime.setVisibility(View.VISIBLE);
                    mBinding.createTime.setText(String.format(getString(R.string.netease_playlist_creator),
                            DateUtils.timeStampToDate(mPodcast.getCreateTime(), "yyyy-MM-dd")));//创建时间
                } else {
                    mBinding.createTime.setVisibility(View.GONE);
                }
                // Only the argument's value for now; setPodcastDetailData overwrites it once the
                // fetch returns.
                isSubed = mPodcast.isSubscribe();//更新收藏状态
                setIsSubscribeText(isSubed);

                String desc = mPodcast.getDesc();
                // An empty or null description shows placeholder text. Both branches make the
                // description area clickable, which opens the describe fragment.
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
     * Called only from initView inside the null check, since it reads mPodcast. The view is
     * inflated without a parent, and tab 0 starts in the selected color because it is the tab
     * selected after attach.
     */
    private View getTabView(int index) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.netease_item_podcast_menu_tab, null);
        TextView tabItemTitle = (TextView) tabView.findViewById(R.id.tab_item_title);
        TextView tabItemCount = (TextView) tabView.findViewById(R.id.tab_item_count);
        ImageView tabItemSort = (ImageView) tabView.findViewById(R.id.sort);
        View tabItem = tabView.findViewById(R.id.tab_item);
        tabItemTitle.setText(titleArr[index]);
        if (index == 0) {
            // If tab 0 is already selected, the tap flips isASC, swaps the icon and passes the new
            // order to the listener. Otherwise it selects tab 0, and the OnTabSelectedListener
            // switches the page.
            tabItem.setOnClickListener(v -> {
                int index1 = mPodcastTab.getSelectedTabPosition();
                if (index1 == 0) {
                    isASC = !isASC;
                    tabItemSort.setImageResource(isASC ? R.drawable.netease_st_sort_asc : R.drawable.netease_st_sort_desc);
                    if (onPodcastDetailListener != null) {
                        onPodcastDetailListener.sortVoiceList(isASC);
                    }
                } else {
                    TabLayout.Tab tabAt = mPodcastTab.getTabAt(0);
                    mPodcastTab.selectTab(tabAt);
                }
            });
            tabItemSort.setVisibility(View.VISIBLE);
            tabItemSort.setImageResource(isASC ? R.drawable.netease_st_sort_asc : R.drawable.netease_st_sort_desc);
            // Counts above 99 are capped, e.g. 150 shows "99+" and 42 shows "42"; at zero the
            // count keeps the layout's default text.
            long podcastSize = mPodcast.getProgramCount();
            if (podcastSize > 0) {
                if (podcastSize > 99) {
                    tabItemCount.setText("99+");
                } else {
                    tabItemCount.setText(podcastSize + "");
                }
            }
            tabItemTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
            tabItemCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
        } else {
            tabItemSort.setVisibility(View.GONE);
            tabItemCount.setText("");
            tabItemTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
            tabItemCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
        }
        return tabView;
    }

    /**
     * Recolors the title and count between the selected and unselected shades; a tab with no
     * custom view is left alone.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tabItemTitle = customView.findViewById(R.id.tab_item_title);
        TextView tabItemCount = customView.findViewById(R.id.tab_item_count);
        if (isSelected) {
            tabItemTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
            tabItemCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
        } else {
            tabItemTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
            tabItemCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.play) {
            if (onPodcastDetailListener != null) {
                onPodcastDetailListener.play();
            }
        } else if (id == R.id.favor) {
            // Uses the cached isSubed, not the button's look, to choose the request.
            if (isSubed) {
                unSubscribePodcast(mPodcast.getId());
            } else {
                subscribePodcast(mPodcast.getId());
            }
        } else if (id == R.id.describeLayout) {
            // Opens the describe screen through the base class's switchFragment with the current
            // mPodcast, which after the fetch is the server's copy.
            switchFragment(NeteasePodcastDescribleFragment.newInstance(mPodcast).setFragmentManager(getMFragmentManager()));
        }
    }

    /**
     * Press feedback only: 0.6 alpha on down, and full alpha again on up or cancel.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(0.6f);
            }
        } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1.0f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(1.0f);
            }
        }
        return false;
    }

    /**
     * Runs only from a successful subscribe or unsubscribe result. It keeps the flag and the
     * Podcast's own field in step, and posts the matching event with the Podcast on the default
     * EventBus. It then shows a toast and redraws the button.
     */
    private void setSubscribePodcastState(Boolean isSubscribe) {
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
     * Takes the first item of the returned list; null or empty data leaves the argument Podcast in
     * place. Only the subscribe button is redrawn, and the header keeps what initView set.
     */
    private void setPodcastDetailData(PodcastCategoryList data) {
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            mPodcast = data.getList().get(0);
            isSubed = mPodcast.isSubscribe();//更新收藏状态
            setIsSubscribeText(isSubed);
        }
    }

    /**
     * Switches the text, icon, colors and background between the subscribed and unsubscribed
     * looks.
     */
    private void setIsSubscribeText(boolean isSubscribe) {
        if (isSubscribe) {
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
     * The progress bar shows in onStart and hides in onCompleted. A null result is ignored, and
     * errors go only to the base callback.
     */
    private void batchGetPodcastList(List<Long> rids) {
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> apiResultNeteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> listApiResult) {
                if (listApiResult != null) {
                    setPodcastDetailData(listApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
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
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().batchGetPodcastList(apiResultNeteaseCloudApiCallback, new Gson().toJson(rids));
    }

    private void subscribePodcast(long rid) {
        // A false or null result, or an error, leaves isSubed and the button unchanged.
        NeteaseCloudApiCallback<ApiResult<Boolean>> apiResultNeteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> booleanApiResult) {
                // Only a result whose data is true counts as subscribed.
                if (booleanApiResult != null && Boolean.TRUE.equals(booleanApiResult.getData())) {
                    setSubscribePodcastState(true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().subscribePodcast(apiResultNeteaseCloudApiCallback, rid);
    }

    private void unSubscribePodcast(long rid) {
        // Mirror of subscribePodcast; only a true result clears the subscribed state.
        NeteaseCloudApiCallback<ApiResult<Boolean>> apiResultNeteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> booleanApiResult) {
                if (booleanApiResult != null && booleanApiResult.getData()) {
                    setSubscribePodcastState(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().unsubscribePodcast(apiResultNeteaseCloudApiCallback, rid);
    }


    /**
     * sortVoiceList receives the new ascending flag after each toggle; play is called when the
     * play button is tapped.
     */
    public interface OnPodcastDetailListener {

        void sortVoiceList(boolean isASC);

        void play();
    }
}
