package com.selnolia.control.phone.client.qr.camera;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the QR scanner: opens it on a surface, runs the preview, hands single preview
 * frames and auto-focus results to a Handler, and crops frames to the scan frame drawn on screen.
 * In portrait the preview is turned by 90 degrees, and so are the frames before they are cropped.
 */
public final class CameraManager {
    private static final int MIN_FRAME_SIZE = 240;
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private Camera camera;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private boolean previewing;

    private CameraManager() {
    }

    public static void init() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private boolean isPortrait() {
        return screenResolution != null && screenResolution.x < screenResolution.y;
    }

    /**
     * Opens the camera (once) and shows its preview on the holder's surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("No back-facing camera");
        }
        camera.setPreviewDisplay(holder);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        Camera.Size preview = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(preview.width, preview.height);
        if (isPortrait()) {
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * The supported size closest to the screen, both taken in landscape.
     */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        int screenLong = Math.max(screenResolution.x, screenResolution.y);
        int screenShort = Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.cancelAutoFocus();
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what, with the frame bytes in obj and
     * the frame's width and height in arg1 and arg2.
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, cam) -> {
                if (handler != null && cameraResolution != null) {
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * Focuses once; the result (a Boolean) reaches the handler as message what a moment later, so
     * that the caller can ask again.
     */
    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus((success, cam) -> {
                    if (handler != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The scan frame in screen pixels: a centred square of 3/5 of the shorter screen side; null
     * while the camera is closed.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            int size = Math.max(MIN_FRAME_SIZE, Math.min(screenResolution.x, screenResolution.y) * 3 / 5);
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The part of a preview frame that lies under the scan frame. In portrait the frame's Y plane is
     * first turned clockwise, as the preview on screen is.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
        }
        if (isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            data = rotated;
            int swap = width;
            width = height;
            height = swap;
        }
        Rect rect = new Rect(frame.left * width / screenResolution.x, frame.top * height / screenResolution.y,
                frame.right * width / screenResolution.x, frame.bottom * height / screenResolution.y);
        rect.intersect(0, 0, width, height);
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
    }
}
