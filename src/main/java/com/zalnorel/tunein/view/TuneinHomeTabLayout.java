package com.zalnorel.tunein.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zalnorel.tunein.R;

/**
 * The tab strip of the TuneIn home page: a TabLayout whose selection indicator is drawn here and
 * slides elastically from the last selected tab to the new one.
 */
public class TuneinHomeTabLayout extends TabLayout {
    private static final int ANIMATION_DURATION = 250;

    private final TuneinTabIndicatorInterpolator indicatorInterpolator = new TuneinElasticTabIndicatorInterpolator();
    private final GradientDrawable indicator = new GradientDrawable();
    private final int indicatorHeight;
    private int fromPosition = -1;
    private int toPosition = -1;
    private float offset = 1f;
    private ValueAnimator animator;

    public TuneinHomeTabLayout(Context context) {
        this(context, null);
    }

    public TuneinHomeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public TuneinHomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        indicator.setColor(ContextCompat.getColor(context, R.color.tunein_tab_text_selected));
        setSelectedTabIndicatorHeight(0);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                moveIndicator(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    private void moveIndicator(int position) {
        fromPosition = toPosition < 0 ? position : toPosition;
        toPosition = position;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void removeAllTabs() {
        super.removeAllTabs();
        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || toPosition < 0) {
            return;
        }
        ViewGroup strip = (ViewGroup) getChildAt(0);
        View end = strip.getChildAt(toPosition);
        View start = strip.getChildAt(fromPosition);
        if (end == null) {
            return;
        }
        indicator.setBounds(0, strip.getHeight() - indicatorHeight, 0, strip.getHeight());
        indicatorInterpolator.setIndicatorBoundsForOffset(this, start == null ? end : start, end, offset, indicator);
        canvas.save();
        canvas.translate(strip.getLeft(), strip.getTop());
        indicator.draw(canvas);
        canvas.restore();
    }
}
