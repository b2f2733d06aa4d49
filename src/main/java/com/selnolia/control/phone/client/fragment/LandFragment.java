/*
 * Shows one screen of a landscape menu, chosen by the menu name passed in the "type" argument.
 * onCreateView inflates the layout once, and initView binds the shared views and switches on the
 * menu to an init method. Most screens put one child page into a ViewPager2 and link the TabLayout
 * to it through attachMediator, which keeps at most one mediator attached. COLLECT instead builds
 * three favorites tabs whose titles follow counts from an activity-scoped view model. SETTING and
 * TOGETHER commit fragments into fragment_container rather than using a pager. onHiddenChanged
 * rebuilds the page when the fragment is shown again, and onClick and onSort read and persist the
 * sort order of the selected favorites tab.
 */
package com.selnolia.control.phone.client.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.file.FileFragment;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.fragment.viewmodule.LandFragmentVM;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.client.tool.LandMenuManager;
import com.selnolia.control.phone.module.control.fragment.SourceInOutputFragment;
import com.selnolia.control.phone.module.music.adapter.LandFragmentAdapter;
import com.selnolia.control.phone.module.music.fragment.AlbumFragment;
import com.selnolia.control.phone.module.music.fragment.ArtistFragment;
import com.selnolia.control.phone.module.music.fragment.DeviceFragment;
import com.selnolia.control.phone.module.music.fragment.FavoriteAlbumFragment;
import com.selnolia.control.phone.module.music.fragment.FavoriteArtistFragment;
import com.selnolia.control.phone.module.music.fragment.FavoriteSongFragment;
import com.selnolia.control.phone.module.music.fragment.MyMusicFragment;
import com.selnolia.control.phone.module.music.fragment.PlayListFragment;
import com.selnolia.control.phone.module.music.fragment.SongFragment;
import com.selnolia.control.phone.module.music.fragment.search.SearchFragment;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.module.remotescreen.RemoteScreenFragment;
import com.selnolia.control.phone.module.setting.fragment.SystemSettingFragment;
import com.selnolia.control.phone.online.fragment.OnlineListFragment;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the sort view and receives the SortWindow's choice, so both
 * callbacks depend on tabPosition and the three favorites fields.
 */
public class LandFragment extends Fragment implements View.OnClickListener, SortWindow.OnSortListener {

    /**
     * Bound in init; every mediator built in this class attaches to this TabLayout.
     */
    private TabLayout tab;

    /**
     * Container of the tab strip. Only COLLECT makes it visible; every other init method hides it.
     */
    private FrameLayout tabLayout;

    /**
     * Enum name of LandMenuManager.Menu taken from the arguments. It is read again in initView and
     * in onHiddenChanged.
     */
    private String type;


    /**
     * Selected page of viewPager2, set by the page callback. 0 is albums, 1 is songs and 2 is
     * artists, matching the order pages are added in initCollectFragment.
     */
    private int tabPosition;
    /**
     * These three are held so onSort can call setSort on them. They stay null unless the COLLECT
     * screen was built.
     */
    private FavoriteAlbumFragment albumFragment;
    private FavoriteSongFragment songFragment;
    private FavoriteArtistFragment artistFragment;

    /**
     * Set from SPUtil in onClick and passed to SortWindow. onSort's parameter of the same name
     * shadows it.
     */
    private int sort;
    /**
     * Set only by the two-argument factory and passed on to RemoteScreenFragment. It is not stored
     * in the arguments Bundle, so a fragment re-created from its arguments starts with the default
     * false.
     */
    private boolean isApp = false;

    /**
     * Stores menu.name() so initView can turn it back into the constant with Menu.valueOf.
     */
    public static LandFragment newInstance(LandMenuManager.Menu menu) {
        LandFragment landFragment = new LandFragment();
        Bundle args = new Bundle();
        args.putString("type", menu.name());
        landFragment.setArguments(args);
        return landFragment;
    }

