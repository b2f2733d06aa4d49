/*
 * Shows two category grids, mood categories and featured-playlist categories, each loaded by one
 * request the first time the view is created. Both use BoxGenreAdapter, told apart by setType, and
 * hand a fragment to switchFragment when an item is chosen. The genre grid is vertical with a
 * column count chosen by OrientationUtil; the mood grid has two rows and scrolls sideways. Both
 * responses clear the same progress bar.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.adapter.BoxGenreAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxGenreBinding;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxGenreQuery;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxChildGenreFragment extends KKBoxBaseFragment {

    /**
     * Reused on later onCreateView calls, which skips inflation and the two requests.
     */
    private FragmentBoxGenreBinding mBinding;
    private Context mContext;
    /**
     * Same adapter class for both rows: genreAdapter is tagged KKBOX_GENRE_LIST and moodAdapter
     * KKBOX_MOOD_LIST.
     */
    private BoxGenreAdapter genreAdapter,moodAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mBinding) {
            mBinding = FragmentBoxGenreBinding.inflate(getLayoutInflater());
            mContext = getContext();
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void initView() {
        // The column count is 3 when getOrientation() returns true and 6 when it returns false.
        GridLayoutManager genreManager = new GridLayoutManager(mContext, OrientationUtil.getOrientation() ? 3 : 6, RecyclerView.VERTICAL, false);
        mBinding.recyclerGenre.setLayoutManager(genreManager);
        genreAdapter = new BoxGenreAdapter(mContext);
        genreAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        genreAdapter.setType(KKBoxDataContract.KKBOX_GENRE_LIST);
        mBinding.recyclerGenre.setAdapter(genreAdapter);
        // Two spans with horizontal orientation give two rows of tiles that scroll sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.recyclerMood.setLayoutManager(staggeredGridLayoutManager);
        moodAdapter = new BoxGenreAdapter(mContext);
        moodAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        moodAdapter.setType(KKBoxDataContract.KKBOX_MOOD_LIST);
        mBinding.recyclerMood.setAdapter(moodAdapter);
        // Both requests run concurrently; the first response to arrive hides pbLoad, and the later
        // one hides it again without effect.
        getMood();
        getGenre();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("23331", "onHiddenChanged: "+hidden);
        // Rebinds every mood tile each time the fragment is shown again. The null check covers a
        // visibility change that arrives before initView has created the adapter.
        if (!hidden && moodAdapter!=null) {
            requireActivity().runOnUiThread(()-> moodAdapter.notifyDataSetChanged());
        }
    }

    private void getMood() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(mContext);
        // The mood row is filled from getCategories; its heading appears only when data arrives.
        api.getCategories(0, 50).enqueue(new Callback<BoxGenreQuery>() {
            @Override
            public void onResponse(Call<BoxGenreQuery> call, Response<BoxGenreQuery> response) {
                BoxGenreQuery body = response.body();
                if (body != null && body.getData() != null) {
                    mBinding.tvMood.setVisibility(View.VISIBLE);
                    moodAdapter.setList(body.getData());
                }
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxGenreQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    private void getGenre() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(mContext);
        // The genre row is filled from getFeaturedPlaylistCategories; tvGenre stays hidden unless
        // a non-null list arrives.
        api.getFeaturedPlaylistCategories(0, 50).enqueue(new Callback<BoxGenreQuery>() {
            @Override
            public void onResponse(Call<BoxGenreQuery> call, Response<BoxGenreQuery> response) {
                BoxGenreQuery body = response.body();
                if (body != null && body.getData() != null) {
                    mBinding.tvGenre.setVisibility(View.VISIBLE);
                    genreAdapter.setList(body.getData());
                }
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxGenreQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }
}
