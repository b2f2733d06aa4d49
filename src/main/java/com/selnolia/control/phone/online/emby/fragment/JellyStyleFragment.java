/*
 * Shows one album collection as a grid that loads in pages of `limit` items and can be re-sorted.
 * onViewCreated reads the id and title from the arguments, then initView builds the grid and
 * requests the first page; getSortData then builds the sort options. Reaching the bottom of the
 * scroll view advances `startIndex` and fetches the next page, which pullData appends to the
 * adapter. The flags `isRequest` and `isAll` are shared by the scroll listener and the network
 * callbacks to avoid duplicate requests and to stop paging after the last page. Choosing a sort
 * cancels the pending call and reloads from offset 0.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentJellyStyleBinding;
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

/**
 * Jelly风格专辑列表
 */
public class JellyStyleFragment extends BaseFragment implements View.OnClickListener, OnWindowClickListener<String> {

    private FragmentJellyStyleBinding albumBinding;
    private FragmentManager fragmentManager;
    private String albumId = "";
    private String title = "";
    private EmbyAlbumAdapter albumAdapter;
    /**
     * Offset of the next page to request. It is advanced before a page is fetched and rolled back
     * when that page fails.
     */
    private int startIndex = 0;
    private int limit = 50;
    private int sortPosition = 0;
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    private List<EmbySortBean> sortData;
    private EmbyLibraryWindow sortWindow;
    /**
     * Set once the last page has arrived, so the scroll listener stops requesting more; setSort
     * clears it.
     */
    private boolean isAll = false;
    /**
     * True while a page request is pending, so a repeated bottom-of-scroll event cannot start a
     * second request.
     */
    private boolean isRequest = false;
    /**
     * Kept so setSort can cancel a page that is still loading under the old sort.
     */
    private Call<EmbyMusicBean> pageCall;

    /**
     * Packs the arguments into a Bundle; onViewCreated reads back only "albumId" and "title".
     */
    public static JellyStyleFragment newInstance(String id, String name, String type, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("albumId", id);
        bundle.putString("title", name);
        bundle.putString("type", type);
        bundle.putInt("imagePosition", position);
        JellyStyleFragment fragment = new JellyStyleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        albumBinding = FragmentJellyStyleBinding.inflate(inflater, container, false);
        return albumBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or another path that sets arguments.
        albumId = getArguments().getString("albumId");
        title = getArguments().getString("title");
        initView();
        getSortData();
    }

    public Fragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public FragmentManager getMFragmentManager(){
        return this.fragmentManager;
    }

