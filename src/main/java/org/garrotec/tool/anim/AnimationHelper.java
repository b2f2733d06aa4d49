package org.garrotec.tool.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Animation tool
 * <br>
 *     <b>Code model:</b>
 *     <br>
 *         <pre>
 *             AnimationHelper.create(view)//The object to be animated
 *                 .setDuration(100)//Animation duration :ms
 *                 .setAutoCancel(true)//Whether starting cancels running animators on the same target and properties
 *                 .autoVisible()//Whether to automatically listen for visible views
 *                 .autoGone()//Whether to automatically listen for the gone view
 *                 .setCancelPrevious(true)//Whether to cancel the previous one
 *                 .setInterpolator(new AccelerateDecelerateInterpolator())//Animation interpolator
 *                 .scale(1f, 1.1f, 1f)//Change the X and Y axis scale at the same time
 *                 .scaleX(1f, 1.1f, 1f)//The X axis changes with the set value
 *                 .scaleY(1f, 1.1f, 1f)//The y axis changes with the set value
 *                 .translationX(x)//The x-axis changes with the set value
 *                 .translationY(y)//The y axis changes with the set value
 *                 .translationZ(z)//The z-axis changes with the set value
 *                 .alpha(1f, 0f, 1f)//The transparency changes with the set value
 *                 .ofFloat("rotation", 0f, 90f, 180., 270f, 360f)//Custom attribute, change angle
 *                 .whenStart(new OnAnimationListener() {//Monitor animation start
 *                     @Override
 *                     public void onAnimation(View target, Animator animator) {
 *                         With animation
 *                      }
 *                 })
 *                 .whenEnd(new OnAnimationListener() {//Monitor animation ends
 *                     @Override
 *                     public void onAnimation(View target, Animator animator) {
 *                        The animation ends
 *                     }
 *                 })
 *                 .whenCancel(new OnAnimationListener() {//Listening for animation cancellation
 *                     @Override
 *                     public void onAnimation(View target, Animator animator) {
 *                       Cancel animation
 *                       }
 *                    })
 *                 .start();
 *         </pre>
 * <b>function</b>：Animation tool<br>
 * <b>description</b>：<br>
 * <pre>
 *     <b>Animation tool</b>
 *     Function point: combination change can be performed
 *     1) Automatic hiding and visibility are determined by whether the onStart or onEnd of the listening animation is visible
 *     2) !!!!! Do not use the pause and resume methods of Animator, which contains multiple events
 * </pre>
 */

public class AnimationHelper implements Animator.AnimatorListener {
    /**
     * Tracks animators per target from start until the target's last animator ends. cancelPrevious
     * relies on it to find running animators.
     */
    private static HashMap<View, Animators> sAnimators = new HashMap<>();

    private List<PropertyValuesHolder> propertyValues = new ArrayList<>();
    private View target;
    private long duration;
    private TimeInterpolator interpolator;
    private int repeatCount;
    private boolean autoCancel;
    private boolean cancelPrevious;

    private OnAnimationListener startListener;
    private OnAnimationListener endListener;
    private OnAnimationListener cancelListener;
    private OnAnimationListener repeatListener;

    private boolean removeListeners;

    /**
     * Read in the constructor, so setDefaultAnimDuration affects only helpers created afterwards.
     */
    private static int sDefaultAnimDuration = 300;//ms


    /**
     * Shared by all helpers. autoVisible and whenStart use the same slot, so whichever is called
     * last wins.
     */
    private static final OnAnimationListener AUTO_VISIBLE_LISTENER = new OnAnimationListener(){

        @Override
        public void onAnimation(View target, Animator animator) {
            target.setVisibility(View.VISIBLE);
        }
    };

    /**
     * autoGone and whenEnd use the same slot, so whichever is called last wins.
     */
    private static final OnAnimationListener AUTO_GONE_LISTENER = new OnAnimationListener(){

        @Override
        public void onAnimation(View target, Animator animator) {
            target.setVisibility(View.GONE);
        }
    };

    private AnimationHelper(View target) {
        this.propertyValues = new ArrayList<>();
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.duration = sDefaultAnimDuration;
        this.repeatCount = 0;
        this.autoCancel = true;
        this.cancelPrevious = true;
        this.removeListeners = false;
        this.startListener = null;
        this.endListener = null;
        this.cancelListener = null;
        this.repeatListener = null;

        this.target = target;
    }


    public static AnimationHelper create(View target) {
        return new AnimationHelper(target);
    }

    public static void show(View target) {
        show(target, 500);
    }

    public static void show(View target, int duration) {
        // With a single value, the animator starts from the view's current alpha. autoVisible
        // makes a GONE view visible before the fade runs.
        create(target).ofFloat("alpha", 1f).autoVisible().setDuration(duration).start();
    }

    public static void hide(View target) {
        hide(target, 500);
    }

    public static void hide(View target, int duration) {
        // The view becomes GONE on end, which also fires after a cancel. A hide cut short by a
        // later start still leaves the view GONE, unless that start uses cancelPrevious(true).
        create(target).ofFloat("alpha", 0f).autoGone().setDuration(duration).start();
    }

    public static void setDefaultAnimDuration(int duration) {
        sDefaultAnimDuration = duration;
    }

