package com.selnolia.sonymusic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.adapter.SonyCategoryTabAdapter;
import com.selnolia.sonymusic.adapter.SonyPlaylistAdapter;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.databinding.FragmentSonyPlaylistBinding;
import com.selnolia.sonymusic.dialog.SonyPlayListDialog;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistPage;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.zalnorel.mylibrary.tool.OrientationUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 歌单: the playlists of a playlist category. The first category group is offered as tabs; the
 * filter opens every group. Pull down reloads, pull up loads the next page.
 */
public class SonyPlaylistFragment extends SonyBaseFragment<FragmentSonyPlaylistBinding> {
    private SonyCategoryTabAdapter tabAdapter;
    private SonyPlaylistAdapter playlistAdapter;
    private List<SonyCategoryBean.Category> categories = new ArrayList<>();
    private int categoryId = -1;
    private int pageNo = 0;
    private final int pageSize = 30;

    public static SonyPlaylistFragment newInstance() {
        return new SonyPlaylistFragment();
    }

    public static SonyPlaylistFragment newInstance(FragmentManager fm) {
        SonyPlaylistFragment fragment = new SonyPlaylistFragment();
        fragment.setFm(fm);
        return fragment;
    }

    @Override
    public FragmentSonyPlaylistBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSonyPlaylistBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        FragmentSonyPlaylistBinding binding = getBinding();
        binding.rlCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new SonyCategoryTabAdapter(getContext());
        tabAdapter.setItemClickListener((data, position) -> {
            tabAdapter.setSelectPos(position);
            selectCategory(data.getId());
        });
        binding.rlCategory.setAdapter(tabAdapter);

        binding.rlPlaylist.setLayoutManager(new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6));
        playlistAdapter = new SonyPlaylistAdapter(getContext());
        playlistAdapter.setType(SonyContract.SONY_PLAYLIST_ID);
        playlistAdapter.setFragmentClickListener((fragment, position) -> switchFragment(fragment));
        binding.rlPlaylist.setAdapter(playlistAdapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 0;
            getPlaylists();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getPlaylists();
        });
        binding.llFilter.setOnClickListener(v -> showFilter());
        binding.ivFilter.setOnClickListener(v -> showFilter());
        getCategories();
    }

    private void getCategories() {
        getBinding().pbLoad.setVisibility(View.VISIBLE);
        SonyApi.getInstance(getContext()).getCategories(this, "playlist", new AbsCallback<SonyBaseBean<SonyCategoryBean>>() {
            @Override
            public SonyBaseBean<SonyCategoryBean> convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<SonyBaseBean<SonyCategoryBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyCategoryBean> data, Call call, Response response) {
                getBinding().pbLoad.setVisibility(View.GONE);
                if (data == null || data.getBody() == null || data.getBody().getCategories() == null
                        || data.getBody().getCategories().isEmpty()) {
                    return;
                }
                categories = data.getBody().getCategories();
                List<SonyCategoryBean.Category> tabs = categories.get(0).getSubCategoryList();
                if (tabs != null && !tabs.isEmpty()) {
                    tabAdapter.setList(tabs);
                    tabAdapter.setSelectPos(0);
                    selectCategory(tabs.get(0).getId());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                getBinding().pbLoad.setVisibility(View.GONE);
            }
        });
    }

    private void showFilter() {
        if (categories.isEmpty()) {
            return;
        }
        SonyPlayListDialog dialog = new SonyPlayListDialog(requireContext(), categories);
        dialog.setSelectCatId(categoryId);
        dialog.setMenuClickListener(catId -> {
            int tab = -1;
            for (int i = 0; i < tabAdapter.getItemCount(); i++) {
                Integer id = tabAdapter.getItem(i).getId();
                if (id != null && id == catId) {
                    tab = i;
                }
            }
            tabAdapter.setSelectPos(tab);
            selectCategory(catId);
        });
        dialog.show();
    }

    private void selectCategory(Integer id) {
        if (id == null) {
            return;
        }
        categoryId = id;
        pageNo = 0;
        playlistAdapter.setList(new ArrayList<>());
        getBinding().refreshLayout.setNoMoreData(false);
        getBinding().pbLoad.setVisibility(View.VISIBLE);
        getPlaylists();
    }

    /**
     * The body of the playlist query is one page of playlists.
     */
    private void getPlaylists() {
        final int requestPage = pageNo;
        final int requestCategory = categoryId;
        SonyApi.getInstance(getContext()).queryPlaylist(this, categoryId, pageNo, pageSize, new AbsCallback<SonyBaseBean>() {
            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<SonyBaseBean<SonyPlaylistPage>>() {
                }.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean bean, Call call, Response response) {
                finishLoading();
                if (requestCategory != categoryId || bean == null || !(bean.getBody() instanceof SonyPlaylistPage)) {
                    return;
                }
                SonyPlaylistPage page = (SonyPlaylistPage) bean.getBody();
                if (page.getContent() != null) {
                    if (requestPage == 0) {
                        playlistAdapter.setList(page.getContent());
                    } else {
                        playlistAdapter.addList(page.getContent());
                    }
                }
                getBinding().refreshLayout.setNoMoreData(page.isLast());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                finishLoading();
                if (requestCategory == categoryId && requestPage > 0 && pageNo == requestPage) {
                    pageNo = requestPage - 1;
                }
            }
        });
    }

    private void finishLoading() {
        getBinding().pbLoad.setVisibility(View.GONE);
        getBinding().refreshLayout.finishRefresh();
        getBinding().refreshLayout.finishLoadMore();
    }

    @Override
    public FragmentManager getFM() {
        return getFm();
    }
}
