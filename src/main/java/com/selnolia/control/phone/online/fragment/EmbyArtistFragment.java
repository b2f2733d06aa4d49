/*
 * Artist page for an Emby library: two paged EmbyMusicFragment tabs for one artist id, a title
 * loaded from the server, a favourite toggle and a sort popup. The artist id comes from the
 * "artistId" argument and goes to both tabs and both server calls. Sort options are parsed from a
 * string array into sortData once; the popup lists their names, and a pick in it comes back
 * through onClick(String, int) and is sent to every tab as a sort name and order.
 * setFragmentManager has to be called before the view is created, since the tabs receive the
 * manager while the view is built.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbyArtistBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyTabAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicDetailBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.fragment.EmbyMusicFragment;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyArtistFragment extends BaseFragment implements View.OnClickListener, OnWindowClickListener<String> {

    private FragmentEmbyArtistBinding artistBinding;
    private FragmentManager fragmentManager;
    /**
     * Stays empty when there are no arguments; getString returns null when the key is absent.
     */
    private String artistId = "";
    private List<Fragment> fragments;
    private EmbyLibraryWindow sortWindow;
    private List<EmbySortBean> sortData;
    /**
     * Index into sortData of the current sort, kept here so the popup shows it each time it opens.
     */
    private int sortPosition = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        artistBinding = FragmentEmbyArtistBinding.inflate(inflater, container, false);
        initData();
        return artistBinding.getRoot();
    }

    private void initData() {
        artistBinding.titleBack.setOnClickListener(this::onClick);
        artistBinding.titleMenu.setImageResource(R.drawable.st_emby_favorite);
        artistBinding.titleMenu.setOnClickListener(this::onClick);
        artistBinding.titleMenu.setVisibility(View.VISIBLE);

        artistBinding.titleSort.setVisibility(View.VISIBLE);
        artistBinding.titleSort.setOnClickListener(this);
        if (getArguments() != null) {
            artistId = getArguments().getString("artistId");
        }
        fragments = new ArrayList<>();
        // Both tabs get the same artist id and differ only in the number passed; tab titles come
        // from emby_artist_tab in this order.
        fragments.add(new EmbyMusicFragment(artistId, 102).setFragmentManager(fragmentManager));
        fragments.add(new EmbyMusicFragment(artistId, 101).setFragmentManager(fragmentManager));
        String[] tabs = getResources().getStringArray(R.array.emby_artist_tab);
        EmbyTabAdapter tabAdapter = new EmbyTabAdapter(getChildFragmentManager(), fragments, tabs);
        artistBinding.musicPager.setAdapter(tabAdapter);
        artistBinding.musicPager.setCurrentItem(0);
        artistBinding.musicTab.setTabGravity(TabLayout.GRAVITY_FILL);
        artistBinding.musicTab.setupWithViewPager(artistBinding.musicPager);

        getSortData();
        getDetailArtist();
    }

    private void getSortData() {
        sortData = new ArrayList<>();
        try {
            String[] strings = getResources().getStringArray(R.array.emby_music_sort_key);
            for (String string : Arrays.asList(strings)) {
                // Each entry is name|sortName|sortOrder, with the pipe escaped because split takes
                // a regex; an entry such as "A|B|C" gives name A, sort name B, order C. An entry
                // with fewer than three parts throws and is caught, keeping the entries parsed
                // before it and dropping the rest.
                String[] key = string.split("\\|");
                EmbySortBean bean = new EmbySortBean();
                bean.setName(key[0]);
                bean.setSortName(key[1]);
                bean.setSortOrder(key[2]);
                sortData.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDetailArtist() {
        EmbyApi.getInstance(requireContext()).getEmbyItemInfo(artistId).enqueue(new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean bean = response.body();
                    // Only a body with status 200 updates the title and favourite icon; a missing
                    // nested field throws and is caught, leaving both unchanged, and network
                    // failures are ignored.
                    if (bean != null && bean.getStatus() == 200) {
                        artistBinding.titleText.setText(bean.getData().getName());
                        artistBinding.titleMenu.setSelected(bean.getData().getUserData().isIsFavorite());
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
        if (v.getId() == R.id.title_back) {
            remove();
        } else if (v.getId() == R.id.title_menu) {
            // Requests the opposite of the current state. The icon takes that state only after the
            // server reports 200, so a failed call leaves it as it was.
            final boolean favorite = !artistBinding.titleMenu.isSelected();
            EmbyApi.getInstance(requireContext()).likeEmbyItem(artistId, favorite).enqueue(new Callback<EmbyBaseBean>() {
                @Override
                public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                    EmbyBaseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        artistBinding.titleMenu.setSelected(favorite);
                    }
                }

                @Override
                public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

                }
            });
        } else if (v.getId() == R.id.title_sort) {
            // The popup is built once, on the first tap; the arrow offset comes from the button's
            // position at that moment and is not recomputed on later taps.
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(requireActivity(), getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            // Reapplies the stored index on every tap, since the same popup is reused.
            sortWindow.setSelectPosition(sortPosition);
            sortWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onClick(String options, int position) {
        // Runs from the popup's item click before the popup dismisses itself, so isShowing is
        // still true here.
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = position;
            EmbySortBean bean = sortData.get(position);
            // Every music tab gets the same index, sort name and sort order.
            for (Fragment fragment : fragments) {
                if (fragment instanceof EmbyMusicFragment) {
                    EmbyMusicFragment music = (EmbyMusicFragment) fragment;
                    music.setSort(position, bean.getSortName(), bean.getSortOrder());
                }
            }
            sortWindow.dismiss();
        }
    }

    /**
     * Returns the distance in pixels from the right edge of the display to the view's horizontal
     * centre, using the view's position in its window. Example: a display 1080 px wide and a view
     * at x 900 that is 120 px wide give 1080 - 900 - 60 = 120.
     */
    public int getXOffset(View view) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int sW = view.getWidth();
        return width - location[0] - sW / 2;
    }

    /**
     * Names in sortData order, so an index picked in the popup maps straight back to a sortData
     * entry.
     */
    public List<String> getSortString() {
        List<String> strings = new ArrayList<>();
        for (EmbySortBean sortBean : sortData) {
            strings.add(sortBean.getName());
        }
        return strings;
    }

    @Override
    public EmbyArtistFragment setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }
}
