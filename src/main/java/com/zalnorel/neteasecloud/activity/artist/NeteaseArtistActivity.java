/*
 * Shows a three-column grid of artists filtered by area and type, and opens the detail screen for
 * a tapped artist. initView sets up the title bar and the grid, then sends the first query using
 * the initial filter fields. The filter dialog's callback writes the chosen ids back into those
 * fields, relabels the filter button and queries again. Each query's callback passes the returned
 * list to setArtistResultData, which swaps it into the adapter.
 */
package com.zalnorel.neteasecloud.activity.artist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.ArtistFilterType;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityArtistBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseArtistFilterDialog;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseArtistActivity extends NeteaseBaseAcitivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<Artist> {
    private NeteaseActivityArtistBinding mBinding;
    private ArtistGridAdapter artistGridAdapter;
    /**
     * Both filters start at -1. That value is sent as-is in the first query and given to the
     * filter dialog as its preselection. Afterwards the fields hold the type ids last chosen in
     * the dialog.
     */
    private int areaId = -1;
    private int gender = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityArtistBinding.inflate(getLayoutInflater());
        View rootView = mBinding.getRoot();
        setContentView(rootView);
        initView();
    }

    @Override
    public void initView() {
        mBinding.titleLayout.back.setOnClickListener(this);
        mBinding.titleLayout.artistFilter.setVisibility(View.VISIBLE);
        mBinding.titleLayout.artistFilter.setOnClickListener(this);
        mBinding.titleLayout.title.setText(R.string.netease_artist_category);
        artistGridAdapter = new ArtistGridAdapter(this);

        int space;
        // The spacing source depends on OrientationUtil.getOrientation(). When it is true, the
        // sw_10dp dimension resource is used; otherwise Utils converts 10 dp to pixels.
        if (OrientationUtil.getOrientation()) {
            space = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        } else {
            space = Utils.getDpSize(this, 10);
        }
        mBinding.artistList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mBinding.artistList.addItemDecoration(new SpaceItemDecoration(0, space, 0, space));
        mBinding.artistList.setAdapter(artistGridAdapter);
        artistGridAdapter.setOnItemClickListener(this);
        // The first load uses the initial -1 values, and the filter label is set to the "all"
        // string to match them.
        getArtistsByCategory(areaId, gender);
        mBinding.titleLayout.artistFilter.setText(R.string.netease_type_all);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.artistFilter) {
            NeteaseArtistFilterDialog artistFilterDialog = new NeteaseArtistFilterDialog(NeteaseArtistActivity.this, areaId, gender, new NeteaseArtistFilterDialog.OnArtistFilterTypeSelectedListener() {
                @Override
                public void onFilterTypeSelected(ArtistFilterType selectedArtistAreaType, ArtistFilterType selectedArtistTypeType) {
                    // A type id of -1 shows only the area name. Otherwise both names are joined
                    // with a slash; for example, area "A" with type "B" is labelled "A/B".
                    if (selectedArtistTypeType.getTypeId() == -1) {
                        mBinding.titleLayout.artistFilter.setText(selectedArtistAreaType.getName());
                    } else {
                        mBinding.titleLayout.artistFilter.setText(selectedArtistAreaType.getName() + "/" + selectedArtistTypeType.getName());
                    }
                    // The fields are stored before the query so that the next dialog opens with
                    // this selection preset. A new request is sent on every confirmation, even
                    // when the ids are unchanged.
                    areaId = selectedArtistAreaType.getTypeId();
                    gender = selectedArtistTypeType.getTypeId();
                    getArtistsByCategory(areaId, gender);
                }
            });
            artistFilterDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, List<Artist> data, int position) {
        Intent intent = new Intent(this, NeteaseArtistDetailActivity.class);
        // The detail activity reads this extra back with getSerializableExtra under the same
        // "artist" key, so the key and the extra's type must stay in step with it.
        intent.putExtra("artist", data.get(position));
        startActivity(intent);
    }

    private void setArtistResultData(List<Artist> datas) {
        // A null or empty result leaves the adapter untouched, so a filter that matches nothing
        // keeps showing the previous list. A non-empty list replaces the grid and scrolls back to
        // the first item.
        if (datas != null) {
            if (!datas.isEmpty()) {
                artistGridAdapter.setList(datas);
                mBinding.artistList.scrollToPosition(0);
            }
        }
    }

    /**
     * Each call starts a new request. The progress bar shows in onStart and is hidden in
     * onCompleted or onError.
     */
    private void getArtistsByCategory(int areaId, int gender) {
        NeteaseCloudApiCallback<ApiResult<List<Artist>>> artistResultApiCallback = new NeteaseCloudApiCallback<ApiResult<List<Artist>>>() {
            @Override
            public void onNext(ApiResult<List<Artist>> aistResultApiResult) {
                // A null wrapper is ignored. A null data list inside it is passed on and dropped
                // by setArtistResultData.
                if (aistResultApiResult != null) {
                    setArtistResultData(aistResultApiResult.getData());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(this).getArtistApiModel().queryArtistListByTypeAndGender(artistResultApiCallback, areaId, gender);
    }
}
