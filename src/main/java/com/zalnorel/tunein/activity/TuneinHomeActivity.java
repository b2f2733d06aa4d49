/*
 * Hosts a home screen that loads the account profile and then the category browse tree, turning
 * each child of the tree's first item into one tab and one pager page. Control runs initView →
 * getTuneinAccountInfo → setTuneinAccountInfoData → getTuneinRootBrowserData → setTuneinRootData,
 * and a shared progress bar is shown or hidden along the way. When a location permission result
 * arrives, updateLocation first stores the device coordinates and refreshes the token, then
 * fetches the account again. Tab selection drives the pager, because swiping is turned off. Back
 * must be pressed twice to leave.
 */
package com.zalnorel.tunein.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.databinding.TuneinActivityHomeBinding;
import com.zalnorel.tunein.fragment.TuneinCategoryFragment;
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
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import rx.Subscriber;

/**
 * Acts as the click listener for the header controls and as the tab listener that keeps the custom
 * tab styling and the pager page in step.
 */
public class TuneinHomeActivity extends TuneinBaseAcitivity implements View.OnClickListener, TuneinHomeTabLayout.OnTabSelectedListener {

    private static final String TAG = "TuneinHomeActivity";

    public static final int REQUEST_CODE_LOCATION = 1;

    private TuneinActivityHomeBinding mBinding;

    private TuneinHomeTabLayout mTopTabs;

    private ViewPager2 mViewPager;

    /**
     * Used to change the pager page when a tab is selected.
     */
    private final TuneinViewPager2Helper mViewPager2Helper = new TuneinViewPager2Helper();

    private FragmentViewPagerAdapter homePagerAdapter;

    /**
     * Holds the categories behind the tabs, so index i is both the tab title source and fragment i
     * of the pager adapter; it is replaced on each successful browse load.
     */
    private List<ChildrenDTO> childrenList = new ArrayList<>();

    /**
     * Starts at zero, so the first back press is always far more than two seconds after it and
     * only shows the toast.
     */
    private long lastBackTime = 0L;

    /**
     * Created together with mCancellationSignal on API 30 and above; onDestroy checks the signal
     * to decide which location request to cancel.
     */
    private LocationConsumer mLocationConsumer;

    /**
     * Used only below API 30, as the single-update listener that onDestroy unregisters.
     */
    private LocationListenerCompat mLocationListenerCompat;