    public static LandFragment newInstance(LandMenuManager.Menu menu,boolean isApp) {
        LandFragment landFragment = new LandFragment();
        Bundle args = new Bundle();
        args.putString("type", menu.name());
        landFragment.setArguments(args);
        landFragment.isApp = isApp;
        return landFragment;
    }

    /**
     * Both are ViewPager2. viewPager hosts the single-page screens, and viewPager2 hosts the three
     * COLLECT tabs.
     */
    private ViewPager2 viewPager;
    private ViewPager2 viewPager2;
    /**
     * Obtained with the activity as owner, so the instance and its tab data are shared with other
     * fragments of the same activity.
     */
    private LandFragmentVM fragmentVM;
    /**
     * Added to the activity's fragment manager, not the child manager. It is therefore removed
     * explicitly in onHiddenChanged rather than going away with this fragment's children.
     */
    private RemoteScreenFragment remoteScreenFragment;
    /**
     * Kept across view recreations, so the layout is inflated only on the first onCreateView.
     */
    private View mContentView;
    private FrameLayout content;
    private SwitchFragmentHelper fragmentHelper;
    /**
     * Mediator currently attached to tab. attachMediator detaches it before replacing it.
     */
    private TabLayoutMediator tabMediator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_land, container, false);
        }

        // 检查父布局是否存在
        if (mContentView.findViewById(R.id.fragment_container) != null) {
            // content stays null when the layout has no fragment_container.
            content = mContentView.findViewById(R.id.fragment_container);
        }
        // Runs on every onCreateView, so each view creation builds new adapters and child pages.
        initView();
        return mContentView;
    }

    private void initView() {
        // getArguments and getResources below need the fragment to be attached.
        if (!isAdded()) {
            return;
        }
        // Requires creation through newInstance, because both factories set the arguments Bundle.
        type = getArguments().getString("type");

        // A type containing this text only shows the tips view and returns before init. tab,
        // viewPager and the other view fields stay unbound, and valueOf is never called.
        if (type.contains("tuneInradio")){
            mContentView.findViewById(R.id.tips).setVisibility(View.VISIBLE);
            return;
        }

        // Must run before the switch, because every init method below uses tabLayout and most use
        // tab and viewPager.
        init();
        // valueOf throws IllegalArgumentException for a name that is not a Menu constant.
        LandMenuManager.Menu menu = LandMenuManager.Menu.valueOf(type);
        fragmentHelper = new SwitchFragmentHelper(getChildFragmentManager());
        switch (menu) {
            case COLLECT:
                initCollectFragment();
                break;
            case RECENT:
                initRecentFragment();
                break;
            case LIST:
                initPlayListFragment();
                break;
            case SONGS:
                initSongsFragment();
                break;
            case ARTIST:
            case COMPOSER:
                initArtsFragment();
                break;
            case ALBUM:
                initAlbumFragment();
                break;
            case LIBRARY:
                initLibraryFragment();
                break;
            case SEARCH:
                initSearchFragment();
                break;
            case FILE:
                initFileFragment();
                break;
            case INOUT:
                initInOutFragment();
                break;
            case SETTING:
                initSettingFragment();
                break;
            case TOGETHER:
                initRemoteScreenFragment();
                break;
            case SERVER:
                initOnlineFragment();
                break;
            // Any Menu constant not listed above only gets the tips view.
            default:
                mContentView.findViewById(R.id.tips).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        type = getArguments().getString("type");

        // This early return also keeps the unbound view fields of such screens from being used
        // below.
        if (type.contains("tuneInradio")){
            mContentView.findViewById(R.id.tips).setVisibility(View.VISIBLE);
            return;
        }
        LandMenuManager.Menu menu = LandMenuManager.Menu.valueOf(type);
        if (!hidden) {
            switch (menu) {
                case RECENT:
                    initRecentFragment();
                    break;
                case LIST:
                    initPlayListFragment();
                    break;
                case SONGS:
                    initSongsFragment();
                    break;
                case ARTIST:
                case COMPOSER:
                    initArtsFragment();
                    break;
                case ALBUM:
                    initAlbumFragment();
                    break;
                case LIBRARY:
                    initLibraryFragment();
                    break;
                case SEARCH:
                    initSearchFragment();
                    break;
                case FILE:
                    initFileFragment();
                    break;
                case INOUT:
                    initInOutFragment();
                    break;
                case SETTING:
                    initSettingFragment();
                    break;
                case TOGETHER:
                    initRemoteScreenFragment();
                    break;
                case SERVER:
                    initOnlineFragment();
                    break;
            }
        } else {
            if (remoteScreenFragment != null) {
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state.
                requireActivity().getSupportFragmentManager().beginTransaction().remove(remoteScreenFragment).commitAllowingStateLoss();
            }
        }
    }


    /**
     * getChildAt(0) of a ViewPager2 is its internal RecyclerView, so overscroll glow is turned off
     * on the scrolling view itself. Requires mContentView to be inflated.
     */
    private void init() {
        tab = mContentView.findViewById(R.id.tab);
        tabLayout = mContentView.findViewById(R.id.ll_tab);
        tab.setTabMode(TabLayout.MODE_FIXED);
        viewPager = mContentView.findViewById(R.id.view_pager);
        viewPager2 = mContentView.findViewById(R.id.view_pager_2);
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        fragmentVM = new ViewModelProvider(requireActivity()).get(LandFragmentVM.class);
    }

    /**
     * Builds the three favorites pages. The sort view gets this fragment as its click listener
     * even though it starts GONE.
     */
    private void initCollectFragment() {
        tabLayout.setVisibility(View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        View sort = mContentView.findViewById(R.id.sort);
        sort.setVisibility(View.GONE);
        sort.setOnClickListener(this);
        fragmentList.add(albumFragment = new FavoriteAlbumFragment());
        fragmentList.add(songFragment = new FavoriteSongFragment());
        fragmentList.add(artistFragment = new FavoriteArtistFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager2.setVisibility(View.VISIBLE);
        viewPager2.setAdapter(fragmentAdapter);
        // With three pages and a limit of 3, every page stays created, so the fragments held for
        // onSort remain in the pager.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabPosition = position;
            }
        });
        // Each emission maps tab index to item count. For example, {0:5, 2:12} gives tabSizes [5,
        // 0, 12]. An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        fragmentVM.getTabData().observe(getViewLifecycleOwner(), map -> {
            Integer[] tabSizes = new Integer[]{0, 0, 0};
            // Map.forEach exists only from API 24. Below that no mediator is attached here, so the
            // tabs are not configured by this observer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                map.forEach((index, count) -> {
                    tabSizes[index] = count;
                });
                com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab, tabSizes);
                // autoRefresh is false, so the mediator does not rebuild tabs on adapter changes.
                // New counts reach the tabs only because each emission attaches a new mediator.
                attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager2, false, false, mediator));
            }
        });
    }

    /**
     * Single-page pattern shared by the methods below: one child fragment, a fresh adapter on
     * viewPager, and a mediator on the hidden tab strip.
     */
    private void initSearchFragment() {
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SearchFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        setPadding();
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initRecentFragment() {
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        fragmentList.add(new MyMusicFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initPlayListFragment() {
        tabLayout.setVisibility(View.GONE);
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PlayListFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        setPadding();
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initSongsFragment() {
        tabLayout.setVisibility(View.GONE);
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SongFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initArtsFragment() {
        tabLayout.setVisibility(View.GONE);
        setPadding();
        // 关闭键盘
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
        List<Fragment> fragmentList = new ArrayList<>();
        // ARTIST and COMPOSER share this path. The constructor gets 1 for COMPOSER and 0 for
        // ARTIST.
        fragmentList.add(new ArtistFragment(type.equals(LandMenuManager.Menu.COMPOSER.name()) ? 1 : 0));
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initAlbumFragment() {
        setPadding();
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AlbumFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initLibraryFragment() {
        setPadding();
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DeviceFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initFileFragment() {
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FileFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    private void initInOutFragment() {
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SourceInOutputFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }


    /**
     * The host comes from the activity's device. Any activity that is not HomeActivity is cast to
     * HomeLandActivity, which throws ClassCastException for other types.
     */
    private void initRemoteScreenFragment() {
        tabLayout.setVisibility(View.GONE);

        if (requireActivity() instanceof HomeActivity) {
            remoteScreenFragment = RemoteScreenFragment.newInstance(((HomeActivity) requireActivity()).getDevice().getHost(),isApp);
        }else {
            remoteScreenFragment = RemoteScreenFragment.newInstance(((HomeLandActivity) requireActivity()).getDevice().getHost(),isApp);
        }
        // Goes through the activity's fragment manager, so fragment_container is looked up in the
        // activity's view hierarchy.
        requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, remoteScreenFragment).commitAllowingStateLoss();

    }


    /**
     * Replaces the content of this fragment's own fragment_container through the child manager.
     * Adding to the back stack lets back navigation pop the settings page.
     */
    private void initSettingFragment() {
        tabLayout.setVisibility(View.GONE);
        SystemSettingFragment fragment = null;
        if (requireActivity() instanceof HomeActivity) {
            fragment = SystemSettingFragment.newInstance(((HomeActivity) requireActivity()).getDevice().getIcon());
        } else {
            fragment = SystemSettingFragment.newInstance(((HomeLandActivity) requireActivity()).getDevice().getIcon());
        }

        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("myBackStack")
                .commit();
    }


    private void initOnlineFragment() {
        tabLayout.setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OnlineListFragment());
        String[] tabName = getResources().getStringArray(R.array.music_tab_land_name);
        LandFragmentAdapter fragmentAdapter = new LandFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy mediator = new LandFragmentAdapter.CustomTabConfiguration(tabName, tab);
        attachMediator(new com.google.android.material.tabs.TabLayoutMediator(tab, viewPager, mediator));
    }

    /**
     * Detaching the old mediator first leaves only the newest one driving tab. Without this,
     * several mediators would repopulate the same TabLayout.
     */
    private void attachMediator(TabLayoutMediator mediator) {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = mediator;
        mediator.attach();
    }


    private void setPadding() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears viewPager's adapter when the view is torn down. mContentView itself is kept for
        // the next onCreateView.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab chooses both the SortWindow resId and the stored order. Tab 0 gives resId 2 with
        // the album sort, tab 1 gives 4 with the song sort, and any other tab gives 1 with the
        // artist sort.
        if (v.getId() == R.id.sort) {
            int resId = 1;
            if (tabPosition == 0) {
                resId = 2;
                sort = SPUtil.getFavoriteAlbumSort(requireContext());
            } else if (tabPosition == 1) {
                resId = 4;
                sort = SPUtil.getFavoriteSongSort(requireContext());
            } else {
                sort = SPUtil.getFavoriteArtistSort(requireContext());
            }
            Log.d("fy--", "onClick: " + sort);
            SortWindow sortWindow = new SortWindow(requireContext(), resId, sort);
            sortWindow.setListener(this);
            // Anchors the popup below the clicked view. The choice comes back through onSort,
            // registered just above.
            sortWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onSort(int sort) {
        Log.d("fy--", "onSort: " + sort);
        if (tabPosition == 0) {
            if (albumFragment != null) {
                albumFragment.setSort(sort);
                SPUtil.setFavoriteAlbumSort(requireContext(), sort);
            }
        } else if (tabPosition == 1) {
            if (songFragment != null) {
                songFragment.setSort(sort);
                SPUtil.setFavoriteSongSort(requireContext(), sort);
            }
        } else if (tabPosition == 2) {
            if (artistFragment != null) {
                artistFragment.setSort(sort);
                SPUtil.setFavoriteArtistSort(requireContext(), sort);
            }
        }
    }
}
