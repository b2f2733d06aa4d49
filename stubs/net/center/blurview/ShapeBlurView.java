// Stand-in for ShapeBlurView: a view that shows what lies behind it blurred (a downscaled copy of the window, box-blurred), with rounded corners and an overlay colour.
package net.center.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.selnolia.control.phone.R;

import java.util.Arrays;

public class ShapeBlurView extends View {
    private final float blurRadius;
    private final float downSample;
    private final int overlayColor;
    private final float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int[] pixels;
    private boolean rendering;
    private int lastHash;
    private View decorView;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && decorView != null && getWidth() > 0 && getHeight() > 0) capture();
        return true;
    };

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeBlurView);
        blurRadius = a.getDimension(R.styleable.ShapeBlurView_blur_radius, 10 * dp);
        downSample = Math.max(1f, a.getFloat(R.styleable.ShapeBlurView_blur_down_sample, 4f));
        overlayColor = a.getColor(R.styleable.ShapeBlurView_blur_overlay_color, Color.parseColor("#AAFFFFFF"));
        cornerRadius = a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius, 0f);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        decorView = getRootView();
        decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        decorView = null;
        super.onDetachedFromWindow();
    }

    /** Draws the window behind this view, scaled down, into the bitmap and blurs it. */
    private void capture() {
        int w = Math.max(1, (int) (getWidth() / downSample));
        int h = Math.max(1, (int) (getHeight() / downSample));
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            pixels = new int[w * h];
        }
        int[] self = new int[2], root = new int[2];
        getLocationInWindow(self);
        decorView.getLocationInWindow(root);
        bitmap.eraseColor(overlayColor & 0xffffff);
        int save = bitmapCanvas.save();
        bitmapCanvas.scale(1f / downSample, 1f / downSample);
        bitmapCanvas.translate(root[0] - self[0], root[1] - self[1]);
        rendering = true;
        try {
            decorView.draw(bitmapCanvas);
        } finally {
            rendering = false;
            bitmapCanvas.restoreToCount(save);
        }
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(blurRadius / downSample));
        boxBlur(pixels, w, h, r);
        boxBlur(pixels, w, h, r);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        int hash = Arrays.hashCode(pixels);
        if (hash != lastHash) {
            lastHash = hash;
            invalidate();
        }
    }

    /** One horizontal and one vertical pass of a moving-average blur over the ARGB pixels. */
    private static void boxBlur(int[] p, int w, int h, int r) {
        int[] line = new int[Math.max(w, h)];
        for (int y = 0; y < h; y++) blurLine(p, y * w, 1, w, r, line);
        for (int x = 0; x < w; x++) blurLine(p, x, w, h, r, line);
    }

    private static void blurLine(int[] p, int start, int step, int n, int r, int[] out) {
        long a = 0, red = 0, g = 0, b = 0;
        for (int i = -r; i <= r; i++) {
            int c = p[start + Math.max(0, Math.min(n - 1, i)) * step];
            a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
        }
        int size = 2 * r + 1;
        for (int i = 0; i < n; i++) {
            out[i] = (int) (a / size) << 24 | (int) (red / size) << 16 | (int) (g / size) << 8 | (int) (b / size);
            int in = p[start + Math.min(n - 1, i + r + 1) * step];
            int old = p[start + Math.max(0, i - r) * step];
            a += (in >>> 24) - (old >>> 24);
            red += ((in >> 16) & 0xff) - ((old >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((old >> 8) & 0xff);
            b += (in & 0xff) - (old & 0xff);
        }
        for (int i = 0; i < n; i++) p[start + i * step] = out[i];
    }

    @Override
    public void draw(Canvas canvas) {
        if (rendering) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setScale(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            paint.setShader(null);
        }
        paint.setColor(overlayColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
