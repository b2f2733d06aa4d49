/*
 * Shows one artist's detail page: the artist passed in the arguments fills the name, translated
 * name, a cover image and a blurred background, and a two-page pager holds a track list and an
 * album list. The tab strip is linked to the pager by a mediator, and each tab is given a custom
 * view whose colours and icon follow selection. The first tab also opens a dialog for picking the
 * hot-song type. Play, shuffle, more and hot-type changes are not handled here; they are passed to
 * an optional OnArtistDetailListener, and each call is skipped while no listener is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.ArtistHotType;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentArtistDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseArtistHotTypeDialog;
import com.zalnorel.neteasecloud.fragment.artist.ArtistAlbumFragment;
import com.zalnorel.neteasecloud.fragment.artist.ArtistTrackFragment;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.ViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @description: 歌手界面
 */
public class NeteaseArtistDetailFragment extends NeteaseBaseFragment implements View.OnClickListener, View.OnTouchListener {
    private NeteaseFragmentArtistDetailBinding mBinding;
    private ViewPager2 mViewPager;
    private TabLayout mArtistTab;
    private TabLayoutMediator mTabLayoutMediator;
    private List<Fragment> fragmentList;
    private FragmentViewPagerAdapter detailPagerAdapter;
    private Artist mArtist;
    /**
     * Current hot-song type; it starts at 1, is passed to the dialog as the preselected value, and
     * is replaced by whatever type the dialog returns.
     */
    private int hotType = 1;
    private OnArtistDetailListener onArtistDetailListener;

    /**
     * The artist travels as a Serializable argument under "artist"; initView reads it back, and
     * without it no pager, tabs or images are set up.
     */
    public static NeteaseArtistDetailFragment newInstance(Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        NeteaseArtistDetailFragment fragment = new NeteaseArtistDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnArtistDetailListener(OnArtistDetailListener onArtistDetailListener) {
        this.onArtistDetailListener = onArtistDetailListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NeteaseFragmentArtistDetailBinding.inflate(inflater, container, false);
        // Compares the host activity's class name with one fixed name; on a match, onResume later
        // gives the root the small-window background.
        isMinWindow = requireActivity().getClass().getName().equals("com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
        initView();
        return mBinding.getRoot();
    }

    private boolean isMinWindow = false;

    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);

        mBinding.play.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);

        mArtistTab = mBinding.artistMenuTabs;
        mViewPager = mBinding.viewPager;
        ZcpDevice zcpDevice = getDevice();
        // The more button is shown only when a device is present and its app code is above 134;
        // otherwise it is removed from the layout.
        if (zcpDevice != null && zcpDevice.getAppCode() > 134) {
            mBinding.more.setVisibility(View.VISIBLE);
        } else {
            mBinding.more.setVisibility(View.GONE);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArtist = (Artist) bundle.getSerializable("artist");
        }

        if (isAdded() && mArtist != null) {
            // Swiping is turned off, so the visible page changes only through the tab listener
            // below.
            mViewPager.setUserInputEnabled(false);
            mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            fragmentList = new ArrayList<>();
            // The track page gets this fragment as well as the artist, while the album page gets
            // only the artist.
            fragmentList.add(ArtistTrackFragment.newInstance(this, mArtist).setFragmentManager(getMFragmentManager()));
            fragmentList.add(ArtistAlbumFragment.newInstance(mArtist).setFragmentManager(getMFragmentManager()));
            detailPagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);

            // 通过setSaveEnabled强制每次销毁重绘页面
            mViewPager.setSaveEnabled(false);
            mViewPager.setAdapter(detailPagerAdapter);

            // The tab-configuration callback is empty, so attach creates one blank tab per page
            // (two here) and the loop below fills each with a custom view.
            mTabLayoutMediator = new TabLayoutMediator(mArtistTab, mViewPager, (tab, position) -> {
            });
            mTabLayoutMediator.attach();
            // This runs after attach, so the tabs already exist; long-press and tooltips are
            // turned off on each one.
            for (int i = 0; i < mArtistTab.getTabCount(); i++) {
                TabLayout.Tab tab = mArtistTab.getTabAt(i);
                if (tab != null) {
                    tab.view.setLongClickable(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tab.view.setTooltipText(null);
                    }

                    View tabView = getTabView(i);
                    tab.setCustomView(tabView);
                }
            }

