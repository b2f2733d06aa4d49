/*
 * Custom view that draws three dots in a row as a position indicator and highlights one of them.
 * The dots are centred in the view, 20 dp apart, each with a 4 dp radius, in translucent light
 * grey. The selected dot is then drawn again in white on top. setSelector stores the index and
 * invalidates. A value other than the three constants leaves every dot grey.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MovePoint extends View {
    public static final int SELECTOR_LEFT = 0;
    public static final int SELECTOR_CENTER = 1;
    public static final int SELECTOR_RIGHT = 2;
    private Context context;
    private Paint paint = new Paint(), selectorPaint = new Paint();
    /**
     * Starts with the middle dot highlighted.
     */
    private int selector = SELECTOR_CENTER;

    public MovePoint(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public MovePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public MovePoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#88DDDDDD"));
        paint.setAntiAlias(true);
        selectorPaint.setStyle(Paint.Style.FILL);
        selectorPaint.setAntiAlias(true);
        selectorPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = context.getResources().getDisplayMetrics().density;
        // getWidth() / 2 is integer division before widening, so a width of 101 gives cx = 50.
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        // Example at density 2: radius 8 px, with side dots at cx - 40 and cx + 40.
        float radius = 4 * density;
        canvas.drawCircle(cx, cy, radius, paint);
        float offX = cx - 20 * density;
        canvas.drawCircle(offX, cy, radius, paint);
        offX = cx + 20 * density;
        canvas.drawCircle(offX, cy, radius, paint);
        // The highlight is drawn after all three grey dots, so it covers the matching grey circle
        // at the same centre and radius.
        if (selector == SELECTOR_LEFT) {
            offX = cx - 20 * density;
            canvas.drawCircle(offX, cy, radius, selectorPaint);
        } else if (SELECTOR_CENTER == selector) {
            canvas.drawCircle(cx, cy, radius, selectorPaint);
        } else if (SELECTOR_RIGHT == selector) {
            offX = cx + 20 * density;
            canvas.drawCircle(offX, cy, radius, selectorPaint);
        }
    }

    public void setSelector(int i) {
        selector = i;
        // invalidate schedules onDraw, so the new highlight appears on the next frame.
        invalidate();
    }
}
