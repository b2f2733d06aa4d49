/*
 * Shows two grids of channels loaded from the connected device: recently played channels, and
 * favorites only when the stored config marks the user as VIP. onCreateView builds the binding,
 * the adapters and the listeners once, before any request is sent, because the response callbacks
 * write into those adapters. Channels are loaded when the view is first created while the fragment
 * is already visible, and again on each later setUserVisibleHint call once the view exists. Each
 * non-empty response fills its adapter, shows its section and sets the item width a moment later.
 * The "more" links open the full list either as a new activity or as a fragment in place,
 * depending on orientation.
 */
package com.selnolia.calmradio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.activity.CalmRadioChannelActivity;
import com.selnolia.calmradio.adapter.CalmChannelItemAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentHomeFavoritesBinding;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMyFavoritesFragment extends CalmRadioBaseFragment implements View.OnClickListener{
    private CalmradioFragmentHomeFavoritesBinding mBinding;
    private CalmChannelItemAdapter playedAdapter;
    private CalmChannelItemAdapter favoriteAdapter;
    /**
     * Read only in initView, so later setUserVisibleHint calls reuse the value cached when the
     * view was built.
     */
    private boolean isVip = false;

    public static HomeMyFavoritesFragment newInstance() {
        return new HomeMyFavoritesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across onCreateView calls, so the views, adapters and listeners are
        // created only the first time, and later calls return the same root view.
        if (mBinding == null) {
            mBinding = CalmradioFragmentHomeFavoritesBinding.inflate(inflater, container, false);
            initView();
            // Covers a fragment that is already visible when its view is first made, because
            // earlier setUserVisibleHint calls returned early while mBinding was still null.
            if (getUserVisibleHint()) {
                getPlayedChannel();
                if (isVip) {
                    getFavoriteChannel();
                }
            }
        }
        return mBinding.getRoot();
    }

    private void initView(){
        isVip = CalmRadioConfig.isCalmRadioVip(getContext());
        // Only the played-channels callback hides this spinner, on both success and failure; the
        // favorites request never changes it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.tvPlayedMore.setOnClickListener(this);
        mBinding.tvFavoriteMore.setOnClickListener(this);
        setPlayedAdapter();
        setFavoriteAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before onCreateView or after the context is gone, and then there are no
        // adapters or views to fill.
        if (mBinding == null || getContext() == null) {
            return;
        }
        getPlayedChannel();
        if (isVip) {
            getFavoriteChannel();
        }
    }

    private void setPlayedAdapter() {
        // Tablets get 5 columns and phones 3; the same count is passed to getItemWidth, and the
        // request size of 10 or 6 is two full rows of it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), isPad() ? 5 : 3, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerPlayed.setLayoutManager(layoutManager);
        playedAdapter = new CalmChannelItemAdapter(getContext());
        // The adapter gets a callback into this fragment's switchFragment for navigating from an
        // item.
        playedAdapter.setPadListener(fragment -> switchFragment(fragment));
        playedAdapter.setPad(isPad());
        mBinding.recyclerPlayed.setAdapter(playedAdapter);
    }

    /**
     * Same setup as setPlayedAdapter, for the favorites grid, with the same column count.
     */
    private void setFavoriteAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), isPad() ? 5 : 3, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerFavorite.setLayoutManager(layoutManager);
        favoriteAdapter = new CalmChannelItemAdapter(getContext());
        favoriteAdapter.setPadListener(fragment -> switchFragment(fragment));
        favoriteAdapter.setPad(isPad());
        mBinding.recyclerFavorite.setAdapter(favoriteAdapter);
    }

    private void getPlayedChannel(){
        // Asks for the first page (offset 0), two rows of items: 10 on a tablet, 6 on a phone.
        CalmRadioApi.getInstance(getContext()).getCalmRadioLastChannels(0, isPad() ? 10 : 6).enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                // Hidden before the body is checked, so the spinner also goes away on an empty
                // list or a null body.
                mBinding.progressBar.setVisibility(View.GONE);
                List<CalmRadioChannel> channels = response.body();
                // A null body, as Retrofit returns for a non-2xx reply, or an empty list leaves
                // playedLayout as it was.
                if (channels != null && channels.size() != 0) {
                    playedAdapter.setList(channels);
                    mBinding.playedLayout.setVisibility(View.VISIBLE);
                    // The width is set 150 ms later through the RecyclerView's message queue,
                    // after the list is in the adapter; on a phone it is computed for 3 columns.
                    mBinding.recyclerPlayed.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playedAdapter.setItemWidth(getItemWidth(mBinding.recyclerPlayed, isPad() ? 5 : 3));
                        }
                    }, 150);
                }
            }

            @Override
            public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void getFavoriteChannel() {
        CalmRadioApi.getInstance(getContext()).getCalmRadioFavoriteChannels(0,  isPad() ? 10 : 6).enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                List<CalmRadioChannel> channels = response.body();
                if (channels != null && channels.size() != 0) {
                    favoriteAdapter.setList(channels);
                    mBinding.favoriteLayout.setVisibility(View.VISIBLE);
                    mBinding.recyclerFavorite.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            favoriteAdapter.setItemWidth(getItemWidth(mBinding.recyclerFavorite, isPad() ? 5 : 3));
                        }
                    }, 150);
                }
            }

            // Failures are ignored, so the favorites section keeps its current visibility.
            @Override
            public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_played_more) {
            // Each link keeps its own type: played sends 1 and favorites sends 2, both as the
            // "type" extra and as the fragment argument. When getOrientation() returns true,
            // CalmRadioChannelActivity is started; otherwise the fragment replaces the current
            // one.
            if (OrientationUtil.getOrientation()) {
                startActivity(new Intent(getContext(), CalmRadioChannelActivity.class)
                        .putExtra("type", 1));
            } else {
                switchFragment(CalmRadioChannelFragment.newInstance(1, null));
            }
        } else if (id == R.id.tv_favorite_more) {
            if (OrientationUtil.getOrientation()) {
                startActivity(new Intent(getContext(), CalmRadioChannelActivity.class)
                        .putExtra("type", 2));
            } else {
                switchFragment(CalmRadioChannelFragment.newInstance(2, null));
            }
        }
    }

}
