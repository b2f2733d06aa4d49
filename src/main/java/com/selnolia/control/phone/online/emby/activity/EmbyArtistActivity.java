/*
 * Shows one artist's music in two tabbed lists under a title bar with back, favorite and sort
 * buttons. Each list is an EmbyMusicFragment built from the artist id passed in the launching
 * intent. On creation the pager and tabs are wired, sort options are parsed from a string array
 * into sortData, and the artist's details are fetched to fill the title and the favorite icon. The
 * favorite icon's selected state is shared between the detail reply and the toggle in onClick. A
 * sort chosen in the popup is pushed to both fragments at once, and sortPosition keeps it for the
 * next time the popup opens.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyArtistBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicDetailBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.fragment.EmbyMusicFragment;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyArtistActivity extends BaseActivity implements View.OnClickListener, OnWindowClickListener<String> {

    private ActivityEmbyArtistBinding artistBinding;
    private List<Fragment> fragments;
    /**
     * Read from the intent in onCreate; getStringExtra returns null when the extra is absent, and
     * that null replaces this empty default.
     */
    private String artistId = "";
    private List<EmbySortBean> sortData;
    /**
     * Index into sortData of the last chosen sort; starts at the first entry.
     */
    private int sortPosition = 0;
    /**
     * Created on the first sort tap and reused afterwards, so its item list is fixed from sortData
     * at that moment.
     */
    private EmbyLibraryWindow sortWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        artistBinding = ActivityEmbyArtistBinding.inflate(getLayoutInflater());
        setContentView(artistBinding.getRoot());
        // Must be read before initData, because the fragments and the detail request are built
        // from it.
        artistId = getIntent().getStringExtra("artistId");
        initData();
    }

    private void initData() {
        artistBinding.titleBack.setOnClickListener(this);
        artistBinding.titleMenu.setImageResource(R.drawable.st_emby_favorite);
        artistBinding.titleMenu.setOnClickListener(this);
        artistBinding.titleMenu.setVisibility(View.VISIBLE);
        artistBinding.titleSort.setVisibility(View.VISIBLE);
        artistBinding.titleSort.setOnClickListener(this);
        fragments = new ArrayList<>();
        // Tab order follows this list: index 0 pairs with the first title in emby_artist_tab and
        // index 1 with the second.
        fragments.add(new EmbyMusicFragment(artistId, 102));
        fragments.add(new EmbyMusicFragment(artistId, 101));
        String[] tabTitle = getResources().getStringArray(R.array.emby_artist_tab);
        EmbyTabAdapter adapter = new EmbyTabAdapter(getSupportFragmentManager(), fragments, tabTitle);
        artistBinding.musicPager.setAdapter(adapter);
        artistBinding.musicPager.setCurrentItem(0);
        artistBinding.musicTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // Binds the tabs to the pager, so tapping a tab switches page and swiping moves the tab
        // indicator.
        artistBinding.musicTab.setupWithViewPager(artistBinding.musicPager);
        getSortData();
        getDetailArtist();
    }

    private void getSortData(){
        sortData = new ArrayList<>();
        try {
            // Each entry is expected as three pipe-separated fields: display name, sort field and
            // sort order. The pipe is escaped because split takes a regular expression.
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

    private void getDetailArtist() {
        EmbyApi.getInstance(this).getEmbyItemInfo(artistId).enqueue( new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean bodyBean = response.body();
                    if (bodyBean != null) {
                        // Only a status of 200 updates the view; a null nested inside the data
                        // throws and is caught below, leaving the title unchanged.
                        if (bodyBean.getStatus() == 200) {
                            artistBinding.titleText.setText(bodyBean.getData().getName());
                            // The selected state stands for favorite, and it is the value the
                            // toggle in onClick inverts.
                            artistBinding.titleMenu.setSelected(bodyBean.getData().getUserData().isIsFavorite());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicDetailBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_back){
            finish();
        }else if(v.getId() == R.id.title_menu){
            // Sends the opposite of the shown state and sets the icon to that state only after a
            // 200 reply, so the icon follows what the server accepted.
            final boolean favorite = !artistBinding.titleMenu.isSelected();
            EmbyApi.getInstance(this).likeEmbyItem(artistId, favorite).enqueue(new Callback<EmbyBaseBean>() {
                @Override
                public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                    EmbyBaseBean bodyBean = response.body();
                    if (bodyBean != null) {
                        if (bodyBean.getStatus() == 200) {
                            artistBinding.titleMenu.setSelected(favorite);
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

                }
            });
        }else if(v.getId() == R.id.title_sort){
            if (sortWindow == null) {
                // Starts highlighted on sortPosition; later openings move the highlight through
                // setSelectPosition below.
                sortWindow = new EmbyLibraryWindow(this, getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            sortWindow.setSelectPosition(sortPosition);
            sortWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onClick(String data, int position) {
        // Ignored unless the sort popup is showing.
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = position;
            EmbySortBean bean = sortData.get(position);
            // Every EmbyMusicFragment in the list gets the same sort, so both tabs stay ordered
            // alike.
            for (Fragment fragment : fragments) {
                if (fragment instanceof EmbyMusicFragment) {
                    EmbyMusicFragment musicFragment = (EmbyMusicFragment) fragment;
                    musicFragment.setSort(position, bean.getSortName(), bean.getSortOrder());
                }
            }
            sortWindow.dismiss();
        }
    }

    /**
     * Returns the distance in pixels from the right edge of the display to the view's horizontal
     * centre, which sets the popup arrow's end margin so the arrow sits under the button. On a
     * 1080-pixel-wide display, a 100-pixel view at x = 900 gives 1080 - 900 - 50 = 130.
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
     * Names are listed in sortData order, so a popup position maps straight back to
     * sortData.get(position).
     */
    public List<String> getSortString(){
        List<String> list = new ArrayList<>();
        for (EmbySortBean bean : sortData){
            list.add(bean.getName());
        }
        return list;
    }
}
