/*
 * Builds a featured page made of a horizontal card strip plus session, recommended-track and
 * new-theme rows. Each row is filled by its own asynchronous API call, and all of these calls
 * start together the first time the view is created. The card list holds two placeholders at
 * indexes 0 and 1. The profile and favorite-track callbacks fill slot 0, the daily-recommendation
 * callback fills slot 1, and getNewMusic appends hit playlists after them and hands the list to
 * the card adapter. Clicking a card opens a track list, either as a new activity or through
 * switchFragment, depending on OrientationUtil. Focusing a card starts playback. Play state
 * reaches the cards through onStateChanged while the fragment is registered with MusicManager
 * between onAttach and onDetach.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxMainActivity;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.adapter.BoxChartAdapter;
import com.selnolia.kkbox.adapter.BoxFoundCardAdapter;
import com.selnolia.kkbox.adapter.BoxHistoryAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxFeaturedBinding;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkbox.viewmodel.BoxMainVM;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxImage;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;
import com.selnolia.kkboxapi.bean.BoxPlaylistTheme;
import com.selnolia.kkboxapi.bean.BoxSeedTrack;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推荐子页面
 */
public class BoxChildFeaturedFragment extends KKBoxBaseFragment implements View.OnClickListener {
    /**
     * Kept for the fragment's lifetime so that a later onCreateView returns the same view instead
     * of inflating it and reloading it.
     */
    private FragmentBoxFeaturedBinding mBinding;
    private BoxFoundCardAdapter cardAdapter;
    private BoxMainVM mainVM;
    /**
     * Slot 0 is the liked-tracks card and slot 1 the daily card. Any playlists from getNewMusic
     * follow from index 2 on, and callbacks write the first two slots by fixed index.
     */
    private List<BoxPlaylist> cardDataList = new ArrayList<>();
    /**
     * Id given to the daily card in slot 1; the click handler passes it on as the list id for that
     * card.
     */
    private String recommendID = "recommend";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and starts the requests.
        if (null == mBinding) {
            mBinding = FragmentBoxFeaturedBinding.inflate(getLayoutInflater());
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration happens before onCreateView, so state callbacks can arrive before the card
        // adapter exists; onDetach removes it.
        MusicManager.getInstance().attach(this);
        // Scoped to the activity, so the instance is shared with the host and its other fragments;
        // the click handler posts tab changes through it.
        mainVM = new ViewModelProvider(requireActivity()).get(BoxMainVM.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mBinding.recyclerCard.setLayoutManager(layoutManager);
        cardAdapter = new BoxFoundCardAdapter(getContext());
        mBinding.recyclerCard.setAdapter(cardAdapter);
        cardAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxPlaylist>() {
            @Override
            public void itemClick(BoxPlaylist data, int position) {
                // Filled only on the branches that open KKBoxPlayListFragment; the activity
                // branches use Intent extras with the same keys instead.
                Bundle bundle = new Bundle();
                // 用户喜欢的歌曲
                if (position == 0) {
                    // Inside KKBoxMainActivity the tab switches directly to 4; any other host gets
                    // 4 through the shared view model's LiveData, which postValue allows from any
                    // thread.
                    if (requireActivity() instanceof KKBoxMainActivity) {
                        ((KKBoxMainActivity) requireActivity()).setSelectedPos(4);
                    } else {
                        mainVM.getMainData().postValue(4);
                    }
                } else if (position == -1) {
                    // The same OrientationUtil check picks the target on every branch: true starts
                    // KKBoxPlayListActivity, false replaces the content with KKBoxPlayListFragment
                    // carrying the same keys.
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(requireContext(), KKBoxPlayListActivity.class);
                        intent.putExtra("type", KKBoxDataContract.KKBOX_FAVORITE_TRACK);
                        intent.putExtra("title", requireContext().getString(R.string.box_like_track));
                        requireContext().startActivity(intent);
                    } else {
                        bundle.putInt("type", KKBoxDataContract.KKBOX_FAVORITE_TRACK);
                        bundle.putString("title", requireContext().getString(R.string.box_like_track));
                        KKBoxPlayListFragment listFragment = new KKBoxPlayListFragment();
                        listFragment.setArguments(bundle);
                        switchFragment(listFragment);
                    }
                } else {
                    // Every other card opens its playlist. Position 1 is tagged
                    // KKBOX_PLAYLIST_DAILY with id "recommend", and any later position, e.g. 3, is
                    // tagged KKBOX_PLAYLIST_ID with that playlist's own id.
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(requireContext(), KKBoxPlayListActivity.class);
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("id", data.getId());
                        // The owner key is left out when the owner or its name is missing or
                        // empty, so the receiver finds no value instead of an empty one.
                        if (data.getOwner() != null && !TextUtils.isEmpty(data.getOwner().getName())) {
                            intent.putExtra("owner", data.getOwner().getName());
                        }
                        // Reads the image at index 1, so the card needs at least two images. The
                        // daily card has one per returned track, at most three.
                        intent.putExtra("imgUrl", data.getImages().get(1).getUrl());
                        intent.putExtra("type", position == 1 ? KKBoxDataContract.KKBOX_PLAYLIST_DAILY : KKBoxDataContract.KKBOX_PLAYLIST_ID);
                        requireContext().startActivity(intent);
                    } else {
                        bundle.putString("title", data.getTitle());
                        bundle.putString("id", data.getId());
                        if (data.getOwner() != null && !TextUtils.isEmpty(data.getOwner().getName())) {
                            bundle.putString("owner", data.getOwner().getName());
                        }
                        bundle.putString("imgUrl", data.getImages().get(1).getUrl());
                        bundle.putInt("type", position == 1 ? KKBoxDataContract.KKBOX_PLAYLIST_DAILY : KKBoxDataContract.KKBOX_PLAYLIST_ID);
                        KKBoxPlayListFragment listFragment = new KKBoxPlayListFragment();
                        listFragment.setArguments(bundle);
                        switchFragment(listFragment);
                    }
                }
            }
        });
        // Focus, not click, is what starts playback, so moving focus across the strip plays each
        // card it lands on.
        cardAdapter.setItemFocusedListener(new BaseRecyclerAdapter.ItemFocusedListener<BoxPlaylist>() {
            @Override
            public void itemFocused(BoxPlaylist data, int position) {
                play(data, position);
            }
        });
        // Reserves slots 0 and 1 before any callback can index them with get(0) or set(1, …).
        cardDataList.add(new BoxPlaylist());
        cardDataList.add(new BoxPlaylist());
        // These seven requests run concurrently and may finish in any order. That is why the cards
        // use fixed slots and the rows are only made visible from inside their callbacks.
        getDailyRecommended();
        getUserInfo();
        getFavoriteTracks();
        getNewMusic();
        getSessionPlaylists();
        getHistoryTracks();
        getNewThemePlaylists();
    }

    /**
     * 新主题
     */
    private void getNewThemePlaylists() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        // The layout manager and adapter are built inside the callback, so the row stays hidden
        // and empty until a non-null body arrives.
        api.getNewThemePlaylists(0, 10).enqueue(new Callback<BoxPlaylistQuery>() {
            @Override
            public void onResponse(Call<BoxPlaylistQuery> call, Response<BoxPlaylistQuery> response) {
                try {
                    BoxPlaylistQuery body = response.body();
                    if (body != null) {
                        mBinding.themeLayout.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        mBinding.recyclerNewTheme.setLayoutManager(layoutManager);
                        BoxChartAdapter adapter = new BoxChartAdapter(getContext());
                        adapter.setLayoutId(R.layout.item_box_playlist_main);
                        adapter.setType(KKBoxDataContract.KKBOX_PLAYLIST_ID);
                        adapter.setListener(fragment -> switchFragment(fragment));
                        mBinding.recyclerNewTheme.setAdapter(adapter);
                        adapter.setList(body.getData());
                    }
                } catch (Exception e) {
                    // Caught so that a bad body still reaches the line below and clears the
                    // spinner.
                    e.printStackTrace();
                }
                // On this page the loading spinner is cleared only here, in onFailure and in play,
                // so the initial spinner follows this request rather than the other six.
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxPlaylistQuery> call, Throwable t) {
                mBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 推荐的歌曲
     */
    private void getHistoryTracks() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        api.getRecommendedSeedTracks(0, 10).enqueue(new Callback<BoxSeedTrack>() {
            @Override
            public void onResponse(Call<BoxSeedTrack> call, Response<BoxSeedTrack> response) {
                try {
                    BoxSeedTrack body = response.body();
                    // The track list sits one level down in getSeedTracks(), so both levels are
                    // checked before the row is shown.
                    if (body != null && body.getSeedTracks() != null) {
                        mBinding.historyLayout.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        mBinding.recyclerHistory.setLayoutManager(layoutManager);
                        BoxHistoryAdapter adapter = new BoxHistoryAdapter(getContext());
                        adapter.setType(KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID);
                        adapter.setListener(fragment -> switchFragment(fragment));
                        mBinding.recyclerHistory.setAdapter(adapter);
                        adapter.setList(body.getSeedTracks().getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxSeedTrack> call, Throwable t) {
            }
        });
    }

    /**
     * 推荐的 session
     */
    private void getSessionPlaylists() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        api.getSessionPlaylists(0, 10).enqueue(new Callback<BoxPlaylistTheme>() {
            @Override
            public void onResponse(Call<BoxPlaylistTheme> call, Response<BoxPlaylistTheme> response) {
                try {
                    BoxPlaylistTheme body = response.body();
                    if (body != null) {
                        mBinding.sessionLayout.setVisibility(View.VISIBLE);
                        // The response's greeting becomes the section heading.
                        mBinding.tvSession.setText(body.getGreeting());
                        showSessionRecyclerView(body.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxPlaylistTheme> call, Throwable t) {

            }
        });
    }

    private void showSessionRecyclerView(List<BoxPlaylist> data) {
        // With null data the section is still shown with its heading, but no list is attached.
        if (data != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mBinding.recyclerSession.setLayoutManager(layoutManager);
            BoxChartAdapter adapter = new BoxChartAdapter(getContext());
            adapter.setLayoutId(R.layout.item_box_playlist_main);
            adapter.setType(KKBoxDataContract.KKBOX_PLAYLIST_ID);
            adapter.setListener(fragment -> switchFragment(fragment));
            mBinding.recyclerSession.setAdapter(adapter);
            adapter.setList(data);
        }
    }

    private void getDailyRecommended() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        // Only the tracks returned for (0, 3) feed the daily card, so it shows at most three
        // artists and three cover images.
        api.getDailyRecommendedTracks(0, 3).enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(Call<BoxTrackQuery> call, Response<BoxTrackQuery> response) {
                try {
                    BoxTrackQuery body = response.body();
                    if (body != null) {
                        if (body.getData() != null) {
                            // Mutates the placeholder already in slot 1 instead of replacing it.
                            BoxPlaylist boxPlaylist = cardDataList.get(1);
                            boxPlaylist.setId(recommendID);
                            boxPlaylist.setTitle(getString(R.string.daily_recommended));
                            StringBuilder sb = new StringBuilder();
                            List<BoxImage> images = new ArrayList<>();
                            // Example: tracks by artists A, B and C build ",A,B,C", and
                            // replaceFirst drops the leading comma, giving "A,B,C". A track
                            // without an album, artist or image throws, which is caught below and
                            // skips the redraw.
                            for (BoxTrack track : body.getData()) {
                                sb.append(",");
                                sb.append(track.getAlbum().getArtist().getName());
                                BoxImage image = new BoxImage();
                                image.setUrl(track.getAlbum().getImages().get(0).getUrl());
                                images.add(image);
                            }
                            boxPlaylist.setImages(images);
                            boxPlaylist.setDescription(sb.toString().replaceFirst(",", ""));
                            boxPlaylist.setTracks(body);
                            cardDataList.set(1, boxPlaylist);
                        }
                    }
                    // Runs even when the body or its data is null; it only redraws if the adapter
                    // already holds slot 1.
                    redrawCard(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxTrackQuery> call, Throwable t) {
            }
        });
    }

    /** Redraws a card once the adapter holds it. */
    private void redrawCard(int position) {
        // Until getNewMusic hands the list to the adapter, the count check stops notifications for
        // rows the adapter does not yet have.
        if (cardAdapter != null && cardAdapter.getItemCount() > position) {
            cardAdapter.notifyItemChanged(position);
        }
    }

    // 获取用户信息
    private void getUserInfo() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        api.getMe().enqueue(new Callback<BoxUser>() {
            @Override
            public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                try {
                    BoxUser body = response.body();
                    if (body != null) {
                        // Card 0 takes its title and images from the profile. Its description and
                        // tracks come from getFavoriteTracks, which writes other fields of the
                        // same object, so neither callback overwrites the other; each redraws the
                        // card once the adapter holds it.
                        BoxPlaylist boxPlaylist = cardDataList.get(0);
                        boxPlaylist.setTitle(body.getName());
                        boxPlaylist.setImages(body.getImages());
                        cardDataList.set(0, boxPlaylist);
                        redrawCard(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxUser> call, Throwable t) {
            }
        });
    }

    // 获取喜欢的歌曲
    private void getFavoriteTracks() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        // Only (0, 1) is requested: the card needs the summary total plus a first track, which
        // play uses for slot 0.
        api.getFavoriteTracks(0, 1).enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(@NonNull Call<BoxTrackQuery> call, @NonNull Response<BoxTrackQuery> response) {
                try {
                    BoxTrackQuery body = response.body();
                    if (body != null) {
                        BoxPlaylist boxPlaylist = cardDataList.get(0);
                        // A total of 42 becomes the description "42". A null summary throws, which
                        // is caught below and leaves the card unchanged.
                        boxPlaylist.setDescription(String.valueOf(body.getSummary().getTotal()));
                        boxPlaylist.setTracks(body);
                        cardDataList.set(0, boxPlaylist);
                        redrawCard(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxTrackQuery> call, Throwable t) {
            }
        });
    }

    // 获取新音乐
    private void getNewMusic() {
        KKBoxDataApi api = KKBoxDataApi.getInstance(getContext());
        api.getNewHitsPlaylists().enqueue(new Callback<BoxPlaylistQuery>() {
            @Override
            public void onResponse(@NonNull Call<BoxPlaylistQuery> call, @NonNull Response<BoxPlaylistQuery> response) {
                // Unlike the other callbacks there is no try block here. Both success and failure
                // pass cardDataList to the adapter, so the strip always shows at least the two
                // fixed cards.
                BoxPlaylistQuery body = response.body();
                if (body != null && body.getData() != null) {
                    cardDataList.addAll(body.getData());
                }
                cardAdapter.setList(cardDataList);
            }

            @Override
            public void onFailure(Call<BoxPlaylistQuery> call, Throwable t) {
                cardAdapter.setList(cardDataList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (cardAdapter != null) {
            cardAdapter.setPlayState(musicState);
        }
    }

    /**
     * Cards 1 and 0 play the first track already stored on them. Any other card first fetches the
     * first track of its playlist by id, then plays it with type KKBOX_PLAYLIST_ID.
     */
    private void play(BoxPlaylist data, int position) {
        try {
            if (position == 1) {
                // If the daily callback has not stored tracks yet, getTracks() is null and the
                // outer catch swallows the exception, so focusing does nothing.
                playMusic(KKBoxDataContract.KKBOX_PLAYLIST_DAILY, data.getId(), false, false, data.getTracks().getData().get(0).getId());
            } else if (position == 0) {
                // The liked-tracks card has no playlist id, so it plays the first liked track
                // stored by getFavoriteTracks, as type 5 like its list page.
                playMusic(KKBoxDataContract.KKBOX_FAVORITE_TRACK, data.getId(), false, false, data.getTracks().getData().get(0).getId());
            } else {
                // Shown for the track fetch and hidden again by both of its callbacks.
                mBinding.pbLoad.setVisibility(View.VISIBLE);
                KKBoxDataApi.getInstance(requireContext()).getTrackListByPlaylistId(data.getId(), 0, 1).enqueue(new Callback<BoxTrackQuery>() {
                    @Override
                    public void onResponse(Call<BoxTrackQuery> call, Response<BoxTrackQuery> response) {
                        try {
                            BoxTrackQuery body = response.body();
                            if (body != null) {
                                // An empty playlist plays nothing, but the spinner is still
                                // cleared below.
                                if (body.getData().size() > 0) {
                                    playMusic(KKBoxDataContract.KKBOX_PLAYLIST_ID, data.getId(), false, false, body.getData().get(0).getId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mBinding.pbLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BoxTrackQuery> call, Throwable t) {
                        mBinding.pbLoad.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
