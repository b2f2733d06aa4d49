package com.selnolia.control.old.phone.module.apps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress of one installation: a ring filled clockwise by the progress (0-100), with a
 * play mark while paused, a full ring when finished and a red ring on error.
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
        super(context, attrs);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        int sweep = status == Status.Finish ? 360 : 360 * progress / 100;
        paint.setColor(status == Status.Error ? Color.RED : Color.rgb(0x33, 0x99, 0xff));
        canvas.drawArc(oval, -90, sweep, false, paint);
        if (status == Status.Pause) {
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(cx - r / 3, cy - r / 2);
            path.lineTo(cx - r / 3, cy + r / 2);
            path.lineTo(cx + r / 2, cy);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
