package com.zalnorel.bluetooth.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selnolia.testing.MainLooperWait.waitFor;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnorel.bluetooth.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The Bluetooth DAC link: commands of its protocol go over the RFCOMM socket only once it is connected; replies come back to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectServiceTest {

    @Test
    public void commandIsWrittenOnlyWhenConnectedAndRepliesReachTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        List<Message> messages = new ArrayList<>();
        ConnectService service = new ConnectService(app, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        });

        service.writeCMD("getDacInfo");
        BluetoothDevice dac = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        service.connect(dac);
        waitFor(() -> service.getState() == ConnectService.STATE_CONNECTED);

        // The shadow hands every caller the same socket: the one the service connected.
        BluetoothSocket socket = dac.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket shadow = Shadows.shadowOf(socket);
        service.writeCMD("setVolume?index=20");
        InputStream sent = shadow.getOutputStreamSink();
        waitFor(() -> available(sent) > 0);
        byte[] bytes = new byte[sent.available()];
        sent.read(bytes);
        assertEquals("+SPCMD=setVolume?index=20", new String(bytes, StandardCharsets.UTF_8));

        byte[] reply = "{\"volume\":20}".getBytes(StandardCharsets.UTF_8);
        shadow.getInputStreamFeeder().write(reply);
        shadow.getInputStreamFeeder().flush();
        waitFor(() -> messages.stream().anyMatch(m -> m.what == MainActivity.MESSAGE_READ));
        Message read = messages.stream().filter(m -> m.what == MainActivity.MESSAGE_READ).findFirst().get();
        assertArrayEquals(reply, (byte[]) read.obj);
        assertTrue(messages.stream().anyMatch(m -> m.what == MainActivity.MESSAGE_STATE_CHANGE && m.arg1 == ConnectService.STATE_CONNECTED));

        service.release();
        shadow.getInputStreamFeeder().close();
    }

    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (Exception e) {
            return 0;
        }
    }
}
