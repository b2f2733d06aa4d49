/*
 * Hosts the Jellyfin music browser. On creation it sets the shared EmbyApi server type, reads sort
 * options from resources, then requests the current user. A valid user leads to the library list
 * request, and the chosen library, saved in the "config" preferences, is passed to a tab pager
 * whose first page is an EmbyMyFragment and whose other pages are EmbyMusicFragment instances.
 * Request failures open EmbyServerFragment, while an empty library list shows a hint and turns the
 * search button into a settings entry. The library and sort buttons open EmbyLibraryWindow
 * drop-downs that both report back through onClick(String, int), which forwards library and sort
 * changes to the pages.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbyHomeBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapterV2;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.bean.EmbyUser;
import com.selnolia.control.phone.online.emby.dailog.EmbyMusicFilterDialog;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the title bar views and as selection listener for both drop-down
 * windows, so onClick is overloaded for the two roles.
 */
public class JellyHomeFragment extends BaseFragment implements View.OnClickListener, OnWindowClickListener<String> {

    private FragmentEmbyHomeBinding homeBinding;
    private List<Fragment> fragments;
    /**
     * Index of the page selected in musicPager, also persisted as jelly_current_page; it picks the
     * page that the sort and filter actions apply to.
     */
    private int tabPosition = 0;
    /**
     * Sort index of the current EmbyMusicFragment page, refreshed by setIcon and by a sort pick;
     * it seeds sortWindow when that window is first built.
     */
    private int sortPosition = 0;
    /**
     * 1 makes the search button open EmbySearchFragment; showTip(2) sets it to 2 so the same
     * button opens SettingFragment instead.
     */
    private int searchType = 1;

    /**
     * Both windows are built lazily on first click and then reused; onClick(String, int) tells
     * them apart by which one is showing.
     */
    private EmbyLibraryWindow libraryWindow;
    private EmbyLibraryWindow sortWindow;
    /**
     * Libraries from the last successful list response; null until then, which the library button
     * checks before opening its window.
     */
    private List<EmbyLibraryBean.Data> data;
    /**
     * Sort options in the same order as the names shown in sortWindow, so a picked position
     * indexes this list directly.
     */
    private List<EmbySortBean> sortData;
    /**
     * Id of the library whose pages are shown, mirrored to the jelly_current_library_id
     * preference.
     */
    private String libraryId;

