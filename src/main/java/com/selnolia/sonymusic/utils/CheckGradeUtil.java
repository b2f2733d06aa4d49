package com.selnolia.sonymusic.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyMembershipActivity;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyLoginDialog;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.pad.SonyMembershipFragment;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.zalnorel.mylibrary.musicbean.Music;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Gates playback on the membership: the user must be signed in, and the grade stored from the
 * membership call (0 when there is none or it has run out) must reach the grade the track needs.
 * A track without a grade is free.
 */
public class CheckGradeUtil {

    /**
     * Signed in? If not, offers the login dialog.
     */
    public static boolean isLoginAndDialog(Context context) {
        if (SPUtil.isLogin(context)) {
            return true;
        }
        showLoginDialog(context);
        return false;
    }

    public static void showLoginDialog(Context context) {
        new SonyQuestionDialog(context)
                .setTitleRes(R.string.sony_tip)
                .setContentRes(R.string.sony_current_no_login)
                .setConfirmRes(R.string.sony_to_login)
                .setConfirmGradeBg()
                .setOnDialogClickListener((confirm, params) -> {
                    if (confirm) {
                        new SonyLoginDialog(context).show();
                    }
                }).show();
    }

    public static boolean checkGrade(Context context, SonyTrackBean track) {
        return checkGrade(context, track, null);
    }

    /**
     * On a too low grade the membership offer is shown; its page opens as a fragment through the
     * listener when one is given, else as an activity.
     */
    public static boolean checkGrade(Context context, SonyTrackBean track, OnFragmentClickListener listener) {
        if (!isLoginAndDialog(context)) {
            return false;
        }
        if (hasGrade(context, track)) {
            return true;
        }
        new SonyQuestionDialog(context)
                .setTitleRes(R.string.sony_tip)
                .setContentRes(R.string.sony_not_vip)
                .setConfirmRes(R.string.open_membership)
                .setConfirmGradeBg()
                .setOnDialogClickListener((confirm, params) -> {
                    if (!confirm) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClick(new SonyMembershipFragment(), 0);
                    } else {
                        context.startActivity(new Intent(context, SonyMembershipActivity.class));
                    }
                }).show();
        return false;
    }

    /**
     * The same check for a queue entry: the track's detail is fetched first, and the answer comes
     * through the listener.
     */
    public static void checkGrade2(Context context, Music music, OnDialogClickListener listener) {
        if (!isLoginAndDialog(context)) {
            listener.onClick(false);
            return;
        }
        int trackId;
        try {
            trackId = Integer.parseInt(music.getSonyMusicId());
        } catch (NumberFormatException e) {
            listener.onClick(false);
            return;
        }
        SonyApi.getInstance(context).getTrackDetail(context, trackId, new AbsCallback<SonyBaseBean<SonyTrackBean>>() {
            @Override
            public SonyBaseBean<SonyTrackBean> convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<SonyBaseBean<SonyTrackBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyTrackBean> bean, Call call, Response response) {
                SonyTrackBean track = bean != null ? bean.getBody() : null;
                listener.onClick(track != null && checkGrade(context, track));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                listener.onClick(false);
            }
        });
    }

    /**
     * The check without any dialog.
     */
    public static boolean checkGrade3(Context context, SonyTrackBean track) {
        return SPUtil.isLogin(context) && hasGrade(context, track);
    }

    private static boolean hasGrade(Context context, SonyTrackBean track) {
        return track.getGrade() == null || SPUtil.getUserGrade(context) >= track.getGrade();
    }
}
