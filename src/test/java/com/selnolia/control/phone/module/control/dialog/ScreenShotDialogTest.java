package com.selnolia.control.phone.module.control.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.bean.ZcpDevice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import stub.player.PlayerStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShotDialogTest {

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
    public void showsThePlayersScreenAndSavesIt() throws Exception {
        // The app's task, which a device always has while one of its screens runs (App reads the top one on resume).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), "com.selnolia.control.phone.client.main.MainActivity");
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZcpDevice device = new ZcpDevice();
        device.setHost("127.0.0.1");
        device.setPort(PlayerStandIn.PORT);
        ScreenShotDialog dialog = new ScreenShotDialog(device, activity, new Handler(Looper.getMainLooper()));
        dialog.show();
        ImageView screenshot = dialog.findViewById(R.id.screenshot);
        long end = System.currentTimeMillis() + 5000;
        while (!(screenshot.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(player.calls.contains("/SelnoliaControlCenter/getScreenShot"));
        assertTrue(screenshot.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) screenshot.getDrawable()).getBitmap();
        assertNotNull(shown);
        assertEquals(160, shown.getWidth());
        assertEquals(90, shown.getHeight());
        // Nothing plays and no app is open: the player shows its home screen (0x303030).
        assertEquals(0xff303030, shown.getPixel(150, 5));

        // Save: written through the media store; only a written image closes the dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.right_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
