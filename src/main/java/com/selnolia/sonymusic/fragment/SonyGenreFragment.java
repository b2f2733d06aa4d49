/*
 * Shows album categories as a horizontal tab row, with the selected category's groups in a
 * vertical list below it. initView sets up both lists and calls getCategories, which fills the tab
 * row and then selects the first tab through a post. setCategoryTab is the one path for both tab
 * clicks and that first selection. It highlights the tab, keeps only the groups that have
 * subcategories and hands them to the group adapter. onStart sends a queryAlbumCondition request
 * once per instance.
 */
package com.selnolia.sonymusic.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.adapter.SonyCategoryGroupAdapter;
import com.selnolia.sonymusic.adapter.SonyCategoryTabAdapter;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.FragmentSonyGenreBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.bean.SonyFilterPage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 流派
 */
public class SonyGenreFragment extends SonyBaseFragment<FragmentSonyGenreBinding> {
    /**
     * Set in initView; the category callbacks use it to reach the tab list.
     */
    private FragmentSonyGenreBinding binding;
    private SonyCategoryTabAdapter tabAdapter;
    private SonyCategoryGroupAdapter groupAdapter;
    /**
     * Cleared on the first onStart, so later starts on the same instance, such as returning to it,
     * skip that request.
     */
    private boolean isFirstLoad = true;

    public static SonyGenreFragment newInstance() {
        return new SonyGenreFragment();
    }
    public static SonyGenreFragment newInstance(FragmentManager fm) {
        SonyGenreFragment sonyGenreFragment=new SonyGenreFragment();
        sonyGenreFragment.setFm(fm);
        return sonyGenreFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstLoad) {
            isFirstLoad = false;
            SonyApi.getInstance(requireContext()).queryAlbumCondition(this, new AbsCallback<SonyBaseBean<SonyFilterPage>>() {
                @Override
                public SonyBaseBean<SonyFilterPage> convertSuccess(Response response) throws Exception {
                    return null;
                }

                @Override
                public void onSuccess(SonyBaseBean<SonyFilterPage> sonyBaseBean, Call call, Response response) {

                }
            });
        }
    }

    @Override
    public void initView() {
        binding = getBinding();

        // Horizontal tab strip; setting overscroll to never removes the edge glow on both lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerCategory.setLayoutManager(layoutManager);
        binding.recyclerCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tabAdapter = new SonyCategoryTabAdapter(getContext());
        binding.recyclerCategory.setAdapter(tabAdapter);
        tabAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyCategoryBean.Category>() {
            @Override
            public void itemClick(SonyCategoryBean.Category data, int position) {
                // A click only passes its position on; setCategoryTab reads the item itself.
                setCategoryTab(position);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerGroup.setLayoutManager(layoutManager2);
        binding.recyclerGroup.setOverScrollMode(View.OVER_SCROLL_NEVER);
        groupAdapter = new SonyCategoryGroupAdapter(getContext());
        // Group rows hand over a fragment to show; the type argument is not used.
        groupAdapter.setFragmentClickListener((fragment, type) -> {
            switchFragment(fragment);
        });
        binding.recyclerGroup.setAdapter(groupAdapter);
        getCategories();
    }

    private void getCategories() {
        // Asks for categories of kind "album"; the converter below parses the body with Gson.
        SonyApi.getInstance(getContext()).getCategories(this, "album", new AbsCallback<SonyBaseBean<SonyCategoryBean>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyCategoryBean> data, Call call, Response response) {
                // A null body or category list leaves both tabs and groups unchanged.
                if (data != null && data.getBody() != null && data.getBody().getCategories() != null) {
                    tabAdapter.setList(data.getBody().getCategories());
                    // Posting defers the first selection to the view's message queue, so it runs
                    // after this callback returns.
                    binding.recyclerCategory.post(new Runnable() {
                        @Override
                        public void run() {
                            setCategoryTab(0);
                        }
                    });

                }
            }

            @Override
            public SonyBaseBean<SonyCategoryBean> convertSuccess(Response response) throws Exception {
                Type genType = new TypeToken<SonyBaseBean<SonyCategoryBean>>() {
                }.getType();
                String json = response.body().string();
                return new Gson().fromJson(json, genType);
            }
        });
    }

    /**
     * Does nothing before initView creates tabAdapter. groupAdapter is created in the same method,
     * so it exists whenever this runs.
     */
    private void setCategoryTab(int position) {
        if (tabAdapter != null) {
            tabAdapter.setSelectPos(position);
            SonyCategoryBean.Category item = tabAdapter.getItem(position);
            // A fresh list is built on each call. For example, groups A with 3 subcategories, B
            // with null and C with 0 give only A.
            List<SonyCategoryBean.Group> listArray = new ArrayList<>();
            if (item != null && item.getGroupList() != null) {
                for (SonyCategoryBean.Group group : item.getGroupList()) {
                    if (group.getSubCategoryList() != null && group.getSubCategoryList().size() > 0) {
                        listArray.add(group);
                    }
                }
            }
            // If the item is null or has no groups, an empty list is set, which clears the group
            // view.
            groupAdapter.setList(listArray);
        }
    }

    @Override
    public FragmentSonyGenreBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSonyGenreBinding.inflate(inflater, container, false);
    }

    @Override
    public FragmentManager getFM() {
        return getFm();
    }
}
