package com.selnolia.control.phone.client.qr.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.selnolia.control.phone.client.qr.camera.CameraManager;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Drives the scan on the main thread: starts the preview, feeds preview frames to a decode thread
 * one at a time until one decodes, keeps auto-focus going, and hands the result to the observer.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureObserver observer;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * decodeFormats null means QR codes only; characterSet null leaves the text encoding to ZXing.
     */
    public CaptureActivityHandler(CaptureObserver observer, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.observer = observer;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? new Vector<>(Collections.singletonList(BarcodeFormat.QR_CODE)) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        ViewfinderView viewfinderView = observer.getViewfinderView();
        if (viewfinderView != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) viewfinderView::addPossibleResultPoint);
        }
        decodeThread = new DecodeThread(observer, hints);
        decodeThread.start();
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case Ids.AUTO_FOCUS:
                // Focus again and again while frames are being decoded.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, Ids.AUTO_FOCUS);
                }
                break;
            case Ids.RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case Ids.DECODE_SUCCEEDED:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
                observer.handleDecode((Result) message.obj, barcode);
                break;
            case Ids.DECODE_FAILED:
                // Nothing found in this frame: decode the next one.
                state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), Ids.DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the preview and the decode thread, and waits for the thread to end.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), Ids.QUIT).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(Ids.DECODE_SUCCEEDED);
        removeMessages(Ids.DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), Ids.DECODE);
            CameraManager.get().requestAutoFocus(this, Ids.AUTO_FOCUS);
            observer.drawViewfinder();
        }
    }

    /**
     * The thread with its own looper on which DecodeHandler decodes frames.
     */
    private static final class DecodeThread extends Thread {
        private final CaptureObserver observer;
        private final Hashtable<DecodeHintType, Object> hints;
        private final CountDownLatch handlerReady = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(CaptureObserver observer, Hashtable<DecodeHintType, Object> hints) {
            this.observer = observer;
            this.hints = hints;
        }

        Handler getHandler() {
            try {
                handlerReady.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            handler = new DecodeHandler(observer, hints);
            handlerReady.countDown();
            Looper.loop();
        }
    }
}
