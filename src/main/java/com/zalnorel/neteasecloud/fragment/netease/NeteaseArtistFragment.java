/*
 * Shows a grid of artists filtered by area and gender, and opens an artist's detail page when one
 * is tapped. On first load it queries with both filters at -1 and labels the filter as "all". The
 * filter dialog starts from the values saved in preferences; a choice made there updates the
 * label, saves the new values and runs the query again. The request callback shows the progress
 * bar while the request is running and fills the adapter with the result.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentArtistBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseArtistFilterDialog;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseArtistFragment extends NeteaseBaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<Artist> {
    private NeteaseFragmentArtistBinding mBinding;
    private ArtistGridAdapter artistGridAdapter;
    /**
     * -1 is the value the first query sends for both area and gender, and it is also the gender id
     * that keeps the label to the area name only.
     */
    private int areaId = -1, gender = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NeteaseFragmentArtistBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.titleLayout.back.setOnClickListener(this::onClick);
        mBinding.titleLayout.artistFilter.setVisibility(View.VISIBLE);
        mBinding.titleLayout.artistFilter.setOnClickListener(this::onClick);
        mBinding.titleLayout.title.setText(R.string.netease_artist_category);
        artistGridAdapter = new ArtistGridAdapter(requireContext());
        // When getOrientation is true, spacing comes from the sw_10dp dimension and the grid has 3
        // columns. Otherwise spacing is 10dp and the column count depends on the device's phone
        // size.
        int spacing = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp) : Utils.getDpSize(getActivity(), 10);
        int span = 3;
        if (OrientationUtil.getOrientation()) {
            span = 3;
        } else {
            double phoneSize = OrientationUtil.getPhoneSize(requireActivity());
            // A phone size above 9 gives 6 columns, for example 10.1 gives 6 and 8.0 gives 5.
            span = phoneSize > 9 ? 6 : 5;
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), span, GridLayoutManager.VERTICAL, false);
        mBinding.artistList.setLayoutManager(mLayoutManager);
        mBinding.artistList.addItemDecoration(new SpaceItemDecoration(0, spacing, 0, spacing));
        mBinding.artistList.setAdapter(artistGridAdapter);
        artistGridAdapter.setOnItemClickListener(this);
        getArtistsByCategory(areaId, gender);
        mBinding.titleLayout.artistFilter.setText(R.string.netease_type_all);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.artistFilter) {
            // The dialog starts from the saved filter and not from the fields, so a choice from an
            // earlier session is preselected.
            areaId = SPUtil.getNeteaseAreaId(requireContext());
            gender = SPUtil.getNeteaseGender(requireContext());
            new NeteaseArtistFilterDialog(requireContext(), areaId, gender, (areaType, genderType) -> {
                // A gender id of -1 shows only the area name; any other id shows "area/gender".
                if (genderType.getTypeId() == -1) {
                    mBinding.titleLayout.artistFilter.setText(areaType.getName());
                } else {
                    mBinding.titleLayout.artistFilter.setText(areaType.getName() + "/" + genderType.getName());
                }
                areaId = areaType.getTypeId();
                gender = genderType.getTypeId();
                SPUtil.setNeteaseFilter(requireContext(), areaId, gender);
                getArtistsByCategory(areaId, gender);
            }).show();
        }
    }

    @Override
    public void onItemClick(View view, List<Artist> dataList, int position) {
        // Opens the detail page for the tapped artist without setting a detail listener on it, so
        // its play, shuffle, more and hot-type actions are not passed on.
        switchFragment(NeteaseArtistDetailFragment.newInstance(dataList.get(position)).setFragmentManager(getMFragmentManager()));
    }

    private void setArtistResultData(List<Artist> artists) {
        // A null or empty result keeps the current grid rather than clearing it.
        if (artists == null || artists.isEmpty()) return;

        artistGridAdapter.setList(artists);
        // Scrolls back to the top so a new filter result is shown from its first artist.
        mBinding.artistList.scrollToPosition(0);
    }

    private void getArtistsByCategory(int areaId, int gender) {
        NeteaseCloudApiCallback<ApiResult<List<Artist>>> neteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<List<Artist>>>() {

            @Override
            public void onNext(ApiResult<List<Artist>> searchALL) {
                // A null result does nothing here; the progress bar is hidden by onCompleted or
                // onError.
                if (searchALL != null) {
                    setArtistResultData(searchALL.getData());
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
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(requireContext()).getArtistApiModel()
                .queryArtistListByTypeAndGender(neteaseCloudApiCallback, areaId, gender);
    }
}
