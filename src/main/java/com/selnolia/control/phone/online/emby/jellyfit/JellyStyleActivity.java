/*
 * Loads the music items for the "albumId" extra into a three-column grid, 50 per page, and fetches
 * the next page when the scroll view reaches its bottom. The state shared by all paths is
 * startIndex, isRequest, isAll and pageCall. The scroll listener advances the offset and calls
 * getMusicData. Replies pass through pullData and adapterAddList, while failures move the offset
 * back one page. Choosing a sort from the popup cancels the pending call, clears the grid and
 * reloads from offset 0 with the new order.
 */
package com.selnolia.control.phone.online.emby.jellyfit;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityJellyStyleBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyAlbumAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JellyStyleActivity extends BaseActivity implements View.OnClickListener, OnWindowClickListener<String> {
    private ActivityJellyStyleBinding albumBinding;
    private EmbyAlbumAdapter albumAdapter;
    private String albumId = "";
    private String title = "";
    private int startIndex = 0;
    /**
     * This is the page size, and startIndex moves by exactly this amount in each direction.
     */
    private int limit = 50;
    private int sortPosition = 0;
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    private List<EmbySortBean> sortData;
    private EmbyLibraryWindow sortWindow;
    private boolean isAll = false;
    /**
     * isRequest blocks overlapping page requests. getMusicData sets it, and the callbacks clear
     * it. isAll stops paging once the last page has been seen.
     */
    private boolean isRequest = false;
    /**
     * The call is kept so that setSort can cancel a request that was started under the old sort
     * order.
     */
    private Call<EmbyMusicBean> pageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumBinding = ActivityJellyStyleBinding.inflate(getLayoutInflater());
        setContentView(albumBinding.getRoot());
        albumId = getIntent().getStringExtra("albumId");
        title = getIntent().getStringExtra("title");
        initView();
        // Sort options are parsed after the first request has started. They are only needed once
        // the sort icon is tapped.
        getSortData();
    }

    private void getSortData() {
        sortData = new ArrayList<>();
        try {
            String[] beanArray = getResources().getStringArray(R.array.emby_music_sort_key);
            for (String item : Arrays.asList(beanArray)) {
                // Each array entry is split on a literal pipe, escaped because split takes a
                // regex. For example, "a|b|c" becomes name a, sort key b and order c. An entry
                // with fewer than three parts throws, and the catch then keeps only the entries
                // parsed before it.
                String[] list = item.split("\\|");
                EmbySortBean bean = new EmbySortBean();
                bean.setName(list[0]);
                bean.setSortName(list[1]);
                bean.setSortOrder(list[2]);
                sortData.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        albumBinding.back.setOnClickListener(this);
        albumBinding.ivSort.setOnClickListener(this);
        albumBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom has been reached when the scroll position plus the viewport height
                // covers the content height. For example, scrollY 1200 with a viewport of 800 and
                // content of 2000 triggers a load.
                if (scrollY + albumBinding.scrollView.getHeight() >= albumBinding.scrollView.getChildAt(0).getHeight()) {
                    if (!isAll && !isRequest) {
                        // The offset is advanced before the request. The failure paths undo this,
                        // so a failed page is retried at the same offset.
                        startIndex = startIndex + limit;
                        loadMoreData();
                    }
                }
            }
        });
        albumBinding.headerTitle.setText(title);
        albumBinding.titleBarText.setText(title);
        albumBinding.header.setVisibility(View.GONE);
        albumBinding.titleBarText.setVisibility(View.VISIBLE);
        albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(this, 50.0F), 0, 0);
        albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
        setAlbumAdapter();
        getMusicData();
    }

    public void loadMoreData() {
        albumBinding.moreLayout.setVisibility(View.VISIBLE);
        getMusicData();
    }

    private void getMusicData() {
        isRequest = true;
        // The item type "GenreAlbum" and the boolean are fixed, and the last four filters are sent
        // empty.
        pageCall = EmbyApi.getInstance(this).getEmbyQueryMusic(albumId, "GenreAlbum",
                true, startIndex, limit, sortBy, sortOrder, "",
                "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                // A reply without data is a failed page: the offset goes back as in onFailure.
                if ((musicBean == null || musicBean.getData() == null) && startIndex >= limit) {
                    startIndex = startIndex - limit;
                }
                pullData(musicBean);
                // isRequest is cleared only after the page has been appended, so the scroll
                // listener cannot start another request while pullData runs.
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                // A call cancelled by setSort returns here. Otherwise it would clear isRequest,
                // which the replacing request has just set, and hide the loading row.
                if (call.isCanceled()) return;
                if (startIndex >= limit) {
                    startIndex = startIndex - limit;
                }
                isRequest = false;
                albumBinding.moreLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setAlbumAdapter() {
        albumAdapter = new EmbyAlbumAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(manager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(this, 1, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(albumAdapter);
    }


    private void pullData(EmbyMusicBean musicBean) {
        albumBinding.moreLayout.setVisibility(View.GONE);
        // Only a non-empty page is appended and updates the subtitle with the server's total. The
        // empty hint below depends on everything loaded so far, not just this page.
        if (musicBean != null && musicBean.getData() != null && musicBean.getData().getItems().size() != 0) {
            adapterAddList(musicBean.getData());
            albumBinding.subtitle.setText(getString(R.string.music_count_size, musicBean.getData().getTotalRecordCount()));
        }
        if (albumAdapter != null && albumAdapter.getItemCount() != 0) {
            albumBinding.emptyReminds.setVisibility(View.GONE);
        } else {
            albumBinding.emptyReminds.setVisibility(View.VISIBLE);
        }
    }

    private void adapterAddList(EmbyMusicBean.Data data) {
        if (albumAdapter != null) {
            albumAdapter.addAll(data.getItems());
            // Paging stops when the loaded count equals the total, or when a page comes back
            // short. For a total of 120, pages of 50, 50 and 20 stop after the third, because both
            // conditions hold.
            if (albumAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size() < limit) {
                isAll = true;
            }
            if (albumAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
                albumBinding.emptyReminds.setVisibility(View.VISIBLE);
            }
        }
    }

    private void adapterClear() {
        if (albumAdapter != null) {
            albumAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_sort) {
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(this, getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            // The popup is created once and reused, so the current sort position is set again
            // before each showing.
            sortWindow.setSelectPosition(sortPosition);
            sortWindow.showAsDropDown(v);
        }
    }

    public List<String> getSortString() {
        List<String> list = new ArrayList<>();
        for (EmbySortBean bean : sortData) {
            list.add(bean.getName());
        }
        return list;
    }

    /**
     * Returns the distance from the right edge of the screen to the tapped view's horizontal
     * centre. For example, a screen 1080 wide with the view at x 960 and 96 wide gives 1080 - 960
     * - 48 = 72.
     */
    public int getXOffset(View parent) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int x = location[0];
        int width = parent.getWidth();
        return widthPixels - x - width / 2;
    }

    @Override
    public void onClick(String data, int position) {
        // Clicks are acted on only while the popup is showing. The position indexes sortData,
        // which has the same order as the strings shown.
        if (sortWindow != null && sortWindow.isShowing()) {
            this.sortPosition = position;
            EmbySortBean bean = sortData.get(position);
            setSort(bean.getSortName(), bean.getSortOrder());
            sortWindow.dismiss();
        }
    }

    private void setSort(String sortName, String sortOrder) {
        this.sortBy = sortName;
        this.sortOrder = sortOrder;
        // The pending request is cancelled first, and then the paging state is reset and the grid
        // emptied. The scroll view is made visible again because adapterAddList may have hidden it
        // earlier.
        if (pageCall != null) pageCall.cancel();
        startIndex = 0;
        isAll = false;
        adapterClear();
        albumBinding.scrollView.setVisibility(View.VISIBLE);
        albumBinding.emptyReminds.setVisibility(View.GONE);
        getMusicData();
    }
}
