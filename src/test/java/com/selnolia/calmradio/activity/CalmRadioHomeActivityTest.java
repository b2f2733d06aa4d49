package com.selnolia.calmradio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;
import static com.selnolia.testing.PhoneScreen.layOut;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.fragment.CalmRadioChannelDetailFragment;
import com.selnolia.calmradio.fragment.CalmRadioHomeFragment;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.config.CalmRadioConfig;
import com.selnolia.testing.BarePage;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.player.PlayerStandIn;
import stub.player.ServiceRoutes;

/** Calm Radio's home, fed by Retrofit callbacks that a phone runs on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CalmRadioHomeActivityTest {

    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Test
    public void afterSigningInOnThePlayerARefreshListsTheChannelRows() throws Exception {
        onThePlayer();

        CalmRadioHomeActivity activity = Robolectric.buildActivity(CalmRadioHomeActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tip_layout).getVisibility() == View.VISIBLE);

        // The user signs in to Calm Radio on the player, then refreshes the shown screen.
        ServiceRoutes.of(player).logins.put("calmradio", new JSONObject().put("token", "calm-token-1").put("name", "listener").put("license", 0));
        activity.findViewById(R.id.iv_refresh).performClick();
        waitFor(() -> {
            RecyclerView rows = activity.findViewById(R.id.channel_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.tip_layout).getVisibility());
        RecyclerView rows = activity.findViewById(R.id.channel_list);
        assertEquals(ServiceRoutes.of(player).calmRows.size(), rows.getAdapter().getItemCount());

        // The rows are 0 px until the adapter gets their width, 150 ms after they arrive; then each one is drawn.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        View screen = activity.getWindow().getDecorView();
        layOut(screen);
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) assertTrue(rows.getChildAt(i).getHeight() > 0);
        assertTrue(rows.getHeight() >= rows.getChildAt(0).getHeight());
    }

    @Test
    public void leavingThePadHomeBeforeTheLoginAnswersKeepsTheAppRunning() throws Exception {
        onThePlayer();
        ServiceRoutes.of(player).logins.put("calmradio", new JSONObject().put("token", "calm-token-1").put("name", "listener").put("license", 0));
        int asked = (int) player.calls.stream().filter(c -> c.contains("getMusicServicePlatformLoginInfo")).count();

        // The pad's home opens Calm Radio's home page, and the user leaves before its login check answers.
        BarePage.show(new CalmRadioHomeFragment()).pause().stop().destroy();
        answerComes(() -> player.calls.stream().filter(c -> c.contains("getMusicServicePlatformLoginInfo")).count() > asked);
    }

    @Test
    public void leavingAChannelBeforeItsLikeAnswersKeepsTheAppRunning() throws Exception {
        onThePlayer();
        Context app = RuntimeEnvironment.getApplication();
        // A member: the player holds a Calm Radio sign-in with a licence, which the phone has read.
        ServiceRoutes.of(player).logins.put("calmradio", new JSONObject().put("token", "calm-token-1").put("name", "listener").put("license", 1));
        try {
            CalmRadioConfig.getCalmRadioToken(app);
            waitFor(() -> CalmRadioConfig.isCalmRadioVip(app));
            CalmRadioChannel channel = CalmRadioApi.getInstance(app).searchCalmRadioChannelInfo("piano").execute().body().get(0);
            long asked = player.calls.stream().filter(c -> c.contains("favoriteCalmRadioChannel")).count();

            // On the pad a channel's row opens its page; the user taps like and leaves before the answer comes.
            Bundle args = new Bundle();
            args.putSerializable("channel", channel);
            CalmRadioChannelDetailFragment page = new CalmRadioChannelDetailFragment();
            page.setArguments(args);
            ActivityController<AppCompatActivity> screen = BarePage.show(page);
            screen.get().findViewById(R.id.iv_like).performClick();
            screen.pause().stop().destroy();
            answerComes(() -> player.calls.stream().filter(c -> c.contains("favoriteCalmRadioChannel")).count() > asked);
        } finally {
            ServiceRoutes.of(player).logins.remove("calmradio"); // the other cases start signed out
        }
    }

    /** Calm Radio's home on top, and the player stand-in saved as the device. */
    private static void onThePlayer() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, CalmRadioHomeActivity.class);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        SPUtil.putDevice(app, device);
    }
}
