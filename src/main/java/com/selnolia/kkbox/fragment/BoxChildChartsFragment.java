/*
 * Shows the top playlists split into two grids, new-release charts and all others, and starts
 * playback when a chart tile gains focus. initView sets up both grids and calls getChart, whose
 * response screenChart sorts into the two adapters, revealing each section header only if that
 * section got entries. The fragment stays registered with MusicManager from onAttach to onDetach,
 * so onStateChanged can pass the play state to both adapters. Focusing a tile fetches that
 * playlist's first track and plays the playlist from it. The shared pbLoad spinner is shown during
 * each request and hidden when it ends, whether it succeeds or fails.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxChart2Adapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxChartsBinding;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxChildChartsFragment extends KKBoxBaseFragment implements BaseRecyclerAdapter.ItemFocusedListener<BoxPlaylist> {
    /**
     * Kept across view re-creation, so initView and its chart request run only on the first
     * onCreateView.
     */
    private FragmentBoxChartsBinding mBinding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mBinding == null) {
            mBinding = FragmentBoxChartsBinding.inflate(getLayoutInflater());
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens before the view exists, so state callbacks can arrive while the
        // adapters are still null; onStateChanged checks for that.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If both section headers are still hidden, no chart has been shown yet, so the spinner is
        // shown again on resume and the chart is requested again unless a request is pending.
        if(mBinding.tvNew.getVisibility() == View.GONE && mBinding.tvTrack.getVisibility() == View.GONE) {
            if(mBinding.pbLoad.getVisibility() != View.VISIBLE) {
                getChart();
            }
            mBinding.pbLoad.setVisibility(View.VISIBLE);
        }
    }

    private BoxChart2Adapter newChartAdapter;
    private BoxChart2Adapter trackChartAdapter;

    private void initView() {
        // Three columns when OrientationUtil.getOrientation() is true, six otherwise; the second
        // grid below uses the same rule.
        GridLayoutManager manager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, RecyclerView.VERTICAL, false);
        mBinding.recyclerNew.setLayoutManager(manager);
        newChartAdapter = new BoxChart2Adapter(getContext());
        // Both adapters forward to switchFragment and report focus to this fragment's itemFocused,
        // so the two grids behave alike.
        newChartAdapter.setFragmentListener(this::switchFragment);
        mBinding.recyclerNew.setAdapter(newChartAdapter);
        newChartAdapter.setItemFocusedListener(this);

        GridLayoutManager manager2 = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, RecyclerView.VERTICAL, false);
        mBinding.recyclerTrack.setLayoutManager(manager2);
        trackChartAdapter = new BoxChart2Adapter(getContext());
        trackChartAdapter.setFragmentListener(this::switchFragment);
        mBinding.recyclerTrack.setAdapter(trackChartAdapter);
        trackChartAdapter.setItemFocusedListener(this);

        getChart();
    }
    private void getChart() {
        // The spinner is hidden in both callbacks. If the body or its data is null, nothing is
        // added and both headers stay GONE, which lets onResume request the chart again.
        KKBoxDataApi.getInstance(getContext()).getTopPlaylist().enqueue(new Callback<BoxPlaylistQuery>() {
            @Override
            public void onResponse(Call<BoxPlaylistQuery> call, Response<BoxPlaylistQuery> response) {
                BoxPlaylistQuery boxMusicQuery = response.body();
                if(boxMusicQuery != null && boxMusicQuery.getData() != null) {
                    screenChart(boxMusicQuery.getData());
                }
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxPlaylistQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Entries with a null or empty title are dropped. A title containing any of the three keywords
     * goes to the new-release list, and every other titled entry goes to the track list. For
     * example, the titles "New Release Hits", "" and "Top 100" put one entry in each list and drop
     * the empty one.
     */
    private void screenChart(List<BoxPlaylist> list) {
        try {
            List<BoxPlaylist> data1 = new ArrayList<>();
            List<BoxPlaylist> data2 = new ArrayList<>();
            String track = getString(R.string.box_track);
            for (BoxPlaylist chart : list) {
                String title = chart.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if(title.contains("New Release") || title.contains("新曲") || title.contains("新歌")) {
                        data1.add(chart);
                    } else {
                        data2.add(chart);
                    }
                }
            }
            // An empty list leaves its header GONE and its adapter untouched, so the adapter keeps
            // any list it already had.
            if(data1.size() != 0) {
                mBinding.tvNew.setVisibility(View.VISIBLE);
                newChartAdapter.setList(data1);
            }
            if(data2.size() != 0) {
                mBinding.tvTrack.setVisibility(View.VISIBLE);
                trackChartAdapter.setList(data2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // The state is stored in MusicManager first, then handed to each adapter that already
        // exists.
        MusicManager.getInstance().setMusicState(state);
        if(newChartAdapter != null) {
            newChartAdapter.setPlayState(state);
        }
        if(trackChartAdapter != null) {
            trackChartAdapter.setPlayState(state);
        }
    }
    @Override
    public void itemFocused(BoxPlaylist data, int position) {
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        // Offset 0 and limit 1 request only the first track. Its id is passed together with the
        // playlist id so that playback of the playlist starts at that track.
        KKBoxDataApi.getInstance(requireContext()).getTrackListByPlaylistId(data.getId(), 0, 1).enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(@NonNull Call<BoxTrackQuery> call, @NonNull Response<BoxTrackQuery> response) {
                try {
                    BoxTrackQuery query = response.body();
                    // A missing or empty track list plays nothing, but the spinner is still hidden
                    // below.
                    if (query != null && query.getData() != null && query.getData().size() > 0) {
                        final BoxTrack firstItem = query.getData().get(0);
                        playMusic(KKBoxDataContract.KKBOX_PLAYLIST_ID, data.getId(), false, false, firstItem.getId());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Placed after the try block, so the spinner is hidden even when reading the
                // response or playMusic throws.
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<BoxTrackQuery> call, @NonNull Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }
}
