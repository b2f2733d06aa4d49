package com.selnolia.control.phone.module.remotescreen;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Mirrors the player's screen. The player, once put in cast mode, serves its screen at ip:port as
 * H.264 packets, each sent as a 4-byte big-endian length and the packet's bytes; they are decoded
 * with MediaCodec straight onto the given Surface. Touches and keys go back on the same socket as
 * four big-endian ints: kind (0 touch, 1 key), action or key code, x, y (in stream pixels).
 */
public class Scrcpy {
    private static final String TAG = "Scrcpy";
    public static int screenWidth = 1920;
    public static int screenHeight = 1080;

    private final int port;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile Socket socket;
    private volatile DataOutputStream output;
    private volatile boolean running;
    private volatile boolean paused;

    public Scrcpy(int port) {
        this.port = port;
    }

    public void start(final Surface surface, final String serverAdr) {
        running = true;
        new Thread(() -> decode(surface, serverAdr), TAG).start();
    }

    private void decode(Surface surface, String serverAdr) {
        MediaCodec codec = null;
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(serverAdr, port), 5000);
            socket = s;
            output = new DataOutputStream(s.getOutputStream());
            DataInputStream input = new DataInputStream(s.getInputStream());
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, screenWidth, screenHeight), surface, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (running) {
                byte[] packet = new byte[input.readInt()];
                input.readFully(packet);
                int inIndex;
                while ((inIndex = codec.dequeueInputBuffer(10000)) < 0 && running) {
                    render(codec, info);
                }
                if (inIndex < 0) {
                    break;
                }
                ByteBuffer buffer = codec.getInputBuffer(inIndex);
                buffer.clear();
                buffer.put(packet);
                codec.queueInputBuffer(inIndex, 0, packet.length, System.nanoTime() / 1000, 0);
                render(codec, info);
            }
        } catch (Exception e) {
            Log.w(TAG, "stream ended: " + e);
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
            StopService();
        }
    }

    /**
     * Shows every decoded frame that is ready (or drops it while paused).
     */
    private void render(MediaCodec codec, MediaCodec.BufferInfo info) {
        int outIndex;
        while ((outIndex = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            codec.releaseOutputBuffer(outIndex, !paused);
        }
    }

    public boolean checkSocketConnection() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public boolean touchEvent(MotionEvent event, int displayWidth, int displayHeight) {
        if (!checkSocketConnection() || displayWidth <= 0 || displayHeight <= 0) {
            return false;
        }
        int x = (int) (event.getX() * screenWidth / displayWidth);
        int y = (int) (event.getY() * screenHeight / displayHeight);
        send(0, event.getActionMasked(), x, y);
        return true;
    }

    public void sendKeyEvent(int keyCode) {
        send(1, keyCode, 0, 0);
    }

    private void send(int kind, int code, int x, int y) {
        sender.execute(() -> {
            DataOutputStream out = output;
            if (out == null) {
                return;
            }
            try {
                out.writeInt(kind);
                out.writeInt(code);
                out.writeInt(x);
                out.writeInt(y);
                out.flush();
            } catch (IOException e) {
                Log.w(TAG, "send: " + e);
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void StopService() {
        running = false;
        output = null;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
