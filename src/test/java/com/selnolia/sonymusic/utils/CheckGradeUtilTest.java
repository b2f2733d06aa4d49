package com.selnolia.sonymusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyMembershipActivity;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Sony membership gate: a track that needs a grade plays only for a signed-in user whose stored grade reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckGradeUtilTest {

    private Activity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtil.logout(activity);
        SPUtil.saveUserGrade(activity, 0);
    }

    @Test
    public void signedOutUserIsAskedToSignInEvenForAFreeTrack() {
        assertFalse(CheckGradeUtil.checkGrade(activity, track(null)));
        assertFalse(CheckGradeUtil.checkGrade3(activity, track(null)));

        assertEquals(activity.getString(R.string.sony_current_no_login), shownText());
    }

    @Test
    public void nonMemberIsRefusedAndOfferedMembership() {
        SPUtil.saveSonyToken(activity, new Gson().fromJson("{\"access_token\":\"sony-1\",\"refresh_token\":\"r-1\"}", SonyOauthTokenBean.class));
        assertTrue(CheckGradeUtil.checkGrade3(activity, track(null)));

        assertFalse(CheckGradeUtil.checkGrade(activity, track(200)));
        assertEquals(activity.getString(R.string.sony_not_vip), shownText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SonyMembershipActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(CheckGradeUtil.checkGrade3(activity, track(200)));

        // A lower grade than the track needs stays refused.
        SPUtil.saveUserGrade(activity, 200);
        assertFalse(CheckGradeUtil.checkGrade3(activity, track(300)));
    }

    private static SonyTrackBean track(Integer grade) {
        return new Gson().fromJson("{\"id\":7001,\"name\":\"Track\"" + (grade == null ? "" : ",\"grade\":" + grade) + "}", SonyTrackBean.class);
    }

    private static String shownText() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }
}
