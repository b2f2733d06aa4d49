// Stand-in for BannerViewPager: a ViewPager2 banner with auto play, page clicks and a drawn page indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager extends RelativeLayout {
    /** Indicator styles and gravities as the callers pass them. */
    private static final int STYLE_CIRCLE = 0, STYLE_DASH = 2, STYLE_ROUND_RECT = 4;
    private static final int GRAVITY_CENTER = 0, GRAVITY_START = 2, GRAVITY_END = 4;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<Object> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private boolean playing;
    private int interval = 3000;
    private int scrollDuration;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, viewPager.getCurrentItem() + 1 < count);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = (BaseBannerAdapter<Object>) adapter;
        return this;
    }

    public BannerViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Kept; ViewPager2 pages at its own speed. */
    public BannerViewPager setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager setIndicatorStyle(int style) {
        indicator.style = style;
        return this;
    }

    /** Widths in pixels of a dot and of the current page's dot. */
    public BannerViewPager setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        return this;
    }

    public BannerViewPager setIndicatorMargin(int left, int top, int right, int bottom) {
        indicator.setPadding(left, top, right, bottom);
        return this;
    }

    /** The indicator moves from page to page at once. */
    public BannerViewPager setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager setIndicatorGravity(int gravity) {
        indicator.gravity = gravity;
        return this;
    }

    public BannerViewPager registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    /** Plays while the owner is resumed. */
    public BannerViewPager registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public void create() {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
        indicator.invalidate();
        startLoop();
    }

    public void refreshData(List<?> list) {
        if (adapter == null) return;
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        indicator.current = 0;
        indicator.requestLayout();
        indicator.invalidate();
        stopLoop();
        startLoop();
    }

    public List<Object> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (!autoPlay || playing || adapter == null || adapter.getItemCount() < 2) return;
        playing = true;
        handler.postDelayed(next, interval);
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) stopLoop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startLoop();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** A row of dots (circles, dashes or rounded bars), the current page's one wider and in its own colour. */
    private class Indicator extends View {
        int normalColor = Color.GRAY, checkedColor = Color.WHITE;
        int style = STYLE_CIRCLE, gravity = GRAVITY_CENTER;
        int normalWidth, checkedWidth, gap, current;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        Indicator(Context context) {
            super(context);
            float dp = context.getResources().getDisplayMetrics().density;
            normalWidth = checkedWidth = (int) (8 * dp);
            gap = (int) (8 * dp);
        }

        private int dotHeight() {
            return style == STYLE_DASH ? Math.max(1, normalWidth / 4) : style == STYLE_ROUND_RECT ? normalWidth / 2 : normalWidth;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), dotHeight() + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count < 2) return;
            int h = dotHeight();
            float total = (count - 1) * (normalWidth + gap) + checkedWidth;
            float x = gravity == GRAVITY_START ? getPaddingLeft()
                    : gravity == GRAVITY_END ? getWidth() - getPaddingRight() - total
                    : (getWidth() - total) / 2f;
            float top = getPaddingTop();
            for (int i = 0; i < count; i++) {
                float w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                rect.set(x, top, x + w, top + h);
                if (style == STYLE_CIRCLE && w == h) canvas.drawOval(rect, paint);
                else canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
                x += w + gap;
            }
        }
    }
}
