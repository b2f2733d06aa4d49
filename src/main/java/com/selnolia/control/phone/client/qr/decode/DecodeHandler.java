/*
 * Runs ZXing decoding on whatever looper this handler is bound to. A DECODE message carries one
 * camera frame as bytes, with its width in arg1 and its height in arg2. The frame becomes a
 * luminance source, is binarized and goes to one reused MultiFormatReader. The outcome goes back
 * through the observer in one of two forms: a DECODE_SUCCEEDED message with the Result and a
 * greyscale bitmap of the cropped frame, or a DECODE_FAILED message. QUIT stops the looper.
 */
package com.selnolia.control.phone.client.qr.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selnolia.control.phone.client.qr.camera.CameraManager;
import com.selnolia.control.phone.client.qr.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

final class DecodeHandler extends Handler {
  private final CaptureObserver observer;
  private final MultiFormatReader multiFormatReader;

  DecodeHandler(CaptureObserver observer,
      Hashtable<DecodeHintType, Object> hints) {
    this.observer = observer;
    multiFormatReader = new MultiFormatReader();
    // Hints are set once here; decodeWithState reuses them for every frame instead of taking hints
    // per call.
    multiFormatReader.setHints(hints);
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case Ids.DECODE:
        decode((byte[]) message.obj, message.arg1, message.arg2);
        break;
      case Ids.QUIT:
        // Quits the looper of the thread running this handler, so messages still queued after QUIT
        // are not handled.
        Looper.myLooper().quit();
        break;
    }
  }


  private void decode(byte[] data, int width, int height) {
    Result rawResult = null;
    PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width,
            height);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
    // A ReaderException means no barcode was found in this frame; rawResult stays null and
    // DECODE_FAILED is sent.
    try {
      rawResult = multiFormatReader.decodeWithState(bitmap);
    } catch (ReaderException re) {
      // continue
    } finally {
      // Reset runs in finally so that reader state from one frame, decoded or not, does not carry
      // into the next frame.
      multiFormatReader.reset();
    }

    if (rawResult != null) {
      Message message = new Message();
      message.what = Ids.DECODE_SUCCEEDED;
      message.obj = rawResult;
      Bundle bundle = new Bundle();
      // The cropped frame is stored under the key barcode_bitmap, which the receiving side must
      // use to read it back.
      bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
      message.setData(bundle);
      observer.handMessage(message);
    } else {
      Message message = new Message();
      message.what = Ids.DECODE_FAILED;
      observer.handMessage(message);
    }
  }

}
