/*
 * Draws the QR scan overlay inside CameraManager's framing rectangle: a frame drawable, then
 * either a frozen result bitmap or an animated laser line with candidate points. While no result
 * bitmap is set, each draw schedules a redraw of just the frame area 20 ms later, moving the laser
 * 7 px per frame. Candidate points arrive through addPossibleResultPoint, possibly from another
 * thread, which is why the field is volatile and the sets are locked. onDraw swaps in a fresh set
 * each time, drawing new points large and the previous batch small and faded. drawResultBitmap
 * freezes the animation and drawViewfinder restarts it.
 */
package com.selnolia.control.phone.client.qr.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.qr.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final long ANIMATION_DELAY = 20L;

    private static final int OPAQUE = 0xFF;

    /**
     * 中间划过的线
     */
    private int laserOffsetY = 0;
    /**
     * Sweep direction; it flips after laserOffsetY passes the frame height or drops below zero.
     */
    private boolean laserDown = true;

    /**
     * 扫描框中的中间线的颜色
     */
    private final int laserColor;

    /**
     * 画笔
     */
    private final Paint paint;
    /**
     * 四周阴影区域的颜色
     */
    private final int maskColor;
    /**
     * 应该是结果图像周围的颜色。
     */
    private final int resultColor;
    /**
     * 可能是扫描框边角的颜色
     */
    private final int frameColor;
    /**
     * 扫描边界时，特定于点的颜色。
     */
    private final int resultPointColor;
    /**
     * Replaced with an empty set whenever onDraw draws points; volatile so adders pick up the new
     * set.
     */
    private volatile Collection<ResultPoint> possibleResultPoints;
    /**
     * The batch drawn on the previous frame, redrawn once more at half alpha; it becomes null
     * after a frame with no new points.
     */
    private Collection<ResultPoint> lastPossibleResultPoints;

    private Bitmap resultBitmap;

    public ViewfinderView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        // 初始化 自定义的属性
        final Resources resources = getResources();
        maskColor = resources.getColor(R.color.old_app_viewfinder_mask);
        resultColor = resources.getColor(R.color.old_app_result_view);
        frameColor = resources.getColor(R.color.old_app_viewfinder_frame);
        laserColor = resources.getColor(R.color.old_app_viewfinder_laser);
        resultPointColor = resources.getColor(R.color.old_app_possible_result_points);
        paint = new Paint();
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        // With no framing rect, nothing is drawn and no redraw is scheduled, so the laser stays
        // still until something invalidates the view again.
        final Rect frame = CameraManager.get().getFramingRect();
        if (frame == null)
        {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.old_app_img_frame);
        drawable.setBounds(frame);
        drawable.draw(canvas);


        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            //绘制结果图
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(laserColor);
            // The line is 4 px tall, centred on laserOffsetY and inset 1 px from each side.
            canvas.drawRect(frame.left + 1, frame.top + laserOffsetY - 2, frame.right - 1, frame.top + laserOffsetY + 2, paint);
            // In a 300 px tall frame, the offset climbs 0, 7, … 301 and then flips. Since it flips
            // only after stepping, the line can be drawn up to 7 px past either edge.
            if (laserDown) {
                laserOffsetY += 7;
                if ((frame.bottom - frame.top) < laserOffsetY) {
                    laserDown = false;
                }
            }else{
                laserOffsetY -= 7;
                if(laserOffsetY < 0){
                    laserDown = true;
                }
            }



            // Local copies are taken because the fields can be replaced meanwhile; the fresh set
            // is installed before drawing, so later points go to the next frame.
            final Collection<ResultPoint> currentPossible = possibleResultPoints;
            final Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty())
            {
                lastPossibleResultPoints = null;
            }
            else
            {
                possibleResultPoints = new HashSet<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(resultPointColor);
                synchronized (currentPossible)
                {
                    for (final ResultPoint point : currentPossible)
                    {
                        // Point coordinates are relative to the frame's top-left corner.
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null)
            {
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(resultPointColor);
                synchronized (currentLast)
                {
                    for (final ResultPoint point : currentLast)
                    {
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 3.0f, paint);
                    }
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    /**
     * 重置取景器
     */
    public void drawViewfinder()
    {
        // Clearing the bitmap returns onDraw to the laser branch, which restarts the
        // self-scheduled 20 ms redraw loop.
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(final Bitmap barcode) {
        // With a bitmap set, onDraw schedules no further redraws, so the laser stops until
        // drawViewfinder is called.
        resultBitmap = barcode;
        invalidate();
    }

    public void addPossibleResultPoint(final ResultPoint point) {
        final Collection<ResultPoint> points = possibleResultPoints;
        // Locks the same set onDraw locks while iterating, so an add never overlaps the drawing
        // loop.
        synchronized (points)
        {
            points.add(point);
        }
    }

}