            // The listener is added after the tabs exist, so the first tab's starting look comes
            // from getTabView's colours and not from setTabItemSelectedStyle.
            mArtistTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Passing false jumps straight to the page without a scroll animation.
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

            mBinding.artistName.setText(mArtist.getName());
            String transName = mArtist.getTransName();
            // The translated-name line is hidden when the text is null or empty, so no empty row
            // is left.
            if (!TextUtils.isEmpty(transName)) {
                mBinding.transName.setVisibility(View.VISIBLE);
                mBinding.transName.setText(transName);
            } else {
                mBinding.transName.setVisibility(View.GONE);
            }
            GlideApp.with(this)
                    .load(mArtist.getCoverImgUrl())
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .into(mBinding.artistCover);
            // The same cover URL is loaded a second time with a blur of radius 15 and sampling 50,
            // and is cross-faded into the background view.
            GlideApp.with(this)
                    .load(mArtist.getCoverImgUrl())
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .transform(new BlurTransformation(15, 50))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(mBinding.artistBg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMinWindow) {
            mBinding.getRoot().setBackgroundResource(R.drawable.bg_min_window);
        }
    }

    /**
     * Builds one tab's view. Position 0 becomes "热门歌曲" in the brighter colour with the nav icon
     * shown; any other position becomes "专辑" in the dimmer colour with the icon invisible.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.netease_item_artist_menu_tab, null);
        TextView tv = view.findViewById(R.id.tab_item_title);
        RelativeLayout layout = view.findViewById(R.id.tab_item);
        ImageView nav = view.findViewById(R.id.nav);
        if (position == 0) {
            nav.setVisibility(View.VISIBLE);
            tv.setText("热门歌曲");
            nav.setImageResource(R.drawable.wyy_artist_list_nav_open_selected);
            // The click lands on the tab's own layout. If the first tab is already selected, it
            // opens the hot-type dialog below that layout; otherwise it only selects the first
            // tab, so a second tap is needed to open the dialog.
            layout.setOnClickListener(v -> {
                if (mArtistTab.getSelectedTabPosition() == 0) {
                    new NeteaseArtistHotTypeDialog(requireContext(), hotType, new NeteaseArtistHotTypeDialog.onArtistHotTypeClickListener() {
                        @Override
                        public void onHotTypeSelected(ArtistHotType selectedHotType, int position) {
                            // The tab label changes to the chosen type's name, and the new type is
                            // passed on so the track list can reload.
                            tv.setText(selectedHotType.getName());
                            hotType = selectedHotType.getType();
                            if (onArtistDetailListener != null) {
                                onArtistDetailListener.updateArtistHotType(hotType);
                            }
                        }
                    }).showAsBottom(layout);
                } else {
                    TabLayout.Tab tab = mArtistTab.getTabAt(0);
                    mArtistTab.selectTab(tab);
                }
            });
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
        } else {
            tv.setText("专辑");
            nav.setVisibility(View.INVISIBLE);
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
        }
        return view;
    }

    @Override
    protected void remove() {
        super.remove();
    }

    /**
     * Sets a tab's icon and title colour for the selected or unselected state; tabs with no custom
     * view are left unchanged.
     */
    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tab_item_title);
        ImageView imageView = customView.findViewById(R.id.nav);
        if (isSelected) {
            imageView.setImageResource(R.drawable.wyy_artist_list_nav_open_selected);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white60));
        } else {
            imageView.setImageResource(R.drawable.wyy_artist_list_nav_open_default);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.netease_white30));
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
        } else if (id == R.id.more) {
            if (onArtistDetailListener != null) {
                onArtistDetailListener.more();
            }
        }
    }

    /**
     * Dims play and shuffle to 60% opacity on press and restores full opacity on release or
     * cancel. Returning false leaves the event unconsumed, so onClick still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
    public void onDestroy() {
        super.onDestroy();
        // The mediator is null when no artist was supplied, because initView then never creates
        // it.
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
        }
    }

    public interface OnArtistDetailListener {
        void play();

        void shufflePlay();

        void more();

        void updateArtistHotType(int type);
    }
}
