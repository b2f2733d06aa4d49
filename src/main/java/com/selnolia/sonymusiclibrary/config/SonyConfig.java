/*
 * Keeps process-wide, in-memory lists of favorite track, album and playlist ids. getAllLikeItem
 * fills them by paging the favorites query on NetworkExecutor, and the static check, add and
 * remove helpers then read or patch them. A generation counter, changed under the class lock, lets
 * a newer reload stop an older one between pages. getToken runs separately on the same executor to
 * fetch the membership user and save a grade through SPUtil.
 */
package com.selnolia.sonymusiclibrary.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyFavoriteQuery2;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.zalnorel.mylibrary.tool.NetworkExecutor;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonyConfig {

    /**
     * The synchronized wrappers make single add, remove and contains calls thread-safe; multi-step
     * updates rely on the SonyConfig class lock instead.
     */
    private static List<Integer> likeTracks = Collections.synchronizedList(new ArrayList<Integer>());
    private static List<Integer> likeAlbums = Collections.synchronizedList(new ArrayList<Integer>());
    private static List<Integer> likePlaylists = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Incremented by each getAllLikeItem call; a loader whose captured value no longer matches
     * stops before adding more ids.
     */
    private static int generation;

    public static void getToken(final Context context) {
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // These calls run in sequence inside one Runnable: HTTP setup, then login info,
                // then the membership request.
                SonyDeviceApi.getInstance(context).initHttp();
                SonyDeviceApi.getInstance(context).getLoginInfo(false);
                SonyApi.getInstance(context).getMembershipUser(this, new AbsCallback<SonyBaseBean<SonyUserInfo>>() {
                    @Override
                    public SonyBaseBean<SonyUserInfo> convertSuccess(Response response) throws Exception {
                        // The TypeToken keeps the generic body type that erasure would otherwise
                        // lose, so Gson builds a SonyUserInfo body instead of a generic map.
                        TypeToken<SonyBaseBean<SonyUserInfo>> token = new TypeToken<SonyBaseBean<SonyUserInfo>>() {};
                        String json = response.body().string();
                        return new Gson().fromJson(json, token.getType());
                    }

                    @Override
                    public void onSuccess(SonyBaseBean<SonyUserInfo> bean, Call call, Response response) {
                        try {
                            // Only a header code of "1" with a non-null body updates the stored
                            // grade; any other response leaves the previous value unchanged.
                            if (bean != null && bean.getBody() != null && TextUtils.equals(bean.getHeader().getCode(), "1")) {
                                SonyUserInfo userBean = bean.getBody();
                                if (userBean != null) {
                                    // Example: grade 3 with the overdue flag set saves 0, and a
                                    // null grade also saves 0.
                                    if (userBean.getGrade() != null && !userBean.isIsOverdue()) {
                                        SPUtil.saveUserGrade(context, userBean.getGrade());
                                    } else {
                                        SPUtil.saveUserGrade(context, 0);
                                    }
                                } else {
                                    SPUtil.saveUserGrade(context, 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public static void getAllLikeItem(final Context context) {
        final int gen;
        // Clearing and bumping in one locked step stops ids from an older load from landing after
        // the clear done for a newer one.
        synchronized (SonyConfig.class) {
            clearAllLikeItem();
            gen = ++generation;
        }
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Pages start at 0 with 50 items each; -1 ends the loop.
                int pageNum = 0;
                int pageSize = 50;
                while (pageNum != -1) {
                    // The page is returned directly, so each fetch finishes before the loop
                    // continues.
                    SonyFavoriteQuery2 result = SonyApi.getInstance(context).getFavoriteQuery(pageNum, pageSize);
                    if (result != null && result.getBody() != null && result.getBody().getFollowPage() != null) {
                        SonyFavoriteQuery2.ChildFollowPage track = result.getBody().getFollowPage().getTrackFollowPage();
                        SonyFavoriteQuery2.ChildFollowPage album = result.getBody().getFollowPage().getAlbumFollowPage();
                        SonyFavoriteQuery2.ChildFollowPage playlist = result.getBody().getFollowPage().getPlaylistFollowPage();
                        synchronized (SonyConfig.class) {
                            // Example: call A captured 1, then call B raised generation to 2; A's
                            // next page returns here without adding anything.
                            if (gen != generation) {
                                return;
                            }
                            if (track != null) {
                                likeTracks.addAll(track.getContent());
                            }
                            if (album != null) {
                                likeAlbums.addAll(album.getContent());
                            }
                            if (playlist != null) {
                                likePlaylists.addAll(playlist.getContent());
                            }
                        }
                        // All three kinds share one page number, and paging continues while any of
                        // them is not on its last page; tracks ending at page 0 while albums
                        // continue moves on to page 1.
                        if ((track != null && !track.isLast()) || (album != null && !album.isLast())|| (playlist != null && !playlist.isLast())) {
                            pageNum++;
                        } else {
                            pageNum = -1;
                        }
                    } else {
                        // A null result or a missing followPage ends the load and keeps the ids
                        // already added.
                        pageNum = -1;
                    }
                }
            }
        });
    }

    public static void clearAllLikeItem() {
        likeTracks.clear();
        likeAlbums.clear();
        likePlaylists.clear();
    }

    public static boolean isFavoriteTrack(int id) {
        return likeTracks.contains(id);
    }

    public static boolean isFavoriteAlbum(int id) {
        return likeAlbums.contains(id);
    }

    public static boolean isFavoritePlaylist(int id) {
        return likePlaylists.contains(id);
    }

    /**
     * Appends without a duplicate check; after two adds of the same id, one removal still leaves
     * it reported as a favorite.
     */
    public static void addFavoriteTrack(int id) {
        likeTracks.add(id);
    }

    public static void removeFavoriteTrack(int id) {
        // Integer.valueOf selects remove(Object); the bare int would call remove(int index) and
        // delete by position instead.
        likeTracks.remove(Integer.valueOf(id));
    }

    public static void addFavoriteAlbum(int id) {
        likeAlbums.add(id);
    }

    public static void removeFavoriteAlbum(int id) {
        likeAlbums.remove(Integer.valueOf(id));
    }

    public static void addFavoritePlaylist(int id) {
        likePlaylists.add(id);
    }

    public static void removeFavoritePlaylist(int id) {
        likePlaylists.remove(Integer.valueOf(id));
    }

}
