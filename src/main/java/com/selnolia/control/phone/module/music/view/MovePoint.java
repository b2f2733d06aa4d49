/*
 * Draws three small dots centered horizontally 20 dp apart in translucent gray, and paints one of
 * them over in white to mark the selection. setSelector picks left, center or right and triggers a
 * redraw; measuring and layout follow the default View rules.
 */
package com.selnolia.control.phone.module.music.view;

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
    private Paint paint = new Paint();
    private Paint selectorPaint = new Paint();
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
        // getWidth() / 2 is integer division before the float conversion: a width of 101 gives 50,
        // not 50.5.
        float centerX = getWidth() / 2;
        float y = getHeight() / 2;
        // Scales the radius and spacing by density: at density 2 the dots have a 6 px radius and
        // stand 40 px apart.
        float radius = 3 * density;
        canvas.drawCircle(centerX, y, radius, paint);
        float spacing = 20 * density;
        float point1X = centerX - spacing;
        canvas.drawCircle(point1X, y, radius, paint);
        float point2X = centerX + spacing;
        canvas.drawCircle(point2X, y, radius, paint);
        // A selector value outside 0 to 2 matches no case and leaves all three dots gray.
        switch (selector) {
            case SELECTOR_CENTER:
                canvas.drawCircle(centerX, y, radius, selectorPaint);
                break;
            case SELECTOR_LEFT:
                canvas.drawCircle(point1X, y, radius, selectorPaint);
                break;
            case SELECTOR_RIGHT:
                canvas.drawCircle(point2X, y, radius, selectorPaint);
                break;
        }
    }

    public void setSelector(int selector) {
        this.selector = selector;
        // invalidate only schedules onDraw, so the new highlight shows on the next frame.
        invalidate();
    }
}
