/*
 * Drives the home screen: a profile request, a category browse request and an optional location
 * lookup run in sequence, and the result is shown as tabs paired with pages. initView shows the
 * progress bar and starts the profile fetch. A usable profile saves the username, re-initialises
 * the API token and starts the root browse fetch. That fetch's first item's children each become a
 * page in the ViewPager2 and a custom tab, which the tab-selected callbacks keep in step. After a
 * granted location permission, a one-shot network-provider fix stores coordinates before the
 * profile is fetched again. onDestroy releases the subscribers, tab listener and pending location
 * request.
 */
package com.zalnorel.tunein.pad.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.tunein.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.tunein.databinding.TuneinFragmentHomeBinding;
import com.zalnorel.tunein.fragment.TuneinCategoryFragment;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.view.TuneinHomeTabLayout;
import com.zalnorel.tunein.view.TuneinViewPager2Helper;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;
import com.zalnorel.tuneinapi.bean.UserInfoDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.ProfileVo;
import com.zalnorel.tuneinapi.config.TuneinConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TuneinHomeFragment extends TuneinBaseFragment<TuneinFragmentHomeBinding> implements View.OnClickListener, TuneinHomeTabLayout.OnTabSelectedListener {

    /**
     * Only this request code with a granted first result leads to a location lookup; any other
     * code or a denial goes straight to the profile fetch.
     */
    public static final int REQUEST_CODE_LOCATION = 1;
    private static final String TAG = "TuneinHomeFragment";

    private TuneinHomeTabLayout mTopTabs;
    private FragmentViewPagerAdapter mHomePagerAdapter;
    private ViewPager2 mViewPager;
    private final TuneinViewPager2Helper mViewPager2Helper = new TuneinViewPager2Helper();
    /**
     * Starts empty and is replaced by the first root item's children; getTabView indexes it by tab
     * position, so tabs must be built from the same list that built the pages.
     */
    private List<ChildrenDTO> mChildrenList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the toast; starting at zero makes
     * the first exit() always toast.
     */
    private long lastBackTime = 0;

    private TuneinFragmentHomeBinding mBinding;
    /**
     * mCancellationSignal and mLocationConsumer are created together and used only on API 30 and
     * above, mLocationListenerCompat only below it; onDestroy picks its cleanup by which one is
     * set.
     */
    private CancellationSignal mCancellationSignal;
    private LocationConsumer mLocationConsumer;
    private LocationListenerCompat mLocationListenerCompat;
    /**
     * Each fetch stores its new subscriber here, replacing the previous one, so onDestroy
     * unsubscribes whichever is held at that time.
     */
    private Subscriber<ProfileVo> mAccountSubscriber;
    private Subscriber<CategoryRootVo> mRootBrowseSubscriber;

    @Override
    public TuneinFragmentHomeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false, so this only inflates the view and does not add it to the
        // container.
        return TuneinFragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        mBinding = getBinding();

        mBinding.ibBack.setOnClickListener(this);
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.accountLayout.setOnClickListener(this);

        mTopTabs = mBinding.topMenuTabs;
        // The tab layout's first child is cast to the LinearLayout strip holding the tab views;
        // SHOW_DIVIDER_MIDDLE draws the divider only between tabs, not at the ends.
        LinearLayout slidingTabStrip = (LinearLayout) mTopTabs.getChildAt(0);
        slidingTabStrip.setDividerDrawable(ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.tunein_home_tab_divider_horizontal,
                null
        ));
        slidingTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        mViewPager = mBinding.viewPager;
        // With swiping off, pages change only through tab selection in onTabSelected.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        mBinding.searchLayout.setVisibility(View.VISIBLE);

        mBinding.searchLayout.setOnClickListener(this);

        // The bar stays visible across the chained profile and browse requests and is hidden on an
        // error, a null link in the profile, or browse completion.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        getTuneinAccountInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults may be empty when the request is interrupted, hence the length check. Both
        // branches end in a profile fetch, since updateLocation calls getTuneinAccountInfo itself.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateLocation();
        } else {
            getTuneinAccountInfo();
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
    }

    /**
     * Walks item, properties and userInfo; a null at any link hides the bar and stops, so the
     * browse fetch never starts. The avatar is loaded as soon as the item exists, even if a later
     * check fails.
     */
    private void setTuneinAccountInfoData(ProfileVo profileVo) {
        ItemDTO itemDTO = profileVo.getItem();

        if (itemDTO == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: item == null");
            return;
        }

        GlideApp.with(this)
                .load(profileVo.getItem().getImage())
                .placeholder(R.drawable.tunein_placeholder)
                .into(mBinding.account);

        PropertiesDTO properties = itemDTO.getProperties();
        if (properties == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: properties == null");
            return;
        }

        UserInfoDTO userInfo = properties.getUserInfo();
        if (userInfo == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: userInfo == null");
            return;
        }

        // The username is saved before the token is re-initialised, and both happen before the
        // browse fetch starts.
        TuneinConfig.setTuneinUsername(requireContext(), userInfo.getUsername());

        TuneinApi.getInstance(requireContext()).initTuneinToken();

        getTuneinRootBrowserData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back check is a separate if, not part of the else-if chain below; the ids never
        // overlap, so at most one branch acts.
        if (id == R.id.ib_back) {
            remove();
        }

        if (id == R.id.searchLayout) {
            TuneinSearchFragment searchFragment = new TuneinSearchFragment();
            switchFragment(searchFragment);
        } else if (id == R.id.accountLayout) {
            TuneinAccountFragment accountFragment = new TuneinAccountFragment();
            switchFragment(accountFragment);
        }
    }

    /**
     * Builds the custom view for one tab from mChildrenList; position 0 gets the selected style
     * and the rest the normal one, matching setTabItemSelectedStyle. A null parent means the item
     * layout's root params are not applied.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.tunein_item_top_menu_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_title);
        textView.setText(mChildrenList.get(position).getTitle());

        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
            // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
            // it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_15sp));
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_13sp));
        }

        return view;
    }

    private void setTabItemSelectedStyle(TuneinHomeTabLayout.Tab tab, boolean selected) {
        // Tabs get custom views only at the end of setTuneinRootData, so earlier selection events
        // are ignored here.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView textView = customView.findViewById(R.id.tab_item_title);

        if (selected) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_selected));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_15sp));
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tunein_tab_text_normal));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_13sp));
        }
    }

    /**
     * Only the first root item is used; each child becomes a TuneinCategoryFragment page and a tab
     * in the same order, so tab i drives page i.
     */
    private void setTuneinRootData(CategoryRootVo categoryRootVo) {
        if (categoryRootVo == null) {
            Log.w(TAG, "setTuneinRootData: categoryRootVo == null");
            return;
        }

        List<ItemDTO> items = categoryRootVo.getItems();
        if (items == null || items.isEmpty()) {
            Log.w(TAG, "setTuneinRootData: items == null || items.isEmpty()");
            return;
        }

        ItemDTO firstItem = items.get(0);
        if (firstItem == null) {
            Log.w(TAG, "setTuneinRootData: itemDTO == null");
            return;
        }

        mChildrenList = firstItem.getChildren();

        List<Fragment> fragmentList = new ArrayList<>();
        for (ChildrenDTO childrenDTO : mChildrenList) {
            TuneinCategoryFragment fragment = TuneinCategoryFragment.newInstance(childrenDTO);
            fragment.setFragmentManager(getFm());
            fragmentList.add(fragment);
        }

        mHomePagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);

        mViewPager.setAdapter(mHomePagerAdapter);

        // Clears tabs from an earlier load so the tab count matches the adapter's item count.
        mTopTabs.removeAllTabs();
        int count = mHomePagerAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TuneinHomeTabLayout.Tab tab = mTopTabs.newTab();
            // Tabs are added without selecting them; the selection is set once below.
            mTopTabs.addTab(tab, false);
        }

        if (count > 0) {
            // Clamps the pager's current item to the last tab; for example, pager at item 3 after
            // a reload that yields 2 tabs gives min(3, 1) = 1.
            int realPosition = mViewPager.getCurrentItem();
            int currentPosition = Math.min(realPosition, mTopTabs.getTabCount() - 1);
            if (currentPosition != mTopTabs.getSelectedTabPosition()) {
                mTopTabs.selectTab(mTopTabs.getTabAt(currentPosition));
            }

        }

        // Registered only after the initial selection, so that selectTab call does not reach
        // onTabSelected here.
        mTopTabs.addOnTabSelectedListener(this);

        for (int i = 0; i < mTopTabs.getTabCount(); i++) {
            TuneinHomeTabLayout.Tab tab = mTopTabs.getTabAt(i);
            if (tab != null) {
                tab.view.setLongClickable(false);
                // setTooltipText exists from API 26 (O); clearing it and disabling long-click
                // stops the tab showing a tooltip or long-press action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
                // Custom views are attached last, after selection and listener setup.
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching from MusicManager comes first, then the two subscribers are released so their
        // callbacks stop touching mBinding.
        MusicManager.getInstance().detach(this);

        if (mAccountSubscriber != null) {
            mAccountSubscriber.unsubscribe();
        }
        if (mRootBrowseSubscriber != null) {
            mRootBrowseSubscriber.unsubscribe();
        }

        if (mTopTabs != null) {
            mTopTabs.removeOnTabSelectedListener(this);
        }

        // The two location paths are exclusive by API level. Cancelling the signal aborts a
        // pending getCurrentLocation, and removeUpdates drops the single-update listener on older
        // APIs.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mLocationConsumer = null;
            mCancellationSignal = null;
        } else if (mLocationListenerCompat != null) {
            LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(mLocationListenerCompat);
            mLocationListenerCompat = null;
        }
    }

    @Override
    public void onTabSelected(TuneinHomeTabLayout.Tab tab) {
        // Restyles the tab, then moves the pager through the helper, since user swiping is
        // disabled.
        setTabItemSelectedStyle(tab, true);

        int position = tab.getPosition();
        mViewPager2Helper.setCurrentItem(mViewPager, position);
    }

    @Override
    public void onTabUnselected(TuneinHomeTabLayout.Tab tab) {
        setTabItemSelectedStyle(tab, false);
    }

    @Override
    public void onTabReselected(TuneinHomeTabLayout.Tab tab) {
    }

    public void exit() {
        // Two presses within 2000 ms remove the fragment. With lastBackTime 10000, a press at
        // 11500 (1500 ms) removes it; a press at 12500 shows the toast and resets lastBackTime to
        // 12500.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            remove();
        } else {
            lastBackTime = System.currentTimeMillis();
            showToast(getString(R.string.tunein_press_again_to_exit));
        }
    }

    private void getTuneinRootBrowserData() {
        // The subscriber is stored in mRootBrowseSubscriber in the same expression that passes it,
        // so onDestroy can unsubscribe it. onStart shows the bar, and onCompleted or onError hides
        // it.
        TuneinApi.getInstance(requireActivity().getApplicationContext()).getTuneinCategoryBrowseInfo(mRootBrowseSubscriber = new Subscriber<CategoryRootVo>() {
            @Override
            public void onStart() {
                super.onStart();

                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getTuneinRootBrowserData onError: ", e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                if (categoryRootVo == null) {
                    Log.w(TAG, "getTuneinRootBrowserData onNext: categoryRootVo == null");
                } else {
                    // The tabs and pages are rebuilt on every non-null emission.
                    setTuneinRootData(categoryRootVo);
                }
            }
        });
    }

    private void getTuneinAccountInfo() {
        // Called from initView, a denied permission, a disabled provider and both location
        // callbacks, so after a granted permission the profile is fetched a second time with the
        // new coordinates.
        TuneinApi.getInstance(requireActivity().getApplicationContext()).getTuneinAccountInfo(mAccountSubscriber = new Subscriber<ProfileVo>() {
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getTuneinAccountInfo onError: ", e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ProfileVo profileVo) {
                if (profileVo != null) {
                    setTuneinAccountInfoData(profileVo);
                } else {
                    Log.w(TAG, "getTuneinAccountInfo onNext: profileVo == null");
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateLocation() {
        Log.d(TAG, "updateLocation: ");
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without the network provider, no location is requested and the profile fetch runs
        // directly.
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isNetworkProviderEnabled) {
            Log.w(TAG, "updateLocation: network provider disabled");
            getTuneinAccountInfo();
        } else {
            // API 30 (R) and above uses getCurrentLocation, delivering on the main executor so the
            // consumer can touch views. The consumer and signal are created once and reused by
            // later calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mLocationConsumer == null) {
                    mLocationConsumer = new LocationConsumer();
                    mCancellationSignal = new CancellationSignal();
                }
                locationManager.getCurrentLocation(LocationManager.NETWORK_PROVIDER,
                        mCancellationSignal,
                        requireActivity().getMainExecutor(),
                        mLocationConsumer);
            } else {
                if (mLocationListenerCompat == null) {
                    mLocationListenerCompat = new LocationListenerCompat();
                }
                // Below API 30 a single update is requested; a null Looper delivers it on the
                // calling thread's looper.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                        mLocationListenerCompat,
                        null);
            }
        }
    }

    /**
     * getCurrentLocation may deliver null when no fix is available; the coordinates are then left
     * unchanged but the profile is still fetched.
     */
    class LocationConsumer implements java.util.function.Consumer<Location> {
        @Override
        public void accept(Location location) {
            if (location != null) {
                // Coordinates are stored as strings before the token is re-initialised, then the
                // profile is fetched again.
                TuneinConfig.setTuneinLongitude(requireContext(), String.valueOf(location.getLongitude()));
                TuneinConfig.setTuneinLatitude(requireContext(), String.valueOf(location.getLatitude()));

                TuneinApi.getInstance(requireContext()).initTuneinToken();
            }
            getTuneinAccountInfo();
        }
    }

    /**
     * Handles the one update from requestSingleUpdate; the location is non-null here, so it skips
     * the consumer's null check and takes the same steps. The provider and status callbacks do
     * nothing.
     */
    class LocationListenerCompat implements LocationListener {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            TuneinConfig.setTuneinLongitude(requireContext(), String.valueOf(location.getLongitude()));
            TuneinConfig.setTuneinLatitude(requireContext(), String.valueOf(location.getLatitude()));

            TuneinApi.getInstance(requireContext()).initTuneinToken();
            getTuneinAccountInfo();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }
}
