package com.selnolia.control.phone.online.emby.activity;

import static org.junit.Assert.assertEquals;
import static com.selnolia.testing.MainLooperWait.answerComes;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.fragment.EmbyLoginFragment;
import com.selnolia.control.phone.online.emby.fragment.SettingFragment;
import com.selnolia.control.phone.online.emby.jellyfit.JellyHomeActivity;
import com.zalnorel.mylibrary.appbase.App;
import com.selnolia.testing.BarePage;
import com.selnolia.testing.PhoneScreen;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.Collections;

import stub.player.PlayerStandIn;

/** Emby's home: with nobody signed in on the player it sends the user to the servers; signed in, it opens the server's library; and the sign-in and settings screens around it. */
@RunWith(RobolectricTestRunner.class)
public class EmbyHomeActivityTest {
    private static PlayerStandIn player;

    @BeforeClass
    public static void startPlayer() throws Exception {
        player = new PlayerStandIn().start();
    }

    @AfterClass
    public static void stopPlayer() {
        player.stop();
    }

    @Before
    public void connected() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), EmbyHomeActivity.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
    }

    @Test
    public void notSignedInGoesToTheServersAndSignedInOpensTheLibrary() throws Exception {
        EmbyHomeActivity home = Robolectric.buildActivity(EmbyHomeActivity.class).setup().get();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(EmbyServerActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Signed in as the login screen signs in: the address it picked, encoded by the screen (and by the request).
        String server = URLEncoder.encode("http://127.0.0.1:8096", "UTF-8");
        assertEquals(200, (int) EmbyApi.getInstance(home).loginEmbyUser("anna", "secret", server).execute().body().getStatus());
        EmbyHomeActivity library = Robolectric.buildActivity(EmbyHomeActivity.class).setup().get();
        TextView name = library.findViewById(R.id.tv_library);
        waitFor(() -> "Music".contentEquals(name.getText()));
    }

    /** The player does not answer (it went off): the server's user list fails, and signing in by name is still offered. */
    @Test
    public void unansweredUserListStillOffersManualSignIn() throws Exception {
        int gone;
        try (ServerSocket port = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            gone = port.getLocalPort();
        }
        ZcpDevice device = new ZcpDevice(1, player.name, player.netMac, player.uuid);
        device.setHost("127.0.0.1");
        device.setPort(gone);
        ((App) RuntimeEnvironment.getApplication()).setDevice(device);
        EmbyApi.newInstance(RuntimeEnvironment.getApplication());
        try {
            EmbyLoginActivity login = Robolectric.buildActivity(EmbyLoginActivity.class,
                    new Intent().putExtra("serverIp", "http://127.0.0.1:8096")).setup().get();
            RecyclerView users = login.findViewById(R.id.recycler_user);
            waitFor(() -> users.getAdapter().getItemCount() == 1);
            TextView entry = PhoneScreen.row(users, 0).findViewById(R.id.title);
            assertEquals(login.getString(R.string.manual_login), entry.getText().toString());
        } finally {
            connected();
            EmbyApi.newInstance(RuntimeEnvironment.getApplication());
        }
    }

    /** Jellyfin asks even a user without a password for one: left empty, that user signs in. */
    @Test
    public void jellyfinUserWithoutPasswordSignsInWithItLeftEmpty() throws Exception {
        EmbyApi.getInstance(RuntimeEnvironment.getApplication()).setServerType("jellyfit");
        try {
            EmbyLoginActivity login = Robolectric.buildActivity(EmbyLoginActivity.class,
                    new Intent().putExtra("serverIp", "http://127.0.0.1:8097")).setup().get();
            RecyclerView users = login.findViewById(R.id.recycler_user);
            waitFor(() -> users.getAdapter().getItemCount() == 2);
            PhoneScreen.row(users, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(JellyHomeActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            EmbyApi.getInstance(RuntimeEnvironment.getApplication()).logoutEmbyUser().execute();
            EmbyApi.getInstance(RuntimeEnvironment.getApplication()).setServerType("emby");
        }
    }

    /** Turned while the folder picker is open, the settings screen is made anew without the library and folder picked: the picked path is refused with a message, not a crash. */
    @Test
    public void folderPickedAfterTurningIsRefusedNotCrashed() {
        ActivityController<EmbySettingActivity> settings = Robolectric.buildActivity(EmbySettingActivity.class).setup();
        settings.recreate();
        settings.get().onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")));
        ShadowLooper.idleMainLooper();
        assertEquals(settings.get().getString(R.string.operate_fail), ShadowToast.getTextOfLatestToast());
    }

    /** On the pad the settings page signs out, and the user leaves it before the player answers. */
    @Test
    public void leavingSettingsBeforeTheLogoutAnswersKeepsTheAppRunning() throws Exception {
        long asked = player.calls.stream().filter(c -> c.contains("logoutEmbyUser")).count();
        ActivityController<AppCompatActivity> screen = BarePage.show(SettingFragment.newInstance(0));
        screen.get().findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        screen.pause().stop().destroy();
        answerComes(() -> player.calls.stream().filter(c -> c.contains("logoutEmbyUser")).count() > asked);
    }

    /** On the pad a server's sign-in page asks for its users, and the user leaves it before the player answers. */
    @Test
    public void leavingSignInBeforeTheUserListAnswersKeepsTheAppRunning() throws Exception {
        long asked = player.calls.stream().filter(c -> c.contains("getEmbyServerPublicUser")).count();
        BarePage.show(EmbyLoginFragment.newInstance("http://127.0.0.1:8096")).pause().stop().destroy();
        answerComes(() -> player.calls.stream().filter(c -> c.contains("getEmbyServerPublicUser")).count() > asked);
    }
}