    public JellyHomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = FragmentEmbyHomeBinding.inflate(inflater, container, false);
        // Sets the server type on the shared EmbyApi instance before initData starts any request.
        EmbyApi.getInstance(requireContext()).setServerType("jellyfit");
        initView();
        initData();
        return homeBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the server type each time the fragment is shown again after being hidden, as
        // onCreateView does on first creation.
        if (!hidden) {
            EmbyApi.getInstance(requireContext()).setServerType("jellyfit");
        }
    }

    private void initView() {
        homeBinding.logo.setImageResource(R.drawable.jellyfin_logo);
        homeBinding.logo.setOnClickListener(this);
        // INVISIBLE hides the back arrow but keeps its layout space, unlike GONE.
        homeBinding.titleBack.setVisibility(View.INVISIBLE);
        homeBinding.search.setOnClickListener(this);
        homeBinding.sort.setOnClickListener(this);
        homeBinding.filter.setOnClickListener(this);
        homeBinding.titleLibrary.setOnClickListener(this);
    }

    public void initData() {
        // Sort options are read synchronously before the user request starts, so sortData is
        // filled before any page or sort window exists.
        getSortData();
        getUserDate();
    }

    @Override
    protected void switchFragment(Fragment fragment) {
        // Adds the fragment over the current content in the inner container rather than replacing
        // it; commitNow runs the transaction immediately.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(com.zalnorel.neteasecloud.R.anim.right_in, com.zalnorel.neteasecloud.R.anim.right_out)
                .add(R.id.fragment_container_inner, fragment)
                .commitNow();
    }

    private void getUserDate() {
        homeBinding.pbLoad.setVisibility(View.VISIBLE);
        EmbyApi.newInstance(requireContext())
                .getEmbyCurrentUserInfo()
                .enqueue(new Callback<EmbyUser>() {
                    @Override
                    public void onResponse(Call<EmbyUser> call, Response<EmbyUser> response) {
                        // The callback can arrive after the fragment is detached, when
                        // requireActivity and requireContext would throw, so the result is
                        // dropped.
                        if (!isAdded()) return;
                        homeBinding.pbLoad.setVisibility(View.GONE);
                        EmbyUser embyUser = response.body();
                        // A missing body, any status other than 200 or an empty token opens the
                        // server screen.
                        if (embyUser != null && embyUser.getStatus() == 200) {
                            if (!TextUtils.isEmpty(embyUser.getData().getToken())) {
                                // Stores server and user details in the config preferences before
                                // the library list is requested.
                                SPUtil.putString(requireActivity(), "config", "jelly_server_ip", embyUser.getData().getServerIp());
                                SPUtil.putString(requireActivity(), "config", "jelly_server_name", embyUser.getData().getServerName());
                                SPUtil.putString(requireActivity(), "config", "jelly_user_id", embyUser.getData().getUserId());
                                SPUtil.putString(requireActivity(), "config", "jelly_user_name", embyUser.getData().getUserName());
                                homeBinding.titleLayout.setVisibility(View.VISIBLE);
                                getLibrary();
                            } else {
                                showTip(1);
                            }
                        } else {
                            showTip(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<EmbyUser> call, Throwable t) {
                        if (!isAdded()) return;
                        homeBinding.pbLoad.setVisibility(View.GONE);
                        showTip(1);
                    }
                });
    }

    private void showTip(int type) {
        if (type == 1) {
            switchFragment(new EmbyServerFragment());
        } else if (type == 2) {
            searchType = 2;
            homeBinding.noContentLayout.setVisibility(View.VISIBLE);
            homeBinding.noContentHint.setText(R.string.emby_no_library);
            homeBinding.search.setImageResource(R.drawable.emby_my_icon_setting);
        }
    }

    public void startServerActivity() {
        switchFragment(new EmbyServerFragment());
    }

    private void getSortData() {
        sortData = new ArrayList<>();
        try {
            // Each entry has the form name|sortName|sortOrder; the pipe is escaped because split
            // takes a regular expression.
            String[] arrays = getResources().getStringArray(R.array.list_jelly_music_sort_key);
            List<String> list = Arrays.asList(arrays);
            for (String s : list) {
                String[] split = s.split("\\|");
                EmbySortBean sortBean = new EmbySortBean();
                sortBean.setName(split[0]);
                sortBean.setSortName(split[1]);
                sortBean.setSortOrder(split[2]);
                sortData.add(sortBean);
            }
        } catch (Exception e) {
            // An entry with fewer than three parts throws on the split indexing; the catch ends
            // parsing there, keeping the entries already added.
            e.printStackTrace();
        }
    }

    private void getLibrary() {
        EmbyApi.getInstance(requireContext())
                .getEmbyLibraryList()
                .enqueue(new Callback<EmbyLibraryBean>() {
                    @Override
                    public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                        if (!isAdded()) return;
                        EmbyLibraryBean embyLibraryBean = response.body();
                        if (embyLibraryBean != null && embyLibraryBean.getData() != null) {
                            data = embyLibraryBean.getData();
                            // An empty list is handled like a missing body: the hint is shown and
                            // no pager is built.
                            if (data.size() == 0) {
                                showTip(2);
                                return;
                            }
                            // Restores the last chosen library; an empty value selects the first
                            // library in the list.
                            libraryId = SPUtil.getString(requireActivity(), "config", "jelly_current_library_id", "");
                            if (TextUtils.isEmpty(libraryId)) {
                                libraryId = data.get(0).getId();
                                homeBinding.tvLibrary.setText(data.get(0).getName());
                            } else {
                                // getLibraryPosition falls back to 0 for an id no longer in the
                                // list, so a saved id matching none of three libraries resolves to
                                // data.get(0).
                                int libraryPosition = getLibraryPosition(libraryId);
                                libraryId = data.get(libraryPosition).getId();
                                homeBinding.tvLibrary.setText(data.get(libraryPosition).getName());
                            }
                            initPager(libraryId);
                        } else {
                            showTip(2);
                        }
                    }

                    @Override
                    public void onFailure(Call<EmbyLibraryBean> call, Throwable t) {
                        if (!isAdded()) return;
                        // A failed library request opens the server screen, unlike an empty reply,
                        // which shows the no-library hint.
                        showTip(1);
                    }
                });
    }

    private void initPager(String libraryId) {
        // Saves the id even when it came from the first-library fallback, so the next load opens
        // the same library.
        SPUtil.putString(requireActivity(), "config", "jelly_current_library_id", libraryId);
        String[] stringArray = getResources().getStringArray(R.array.emby_music_tab);
        fragments = new ArrayList<>();
        // Page 0 is EmbyMyFragment and every later index i becomes an EmbyMusicFragment given i,
        // so the length of the tab title array sets the page count.
        for (int i = 0; i < stringArray.length; i++) {
            if (i == 0) {
                fragments.add(new EmbyMyFragment(libraryId)
                        .setFragmentManager(getChildFragmentManager()));
            } else {
                fragments.add(new EmbyMusicFragment(libraryId, i)
                        .setFragmentManager(getChildFragmentManager()));
            }
        }
        EmbyTabAdapterV2 adapter = new EmbyTabAdapterV2<>(requireActivity(), fragments, stringArray, getChildFragmentManager());
        homeBinding.musicPager.setAdapter(adapter);
        // Keeps all pages attached instead of recreating them while swiping.
        homeBinding.musicPager.setOffscreenPageLimit(fragments.size());
        // autoRefresh and smoothScroll are both false. The strategy builds each tab's custom view
        // and adds one selection listener per tab; each listener reacts only when the event's tab
        // matches the position it was created for, recolouring its own title and indicator.
        new TabLayoutMediator(homeBinding.musicTab, homeBinding.musicPager, false, false, (tab, position) -> {
            View inflateView = LayoutInflater.from(tab.view.getContext()).inflate(R.layout.item_tab_title, null);
            TextView title = inflateView.findViewById(R.id.tab_title);
            View indicator = inflateView.findViewById(R.id.indicator);
            title.setText(stringArray[position]);
            tab.setCustomView(inflateView);
            homeBinding.musicTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        tabPosition = position;
                        // Persists the page so initPager can reopen it, then updates the sort and
                        // filter buttons for that page.
                        SPUtil.put(requireActivity(), "config", "jelly_current_page", tabPosition);
                        setIcon(tabPosition);
                        title.setTextColor(App.context.getResources().getColor(R.color.white));
                        indicator.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getPosition() == position) {
                        title.setTextColor(App.context.getResources().getColor(R.color.colorAccent));
                        indicator.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }).attach();
        try {
            // SPUtil.get returns an Object; the cast fails if the stored value is not an Integer,
            // and the catch then leaves the pager on its first page.
            tabPosition = (int) SPUtil.get(requireActivity(), "config", "jelly_current_page", 0);
            homeBinding.musicPager.setCurrentItem(tabPosition);
            // Called directly as well, so the buttons match the restored page even if no selection
            // event fires.
            setIcon(tabPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIcon(int tabPosition) {
        // Filter is offered only on pages 1 and 4; sort is offered on every page except 0, the
        // EmbyMyFragment page.
        if (tabPosition == 1 || tabPosition == 4) {
            homeBinding.filter.setVisibility(View.VISIBLE);
        } else {
            homeBinding.filter.setVisibility(View.GONE);
        }

        if (tabPosition != 0) {
            homeBinding.sort.setVisibility(View.VISIBLE);
            // Reads the page's own sort index so sortWindow opens with that page's choice
            // selected.
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                sortPosition = ((EmbyMusicFragment) fragment).getSortPosition();
            }
        } else {
            homeBinding.sort.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            remove();
        } else if (id == R.id.logo) {
            // The logo removes this fragment only when OrientationUtil.getOrientation() returns
            // true.
            if (OrientationUtil.getOrientation()) {
                remove();
            }
        } else if (id == R.id.search) {
            // searchType is 1 until an empty library list switches this button to settings.
            if (searchType == 1) {
                switchFragment(new EmbySearchFragment());
            } else {
                switchFragment(SettingFragment.newInstance(1));
            }
        } else if (id == R.id.title_library) {
            // The library list has not loaded yet, so there is nothing to choose from.
            if (data == null)
                return;
            if (libraryWindow == null) {
                libraryWindow = new EmbyLibraryWindow(requireContext(), getLibraryString(), getLibraryPosition(libraryId));
                // The arrow offset is computed once, from the button position at the first click.
                libraryWindow.setArrowMarginEnd(getXOffset(v));
                libraryWindow.setOnWindowClickListener(this);
            }
            // The selection is reset from libraryId on every opening because the library may have
            // changed since.
            libraryWindow.setSelectPosition(getLibraryPosition(libraryId));
            libraryWindow.showAsDropDown(v);
        } else if (id == R.id.sort) {
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(requireContext(), getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            Fragment fragment = fragments.get(tabPosition);
            // The window only opens on EmbyMusicFragment pages; on page 0 the click does nothing.
            if (fragment instanceof EmbyMusicFragment) {
                sortWindow.setSelectPosition(((EmbyMusicFragment) fragment).getSortPosition());
                sortWindow.showAsDropDown(v);
            }
        } else if (id == R.id.filter) {
            showFilterDialog();
        }
    }

    private void showFilterDialog() {
        Fragment fragment = fragments.get(tabPosition);
        if (fragment instanceof EmbyMusicFragment) {
            EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
            // Passes the page's available and already selected genres, years and studios; on
            // confirm, the chosen values go back to the same page through setFilter.
            new EmbyMusicFilterDialog(requireContext(),
                    musicFragment.getStyleList(),
                    musicFragment.getYearList(),
                    musicFragment.getStudioList(),
                    musicFragment.getStyleSelectList(),
                    musicFragment.getYearSelectList(),
                    musicFragment.getStudioSelectList()
            )
                    .setOnFilterConfirmListener((genre, year, studios) -> {
                        musicFragment.setFilter(genre, year, studios);
                    }).show();
        }
    }

    /**
     * Linear search by id; returns 0 when no entry matches, so callers always get a valid index
     * into a non-empty list.
     */
    public int getLibraryPosition(String libraryId) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), libraryId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Names in list order, so a window position maps back to the entry of data at the same index.
     */
    public List<String> getLibraryString() {
        List<String> strings = new ArrayList<>();
        for (EmbyLibraryBean.Data data : data) {
            strings.add(data.getName());
        }
        return strings;
    }

    public List<String> getSortString() {
        List<String> strings = new ArrayList<>();
        for (EmbySortBean data : sortData) {
            strings.add(data.getName());
        }
        return strings;
    }

    /**
     * Distance from the view's horizontal centre to the right edge of the screen: a 1080 px
     * screen, a view at x=900 and 120 px wide gives 1080 - 900 - 60 = 120.
     */
    public int getXOffset(View rootView) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        int measuredWidth = rootView.getWidth();
        return (screenWidth - location[0] - (measuredWidth / 2));
    }

    @Override
    public void onClick(String str, int position) {
        // Both windows share this listener; the one currently showing identifies the source of the
        // pick.
        if (libraryWindow != null && libraryWindow.isShowing()) {
            String newLibraryId = data.get(position).getId();
            // Picking the library already shown changes nothing.
            if (TextUtils.equals(libraryId, newLibraryId)) {
                return;
            }
            libraryId = newLibraryId;
            SPUtil.putString(requireActivity(), "config", "jelly_current_library_id", libraryId);
            // Every page receives the new id, then the pager jumps without animation to page 1.
            for (Fragment fragment : fragments) {
                if (fragment instanceof EmbyMyFragment) {
                    ((EmbyMyFragment) fragment).setLibraryId(libraryId);
                }

                if (fragment instanceof EmbyMusicFragment) {
                    ((EmbyMusicFragment) fragment).setLibraryId(libraryId);
                }
            }
            homeBinding.musicPager.setCurrentItem(1, false);
            libraryWindow.dismiss();
            homeBinding.tvLibrary.setText(data.get(position).getName());
        }

        if (sortWindow != null && sortWindow.isShowing()) {
            // The position indexes sortData, which matches the order of getSortString.
            sortPosition = position;
            EmbySortBean sortBean = sortData.get(position);
            Fragment fragment = fragments.get(tabPosition);
            // The sort is applied only to the current page, so each EmbyMusicFragment keeps its
            // own sort.
            if (fragment instanceof EmbyMusicFragment) {
                ((EmbyMusicFragment) fragment).setSort(position, sortBean.getSortName(), sortBean.getSortOrder());
            }
            sortWindow.dismiss();
        }
    }
}
