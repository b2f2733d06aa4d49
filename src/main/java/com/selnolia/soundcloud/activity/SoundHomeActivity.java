/*
 * Home screen for the signed-in user. It builds a four-entry menu and fetches the user's profile.
 * Only when that profile arrives does it start two more requests, for the first liked track and
 * the first liked playlist. Their artwork is shown in the two cards, and colours taken from each
 * image tint the rest of that card. Clicks open other screens, and the avatar leads through two
 * confirmation dialogs to a server logout and a return to the login screen. The screen joins
 * SoundCloudActivityManager in onCreate and leaves it in onDestroy.
 */
package com.selnolia.soundcloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundHomeAdapter;
import com.selnolia.soundcloud.databinding.ActivitySoundHomeBinding;
import com.selnolia.soundcloud.dialog.SoundLogoutDialog;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;
import com.selnolia.soundcloudapi.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundHomeActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundHomeBinding homeBinding;
    /**
     * Stays null until getUserInfo gets a response with a body; showLogoutDialog hands it to the
     * dialog as it is, so a tap on the avatar before then passes null.
     */
    private SoundUserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeBinding = ActivitySoundHomeBinding.inflate(getLayoutInflater());
        setContentView(homeBinding.getRoot());
        // Paired with removeActivity in onDestroy; this keeps the screen in the shared list that
        // SoundLoginActivity clears with closeAllActivities when it starts.
        SoundCloudActivityManager.getInstance().addActivity(this);
        initView();
        // Starts the chain getUserInfo, setImage, showImage, setColorForDrawable; it runs after
        // initView so the views it fills are already wired.
        getUserInfo();
    }

    private void initView() {
        homeBinding.searchLayout.setOnClickListener(this);
        homeBinding.ivBack.setOnClickListener(this);
        homeBinding.myLikeTrackLayout.setOnClickListener(this);
        homeBinding.myLikePlaylistLayout.setOnClickListener(this);
        homeBinding.ivHead.setOnClickListener(this);

        homeBinding.recyclerView.setNestedScrollingEnabled(false);
        // The order of these entries is the contract with the switch below: position 0 is my
        // tracks, 1 my playlists, 2 followers, 3 following. Reordering them without updating the
        // switch opens the wrong screen.
        List<String> list = new ArrayList<>();
        list.add(0, getString(R.string.sound_my_tracks));
        list.add(1, getString(R.string.sound_my_palylist));
        list.add(2, getString(R.string.sound_followers));
        list.add(3, getString(R.string.sound_following));
        final SoundHomeAdapter adapter = new SoundHomeAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        homeBinding.recyclerView.setLayoutManager(layoutManager);
        homeBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemOnClickListener(new OnItemOnClickListener<String>() {
            @Override
            public void onClick(String t, int position) {
                // Position 0 opens SoundPlaylistActivity with only a type extra, while positions 1
                // to 3 open SoundListActivity with a type and a title equal to the row's own text.
                // Any other position does nothing.
                switch (position) {
                    case 0:
                        //全部歌曲
                        startActivity(new Intent(SoundHomeActivity.this, SoundPlaylistActivity.class).putExtra("type", SoundDataContract.SOUND_MY_TRACKS));
                        break;
                    case 1:
                        //歌单
                        startActivity(new Intent(SoundHomeActivity.this, SoundListActivity.class)
                                .putExtra("type", SoundDataContract.SOUND_MY_PLAYLISTS)
                                .putExtra("title", getString(R.string.sound_my_palylist)));
                        break;
                    case 2:
                        //粉丝
                        startActivity(new Intent(SoundHomeActivity.this, SoundListActivity.class)
                                .putExtra("type", SoundDataContract.SOUND_MY_FOLLOWER)
                                .putExtra("title", getString(R.string.sound_followers)));
                        break;
                    case 3:
                        //关注
                        startActivity(new Intent(SoundHomeActivity.this, SoundListActivity.class)
                                .putExtra("type", SoundDataContract.SOUND_MY_FOLLOWING)
                                .putExtra("title", getString(R.string.sound_following)));
                        break;
                }
            }
        });
    }

    /**
     * If the request fails or the body is null, nothing happens and nothing is shown to the user.
     * The avatar stays unset, nothing is saved to SoundUserManager, and setImage is never called,
     * so both cards keep their layout defaults.
     */
    private void getUserInfo() {
        SoundCloudApi.getInstance(this).getUserInfo().enqueue(new retrofit2.Callback<SoundUserInfo>() {
            @Override
            public void onResponse(Call<SoundUserInfo> call, Response<SoundUserInfo> response) {
                // Glide refuses to start a load for a destroyed activity and throws, so a response
                // that arrives after the screen closes must stop here.
                if (isDestroyed()) return;
                userInfo = response.body();
                if (userInfo != null) {
                    Glide.with(SoundHomeActivity.this).load(SoundCloudApi.getNewImageUrl(userInfo.getAvatarUrl()))
                            .centerInside()
                            .into(homeBinding.ivHead);
                    SoundUserManager.getInstance(SoundHomeActivity.this).saveUserInfo(userInfo);
                    setImage();
                }
            }

            @Override
            public void onFailure(Call<SoundUserInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Issues two independent requests, each passing 1. Each takes the first item of its collection
     * and shows its artwork in slot 0 (liked track) or slot 1 (liked playlist). The responses may
     * arrive in either order, and each touches only its own card. An empty collection or a null
     * body leaves that card untouched.
     */
    private void setImage() {
        SoundCloudApi.getInstance(this).getUserLikeTracks(1).enqueue(new retrofit2.Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                if (isDestroyed()) return;
                SoundTrackQuery query = response.body();
                if (query != null && query.getCollection().size() > 0) {
                    SoundTrackInfo information = query.getCollection().get(0);
                    if (information != null) {
                        showImage(information.getArtworkUrl(), 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<SoundTrackQuery> call, Throwable t) {

            }
        });

        SoundCloudApi.getInstance(this).getUserLikePlaylists(1).enqueue(new retrofit2.Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                if (isDestroyed()) return;
                SoundTrackQuery query = response.body();
                if (query != null && query.getCollection().size() > 0) {
                    SoundTrackInfo information = query.getCollection().get(0);
                    if (information != null) {
                        showImage(information.getArtworkUrl(), 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<SoundTrackQuery> call, Throwable t) {

            }
        });

    }

    /**
     * Slot 0 loads into ivTrack1 with the track placeholder, and any other value loads into
     * ivPlaylist1 with the playlist placeholder. Memory and disk caching are both off, so each
     * call fetches the image again. Both listener methods return false, so Glide still puts the
     * result into the view itself. The listener only adds the colour step on success; a failed
     * load derives no colours.
     */
    private void showImage(String url, final int type) {
        Glide.with(this).load(SoundCloudApi.getNewImageUrl(url))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setColorForDrawable(resource, type);
                        return false;
                    }
                })
                .centerCrop()
                .placeholder(type == 0 ? R.drawable.sound_like_track_empty : R.drawable.sound_like_playlist_empty)
                .into(type == 0 ? homeBinding.ivTrack1 : homeBinding.ivPlaylist1);
    }

    /**
     * Turns the loaded drawable into a bitmap and has BitmapUtil extract colours from it
     * asynchronously. For slot 0 the colours go to the track card, and for slot 1 to the playlist
     * card. mainColor fills the second thumbnail, mainColor50 the third, and mainColor25 the card
     * background. Other slot values set nothing. Any exception while converting or extracting is
     * printed and swallowed, so the card keeps its image without tints.
     */
    private void setColorForDrawable(Drawable resource, int type) {
        try {
            Bitmap bm = null;
            if (resource == null) {
                // With no drawable, colours come from the same empty drawable that showImage uses
                // as its placeholder, so the tints match what the card shows.
                bm = BitmapUtil.drawableToBitmap(getResources().getDrawable(type == 0 ? R.drawable.sound_like_track_empty : R.drawable.sound_like_playlist_empty));
            } else {
                bm = BitmapUtil.drawableToBitmap(resource);
            }
            if (bm != null) {
                BitmapUtil.getColorFromImage(bm, new BitmapUtil.ColorExtractionListener() {
                    @Override
                    public void onColorExtracted(int mainColor, int mainColor50, int mainColor25, int textColor) {
                        if (type == 0) {
                            homeBinding.ivTrack2.setImageDrawable(new ColorDrawable(mainColor));
                            homeBinding.ivTrack3.setImageDrawable(new ColorDrawable(mainColor50));
                            homeBinding.ivMyLikeTrackBg.setImageDrawable(new ColorDrawable(mainColor25));
                        } else if (type == 1) {
                            homeBinding.ivPlaylist2.setImageDrawable(new ColorDrawable(mainColor));
                            homeBinding.ivPlaylist3.setImageDrawable(new ColorDrawable(mainColor50));
                            homeBinding.ivMyLikePlaylistBg.setImageDrawable(new ColorDrawable(mainColor25));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the ids of the five views wired in initView. The liked-tracks card opens
        // SoundPlaylistActivity with SOUND_LINED_TRACKS, the liked-playlists card opens
        // SoundListActivity with a title, and the avatar starts the logout flow.
        int id = view.getId();
        if (id == R.id.search_layout) {
            startActivity(new Intent(this, SoundSearchActivity.class));
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.my_like_track_layout) {
            startActivity(new Intent(this, SoundPlaylistActivity.class).putExtra("type", SoundDataContract.SOUND_LINED_TRACKS));
        } else if (id == R.id.my_like_playlist_layout) {
            startActivity(new Intent(this, SoundListActivity.class)
                    .putExtra("type", SoundDataContract.SOUND_LINED_PLAYLISTS)
                    .putExtra("title", getString(R.string.sound_liked_palylist)));
        } else if (id == R.id.iv_head) {
            showLogoutDialog();
        }
    }

    /**
     * First of two confirmations: confirming this dialog only opens the question dialog in logout,
     * and only confirming that second dialog calls setLogout.
     */
    private void showLogoutDialog() {
        SoundLogoutDialog dialog = new SoundLogoutDialog(this);
        dialog.setUserinfo(userInfo)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, int position) {
                        if (confirm) {
                            logout();
                        }
                    }
                })
                .show();
    }

    private void logout() {
        SoundQuestionDialog dialog = new SoundQuestionDialog(this);
        dialog.setTitle(getString(R.string.tip))
                .setContent(getString(R.string.sound_logout_tip))
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, int position) {
                        if (confirm) {
                            setLogout();
                        }
                    }
                })
                .show();
    }

    /**
     * Asks the server to log out. Only a body whose status is 200 clears the local login through
     * SoundUserManager, opens SoundLoginActivity and closes this screen. Any other status, a null
     * body or a network failure leaves the user signed in, with no message.
     */
    private void setLogout() {
        SoundCloudPlayApi.getInstance(this).loginOut().enqueue(new retrofit2.Callback<SoundBaseBean>() {
            @Override
            public void onResponse(Call<SoundBaseBean> call, Response<SoundBaseBean> response) {
                SoundBaseBean baseBean = response.body();
                if (baseBean != null && baseBean.getStatus() == 200) {
                    SoundUserManager.getInstance(SoundHomeActivity.this).loginOut();
                    startActivity(new Intent(SoundHomeActivity.this, SoundLoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SoundBaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this screen out of the shared list so the manager no longer holds it after
        // destruction.
        SoundCloudActivityManager.getInstance().removeActivity(this);
    }
}
