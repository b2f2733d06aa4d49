/*
 * Shows a given view as a draggable overlay window, keeps it rotating, and opens
 * MusicPlayingActivity with SHOW_DETAIL when the view is tapped instead of dragged. The
 * three-argument show must come first: it stores the context, view and WindowManager that onTouch,
 * display and the private show(Context) rely on, adds the view and starts a repeating timer.
 * close(Context) removes the view and stops the timer and animation, close() hides the view and
 * clears the flag, show() unhides it, and isFloatingShow stops the view being added twice.
 */
package com.selnolia.control.phone.tool;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.LinearInterpolator;

import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;

import org.garrotec.tool.anim.AnimationHelper;

/**
 * 悬浮窗功能封装，在悬浮窗使用中需要编辑悬浮窗的生命周期
 */
public class MusicFloatingFunc implements View.OnTouchListener {

    private Context mContext;
    private Window mWindow;
    private float x = 0 ;
    private float y = 0 ;
    private float state = 0 ;
    private float mTouchStartX = 15;		//起始触摸点x坐标
    private float mTouchStartY = 250;		//起始触摸点y坐标
    private WindowManager wm=null;
    public boolean isAllDisplay = true ;
    private int startX1;
    private int startY1;
    /**
     * Shared by show and onTouch: drags move the overlay by editing x and y here.
     */
    public LayoutParams params= new LayoutParams();
    private int startX;
    private int startY;
    private int TOOL_BAR_HIGH=0;
    private View view_obj=null;
    private ObjectAnimator mAnimation;

    private void updateViewPosition(){
        //更新浮动窗口位置参数
        params.x=(int) (mTouchStartX);  //相对于屏幕左上角的x坐标值
        params.y=(int) (mTouchStartY);  //相对于屏幕左上角的y坐标值
        wm.updateViewLayout(view_obj, params);  //刷新显示
    }

    /**
     * Removes the view only while it is attached. The shown flag is cleared either way.
     */
    public void close(Context context) {
        if (view_obj != null && view_obj.getParent() != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(view_obj);
        }
        // Stopping the timer before the animation keeps onTick from starting another rotation
        // afterwards.
        timer.cancel();
        if (mAnimation != null) {
            mAnimation.cancel();
        }
        isFloatingShow = false;
    }

    /**
     * Starts an endless linear rotation from the current angle, one full turn per 35000 ms;
     * view_obj must already be set.
     */
    public void display(){
        float startValue = view_obj.getRotation();
        mAnimation = AnimationHelper.create(view_obj).ofFloat("rotation", startValue, startValue + 360F)
                .setRepeatCount(ValueAnimator.INFINITE).setInterpolator(new LinearInterpolator()).setDuration(35000).setAutoCancel(true).start();
        isAllDisplay = true;
    }

    /**
     * A 3000 ms countdown ticking every 1000 ms: each tick calls display, and onFinish restarts
     * it, so ticks continue until close(Context) cancels it.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
            display();
        }

        public void onFinish() {
            timer.start();

        }
    };

    /**
     * Moves the overlay by each move's raw-coordinate delta, with y clamped at 0, and treats a
     * gesture whose total travel from ACTION_DOWN stays under 10 px on both axes as a tap.
     * Returning false lets the view's own touch handling run as well.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                // Kept apart from startX/startY, which every move overwrites, so ACTION_UP
                // measures the whole gesture.
                startX1 = (int) event.getRawX();
                startY1 = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                int moveX = endX - startX;
                int moveY = endY - startY;
                params.x += moveX;
                params.y += moveY;
                if (params.y < 0) {
                    params.y = 0;
                }

                wm.updateViewLayout(view_obj, params);
                startX = endX;
                startY = endY;
                break;
            case MotionEvent.ACTION_UP:
                moveX = (int) event.getRawX();
                moveY = (int) event.getRawY();
                int x = moveX - startX1;
                int y = moveY - startY1;
                // Down at (100, 200) and up at (105, 196) gives deltas 5 and -4, which counts as a
                // tap.
                if(Math.abs(x) < 10 && Math.abs(y) < 10) {
                    show(mContext);
                }
                break;
        }
        return false;
    }

    /**
     * 显示悬浮窗
     * @param context
     * @param window
     * @param vieObj
     */
    public void show(Context context,Window window,View vieObj) {
        mContext = context;
        mWindow = window;
        if (isFloatingShow) return;
        close(context);
        view_obj = vieObj;
        Rect frame = new Rect();
        mWindow.getDecorView().getWindowVisibleDisplayFrame(frame);// 状态栏高度
        TOOL_BAR_HIGH = frame.top;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            params.type = LayoutParams.TYPE_PHONE;
        }
        // Touches outside the view go to windows behind it, and the overlay never takes key focus.
        params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.START | Gravity.TOP;
        //以屏幕左上角为原点，设置x、y初始值
        params.x =(int) mTouchStartX;
        params.y =(int) mTouchStartY;

        // An empty click listener makes the view clickable, so its onTouchEvent consumes
        // ACTION_DOWN after onTouch returns false, and later move and up events still arrive.
        view_obj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view_obj.setOnTouchListener(this);
        wm.addView(view_obj, params);
        timer.start();
        isFloatingShow = true;
    }


    /**
     * Hides without removing; the timer and animation keep running, and because the flag is
     * cleared, a later three-argument show goes through close(Context) and adds the view again.
     */
    public void close() {
        if (view_obj != null) {
            view_obj.setVisibility(View.GONE);
        }
        isFloatingShow = false;
    }

    /**
     * Reached from a tap; mContext is the context stored by the last three-argument show.
     */
    private void show(Context context) {
        view_obj.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, MusicPlayingActivity.class);
        intent.putExtra("SHOW_DETAIL",true);
        context.startActivity(intent);
    }

    public void show() {
        if (view_obj != null) {
            view_obj.setVisibility(View.VISIBLE);
        }
    }

    private static class MapUtilsHolder {
        static final MusicFloatingFunc instance = new MusicFloatingFunc();
    }

    private boolean isFloatingShow = false;

}
