package com.zalnorel.mylibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * A layout whose content can be dragged down to close the screen. While dragging, the content
 * follows the finger and shrinks, and the layout's background fades. Released past a fifth of the
 * height, the content shrinks into the rectangle it was opened from (setupFromImageView) and the
 * listener closes the screen; otherwise it springs back.
 */
public class QDragRelativeLayout extends RelativeLayout {

    private static final float CLOSE_RATIO = 0.2f;
    private static final float MIN_SCALE = 0.5f;
    private static final long DURATION = 250L;

    private final int touchSlop;
    private DragCloseListener listener;
    private View contentView;
    private int fromX;
    private int fromY;
    private int fromWidth;
    private int fromHeight;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean animating;

    public QDragRelativeLayout(Context context) {
        this(context, null);
    }

    public QDragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragCloseListener(DragCloseListener listener) {
        this.listener = listener;
    }

    /**
     * The screen rectangle (in px) the content was opened from, and the view that is dragged.
     */
    public void setupFromImageView(int fromX, int fromY, int fromWidth, int fromHeight, View contentView) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
        this.contentView = contentView;
    }

    private View target() {
        return contentView != null ? contentView : this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (animating || (listener != null && listener.contentViewNeedTouchEvent())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (!dragging && dy > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    drag(event.getRawX() - downX, Math.max(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && event.getRawY() - downY > getHeight() * CLOSE_RATIO) {
                        close();
                    } else {
                        rollBack();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float dx, float dy) {
        View view = target();
        float progress = getHeight() > 0 ? Math.min(1f, dy / getHeight()) : 0f;
        float scale = 1f - progress * (1f - MIN_SCALE);
        view.setTranslationX(dx);
        view.setTranslationY(dy);
        view.setScaleX(scale);
        view.setScaleY(scale);
        setBackgroundAlpha((int) (255 * (1f - progress)));
    }

    private void setBackgroundAlpha(int alpha) {
        Drawable background = getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
    }

    private void rollBack() {
        animating = true;
        setBackgroundAlpha(255);
        target().animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        target().animate().setListener(null);
                        if (listener != null) {
                            listener.onRollBackToNormalAnimationEnd();
                        }
                    }
                });
    }

    private void close() {
        animating = true;
        if (listener != null) {
            listener.onCloseAnimationStart();
        }
        View view = target();
        float scale = MIN_SCALE;
        float x = view.getTranslationX();
        float y = view.getTranslationY();
        if (fromWidth > 0 && fromHeight > 0 && view.getWidth() > 0) {
            // The view scales about its centre, so moving its centre onto the centre of the
            // rectangle it came from and scaling it to that width lands it on the rectangle.
            int[] origin = new int[2];
            getLocationOnScreen(origin);
            for (View v = view; v != this && v != null; ) {
                origin[0] += v.getLeft();
                origin[1] += v.getTop();
                ViewParent parent = v.getParent();
                v = parent instanceof View ? (View) parent : null;
            }
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
            scale = (float) fromWidth / view.getWidth();
            x = fromX + fromWidth / 2f - (origin[0] + view.getWidth() / 2f);
            y = fromY + fromHeight / 2f - (origin[1] + view.getHeight() / 2f);
        }
        setBackgroundAlpha(0);
        view.animate().translationX(x).translationY(y).scaleX(scale).scaleY(scale).alpha(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        target().animate().setListener(null);
                        if (listener != null) {
                            listener.onCloseAnimationEnd();
                        }
                    }
                });
    }
}
