/*
 * Loads cover images into an ImageView with Glide through a chain of fallbacks. A playlist or
 * track first tries its own artwork. If that load fails, the tracks for the given id are fetched
 * and the first track's artwork is tried. If there are no tracks or that load fails, an avatar is
 * loaded, with a placeholder shown while loading and on error. A separate two-step network flow
 * refreshes the login token, caching it in SoundUserManager and then sending it back to the music
 * service platform.
 */
package com.selnolia.soundcloud;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistImageUtil {

    public static void setImageForPlaylist(final Context context, final SoundPlaylistInfo info, ImageView iv) {
        try {
            Glide.with(context)
                    .load(SoundCloudApi.getNewImageUrl(info.getArtworkUrl()))
                    .centerInside()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure, the playlist id and the owner's avatar go to the track
                            // lookup. The target and its current request go with them, so a late
                            // reply can tell whether the view has since received a different load.
                            getPlayListTracks(context, info.getId()+"", info.getUser().getAvatarUrl(), iv, target, target.getRequest());
                            // Returning false leaves Glide's own failure handling in place. The
                            // image chosen by the lookup arrives later through a new load.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iv);
        } catch (Exception e) {
            // An exception thrown while starting the load, such as from Glide.with on a destroyed
            // activity, is printed, and the view keeps its current image.
            e.printStackTrace();
        }

    }

    public static void setImageForPlaylist2(final Context context, final SoundTrackInfo info, ImageView iv) {
        try {
            Glide.with(context)
                    .load(SoundCloudApi.getNewImageUrl(info.getArtworkUrl()))
                    .centerInside()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The track's id and its user's avatar are passed on in the same way
                            // as for a playlist.
                            getPlayListTracks(context,info.getId()+"",info.getUser().getAvatarUrl(),iv, target, target.getRequest());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Public entry with no target, so the stale-request check below is skipped and the result is
     * always applied to iv.
     */
    public static void getPlayListTracks(final Context context, String id, final String userImage, final ImageView iv) {
        getPlayListTracks(context, id, userImage, iv, null, null);
    }

    private static void getPlayListTracks(final Context context, String id, final String userImage, final ImageView iv,
                                          final Target<Drawable> target, final Request request) {
        try {
            SoundCloudApi.getInstance(context)
                    .getPlaylistTracks(id).enqueue(new Callback<SoundTrackQuery>() {
                @Override
                public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                    // When a target was given, its current request is compared by identity with
                    // the one captured when the load failed. If the view has since been bound to
                    // another load, for example when a list item is reused, the reply is dropped
                    // so an old image does not overwrite the new one.
                    if (target != null && target.getRequest() != request) {
                        return;
                    }
                    SoundTrackQuery trackQuery = response.body();
                    // A missing body, as with an HTTP error status, or an empty collection falls
                    // back to the avatar.
                    if (trackQuery == null || trackQuery.getCollection().size() == 0) {
                        setImageForUserInfo(context, userImage, iv);
                        return;
                    }
                    // Only the first track is used, and its artwork load has its own avatar
                    // fallback.
                    SoundTrackInfo trackInfo = trackQuery.getCollection().get(0);
                    setImageForTrackInfo(context, trackInfo, iv);
                }

                @Override
                public void onFailure(Call<SoundTrackQuery> call, Throwable t) {
                    if (target != null && target.getRequest() != request) {
                        return;
                    }
                    // A network failure also falls back to the avatar, after the same
                    // stale-request check.
                    setImageForUserInfo(context, userImage, iv);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void setImageForTrackInfo(final Context context, final SoundTrackInfo trackInfo, ImageView iv) {
        try {
            String url = SoundCloudApi.getNewImageUrl(trackInfo.getArtworkUrl());
            Glide.with(context)
                    .load(url)
                    .centerInside()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // This fallback uses the track's own user avatar, not the avatar
                            // passed to getPlayListTracks.
                            setImageForUserInfo(context, trackInfo.getUser().getAvatarUrl(), iv);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setImageForUserInfo(Context context, String url, ImageView iv) {
        try {
            // This is the last link in the chain. The placeholder serves both while loading and as
            // the error image, so a failed load still shows it instead of a blank view.
            Glide.with(context)
                    .load(SoundCloudApi.getNewImageUrl(url))
                    .placeholder(R.drawable.sound_placeholder)
                    .centerInside()
                    .error(R.drawable.sound_placeholder)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reFreshToken(Context context, final OnGetNewestTokenListener listener){
        SoundCloudPlayApi.getInstance(context)
                .getMusicServicePlatformLoginInfo(false).enqueue(new Callback<SoundMusicServerLoginInfo>() {
            @Override
            public void onResponse(Call<SoundMusicServerLoginInfo> call, Response<SoundMusicServerLoginInfo> response) {
                SoundMusicServerLoginInfo bean = response.body();
                // Only a non-null body with status 200 and non-null data goes on to the refresh
                // call.
                if(bean != null && bean.getStatus() == 200){
                    SoundLoginInfo soundLoginInfo=bean.getData();
                    if(soundLoginInfo != null){
                        //先缓存登录信息再刷新token
                        SoundUserManager.getInstance(context).saveLoginToken(soundLoginInfo);
                        SoundCloudApi.getInstance(context)
                                .reFreshToken().enqueue(new Callback<SoundLoginInfo>() {
                            @Override
                            public void onResponse(Call<SoundLoginInfo> call, Response<SoundLoginInfo> response) {
                                SoundLoginInfo bean = response.body();
                                if(bean != null){
                                    // The refreshed login is cached before onSuccess, so a
                                    // listener that reads SoundUserManager sees the new token. The
                                    // platform sync starts only after the listener has been
                                    // notified.
                                    SoundUserManager.getInstance(context).saveLoginToken(bean);
                                    if(listener != null){listener.onSuccess();}
                                    saveLoginInfo(context,bean);
                                }else{
                                    // A refresh reply without a body, including any HTTP error
                                    // status, reports onFailure.
                                    if(listener != null){listener.onFailure();}
                                }
                            }

                            @Override
                            public void onFailure(Call<SoundLoginInfo> call, Throwable t) {
                                if(listener != null){listener.onFailure();}
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<SoundMusicServerLoginInfo> call, Throwable t) {
                if(listener != null){listener.onFailure();}
            }
        });
    }

    /**
     * Sends the refreshed login to the music service platform. Both callbacks are empty, so
     * neither success nor failure reaches the caller.
     */
    public static void saveLoginInfo(Context context, SoundLoginInfo bean) {
        if(bean!=null) {
            SoundCloudPlayApi.getInstance(context)
                    .loginMusicServicePlatform(bean).enqueue(new Callback<SoundBaseBean>() {
                @Override
                public void onResponse(Call<SoundBaseBean> call, Response<SoundBaseBean> response) {

                }

                @Override
                public void onFailure(Call<SoundBaseBean> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Result callback for reFreshToken. Each call is null-checked, so passing a null listener is
     * allowed.
     */
    public interface OnGetNewestTokenListener{
        void onSuccess();
        void onFailure();
    }

}
