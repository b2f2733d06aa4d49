/*
 * Radio page with two grids of stations, filled by two station-list requests that start when the
 * view is first built. Tapping a station fetches that station's tracks and plays its first track
 * through the base class playMusic. The fragment registers with the shared MusicManager while
 * attached. Each play state passed to onStateChanged is stored in the manager and handed to both
 * adapters. One progress bar is shared by the two list loads and by the track lookups.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.adapter.BoxGenreRadioAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxNewMusicBinding;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxGenre;
import com.selnolia.kkboxapi.bean.BoxGenreQuery;
import com.selnolia.kkboxapi.bean.BoxRadioInfo;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 电台
 */
public class BoxChildRadioFragment extends KKBoxBaseFragment {

    /**
     * Created once in onCreateView and reused, so the grids and their requests are set up only
     * once per instance.
     */
    private FragmentBoxNewMusicBinding mBinding;
    /**
     * Adapter for the recyclerMood grid; getGenreRadio fills it with mood stations.
     */
    private BoxGenreRadioAdapter moodAdapter;
    /**
     * Adapter for the recyclerGenre grid; getMoodRadio fills it with genre stations.
     */
    private BoxGenreRadioAdapter genreAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attach here and detach in onDetach must stay paired, so the manager holds this fragment
        // only while it is attached.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = FragmentBoxNewMusicBinding.inflate(getLayoutInflater());
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Three columns when OrientationUtil.getOrientation() returns true, six otherwise; the
        // genre grid below uses the same rule.
        GridLayoutManager moodLayoutManager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, RecyclerView.VERTICAL, false);
        mBinding.recyclerMood.setLayoutManager(moodLayoutManager);
        moodAdapter = new BoxGenreRadioAdapter(getContext());
        // The type tells the adapter which kind of list it shows. A tapped station's id is then
        // sent with KKBOX_RADIO_MOOD_ID, so getFirstTrack picks the mood track endpoint.
        moodAdapter.setType(KKBoxDataContract.KKBOX_RADIO_MOOD_LIST);
        mBinding.recyclerMood.setAdapter(moodAdapter);
        moodAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxGenre>() {
            @Override
            public void itemClick(BoxGenre data, int position) {
                getFirstTrack(data.getId(), KKBoxDataContract.KKBOX_RADIO_MOOD_ID);
            }
        });


        GridLayoutManager genreLayoutManager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, RecyclerView.VERTICAL, false);
        mBinding.recyclerGenre.setLayoutManager(genreLayoutManager);
        genreAdapter = new BoxGenreRadioAdapter(getContext());
        genreAdapter.setType(KKBoxDataContract.KKBOX_RADIO_GENRE_LIST);
        mBinding.recyclerGenre.setAdapter(genreAdapter);
        genreAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxGenre>() {
            @Override
            public void itemClick(BoxGenre data, int position) {
                getFirstTrack(data.getId(), KKBoxDataContract.KKBOX_RADIO_GENRE_ID);
            }
        });

        // Both requests run at once. Whichever finishes first hides the progress bar, on success
        // or failure, so it can disappear while the other grid is still empty.
        getMoodRadio();
        getGenreRadio();
    }

    private void getGenreRadio() {
        // Requests mood stations from offset 0, at most 50, for the mood grid; the mood heading is
        // shown only when data came back.
        KKBoxDataApi.getInstance(requireContext()).getMoodStations(0, 50).enqueue(new Callback<BoxGenreQuery>() {
            @Override
            public void onResponse(Call<BoxGenreQuery> call, Response<BoxGenreQuery> response) {
                BoxGenreQuery query = response.body();
                if (query != null && query.getData() != null) {
                    mBinding.tvMood.setVisibility(View.VISIBLE);
                    moodAdapter.setList(query.getData());
                }
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxGenreQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    private void getMoodRadio() {
        // Requests genre stations from offset 0, at most 50, for the genre grid; the genre heading
        // is shown only when data came back.
        KKBoxDataApi.getInstance(requireContext()).getGenreStations(0, 50).enqueue(new Callback<BoxGenreQuery>() {
            @Override
            public void onResponse(Call<BoxGenreQuery> call, Response<BoxGenreQuery> response) {
                BoxGenreQuery query = response.body();
                if (query != null && query.getData() != null) {
                    mBinding.tvGenre.setVisibility(View.VISIBLE);
                    genreAdapter.setList(query.getData());
                }
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxGenreQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    private void getFirstTrack(String id, int type) {
        // The spinner shows during the lookup and is hidden on every outcome, including a response
        // with no tracks, in which case nothing plays.
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        // Any type other than KKBOX_RADIO_MOOD_ID takes the genre track endpoint.
        if (type == KKBoxDataContract.KKBOX_RADIO_MOOD_ID) {
            KKBoxDataApi.getInstance(getContext()).getMoodStationTracks(id).enqueue(new Callback<BoxRadioInfo>() {
                @Override
                public void onResponse(Call<BoxRadioInfo> call, Response<BoxRadioInfo> response) {
                    BoxRadioInfo radioInfo = response.body();
                    if (radioInfo != null && radioInfo.getTracks() != null && radioInfo.getTracks().getData().size() > 0) {
                        // Only the first track is passed on; for a station returning 25 tracks,
                        // the track at index 0 is played with the station id and type.
                        play(id, type, radioInfo.getTracks().getData().get(0));
                    }
                    mBinding.pbLoad.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<BoxRadioInfo> call, Throwable t) {
                    mBinding.pbLoad.setVisibility(View.GONE);
                }
            });
        } else {
            KKBoxDataApi.getInstance(getContext()).getGenreStationTracks(id).enqueue(new Callback<BoxRadioInfo>() {
                @Override
                public void onResponse(Call<BoxRadioInfo> call, Response<BoxRadioInfo> response) {
                    BoxRadioInfo radioInfo = response.body();
                    if (radioInfo != null && radioInfo.getTracks() != null && radioInfo.getTracks().getData().size() > 0) {
                        play(id, type, radioInfo.getTracks().getData().get(0));
                    }
                    mBinding.pbLoad.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<BoxRadioInfo> call, Throwable t) {
                    mBinding.pbLoad.setVisibility(View.GONE);
                }
            });
        }
    }

    private void play(String id, int type, BoxTrack boxTrack) {
        // The station id and type go to the base class playMusic together with the chosen track
        // id; the two false flags are passed through unchanged.
        playMusic(type, id, false, false, boxTrack.getId());
    }

    /**
     * 这里通知更新播放状态
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        // The state is stored in the manager first, then pushed to each adapter so it can show the
        // play state.
        MusicManager.getInstance().setMusicState(state);
        // The adapters are created in initView, which runs in onCreateView after onAttach has
        // registered the fragment, so a state can arrive while they are still null.
        if (moodAdapter != null) {
            moodAdapter.setPlayState(state);
        }
        if (genreAdapter != null) {
            genreAdapter.setPlayState(state);
        }
    }
}