    private CancellationSignal mCancellationSignal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with the shared activity manager before the layout exists, so
        // it is tracked even if initView fails.
        TuneinActivityManager.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void initView() {
        // The view binding must exist before anything else here, because every network callback
        // touches mBinding.progressBar.
        mBinding = TuneinActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.ibBack.setOnClickListener(this);
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.accountLayout.setOnClickListener(this);

        mTopTabs = mBinding.topMenuTabs;
        //添加tab分隔线
        LinearLayout linearLayout = (LinearLayout) mTopTabs.getChildAt(0);
        // Assumes the tab layout's first child is the LinearLayout strip that holds the tab views;
        // the divider appears only between tabs because of SHOW_DIVIDER_MIDDLE.
        linearLayout.setDividerDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.tunein_home_tab_divider_horizontal,null));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mViewPager = mBinding.viewPager;
        // Swiping is disabled, so the page changes only through onTabSelected.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        mBinding.searchLayout.setVisibility(View.VISIBLE);
        mBinding.searchLayout.setOnClickListener(this);

        // Stays visible through the account and browse requests; the browse subscriber or an early
        // return in the account chain hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        getTuneinAccountInfo();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted location permission leads to updateLocation, which refetches the account
        // itself. A denial, or a result for any other request code, fetches the account straight
        // away without coordinates.
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateLocation();
                return;
            }
        }
        getTuneinAccountInfo();
    }

    /**
     * Receives player state through the MusicView annotation and hands it to the shared
     * MusicManager.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
    }

    /**
     * Walks item → properties → userInfo and stops at the first null, hiding the progress bar each
     * time. The avatar is loaded before the properties check, so it can show even when the chain
     * stops there. On success the progress bar stays visible, because getTuneinRootBrowserData
     * hides it later.
     */
    private void setTuneinAccountInfoData(ProfileVo profileVo) {
        ItemDTO item = profileVo.getItem();
        if (item == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: item == null");
            return;
        }
        GlideApp.with(this).load(profileVo.getItem().getImage()).placeholder(R.drawable.tunein_placeholder).into(mBinding.account);
        PropertiesDTO properties = item.getProperties();
        if (properties == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: properties == null");
            return;
        }
        UserInfoDTO userInfoDTO = properties.getUserInfo();
        if (userInfoDTO == null) {
            mBinding.progressBar.setVisibility(View.GONE);
            Log.w(TAG, "setTuneinAccountInfoData: userInfo == null");
            return;
        }
          // The username is stored before initTuneinToken so the refreshed token can be built from
          // it, and both happen before the browse request.
          TuneinConfig.setTuneinUsername(this,userInfoDTO.getUsername());
        TuneinApi.getInstance(this).initTuneinToken();
        getTuneinRootBrowserData();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // No else follows, but the ids differ, so a back click only finishes the activity.
        if (id == R.id.ib_back) {
            finish();
        }
        if (id == R.id.searchLayout) {
            startActivity(new Intent(this, TuneinSearchActivity.class));
        } else if (id == R.id.accountLayout) {
            startActivity(new Intent(this, TuneinAccountActivity.class));
        }

    }

    /**
     * 获取自定义tab
     */
    private View getTabView(int position) {
        // Inflated with no parent, which the lint suppression acknowledges; the tab takes over the
        // view through setCustomView.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.tunein_item_top_menu_tab, null);
        TextView title = (TextView) view.findViewById(R.id.tab_item_title);
        title.setText(childrenList.get(position).getTitle());
        // Tab 0 starts with the selected look (selected color, 15sp) and the rest with the normal
        // look (13sp), matching setTabItemSelectedStyle. Sizes are read as pixels from dimension
        // resources and applied with COMPLEX_UNIT_PX.
        if (position == 0) {
            title.setTextColor(ContextCompat.getColor(this,R.color.tunein_tab_text_selected));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_15sp));
        } else {
            title.setTextColor(ContextCompat.getColor(this,R.color.tunein_tab_text_normal));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_13sp));
        }
        return view;
    }

    private void setTabItemSelectedStyle(TuneinHomeTabLayout.Tab tab, boolean select) {
        View customView = tab.getCustomView();
        // Tabs that have not yet received their custom view are skipped, because their title view
        // cannot be looked up.
        if (customView == null) {
            return;
        }
        TextView tabTitle = customView.findViewById(R.id.tab_item_title);
        if (select) {
            tabTitle.setTextColor(ContextCompat.getColor(this,R.color.tunein_tab_text_selected));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_15sp));
        } else {
            tabTitle.setTextColor(ContextCompat.getColor(this,R.color.tunein_tab_text_normal));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sw_13sp));
        }
    }

    /**
     * Rebuilds the pager and tabs from the first root item's children. Any null or empty level
     * only logs and returns, leaving the current tabs in place.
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
        ItemDTO itemDTO = items.get(0);
        if (itemDTO == null) {
            Log.w(TAG, "setTuneinRootData: itemDTO == null");
            return;
        }
        childrenList =itemDTO.getChildren();
        List<Fragment> fragments = new ArrayList<>();
        for (ChildrenDTO children : childrenList) {
            fragments.add(TuneinCategoryFragment.newInstance(children));
        }
        homePagerAdapter = new FragmentViewPagerAdapter(this, fragments);
        mViewPager.setAdapter(homePagerAdapter);

        // Tabs are cleared and then recreated empty with addTab(tab, false), so adding them does
        // not select one; one tab is made per adapter item.
        mTopTabs.removeAllTabs();
        int titleAndFragmentSize = homePagerAdapter.getItemCount();
        for (int i = 0; i < titleAndFragmentSize; i++) {
            TuneinHomeTabLayout.Tab tab = mTopTabs.newTab();
            mTopTabs.addTab(tab, false);
        }
        if (titleAndFragmentSize > 0) {
            // Clamps the pager's current page to the last tab index. With page 3 and two tabs,
            // min(3, 1) gives 1, and that tab is selected if it is not already.
            final int finalItem = Math.min(mViewPager.getCurrentItem(), mTopTabs.getTabCount() - 1);
            if (finalItem != mTopTabs.getSelectedTabPosition()) {
                mTopTabs.selectTab(mTopTabs.getTabAt(finalItem));
            }
        }
        // Registered after the initial selection, so that selection does not trigger
        // onTabSelected.
        mTopTabs.addOnTabSelectedListener(this);
        for (int i = 0; i < mTopTabs.getTabCount(); i++) {
            TuneinHomeTabLayout.Tab tab = mTopTabs.getTabAt(i);
            if (tab != null) {
                // Disabling long-click and clearing the tooltip text on API 26 and above stops the
                // default tooltip popup on tabs.
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.setTooltipText(null);
                }
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the double-press check instead of finishing immediately.
        exit();
    }

    /**
     * Be executed when the activity will be destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from MusicManager and removes the tab listener so neither keeps calling into a
        // destroyed activity.
        MusicManager.getInstance().detach(this);
        if (mTopTabs != null) {
            mTopTabs.removeOnTabSelectedListener(this);
        }
        // On API 30 and above, a pending getCurrentLocation is cancelled through its signal.
        // Otherwise the legacy single-update listener, if one exists, is removed from the
        // LocationManager.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mLocationConsumer = null;
            mCancellationSignal = null;
        } else if (mLocationListenerCompat != null) {
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            lm.removeUpdates(mLocationListenerCompat);
            mLocationListenerCompat = null;
        }
    }

    @Override
    public void onTabSelected(@NonNull TuneinHomeTabLayout.Tab tab) {
        // Restyles the tab and then moves the pager through the helper to the page with the same
        // index as the tab.
        setTabItemSelectedStyle(tab, true);
        mViewPager2Helper.setCurrentItem(mViewPager,tab.getPosition());
    }

    @Override
    public void onTabUnselected(@NonNull TuneinHomeTabLayout.Tab tab) {
        setTabItemSelectedStyle(tab, false);
    }

    @Override
    public void onTabReselected(@NonNull TuneinHomeTabLayout.Tab tab) {

    }

    /**
     * Finishes the activity when back is pressed twice within two seconds.
     */
    public void exit() {

        // Finishes only if the previous press was under 2000 ms ago. With the last press at t, a
        // press at t+1500 finishes; a press at t+2500 shows the toast again and restarts the
        // window from t+2500.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            finish();
        } else {
            lastBackTime = System.currentTimeMillis();
            toast(getString(R.string.tunein_press_again_to_exit));
        }
    }

    private void getTuneinRootBrowserData() {
        // Runs after the account chain succeeds. onStart shows the progress bar and onCompleted or
        // onError hides it, while onNext hands a non-null result to setTuneinRootData.
        TuneinApi.getInstance(getApplicationContext()).getTuneinCategoryBrowseInfo(new Subscriber<CategoryRootVo>() {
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
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                if(categoryRootVo!=null){
                    setTuneinRootData(categoryRootVo);
                } else {
                    Log.w(TAG, "getTuneinRootBrowserData onNext: categoryRootVo == null");
                }
            }
        });
    }

    private void getTuneinAccountInfo() {
        TuneinApi.getInstance(getApplicationContext()).getTuneinAccountInfo(new Subscriber<ProfileVo>() {
            @Override
            public void onCompleted() {

            }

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
            public void onNext(ProfileVo profileVo) {
                // A null profile ends the load here, so the progress bar is hidden in this branch.
                if (profileVo != null) {
                    setTuneinAccountInfoData(profileVo);
                } else {
                    Log.w(TAG, "getTuneinAccountInfo onNext: profileVo == null");
                    mBinding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Requests one network-provider location fix. On API 30 and above it uses getCurrentLocation
     * on the main executor; below that it uses requestSingleUpdate, whose null looper means
     * callbacks arrive on the calling thread's looper. If the provider is disabled, the account is
     * fetched at once without coordinates.
     */
    private void updateLocation() {
        Log.d(TAG, "updateLocation: ");
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The consumer and the cancellation signal are created as a pair and reused on
                // later calls.
                if (mLocationConsumer == null) {
                    mLocationConsumer = new LocationConsumer();
                    mCancellationSignal = new CancellationSignal();
                }
                lm.getCurrentLocation(LocationManager.NETWORK_PROVIDER,
                        mCancellationSignal, getMainExecutor(), mLocationConsumer);
            } else {
                if (mLocationListenerCompat == null) mLocationListenerCompat = new LocationListenerCompat();
                lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListenerCompat, null);
            }
        } else {
            Log.w(TAG, "updateLocation: network provider disabled");
            getTuneinAccountInfo();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.R)
    class LocationConsumer implements Consumer<Location> {

        @Override
        public void accept(Location location) {
            // getCurrentLocation can deliver null when no fix is available; coordinates are stored
            // only when present, but the account is fetched either way.
            if (location != null) {
                TuneinConfig.setTuneinLongitude(getApplicationContext(), String.valueOf(location.getLongitude()));
                TuneinConfig.setTuneinLatitude(getApplicationContext(), String.valueOf(location.getLatitude()));
                // The token is refreshed after the coordinates are saved so it picks up the new
                // location before the account request.
                TuneinApi.getInstance(getApplicationContext()).initTuneinToken();
            }
            getTuneinAccountInfo();
        }
    }


    class LocationListenerCompat implements LocationListener {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Same steps as LocationConsumer.accept for API levels below 30, without a null check
            // because the callback's location is annotated non-null.
            TuneinConfig.setTuneinLongitude(getApplicationContext(), String.valueOf(location.getLongitude()));
            TuneinConfig.setTuneinLatitude(getApplicationContext(), String.valueOf(location.getLatitude()));
            TuneinApi.getInstance(getApplicationContext()).initTuneinToken();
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
