/*
 * Shows the categories of one row as a grid under the row's title and blurred background image,
 * all three taken from the fragment arguments. It requests the row's categories once, replaces the
 * adapter contents when a non-empty list comes back, and keeps refresh and load-more turned off.
 * Tapping a category opens CalmRadioChannelFragment in category mode with type 0.
 */
package com.selnolia.calmradio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelCategoryAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentGenreBinding;
import com.selnolia.calmradio.utils.BackgroundUtil;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioGenreFragment extends CalmRadioBaseFragment implements View.OnClickListener{
    private CalmradioFragmentGenreBinding mBinding;
    private CalmChannelCategoryAdapter categoryAdapter;
    private String title;
    private String imageUrl;
    private int rowId;

    /**
     * Packs the row title, background image URL and row id into the arguments that initView reads
     * back.
     */
    public static CalmRadioGenreFragment newInstance(String title, String imageUrl, int rowId) {
        Bundle bundle = new Bundle();
        bundle.putInt("rowId", rowId);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        CalmRadioGenreFragment calmRadioGenreFragment = new CalmRadioGenreFragment();
        calmRadioGenreFragment.setArguments(bundle);
        return calmRadioGenreFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CalmradioFragmentGenreBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        try {
            title = getArguments().getString("title");
            imageUrl = getArguments().getString("imageUrl");
            // rowId falls back to -1 when the key is absent; if the bundle itself is missing, the
            // exception is caught and rowId stays 0 with a null title and image URL.
            rowId = getArguments().getInt("rowId", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBinding.tvTitle.setText(title);
        BackgroundUtil.loadVagueBg(requireContext(), imageUrl,mBinding.ivBg);
        // 3 columns on a pad and 2 otherwise, matching the column count passed to getItemWidth
        // below.
        GridLayoutManager manager = isPad()? new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false) : new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        mBinding.genreList.setLayoutManager(manager);
        categoryAdapter = new CalmChannelCategoryAdapter(requireContext());
        categoryAdapter.setPad(isPad());
        mBinding.genreList.setAdapter(categoryAdapter);
        // Type 0 means the channel screen loads only this category's channels and skips played and
        // favorite paging.
        categoryAdapter.setItemClickListener((category, position) -> switchFragment(CalmRadioChannelFragment.newInstance(0, category)));
        // Posted to the list's message queue so the item width is computed after this setup code
        // has run.
        mBinding.genreList.post(() -> categoryAdapter.setItemWidth(getItemWidth(mBinding.genreList, isPad() ? 3 : 2)));
        mBinding.ivBack.setOnClickListener(this);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        getCategories();
    }

    private void getCategories() {
        // The row id is sent as a string; a null or empty body and a failed call both leave the
        // grid as it was.
        CalmRadioApi.getInstance(requireContext()).getCalmRadioMetadataCategories(rowId+"").enqueue(new Callback<List<CalmRadioChannelCategory>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannelCategory>> call, Response<List<CalmRadioChannelCategory>> response) {
                List<CalmRadioChannelCategory> list = response.body();
                if(null != list && list.size() != 0){
                    categoryAdapter.setList(list);
                }
            }

            @Override
            public void onFailure(Call<List<CalmRadioChannelCategory>> call, Throwable t) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            remove();
        }
    }
}
