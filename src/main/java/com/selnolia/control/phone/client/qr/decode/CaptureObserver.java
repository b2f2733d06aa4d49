/*
 * Callback contract between the capture screen and the decode thread, which reports each decode
 * outcome through handMessage.
 */
package com.selnolia.control.phone.client.qr.decode;

import android.graphics.Bitmap;
import android.os.Message;

import com.google.zxing.Result;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;

public interface CaptureObserver {
  ViewfinderView getViewfinderView();

  void drawViewfinder();

  void handleDecode(Result result, Bitmap barcode);

  void handMessage(Message message);
}
