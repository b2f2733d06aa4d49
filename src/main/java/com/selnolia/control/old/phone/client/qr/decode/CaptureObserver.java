/*
 * Declares the callbacks a capture screen supplies so decoding code can hand back messages and
 * results and reach its viewfinder view.
 */
package com.selnolia.control.old.phone.client.qr.decode;

import android.graphics.Bitmap;
import android.os.Message;

import com.google.zxing.Result;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;

/**
 * 捕获结果回调接口
 */
public interface CaptureObserver {
    ViewfinderView getViewfinderView();

    void handMessage(Message message);

    void handleDecode(Result rawResult, Bitmap barcode);

    void drawViewfinder();
}
