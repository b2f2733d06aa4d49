package com.selnolia.control.phone.module.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The install button of a one-key installation row: a ring with the download progress (0..100)
 * and in its middle what a tap does or how it ended: pause bars while loading, a play triangle
 * when paused, a tick when finished, a cross on error.
 */
public class CircleProgressBar extends View {

    public enum Status {
        Loading, Pause, Finish, Error
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private Status status = Status.Pause;
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2 - paint.getStrokeWidth();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(status == Status.Error ? Color.RED : Color.WHITE);
        float sweep = status == Status.Finish ? 360 : status == Status.Loading ? 3.6f * progress : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
        float g = r / 3;
        path.reset();
        switch (status) {
            case Loading:
                canvas.drawLine(cx - g / 2, cy - g, cx - g / 2, cy + g, paint);
                canvas.drawLine(cx + g / 2, cy - g, cx + g / 2, cy + g, paint);
                break;
            case Pause:
                paint.setStyle(Paint.Style.FILL);
                path.moveTo(cx - g / 2, cy - g);
                path.lineTo(cx + g, cy);
                path.lineTo(cx - g / 2, cy + g);
                path.close();
                canvas.drawPath(path, paint);
                break;
            case Finish:
                path.moveTo(cx - g, cy);
                path.lineTo(cx - g / 4, cy + g * 3 / 4);
                path.lineTo(cx + g, cy - g * 3 / 4);
                canvas.drawPath(path, paint);
                break;
            case Error:
                canvas.drawLine(cx - g, cy - g, cx + g, cy + g, paint);
                canvas.drawLine(cx - g, cy + g, cx + g, cy - g, paint);
                break;
        }
    }
}
