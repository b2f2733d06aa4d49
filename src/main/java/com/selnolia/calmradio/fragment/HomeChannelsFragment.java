/*
 * Lists channel rows in a grid: 3 columns when `isPad()` is true, 2 otherwise. Rows load on the
 * first view and are fetched again each time `setUserVisibleHint` is called once the view exists.
 * Clicking a row opens its genre screen with the row's title, full image URL and id. That screen
 * is an activity or an in-place fragment, depending on `OrientationUtil.getOrientation()`. An
 * empty result or a failed request shows the refresh layout, and clicking it retries.
 */
package com.selnolia.calmradio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.activity.CalmRadioGenreActivity;
import com.selnolia.calmradio.adapter.CalmChannelRowAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentHomeChannelsBinding;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannelRow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 频道
 */

public class HomeChannelsFragment extends CalmRadioBaseFragment implements View.OnClickListener {
    private CalmradioFragmentHomeChannelsBinding mBinding;

    private CalmChannelRowAdapter rowAdapter;

    public static HomeChannelsFragment newInstance() {
        return new HomeChannelsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first binding when the pager recreates the view, so the adapter is set up and
        // rows are loaded only once from here.
        if (mBinding == null) {
            mBinding = CalmradioFragmentHomeChannelsBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.refreshLayout.setOnClickListener(this);
        setChannelAdapter();
        getChannelRows();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mBinding != null) {
            getChannelRows();
        }
    }

    private void setChannelAdapter() {
        GridLayoutManager lineManager = new GridLayoutManager(getContext(), isPad() ? 3 : 2, GridLayoutManager.VERTICAL, false);
        mBinding.channelList.setLayoutManager(lineManager);
        rowAdapter = new CalmChannelRowAdapter(getContext());
        rowAdapter.setPad(isPad());
        mBinding.channelList.setAdapter(rowAdapter);
        rowAdapter.setItemClickListener((data, pos) -> {
            // Both branches pass the same three values: title, full image URL from
            // `CalmRadioApi.getImageUrl`, and row id. The activity receives them as extras named
            // "title", "imageUrl" and "rowId".
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getContext(), CalmRadioGenreActivity.class);
                intent.putExtra("title", data.getTitle());
                intent.putExtra("imageUrl", CalmRadioApi.getImageUrl(data.getBackgroundArtUrl()));
                intent.putExtra("rowId", data.getId());
                startActivity(intent);
            } else {
                switchFragment(CalmRadioGenreFragment.newInstance(data.getTitle(),
                        CalmRadioApi.getImageUrl(data.getBackgroundArtUrl()), data.getId()));
            }
        });
    }

    private void getChannelRows() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The refresh layout is hidden while loading and reappears only on failure or an empty
        // result.
        mBinding.refreshLayout.setVisibility(View.GONE);
        CalmRadioApi.getInstance(getContext()).getCalmRadioMetadataRows()
                .enqueue(new Callback<List<CalmRadioChannelRow>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<CalmRadioChannelRow>> call, @NonNull Response<List<CalmRadioChannelRow>> response) {
                        // Covers any HTTP response. A non-2xx response usually has a null body,
                        // which `setAdapterData` treats as empty.
                        mBinding.progressBar.setVisibility(View.GONE);
                        List<CalmRadioChannelRow> list = response.body();
                        setAdapterData(list);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<CalmRadioChannelRow>> call, @NonNull Throwable t) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The list is set first, and item widths are computed 150 ms later so the RecyclerView has
     * been measured. The width's column count must match the grid's 3 or 2 columns.
     */
    public void setAdapterData(List<CalmRadioChannelRow> rows) {
        if (rows == null || rows.size() == 0) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            rowAdapter.setList(rows);
            mBinding.channelList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rowAdapter.setItemWidth(getItemWidth(mBinding.channelList, isPad() ? 3 : 2));
                }
            }, 150);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.refresh_layout) {
            getChannelRows();
        }
    }
}