    public AnimationHelper ofFloat(String propertyName, float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat(propertyName, values));
        return this;
    }

    public AnimationHelper alpha(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("alpha", values));
        return this;
    }

    /**
     * Both axes get the same keyframes; for example, scale(1f, 1.1f, 1f) pulses the view to 110%
     * and back.
     */
    public AnimationHelper scale(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleX", values));
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleY", values));
        return this;
    }

    public AnimationHelper scaleX(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleX", values));
        return this;
    }

    public AnimationHelper scaleY(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("scaleY", values));
        return this;
    }

    public AnimationHelper translationX(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationX", values));
        return this;
    }

    public AnimationHelper translationY(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationY", values));
        return this;
    }
    public AnimationHelper translationZ(float... values) {
        propertyValues.add(PropertyValuesHolder.ofFloat("translationZ", values));
        return this;
    }



    public AnimationHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }


    /**
     * This is ObjectAnimator's own auto-cancel, which only touches animators on the same target
     * and properties. cancelPrevious instead cancels every tracked animator on the target,
     * whatever it animates.
     */
    public AnimationHelper setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public AnimationHelper autoCancel() {
        this.autoCancel = true;
        return this;
    }


    public AnimationHelper setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimationHelper setCancelPrevious(boolean cancelPrevious) {
        this.cancelPrevious = cancelPrevious;
        return this;
    }

    /**
     * With removeListeners, cancelled animators lose their listeners first. Their end and cancel
     * callbacks, including autoGone, do not run.
     */
    public AnimationHelper cancelPrevious(boolean removeListeners) {
        this.cancelPrevious = true;
        this.removeListeners = removeListeners;
        return this;
    }

    public AnimationHelper setInterpolator(TimeInterpolator interpolator) {
        // Null gives linear timing, not the accelerate-decelerate default.
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
        return this;
    }

    public AnimationHelper whenStart(OnAnimationListener listener) {
        this.startListener = listener;
        return this;
    }

    public AnimationHelper whenEnd(OnAnimationListener listener) {
        this.endListener = listener;
        return this;
    }

    public AnimationHelper whenCancel(OnAnimationListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public AnimationHelper whenRepeat(OnAnimationListener listener) {
        this.repeatListener = listener;
        return this;
    }

    public AnimationHelper autoVisible() {
        this.startListener = AUTO_VISIBLE_LISTENER;
        return this;
    }

    public AnimationHelper autoGone() {
        this.endListener = AUTO_GONE_LISTENER;
        return this;
    }


    public ObjectAnimator start() {
        Animators animators = sAnimators.get(target);

        if (animators == null) {
            animators = new Animators();
            sAnimators.put(target, animators);
        }

        // Runs before the new animator is registered, so the new one is never cancelled here.
        if (cancelPrevious) {
            if (removeListeners) {
                animators.cancelAndRemoveListener();
            } else {
                animators.cancel();
            }
        }


        ObjectAnimator animator = null;
        // With no properties nothing starts and null is returned. Previous animators have still
        // been cancelled, and the target's entry stays in the map until a later animator ends.
        if (propertyValues.size() > 0) {
            PropertyValuesHolder[] pvs = propertyValues.toArray(new PropertyValuesHolder[0]);

            animator = ObjectAnimator.ofPropertyValuesHolder(target, pvs);
            // 0 runs once. An infinite count never ends by itself, so its entry stays until
            // cancelled.
            animator.setRepeatCount(repeatCount);
            animator.setDuration(duration);
            animator.setAutoCancel(autoCancel);
            animator.setInterpolator(interpolator);

            // Callbacks go through this helper, which passes its own target and listeners.
            animator.addListener(this);

            // Cancelling above may have removed the target's entry when its last animator ended.
            sAnimators.put(target, animators);
            animators.addAnimator(animator);

            animator.start();
        }
        return animator;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        if (startListener != null) {
            startListener.onAnimation(target, animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Called after both a normal end and a cancel. Whichever animator ends last removes the
        // target's entry.
        Animators animators = sAnimators.get(target);
        if (animators != null) {
            boolean lastOne = animators.removeAnimator(animation);
            if (lastOne) {
                sAnimators.remove(target);
            }
        }

        // Also reached after a cancel, so end listeners must cope with an interrupted animation.
        if (endListener != null) {
            endListener.onAnimation(target, animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (cancelListener != null) {
            cancelListener.onAnimation(target, animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (repeatListener != null) {
            repeatListener.onAnimation(target, animation);
        }
    }

    private static class Animators {
        /**
         * Java monitors are reentrant. cancel holds this lock while animator.cancel synchronously
         * calls removeAnimator on the same thread.
         */
        private final Object LOCK = new Object();
        private ArrayList<Animator> animators = new ArrayList<Animator>();

        void addAnimator(Animator animator) {
            synchronized (LOCK) {
                animators.add(animator);
            }
        }

        /**
         *
         * @return true remove last one
         *
         */
        boolean removeAnimator(Animator animator) {
            synchronized (LOCK) {
                animators.remove(animator);
                return animators.isEmpty();
            }
        }

        void cancel() {
            synchronized (LOCK) {
                // cancel() calls onAnimationEnd synchronously, which removes from the list
                for (Animator animator : new ArrayList<Animator>(animators)) {
                    animator.cancel();
                }
                // Also drops any animator that did not report an end while being cancelled.
                animators.clear();
            }
        }

        void cancelAndRemoveListener() {
            synchronized (LOCK) {
                // Listeners are removed before cancel, so no onAnimationEnd edits the list during
                // this loop. That is why no copy is needed here.
                for (Animator animator : animators) {
                    animator.removeAllListeners();
                    animator.cancel();
                }
                animators.clear();
            }
        }
    }

    public interface OnAnimationListener {
        void onAnimation(View target, Animator animator);
    }
}
