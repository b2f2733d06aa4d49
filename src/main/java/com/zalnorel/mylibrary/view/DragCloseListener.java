package com.zalnorel.mylibrary.view;

/**
 * Callbacks of {@link QDragRelativeLayout}'s drag-down-to-close gesture.
 */
public interface DragCloseListener {

    /**
     * The drag passed the threshold and the close animation starts.
     */
    void onCloseAnimationStart();

    void onCloseAnimationEnd();

    /**
     * True while the content wants the touches itself; the layout then does not start a drag.
     */
    boolean contentViewNeedTouchEvent();

    /**
     * A drag that stayed under the threshold has sprung back.
     */
    void onRollBackToNormalAnimationEnd();
}
