/*
 * Entry screen for browsing a media server's music. It first requests the current user, saves the
 * server and user details in the "config" preferences, then loads the library list and builds one
 * tab page for each title in emby_music_tab. A null user reply, a non-200 status, an empty token
 * or a failed request opens EmbyServerActivity and closes this screen. An empty or missing library
 * list instead shows a hint and turns the search button into a settings button. The chosen library
 * id and the last open tab are saved in preferences and restored on the next launch. One popup
 * listener serves both the library and the sort popups, telling them apart by which one is
 * showing. Sort and filter choices go only to the fragment of the current tab.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.content.Context;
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
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.bean.EmbyUser;
import com.selnolia.control.phone.online.emby.dailog.EmbyMusicFilterDialog;
import com.selnolia.control.phone.online.emby.dailog.OnFilterConfirmListener;
import com.selnolia.control.phone.online.emby.fragment.EmbyMusicFragment;
import com.selnolia.control.phone.online.emby.fragment.EmbyMyFragment;
import com.selnolia.control.phone.online.emby.jellyfit.JellySettingActivity;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;
import com.selnolia.control.phone.online.emby.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyHomeActivity extends BaseActivity implements View.OnClickListener, OnWindowClickListener<String>{

    private ActivityEmbyHomeBinding homeBinding;
    private List<Fragment> fragments;
    /**
     * Library list from the last successful getLibrary reply; it stays null until then, and the
     * library button checks for that.
     */
    private List<EmbyLibraryBean.Data> data;
    /**
     * Id of the library the fragments show; kept in step with the "emby_current_library_id"
     * preference.
     */
    private String libraryId;
    private EmbyLibraryWindow libraryWindow;
    private List<EmbySortBean> sortData;
    private EmbyLibraryWindow sortWindow;
    /**
     * Index of the page on screen. The page listener updates it, and the sort and filter actions
     * use it to pick their fragment.
     */
    private int tabPosition = 0;
    /**
     * Sort index copied from the current tab's fragment in setIcon; it seeds the sort popup the
     * first time that popup is created.
     */
    private int sortPosition = 0;
    /**
     * While this is 1 the search button opens search; showTip(2) sets it to 2, after which the
     * same button opens settings.
     */
    private int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeBinding = ActivityEmbyHomeBinding.inflate(getLayoutInflater());
        setContentView(homeBinding.getRoot());
        ActivityManager.getInstance().addActivity(this);
        initView();
        initData();
    }

    private void initView() {
        homeBinding.titleBack.setOnClickListener(this);
        homeBinding.search.setOnClickListener(this);
        homeBinding.sort.setOnClickListener(this);
        homeBinding.filter.setOnClickListener(this);
        homeBinding.titleLibrary.setOnClickListener(this);
    }

    public void initData() {
        EmbyApi.getInstance(this).setServerType("emby");
        // Sort options are parsed synchronously before the user request, so sortData is filled
        // before any sort popup can open.
        getSortData();
        getUserDate();
    }

    private void getUserDate() {
        // The progress bar stays until the user request answers, with a reply or a failure.
        homeBinding.pbLoad.setVisibility(View.VISIBLE);
        EmbyApi.newInstance(this).getEmbyCurrentUserInfo().enqueue( new Callback<EmbyUser>() {
            @Override
            public void onResponse(Call<EmbyUser> call, Response<EmbyUser> response) {
                homeBinding.pbLoad.setVisibility(View.GONE);
                homeBinding.musicControlTagLayout.setVisibility(View.VISIBLE);
                EmbyUser user = response.body();
                if (user != null) {
                    if (user.getStatus() == 200) {
                        // An empty token counts as no session and opens the server screen. Only
                        // with a token are the server and user details saved and the libraries
                        // loaded.
                        if (!TextUtils.isEmpty(user.getData().getToken())) {
                            SPUtil.putString(EmbyHomeActivity.this, "config", "emby_server_ip", user.getData().getServerIp());
                            SPUtil.putString(EmbyHomeActivity.this, "config", "emby_server_name", user.getData().getServerName());
                            SPUtil.putString(EmbyHomeActivity.this, "config", "emby_user_id", user.getData().getUserId());
                            SPUtil.putString(EmbyHomeActivity.this, "config", "emby_user_name", user.getData().getUserName());
                            homeBinding.titleLayout.setVisibility(View.VISIBLE);
                            getLibrary();
                        } else {
                            startServerActivity();
                        }
                    } else {
                        startServerActivity();
                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx HTTP status, also leaves
                    // this screen.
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
     * Type 1 does the same as startServerActivity; type 2 keeps this screen and shows the
     * no-library state. Other values do nothing.
     */
    private void showTip(int type) {
        if(type == 1){
            startActivity(new Intent(this, EmbyServerActivity.class));
            finish();
        }else if(type == 2){
            //无媒体库
            searchType = 2;
            // With searchType set to 2, the search button, now showing a settings icon, opens the
            // settings screen.
            homeBinding.noContentLayout.setVisibility(View.VISIBLE);
            homeBinding.noContentHint.setText(R.string.emby_no_library);
            homeBinding.search.setImageResource(R.drawable.emby_my_icon_setting);
        }
    }

    public void startServerActivity() {
        Intent intent = new Intent(this, EmbyServerActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Parses each name|sortName|order entry. A malformed entry throws and ends the loop, keeping
     * the entries parsed before it.
     */
    private void getSortData(){
        sortData = new ArrayList<>();
        try {
            final String[] sort = getResources().getStringArray(R.array.emby_music_sort_key);
            for (String s : sort){
                final String[] data = s.split("\\|");
                EmbySortBean bean = new EmbySortBean();
                bean.setName(data[0]);
                bean.setSortName(data[1]);
                bean.setSortOrder(data[2]);
                sortData.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getLibrary() {
        EmbyApi.getInstance(this).getEmbyLibraryList().enqueue(new Callback<EmbyLibraryBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                EmbyLibraryBean bean = response.body();
                // A null body or a null list shows the no-library hint; a failed request opens
                // the server screen.
                if (bean != null && bean.getData() != null) {
                    data = bean.getData();
                    if (data.size() != 0) {
                        // A stored id that matches no library falls back to index 0 through
                        // getLibraryPosition, so libraryId is always re-read from the list rather
                        // than kept as stored.
                        libraryId = SPUtil.getString(EmbyHomeActivity.this, "config", "emby_current_library_id", "");
                        if (TextUtils.isEmpty(libraryId)) {
                            libraryId = data.get(0).getId();
                            homeBinding.tvLibrary.setText(data.get(0).getName());
                        } else {
                            int p = getLibraryPosition(libraryId);
                            libraryId = data.get(p).getId();
                            homeBinding.tvLibrary.setText(data.get(p).getName());
                        }
                        // Reached only with a non-empty list, so initPager always gets an id taken
                        // from the list.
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
     * 处理标签分页
     */
    private void initPager(String libraryId) {
        // Saving here also stores the first-library fallback as the current choice.
        SPUtil.putString(this, "config", "emby_current_library_id", libraryId);
        //标签栏的标题
        String[] tabTitle = getResources().getStringArray(R.array.emby_music_tab);
        fragments = new ArrayList<>();
        //标签栏对应的布局
        for (int i = 0 ; i < tabTitle.length; i++){
            // Page 0 is an EmbyMyFragment. Every later page is an EmbyMusicFragment that gets its
            // page index i, the same index setIcon tests.
            if(i == 0){
                fragments.add(new EmbyMyFragment(libraryId));
            }else {
                fragments.add(new EmbyMusicFragment(libraryId, i));
            }
        }
        EmbyTabAdapter adapter = new EmbyTabAdapter(getSupportFragmentManager(), fragments, tabTitle);
        homeBinding.musicPager.setAdapter(adapter);
        homeBinding.musicTab.setTabGravity(TabLayout.GRAVITY_CENTER);
        homeBinding.musicTab.setupWithViewPager(homeBinding.musicPager);//将TabLayout和ViewPager关联起来
        // Keeps up to six pages on each side of the current one attached, so switching tabs does
        // not rebuild those fragments.
        homeBinding.musicPager.setOffscreenPageLimit(6);
        //设置顶部tab选中事件监听
        homeBinding.musicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection is saved, so the same tab reopens on the next launch.
                tabPosition = position;
                SPUtil.put(EmbyHomeActivity.this, "config", "emby_current_page", tabPosition);
                setIcon(tabPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        try {
            // The listener is already registered, but setIcon is also called directly because
            // ViewPager sends no selection event when the restored page is already the one shown,
            // such as page 0. Any exception from reading or casting the saved value is caught and
            // leaves the pager on its first page.
            tabPosition = (int) SPUtil.get(this, "config", "emby_current_page", 0);
            homeBinding.musicPager.setCurrentItem(tabPosition);
            setIcon(tabPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the filter button only on pages 1 and 4 and the sort button only on pages 1, 2, 3, 4
     * and 6. On sort pages it also copies that fragment's sort index into sortPosition. For
     * example, page 3 hides the filter button and shows the sort button.
     */
    private void setIcon(int position) {
        if (position == 1 || position == 4) {
            homeBinding.filter.setVisibility(View.VISIBLE);
        } else {
            homeBinding.filter.setVisibility(View.GONE);
        }
        //排序筛选
        if (position == 1 || position == 2 || position == 3 || position == 4 || position == 6) {
            homeBinding.sort.setVisibility(View.VISIBLE);
            Fragment fragment = fragments.get(position);
            if (fragment instanceof EmbyMusicFragment) {
                EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
                sortPosition = musicFragment.getSortPosition();
            }
        } else {
            homeBinding.sort.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_back){
            finish();
        }else if(v.getId() == R.id.search){
            if (searchType == 1) {
                startActivity(new Intent(this, EmbySearchActivity.class));
            } else {
                // Which settings screen opens depends on the API's isJellyfit flag.
                if (EmbyApi.getInstance(this).isJellyfit()) {
                    startActivity(new Intent(this, JellySettingActivity.class));
                } else {
                    startActivity(new Intent(this, EmbySettingActivity.class));
                }
            }
        }else if(v.getId() == R.id.title_library){
            // Ignored until the library list has loaded.
            if (data == null) {
                return;
            }
            if (libraryWindow == null) {
                // Created once with the library names present at that moment; each later opening
                // only moves the highlight to the current library.
                libraryWindow = new EmbyLibraryWindow(this, getLibraryString(), getLibraryPosition(libraryId));
                libraryWindow.setArrowMarginEnd(getXOffset(v));
                libraryWindow.setOnWindowClickListener(this);
            }
            libraryWindow.setSelectPosition(getLibraryPosition(libraryId));
            libraryWindow.showAsDropDown(v);
        }else if(v.getId() == R.id.sort){
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(this, getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            // The popup highlights the current tab's own sort index, and it opens only on an
            // EmbyMusicFragment page.
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                sortWindow.setSelectPosition(((EmbyMusicFragment) fragment).getSortPosition());
                sortWindow.showAsDropDown(v);
            }
        }else if(v.getId() == R.id.filter){
            showFilterDialog();
        }
    }

    /**
     * The dialog gets the current fragment's option lists and its current selections, and its
     * confirm callback hands the chosen lists back to that same fragment. Nothing opens on a page
     * that is not an EmbyMusicFragment.
     */
    private void showFilterDialog() {
        Fragment fragment = fragments.get(tabPosition);
        if (fragment instanceof EmbyMusicFragment) {
            EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
            new EmbyMusicFilterDialog(this, musicFragment.getStyleList(), musicFragment.getYearList(),
                    musicFragment.getStudioList(), musicFragment.getStyleSelectList(), musicFragment.getYearSelectList(),
                    musicFragment.getStudioSelectList()).setOnFilterConfirmListener(new OnFilterConfirmListener() {
                @Override
                public void onConfirm(List<Integer> styleList, List<Integer> yearList, List<Integer> studioList) {
                    musicFragment.setFilter(styleList, yearList, studioList);
                }
            }).show();
        }
    }

    /**
     * Linear scan using TextUtils.equals; an id not found in the list gives 0, so callers fall
     * back to the first library. data must be non-null.
     */
    public int getLibraryPosition(String id){
        for (int i = 0; i < data.size(); i++){
            if(TextUtils.equals(data.get(i).getId(), id)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Names are listed in data order, so a popup position indexes straight back into data; the
     * loop variable shadows the field of the same name.
     */
    public List<String> getLibraryString(){
        List<String> list = new ArrayList<>();
        for (EmbyLibraryBean.Data data : data){
            list.add(data.getName());
        }
        return list;
    }

    public List<String> getSortString(){
        List<String> list = new ArrayList<>();
        for (EmbySortBean bean : sortData){
            list.add(bean.getName());
        }
        return list;
    }

    /**
     * Distance from the right edge of the display to the view's centre, used as the arrow margin.
     * On a 1080-pixel-wide display, a 100-pixel view at x = 900 gives 1080 - 900 - 50 = 130.
     */
    public int getXOffset(View v) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return width - location[0] - v.getWidth() / 2;
    }

    /**
     * The position belongs to whichever popup is showing. The library branch reads this.data
     * because the parameter named data shadows the field.
     */
    @Override
    public void onClick(String data, int position) {
        if (libraryWindow != null && libraryWindow.isShowing()) {
            libraryId = this.data.get(position).getId();
            SPUtil.putString(this, "config", "emby_current_library_id", libraryId);
            // Both fragment kinds get the new id, so every page switches library, not only the
            // current one.
            for (Fragment fragment : fragments) {
                if(fragment instanceof EmbyMyFragment){
                    EmbyMyFragment myFragment = (EmbyMyFragment) fragment;
                    myFragment.setLibraryId(libraryId);
                }
                if(fragment instanceof  EmbyMusicFragment) {
                    EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
                    musicFragment.setLibraryId(libraryId);
                }
            }
            // After a library change the pager jumps to page 1, the first EmbyMusicFragment page.
            homeBinding.musicPager.setCurrentItem(1);
            libraryWindow.dismiss();
            homeBinding.tvLibrary.setText(this.data.get(position).getName());
        }
        // Unlike a library pick, a sort pick changes only the fragment of the current tab.
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = position;
            EmbySortBean bean = sortData.get(position);
            Fragment fragment = fragments.get(tabPosition);
            if (fragment instanceof EmbyMusicFragment) {
                EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
                musicFragment.setSort(position, bean.getSortName(), bean.getSortOrder());
            }
            sortWindow.dismiss();
        }
    }
}
