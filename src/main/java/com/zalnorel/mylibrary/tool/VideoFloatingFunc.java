/*
 * Puts a given view on screen as a draggable overlay that keeps spinning, and on a tap rather than
 * a drag opens VideoActivity and hides the overlay again. Calling show(Context, Window, View) sets
 * up everything else: the stored context, view and WindowManager, the overlay layout params, and
 * the repeating timer that drives display. close(Context) detaches the view and stops the timer
 * and animation, close() hides it and clears the flag, and show() unhides it; isFloatingShow
 * blocks a second addView while shown.
 */
package com.zalnorel.mylibrary.tool;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.selnolia.control.phone.module.video.activity.VideoActivity;

import org.garrotec.tool.anim.AnimationHelper;

/**
 * 悬浮窗功能封装，在悬浮窗使用中需要编辑悬浮窗的生命周期
 */
public class VideoFloatingFunc implements View.OnTouchListener {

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
     * Both show and the drag handler write x and y here, and wm.updateViewLayout applies them.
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
        // Cancelled before the animation so no later tick can start a new rotation.
        timer.cancel();
        if (mAnimation != null) {
            mAnimation.cancel();
        }
        isFloatingShow = false;
    }

    /**
     * Begins an infinite linear spin from the view's current rotation, 35000 ms per turn, and
     * stores it in mAnimation for close(Context).
     */
    public void display(){
        float startValue = view_obj.getRotation();
        mAnimation = AnimationHelper.create(view_obj).ofFloat("rotation", startValue, startValue + 360F)
                .setRepeatCount(ValueAnimator.INFINITE).setInterpolator(new LinearInterpolator()).setDuration(35000).setAutoCancel(true).start();
        isAllDisplay = true;
    }

    /**
     * Each tick of this 3000 ms countdown with a 1000 ms interval calls display, and onFinish
     * restarts it, so it repeats until close(Context) cancels it.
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
     * Each ACTION_MOVE shifts params by the raw-coordinate change since the previous event and
     * keeps y at 0 or more. ACTION_UP compares against the ACTION_DOWN point, and travel under 10
     * px on both axes counts as a tap; because false is returned, the view's own touch handling
     * also sees the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                // The gesture's starting point, left unchanged by moves, unlike startX/startY.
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
                // Moving from (50, 80) to (58, 80) is a tap; moving to (60, 80) gives an x travel
                // of 10, which is a drag.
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
        // If already shown, the method returns here, after only the context and window were
        // refreshed.
        if (isFloatingShow) return;
        close(context);
        view_obj = vieObj;
        Rect frame = new Rect();
        mWindow.getDecorView().getWindowVisibleDisplayFrame(frame);// 状态栏高度
        TOOL_BAR_HIGH = frame.top;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Each of these window types is a system overlay, so addView needs the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }else {
            params.type = LayoutParams.TYPE_PHONE;
        }
        params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.START | Gravity.TOP;
        //以屏幕左上角为原点，设置x、y初始值
        params.x =(int) mTouchStartX;
        params.y =(int) mTouchStartY;
        // Making the view clickable lets its onTouchEvent claim ACTION_DOWN, so move and up events
        // keep reaching onTouch even though it returns false.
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
     * Hides only: the window stays attached and the timer keeps ticking, and the cleared flag lets
     * the next three-argument show re-add the view through close(Context).
     */
    public void close() {
        if (view_obj != null) {
            view_obj.setVisibility(View.GONE);
        }
        isFloatingShow = false;
    }

    /**
     * After starting VideoActivity, the overlay is hidden through close(); mContext comes from the
     * last three-argument show.
     */
    private void show(Context context) {
        view_obj.setVisibility(View.VISIBLE);
        context.startActivity(new Intent(context, VideoActivity.class));
        close();
    }

    public void show() {
        if (view_obj != null) {
            view_obj.setVisibility(View.VISIBLE);
        }
    }

    private boolean isFloatingShow = false;

}
