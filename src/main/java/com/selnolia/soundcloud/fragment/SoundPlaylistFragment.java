/*
 * Shows a track list screen with a cover, artist name and title above it, for one of three kinds
 * of list chosen by the type argument: liked tracks, the user's own tracks or a playlist.
 * newInstance packs the arguments, and onCreateView reads them in initView, embeds a
 * SoundListFragment through the child fragment manager, then fills the header in getInfo. The play
 * buttons are forwarded to the embedded list, while the like, delete and lock controls are set up
 * from the playlist response and send SoundCloudApi requests asynchronously. isLike holds the like
 * state: the like callbacks update it and onDestroyView reads it before posting the playlist id on
 * EventBus.
 */
package com.selnolia.soundcloud.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.soundcloud.PlaylistImageUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.databinding.FragmentSoundPlaylistBinding;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundPlaylistFragment extends BaseFragment implements View.OnClickListener {

    private FragmentManager fm;
    /**
     * The embedded list. The play buttons call into it, and a playlist owned by the signed-in user
     * is passed to it once fetched.
     */
    private SoundListFragment listFragment;
    private FragmentSoundPlaylistBinding playlistBinding;
    private int type;
    private String title;
    private String playlistId;
    /**
     * Like state of the playlist. It starts from the isLike argument, changes only after a like or
     * unlike response with a body, and decides which of the two requests a tap sends.
     */
    private boolean isLike;
    /**
     * Scroll distance over which the title bar fades in. It stays 0 until the first scroll
     * measures it.
     */
    private float toolbarHeight;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before getInfo because it reads the arguments that getInfo switches on
        // and creates listFragment, which the playlist response later configures.
        playlistBinding = FragmentSoundPlaylistBinding.inflate(inflater, container, false);
        initView();
        getInfo();
        return playlistBinding.getRoot();
    }

    private void getInfo() {
        // The type picks where the header comes from. A type that matches no case leaves the
        // header as the layout has it.
        switch (type) {
            case SoundDataContract.SOUND_LINED_TRACKS:
                //获取喜欢的歌曲及个人信息
                setTitleText(getString(R.string.sound_liked_tracks));
                setUserInfo();
                break;
            case SoundDataContract.SOUND_MY_TRACKS:
                //获取用户所有歌曲及个人信息
                setTitleText(getString(R.string.sound_my_tracks));
                setUserInfo();
                break;
            case SoundDataContract.SOUND_PLAYLIST_TRACKS:
                //获取歌单信息
                getPlaylistInfo();
                break;
        }
    }

    /**
     * The large title and the bar title get the same text, so the bar shows the right title when
     * scrolling reveals it.
     */
    private void setTitleText(String title) {
        playlistBinding.tvAlbumName.setText(title);
        playlistBinding.titleBarText.setText(title);
    }

    //获取歌单信息
    private void getPlaylistInfo() {
        SoundCloudApi.getInstance(requireContext()).getPlaylist(playlistId, false).enqueue(new Callback<SoundPlaylistInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundPlaylistInfo> call, @NonNull Response<SoundPlaylistInfo> response) {
                // The reply can arrive after the fragment has left its activity, when
                // requireContext would throw, so the callback stops there.
                if (!isAdded()) return;
                SoundPlaylistInfo info = response.body();
                if (info != null) {
                    setTitleText(info.getTitle());
                    playlistBinding.tvArtistName.setText(info.getUser().getUsername());
                    PlaylistImageUtil.setImageForUserInfo(requireContext(), info.getArtworkUrl(), playlistBinding.ivCover);
                    // The ids are compared as decimal text. Delete and lock are offered only when
                    // the signed-in user owns the item and its kind is "playlist"; everyone else
                    // gets the like button.
                    SoundUserInfo userInfo = SoundUserManager.getInstance(requireContext()).getUserInfo();
                    if (userInfo != null && TextUtils.equals(userInfo.getId() + "", info.getUserId() + "")
                            && TextUtils.equals(info.getKind(), "playlist")) {
                        playlistBinding.ivDelete.setVisibility(View.VISIBLE);
                        // The lock shows for any sharing value other than "public", including
                        // null.
                        playlistBinding.ivLock.setVisibility(TextUtils.equals("public", info.getSharing()) ? View.GONE : View.VISIBLE);
                        if (listFragment != null) {
                            listFragment.setIsMyPlayListTrack(true);
                            listFragment.setMyPlayListInfo(info);
                        }
                    } else {
                        playlistBinding.ivLike.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SoundPlaylistInfo> call, @NonNull Throwable t) {

            }
        });
    }

    //个人信息
    public void setUserInfo() {
        // The header comes from the stored profile of the signed-in user, with no request. With no
        // user, the artist name and cover stay as laid out.
        SoundUserInfo userInfo = SoundUserManager.getInstance(requireContext()).getUserInfo();
        if (userInfo != null) {
            playlistBinding.tvArtistName.setText(userInfo.getUsername());
            Glide.with(requireContext()).load(SoundCloudApi.getNewImageUrl(userInfo.getAvatarUrl())).centerInside().into(playlistBinding.ivCover);
        }
    }

    /**
     * The Bundle keys must match the ones initView reads. A null or empty playlistId makes
     * addFragment build the list without an id.
     */
    public static SoundPlaylistFragment newInstance(int type, String title, String playlistId, boolean isLike) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("playlistId", playlistId);
        bundle.putInt("type", type);
        bundle.putBoolean("isLike", isLike);
        SoundPlaylistFragment fragment = new SoundPlaylistFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // This expects arguments to have been set, as newInstance does. A missing type falls back
        // to -1 and a missing isLike to false.
        this.type = getArguments().getInt("type", -1);
        this.title = getArguments().getString("title");
        this.playlistId = getArguments().getString("playlistId");
        this.isLike = getArguments().getBoolean("isLike", false);

        playlistBinding.back.setOnClickListener(this);
        playlistBinding.llPlay.setOnClickListener(this);
        playlistBinding.llShufflePlay.setOnClickListener(this);
        playlistBinding.ivDelete.setOnClickListener(this);
        playlistBinding.ivLike.setOnClickListener(this);
        playlistBinding.ivLike.setSelected(isLike);
        fm = getChildFragmentManager();
        addFragment();

        playlistBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This is measured on first scroll because the title's window position is known only
            // after layout. The threshold is the title's top minus two title heights. If that
            // result is zero or negative, it is measured again on every scroll.
            if (toolbarHeight <= 0) {
                int[] location = new int[2];
                playlistBinding.tvAlbumName.getLocationInWindow(location);
                toolbarHeight = location[1] - (playlistBinding.tvAlbumName.getHeight() * 2);
            }
            if (scrollY < toolbarHeight) {
                playlistBinding.titleBarText.setVisibility(View.INVISIBLE);
                // Alpha grows linearly with scroll. For a title at y=400 px that is 50 px high,
                // toolbarHeight is 300, so scrollY 150 gives 255*150/300 = 127.5, cast to 127.
                playlistBinding.titleLayout.setBackgroundColor(Color.argb((int) (255 * scrollY / toolbarHeight), 33, 33, 37));
            } else {
                // Past the threshold the bar switches to the solid resource colour and shows its
                // title text.
                playlistBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.sound_title_bg_color));
                playlistBinding.titleBarText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void addFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        // Both branches replace into f_layout, so a single list sits in the container. Only the
        // constructor differs, taking the id when there is one.
        if (TextUtils.isEmpty(playlistId)) {
            listFragment = new SoundListFragment(type);
            transaction.replace(R.id.f_layout, listFragment);
        } else {
            listFragment = new SoundListFragment(type, playlistId);
            transaction.replace(R.id.f_layout, listFragment);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.ll_play) {
            if (listFragment != null) {
                listFragment.playAll();
            }
        } else if (id == R.id.ll_shuffle_play) {
            listFragment.shufflePlayAll();
        } else if (id == R.id.iv_like) {
            // Which request is sent depends on isLike, which changes only when a response arrives,
            // so taps while a request is pending repeat the same request.
            if (isLike) {
                setCancelPlaylistLike();
            } else {
                setPlaylistLike();
            }
        } else if (id == R.id.iv_delete) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // The dialog title is the title argument, not the title fetched with the playlist.
        new SoundQuestionDialog(requireContext())
                .setTitle(title)
                .setContentRes(R.string.sound_delete_tip2)
                .setOnDialogClickListener((isOk, which) -> {
                    if (isOk) {
                        setPlaylistDelete();
                    }
                })
                .show();
    }

    /**
     * 删除歌单
     */
    private void setPlaylistDelete() {
        SoundCloudApi.getInstance(requireContext()).deletePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundBaseInfo> call, @NonNull Response<SoundBaseInfo> response) {
                SoundBaseInfo info = response.body();
                // A non-null body is the only success test; the HTTP status is not checked. A page
                // already left shows no toast, but still posts the event.
                if (info != null) {
                    if (isAdded()) ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_delete_success));
                    EventBus.getDefault().post(playlistId);
                    remove();
                } else if (isAdded()) {
                    ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_delete_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SoundBaseInfo> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_delete_fail));
            }
        });
    }


    /**
     * 设置歌单点赞
     */
    private void setPlaylistLike() {
        SoundCloudApi.getInstance(requireContext()).likePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundBaseInfo> call, @NonNull Response<SoundBaseInfo> response) {
                if (!isAdded()) return;
                SoundBaseInfo info = response.body();
                // A non-null body is the only success test. The flag and the icon change together,
                // so the next tap sends the opposite request.
                if (info != null) {
                    isLike = true;
                    playlistBinding.ivLike.setSelected(true);
                    ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_collect_success));
                } else {
                    ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_collect_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SoundBaseInfo> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_collect_fail));
            }
        });
    }

    /**
     * 取消歌单点赞
     */
    private void setCancelPlaylistLike() {
        SoundCloudApi.getInstance(requireContext()).unLikePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundBaseInfo> call, @NonNull Response<SoundBaseInfo> response) {
                if (!isAdded()) return;
                SoundBaseInfo info = response.body();
                if (info != null) {
                    // This mirrors the like callback, clearing the flag and the icon's selected
                    // state only when a body arrives.
                    isLike = false;
                    playlistBinding.ivLike.setSelected(false);
                    ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_cancel_collect_success));
                } else {
                    ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_cancel_collect_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SoundBaseInfo> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                ToastUtil.showToast(requireContext(), requireContext().getString(R.string.sound_cancel_collect_fail));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On leaving, the id is posted only for a playlist with an id that is not liked and only
        // when type is 5. A liked playlist posts nothing here.
        if (!isLike) {
            if (!TextUtils.isEmpty(playlistId) && type == 5) {
                EventBus.getDefault().post(playlistId);
            }
        }
    }

}
