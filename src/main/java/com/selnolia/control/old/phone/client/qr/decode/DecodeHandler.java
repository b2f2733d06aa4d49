/*
 * Decodes camera preview frames on whatever thread's looper this handler is bound to. A DECODE
 * message carries the raw frame in obj, its width in arg1 and its height in arg2. The frame is
 * cropped to a luminance source by the CameraManager singleton, binarised, and passed to a
 * MultiFormatReader that is configured once with the constructor's hints. The outcome goes back
 * through the observer's handMessage as DECODE_SUCCEEDED, with the Result and a greyscale crop
 * under "barcode_bitmap", or as DECODE_FAILED. A QUIT message stops the looper of the thread
 * running this handler.
 */
package com.selnolia.control.old.phone.client.qr.decode;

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

    private final MultiFormatReader multiFormatReader;
    private final CaptureObserver observer;

    DecodeHandler(final CaptureObserver observer, final Hashtable<DecodeHintType, Object> hints)
    {
        this.observer = observer;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(final Message msg)
    {
        switch (msg.what)
        {
            case Ids.DECODE:
                decode((byte[])msg.obj, msg.arg1, msg.arg2);
                break;
            case Ids.QUIT:
                Looper.myLooper().quit();
                break;
        }
    }

    private void decode(final byte[] data, final int width, final int height)
    {
        final PlanarYUVLuminanceSource source;
        Result rawResult = null;

        source = CameraManager.get().buildLuminanceSource(data, width, height);
        final BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try
        {
            // A frame with no readable code throws ReaderException, which leaves rawResult null
            // and so produces a DECODE_FAILED reply rather than an error.
            rawResult = multiFormatReader.decodeWithState(bitmap);
        }
        catch (final ReaderException re)
        {
            // continue
        }
        finally
        {
            // Resetting after every attempt, whether it succeeded or failed, keeps state kept by
            // decodeWithState from carrying over into the next frame.
            multiFormatReader.reset();
        }

        if (rawResult != null)
        {
            final Message message = new Message();
            message.what = Ids.DECODE_SUCCEEDED;
            message.obj = rawResult;
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap",
                    source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            observer.handMessage(message);
        }
        else
        {
            final Message message = new Message();
            message.what = Ids.DECODE_FAILED;
            observer.handMessage(message);
        }
    }

}
