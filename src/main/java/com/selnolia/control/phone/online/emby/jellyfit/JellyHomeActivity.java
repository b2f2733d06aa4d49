/*
 * Drives the music home screen: on creation it loads the sort options from a string array, then
 * asks the server for the current user. A reply with status 200 and a token saves server and user
 * details in the "config" preferences and fetches the library list; any other reply or a failure
 * sends the user to EmbyServerActivity. When libraries exist, initPager builds an EmbyMyFragment
 * page plus EmbyMusicFragment pages for the chosen library and restores the last page shown. When
 * none exist, a no-content hint appears and the search button opens settings instead. The library
 * and sort pop-ups share one callback, and the filter dialog writes its choices back into the
 * current music fragment; data, fragments, libraryId and tabPosition are the shared state these
 * handlers read.
 */
package com.selnolia.control.phone.online.emby.jellyfit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyHomeBinding;
import com.selnolia.control.phone.online.emby.activity.EmbySearchActivity;
import com.selnolia.control.phone.online.emby.activity.EmbyServerActivity;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.bean.EmbyUser;
import com.selnolia.control.phone.online.emby.dailog.EmbyMusicFilterDialog;
import com.selnolia.control.phone.online.emby.dailog.OnFilterConfirmListener;
import com.selnolia.control.phone.online.emby.fragment.EmbyMusicFragment;
import com.selnolia.control.phone.online.emby.fragment.EmbyMyFragment;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;
import com.selnolia.control.phone.online.emby.utils.ActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class JellyHomeActivity extends BaseActivity implements View.OnClickListener, OnWindowClickListener<String> {
    private ActivityEmbyHomeBinding homeBinding;
    /**
     * Libraries from the last successful list reply; null until then, which the library button
     * checks before opening its pop-up.
     */
    private List<EmbyLibraryBean.Data> data;
    /**
     * Both pop-ups are created on first click and then reused; which one is showing decides how
     * onClick(String, int) reads the chosen position.
     */
    private EmbyLibraryWindow libraryWindow;
    private EmbyLibraryWindow sortWindow;
    private List<EmbySortBean> sortData;
    private List<Fragment> fragments;
    /**
     * Index of the page shown, saved to preferences on each page change and used to pick the
     * fragment that sort and filter act on.
     */
    private int tabPosition = 0;
    /**
     * ID of the library whose content the fragments load; it is also kept under
     * jelly_current_library_id so the next launch reopens it.
     */
    private String libraryId;
    /**
     * Sort option index of the current music fragment, refreshed from it in setIcon and set when a
     * sort option is chosen; it only seeds the sort pop-up when that pop-up is first created.
     */
    private int sortPosition = 0;
    // 搜索类型  1：搜索框   2：设置按钮
    private int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on the shared EmbyApi instance before initData issues any request.
        EmbyApi.getInstance(this).setServerType("jellyfit");
        homeBinding = ActivityEmbyHomeBinding.inflate(getLayoutInflater());
        setContentView(homeBinding.getRoot());
        ActivityManager.getInstance().addActivity(this);
        initView();
        initData();
    }

    private void initView() {
        homeBinding.logo.setImageResource(R.drawable.jellyfin_logo);
        homeBinding.logo.setOnClickListener(this);
        homeBinding.titleBack.setOnClickListener(this);
        homeBinding.search.setOnClickListener(this);
        homeBinding.sort.setOnClickListener(this);
        homeBinding.filter.setOnClickListener(this);
        homeBinding.titleLibrary.setOnClickListener(this);
    }

    /**
     * Sort options are parsed first so sortData is filled before any page can open the sort
     * pop-up.
     */
    public void initData() {
        // 初始化排序
        getSortData();
        // 获取授权信息
        getUserDate();
    }

    private void getUserDate() {
        // The progress bar stays visible until the user request returns; both the reply and the
        // failure path hide it.
        homeBinding.pbLoad.setVisibility(View.VISIBLE);
        EmbyApi.newInstance(this).getEmbyCurrentUserInfo().enqueue(new Callback<EmbyUser>() {
            @Override
            public void onResponse(Call<EmbyUser> call, Response<EmbyUser> response) {
                homeBinding.pbLoad.setVisibility(View.GONE);
                homeBinding.musicControlTagLayout.setVisibility(View.VISIBLE);
                EmbyUser embyUser = response.body();
                // Anything other than a body with status 200 counts as a failed authorisation.
                if (embyUser != null && embyUser.getStatus() == 200) {
                    // If the token is empty, the user is sent to the server screen, as for any
                    // other failed authorisation.
                    if (!TextUtils.isEmpty(embyUser.getData().getToken())) {
                        // Server and user details are saved under the "config" preferences before
                        // the library list is requested.
                        SPUtil.putString(JellyHomeActivity.this, "config", "jelly_server_ip", embyUser.getData().getServerIp());
                        SPUtil.putString(JellyHomeActivity.this, "config", "jelly_server_name", embyUser.getData().getServerName());
                        SPUtil.putString(JellyHomeActivity.this, "config", "jelly_user_id", embyUser.getData().getUserId());
                        SPUtil.putString(JellyHomeActivity.this, "config", "jelly_user_name", embyUser.getData().getUserName());
                        homeBinding.titleLayout.setVisibility(View.VISIBLE);
                        // 获取歌曲库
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
                homeBinding.pbLoad.setVisibility(View.GONE);
                showTip(1);
            }
        });
    }

    /**
     * 1:跳转到服务器界面
     * 2:提示无音乐库
     */
    private void showTip(int type) {
        // Type 1 leaves this screen for server setup; type 2 stays here and swaps the search
        // button to a settings icon, which onClick reads through searchType. Other values do
        // nothing.
        switch (type) {
            case 1:
                Intent serverIntent = new Intent(this, EmbyServerActivity.class);
                startActivity(serverIntent);
                finish();
                break;
            case 2:
                searchType = 2;
                homeBinding.noContentLayout.setVisibility(View.VISIBLE);
                homeBinding.noContentHint.setText(R.string.emby_no_library);
                homeBinding.search.setImageResource(R.drawable.emby_my_icon_setting);
                break;
        }
    }

    public void startServerActivity() {
        Intent serverIntent = new Intent(this, EmbyServerActivity.class);
        startActivity(serverIntent);
        finish();
    }

    private void getSortData() {
        sortData = new ArrayList<>();
        try {
            // Each entry has the form a|b|c: display name, sort field and sort order, in that
            // order. An entry with fewer than three parts throws, and the catch keeps the options
            // parsed before it.
            List<String> sortStringList = Arrays.asList(getResources().getStringArray(R.array.list_jelly_music_sort_key));
            for (String s : sortStringList) {
                String[] split = s.split("\\|");
                EmbySortBean sortBean = new EmbySortBean();
                sortBean.setName(split[0]);
                sortBean.setSortName(split[1]);
                sortBean.setSortOrder(split[2]);
                sortData.add(sortBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取歌曲库列表
    private void getLibrary() {
        EmbyApi.getInstance(this).getEmbyLibraryList().enqueue(new Callback<EmbyLibraryBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                EmbyLibraryBean body = response.body();
                if (body != null && body.getData() != null) {
                    data = body.getData();
                    // An empty list shows the no-library hint, while a failed request sends the
                    // user to the server screen instead.
                    if (data.size() != 0) {
                        // A saved ID that no longer matches any entry falls back to position 0
                        // through getLibraryPosition, so the first library is shown; initPager
                        // then saves the ID actually used.
                        libraryId = SPUtil.getString(JellyHomeActivity.this, "config", "jelly_current_library_id", "");
                        if (TextUtils.isEmpty(libraryId)) {
                            libraryId = data.get(0).getId();
                            homeBinding.tvLibrary.setText(data.get(0).getName());
                        } else {
                            int libraryPosition = getLibraryPosition(libraryId);
                            libraryId = data.get(libraryPosition).getId();
                            homeBinding.tvLibrary.setText(data.get(libraryPosition).getName());
                        }
                        // 初始化 Pager
                        initPager(libraryId);
                    } else {
                        showTip(2);
                    }
                } else {
                    showTip(2);
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryBean> call, Throwable t) {
                showTip(1);
            }
        });
    }

    /**
     * Builds all pages for the given library from the library reply; later library changes reach
     * the existing fragments through setLibraryId instead of rebuilding them.
     */
    private void initPager(String libraryId) {
        SPUtil.putString(JellyHomeActivity.this, "config", "jelly_current_library_id", libraryId);
        // 标题
        String[] title = getResources().getStringArray(R.array.emby_music_tab);
        fragments = new ArrayList<>();
        // Page 0 is EmbyMyFragment and each later page gets its tab index i. Example: three titles
        // give one EmbyMyFragment and music fragments for indices 1 and 2.
        for (int i = 0; i < title.length; i++) {
            if (i == 0) {
                fragments.add(new EmbyMyFragment(libraryId));
            } else {
                fragments.add(new EmbyMusicFragment(libraryId, i));
            }
        }
        EmbyTabAdapter adapter = new EmbyTabAdapter(getSupportFragmentManager(), fragments, title);
        homeBinding.musicPager.setAdapter(adapter);
        homeBinding.musicTab.setTabGravity(TabLayout.GRAVITY_CENTER);
        homeBinding.musicTab.setupWithViewPager(homeBinding.musicPager);
        // 缓存页
        homeBinding.musicPager.setOffscreenPageLimit(6);
        homeBinding.musicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabPosition = position;
                SPUtil.put(JellyHomeActivity.this, "config", "jelly_current_page", tabPosition);
                setIcon(tabPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The cast sits inside the try, so a stored value that is not an Integer is caught and
        // tabPosition keeps its previous value. setIcon is also called directly because
        // setCurrentItem on the page already shown fires no onPageSelected.
        try {
            // 加载上次选中的标签
            tabPosition = (Integer) SPUtil.get(JellyHomeActivity.this, "config", "jelly_current_page", 0);
            homeBinding.musicPager.setCurrentItem(tabPosition);
            setIcon(tabPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIcon(int tabPosition) {
        // The filter button appears only on pages 1 and 4; sort appears on every page except page
        // 0. Example: page 4 shows both, page 0 shows neither.
        if (tabPosition == 1 || tabPosition == 4) {
            homeBinding.filter.setVisibility(View.VISIBLE);
        } else {
            homeBinding.filter.setVisibility(View.GONE);
        }
        if (tabPosition != 0) {
            homeBinding.sort.setVisibility(View.VISIBLE);
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                EmbyMusicFragment emf = (EmbyMusicFragment) fragment;
                // sortPosition follows the newly shown fragment so the sort pop-up reflects that
                // page's own sort.
                sortPosition = emf.getSortPosition();
            }
        } else {
            homeBinding.sort.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.logo) {
            finish();
        } else if (id == R.id.search) {
            // searchType becomes 2 only in showTip(2), when no library exists, which turns this
            // button into a settings shortcut.
            if (searchType == 1) {
                Intent searchIntent = new Intent(this, EmbySearchActivity.class);
                startActivity(searchIntent);
            } else {
                Intent intent = new Intent(this, JellySettingActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.title_library) {// 切换歌曲库
            if (data == null)
                return;
            if (libraryWindow == null) {
                // Built once from the library names; the selection is refreshed on every show
                // because libraryId can change after creation.
                libraryWindow = new EmbyLibraryWindow(this, getLibraryString(), getLibraryPosition(libraryId));
                libraryWindow.setArrowMarginEnd(getXOffset(v));
                libraryWindow.setOnWindowClickListener(this);
            }
            libraryWindow.setSelectPosition(getLibraryPosition(libraryId));
            libraryWindow.showAsDropDown(v);
        } else if (id == R.id.sort) {// 排序
            if (sortWindow == null) {
                // sortPosition seeds only the first creation; afterwards the selection comes from
                // the current fragment below. The pop-up is shown only when the current page is a
                // music fragment.
                sortWindow = new EmbyLibraryWindow(this, getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                EmbyMusicFragment emf = (EmbyMusicFragment) fragment;
                sortWindow.setSelectPosition(emf.getSortPosition());
                sortWindow.showAsDropDown(v);
            }
        } else if (id == R.id.filter) {// 过滤
            showFilterDialog();
        }
    }

    private void showFilterDialog() {
        // The dialog gets the available styles, years and studios together with the fragment's
        // current selections, and on confirm it hands the new selected index lists back to that
        // same fragment. Page 0 opens nothing.
        Fragment fragment = fragments.get(tabPosition);
        if (fragment instanceof EmbyMusicFragment) {
            EmbyMusicFragment emf = (EmbyMusicFragment) fragment;
            EmbyMusicFilterDialog dialog = new EmbyMusicFilterDialog(JellyHomeActivity.this,
                    emf.getStyleList(),
                    emf.getYearList(),
                    emf.getStudioList(),
                    emf.getStyleSelectList(),
                    emf.getYearSelectList(),
                    emf.getStudioSelectList());
            dialog.setOnFilterConfirmListener(new OnFilterConfirmListener() {
                @Override
                public void onConfirm(List<Integer> styleList, List<Integer> yearList, List<Integer> studioList) {
                    emf.setFilter(styleList, yearList, studioList);
                }
            });
            dialog.show();
        }
    }

    /**
     * Linear search by ID; an ID that is not found returns 0, so callers get a usable index while
     * data is non-empty. Example: IDs [a, b, c] with b gives 1, and with z gives 0.
     */
    public int getLibraryPosition(String libraryId) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), libraryId)) {
                return i;
            }
        }
        return 0;
    }

    public List<String> getLibraryString() {
        List<String> string = new ArrayList<>();
        for (EmbyLibraryBean.Data server : data) {
            string.add(server.getName());
        }
        return string;
    }

    public List<String> getSortString() {
        List<String> string = new ArrayList<>();
        for (EmbySortBean server : sortData) {
            string.add(server.getName());
        }
        return string;
    }

    /**
     * Distance in pixels from the right edge of the screen to the horizontal centre of v, passed
     * as the pop-up arrow's end margin. Example: width 1080 with v at x 900 and 100 wide gives
     * 1080 - 900 - 50 = 130.
     */
    public int getXOffset(View v) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int offset = width - location[0] - v.getWidth() / 2;
        return offset;
    }

    @Override
    public void onClick(String s, int postion) {
        // Both pop-ups report here, so the window that is showing tells which list the position
        // belongs to.
        if (libraryWindow != null && libraryWindow.isShowing()) {
            String library = data.get(postion).getId();
            // Picking the library already in use returns at once, leaving the fragments and the
            // page untouched.
            if (TextUtils.equals(libraryId, library)) {
                return;
            }
            libraryId = library;
            SPUtil.putString(JellyHomeActivity.this,
                    "config", "jelly_current_library_id", libraryId);
            // Every page gets the new ID in place rather than the pager being rebuilt.
            for (Fragment fragment : fragments) {
                if (fragment instanceof EmbyMyFragment) {
                    EmbyMyFragment emf = (EmbyMyFragment) fragment;
                    emf.setLibraryId(libraryId);
                }
                if (fragment instanceof EmbyMusicFragment) {
                    EmbyMusicFragment emf = (EmbyMusicFragment) fragment;
                    emf.setLibraryId(libraryId);
                }
            }
            // 跳转音乐
            homeBinding.musicPager.setCurrentItem(1);
            libraryWindow.dismiss();
            homeBinding.tvLibrary.setText(data.get(postion).getName());
        }
        if (sortWindow != null && sortWindow.isShowing()) {
            // The chosen field and order go only to the fragment on the current page; other pages
            // keep their own sort.
            sortPosition = postion;
            EmbySortBean sortbean = sortData.get(postion);
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                EmbyMusicFragment emf = (EmbyMusicFragment) fragment;
                emf.setSort(postion, sortbean.getSortName(), sortbean.getSortOrder());
            }
            sortWindow.dismiss();
        }
    }
}