    /**
     * Each entry of the string array has the form name|sortField|order. An entry with fewer than
     * three parts throws inside the loop; the catch then leaves sortData holding only the entries
     * parsed before it.
     */
    private void getSortData() {
        try {
            sortData = new ArrayList<>();
            List<String> sortKay = Arrays.asList(getResources().getStringArray(R.array.emby_music_sort_key));
            for (String str : sortKay) {
                // split takes a regular expression, so the pipe must be escaped to be matched
                // literally.
                String[] sortItem = str.split("\\|");
                EmbySortBean sortBean = new EmbySortBean();
                sortBean.setName(sortItem[0]);
                sortBean.setSortName(sortItem[1]);
                sortBean.setSortOrder(sortItem[2]);
                sortData.add(sortBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        albumBinding.back.setOnClickListener(this);
        albumBinding.ivSort.setOnClickListener(this);
        albumBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires when the bottom of the viewport reaches the bottom of the content. For
            // example, with content 2000 px high, a viewport of 800 and scrollY 1200, 1200 + 800
            // >= 2000.
            if (scrollY + albumBinding.scrollView.getHeight() >= albumBinding.scrollView.getChildAt(0).getHeight()) {
                if (!isAll && !isRequest) {
                    // With limit 50, the first trigger moves the offset from 0 to 50 before the
                    // request is sent.
                    startIndex += limit;
                    loadMoreData();
                }
            }
        });

        albumBinding.headerTitle.setText(title);
        albumBinding.titleBarText.setText(title);
        albumBinding.header.setVisibility(View.GONE);
        albumBinding.titleBarText.setVisibility(View.VISIBLE);
        // Leaves 50 dp, converted to pixels for this screen, above the first row of the grid.
        albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(requireContext(), 50), 0, 0);
        albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));

        setAlbumAdapter();
        getMusicData();
    }

    public void loadMoreData() {
        albumBinding.moreLayout.setVisibility(View.VISIBLE);
        getMusicData();
    }

    private void getMusicData() {
        // Stays true until one of the callbacks clears it. A cancelled call never clears it, but
        // setSort starts a new request straight after cancelling.
        isRequest = true;
        pageCall = EmbyApi.getInstance(requireContext()).getEmbyQueryMusic(albumId, "GenreAlbum", true, startIndex, limit, sortBy, sortOrder, "",
                "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
                    @Override
                    public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                        // A reply that comes after the screen has gone is dropped.
                        if (!isAdded()) return;
                        // Retrofit gives a null body for non-2xx responses, and pullData tolerates
                        // null. A reply without data is a failed page: the offset goes back as in
                        // onFailure, so the next scroll asks for it again.
                        EmbyMusicBean musicBean = response.body();
                        if ((musicBean == null || musicBean.getData() == null) && startIndex >= limit) {
                            startIndex = startIndex - limit;
                        }
                        pullData(musicBean);
                        isRequest = false;
                    }

                    @Override
                    public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                        // A cancel comes only from setSort, which has already reset the offset and
                        // started a new request. Rolling back or clearing isRequest here would
                        // disturb that new request.
                        if (call.isCanceled()) return;
                        // Keeps the offset from going negative: a failed first page at offset 0
                        // stays at 0.
                        if (startIndex >= limit) {
                            startIndex = startIndex - limit;
                        }
                        isRequest = false;
                        albumBinding.moreLayout.setVisibility(View.GONE);
                    }
                });
    }


    public void setAlbumAdapter() {
        albumAdapter = new EmbyAlbumAdapter(requireContext());

        // The adapter supplies the fragment to open. commitNow attaches it synchronously over the
        // grid, in fragment_container_inner.
        albumAdapter.setPadClickListener((fragment) -> {
            getParentFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_inner, fragment)
                    .commitNow();
        });
        // Uses 3 columns when OrientationUtil.getOrientation() is true. Otherwise it uses 6 when
        // getPhoneSize reports more than 9, and 5 in every other case.
        int spanCount = 5;
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            double phoneSize = OrientationUtil.getPhoneSize(requireActivity());
            if (phoneSize > 9) {
                spanCount = 6;
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(requireContext(), RecyclerView.VERTICAL, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(albumAdapter);
    }

    /**
     * Hides the loading footer first, so it disappears whether the page held items or not. Items
     * and the total count are applied only for a non-empty page. The empty hint is then based on
     * the adapter's full contents, not on this page alone.
     */
    private void pullData(EmbyMusicBean musicBean) {
        albumBinding.moreLayout.setVisibility(View.GONE);
        if (musicBean != null && musicBean.getData() != null && musicBean.getData().getItems().size() != 0) {
            adapterAddList(musicBean.getData());
            albumBinding.subtitle.setText(getString(R.string.music_count_size,
                    musicBean.getData().getTotalRecordCount()));
        }
        if (albumAdapter == null || albumAdapter.getItemCount() == 0) {
            albumBinding.emptyReminds.setVisibility(View.VISIBLE);
        } else albumBinding.emptyReminds.setVisibility(View.GONE);
    }

    /**
     * Ends paging when the adapter holds the reported total, or when the page came back shorter
     * than limit. For example, with a total of 120, pages of 50, 50 and 20 reach 120. If the total
     * were misreported, the short page of 20 would still end paging.
     */
    private void adapterAddList(EmbyMusicBean.Data data) {
        if (albumAdapter != null) {
            albumAdapter.addAll(data.getItems());
            int totalRecordCount = data.getTotalRecordCount();
            int curItemCount = albumAdapter.getItemCount();
            if (curItemCount == totalRecordCount) {
                isAll = true;
            } else if (data.getItems().size() < limit) {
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
        if (albumAdapter != null) albumAdapter.setList(new ArrayList<>());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // remove() comes from BaseFragment and takes this screen away.
            this.remove();
        } else if (v.getId() == R.id.iv_sort) {
            // The popup is built once, on first use. Later taps only move its selection to the
            // current sortPosition before it is shown again.
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(requireContext(), getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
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
     * Returns the distance from the right edge of the screen to the anchor's horizontal centre.
     * For example, with width 1080, anchor x 980 and anchor width 80, the result is 1080 - 980 -
     * 40 = 60.
     */
    public int getXOffset(View anchor) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int anchorWidth = anchor.getWidth();
        return width - location[0] - (anchorWidth / 2);
    }

    @Override
    public void onClick(String data, int position) {
        // Acts only while the popup is showing. position indexes sortData directly, because
        // getSortString lists the names in the same order.
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = position;
            EmbySortBean sortBean = sortData.get(position);
            setSort(sortBean.getSortName(), sortBean.getSortOrder());
            sortWindow.dismiss();
        }
    }

    private void setSort(String sortName, String sortOrder) {
        this.sortBy = sortName;
        this.sortOrder = sortOrder;
        // A new sort reloads the list from the first page
        if (pageCall != null) pageCall.cancel();
        startIndex = 0;
        isAll = false;
        adapterClear();
        // The views are restored because adapterAddList may have hidden the scroll view after an
        // empty result under the previous sort.
        albumBinding.scrollView.setVisibility(View.VISIBLE);
        albumBinding.emptyReminds.setVisibility(View.GONE);
        getMusicData();
    }

}
