/*
 * Scroll checks and ViewPager2 sizing. fitPagerToCurrentPage hooks the pager's global layout and
 * hands the current page's view to updatePagerHeightForChild. That method posts a measure of the
 * view and resizes the pager to it.
 */
package com.zalnorel.neteasecloud.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class ViewUtil {
    /**
     * For ScrollView and NestedScrollView the direction is not used: the result says whether
     * content remains below. With a child 1500 tall, a view 1000 tall and scrollY 400, 1400 < 1500
     * gives true. RecyclerView answers for the given direction, and other views give false.
     */
    public static boolean canScrollVertically(View scrollableView, int direction) {
        if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            // Requires one child at index 0, whose height is the full content height.
            int height = scrollView.getChildAt(0).getHeight();
            return scrollView.getHeight() < height && scrollView.getScrollY() + scrollView.getHeight() < height;
        } else if (scrollableView instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) scrollableView;
            int height = scrollView.getChildAt(0).getHeight();
            return scrollView.getHeight() < height && scrollView.getScrollY() + scrollView.getHeight() < height;
        } else if (scrollableView instanceof RecyclerView) {
            return ((RecyclerView) scrollableView).canScrollVertically(direction);
        }
        return false;
    }

    public static void updatePagerHeightForChild(final View view , final ViewPager2 viewPager2) {
        // Posting runs the measure after the current layout pass has finished.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                    // Exact width with unspecified height gives the view's full content height,
                    // not a height clipped by the pager.
                    int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(wMeasureSpec, hMeasureSpec);

                    // Setting layout params triggers another layout, and with it another
                    // global-layout callback, so skipping equal heights stops that cycle.
                    if (viewPager2.getLayoutParams().height != view.getMeasuredHeight()) {
                        // The cast needs the pager's parent to be a LinearLayout; any other parent
                        // makes this throw, and the error is rethrown unchecked.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager2.getLayoutParams();
                        layoutParams.height = view.getMeasuredHeight();
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        viewPager2.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Re-measures the pager to the height of its current page's view on every layout pass, because
     * the pages can differ in height; a page whose view is not created yet is skipped. The listener
     * sits on the window's observer only while the pager is attached: a fragment's view leaves the
     * window before onDestroyView, so closing the screen takes it off.
     */
    public static void fitPagerToCurrentPage(final ViewPager2 viewPager2, final List<Fragment> pages) {
        final ViewTreeObserver.OnGlobalLayoutListener pagerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // pages is indexed by the pager's current item, so its order must match the
                // adapter's.
                View view = pages.get(viewPager2.getCurrentItem()).getView();
                if (view != null) {
                    updatePagerHeightForChild(view, viewPager2);
                }
            }
        };
        viewPager2.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This listener only fires on later attaches, so the method must be called before
                // the pager is attached for the hook to take effect.
                v.getViewTreeObserver().addOnGlobalLayoutListener(pagerLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(pagerLayoutListener);
            }
        });
    }
}
