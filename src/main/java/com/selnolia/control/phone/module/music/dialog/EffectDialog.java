/*
 * Shows a bottom dialog that lists the sound effects named in R.array.effect in a two-column grid.
 * Tapping an item sends its position to MusicManager as the new effect. onCreate attaches the
 * dialog to MusicManager and asks for the current effect, and onEffect, marked @MusicView,
 * highlights the item at that index. dismiss detaches the dialog again, so each attach in onCreate
 * pairs with a detach when the dialog closes.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.adapter.EffectAdapter;
import com.selnolia.control.old.phone.tool.GridItemDecoration;

import java.util.Arrays;
import java.util.List;

public class EffectDialog extends Dialog implements View.OnTouchListener {
    private EffectAdapter mAdapter;
    /**
     * The tapped position is used directly as the effect value, and onEffect selects by that same
     * value, so the order of R.array.effect must match MusicManager's effect numbering.
     */
    private BaseRecyclerAdapter.OnItemClickListener<String> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<String>() {

        @Override
        public void onItemClick(View v, List<String> adapter, int position) {
            MusicManager.getAsync().setEffect(position);
        }
    };

    public EffectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_effect);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Hides the navigation bar in immersive mode while the dialog is shown.
            int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(option);
        }
        String[] array = getContext().getResources().getStringArray(R.array.effect);
        // mAdapter must exist before attach below, because onEffect uses it as soon as an effect
        // value comes back.
        mAdapter = new EffectAdapter(Arrays.asList(array));
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        RecyclerView recyclerView = findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.addItemDecoration(new GridItemDecoration(getContext(),1, Color.BLACK));
        recyclerView.setAdapter(mAdapter);
        // Touches on dialog_tag are consumed so they never reach window_background, whose
        // ACTION_DOWN closes the dialog.
        findViewById(R.id.dialog_tag).setOnTouchListener(this);
        findViewById(R.id.window_background).setOnTouchListener(this);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
            window.setAttributes(params);
        }
        MusicManager manager = MusicManager.getInstance();
        // The getEffect request comes after attach, so the dialog is already registered when its
        // reply comes back.
        manager.attach(this);
        manager.async().getEffect();
    }

    @MusicView
    public void onEffect(int effect){
        mAdapter.setSelection(effect);
    }

    @Override
    public void dismiss() {
        // Every way of closing, including the background touch, goes through this override, so the
        // manager stops calling back once the dialog is gone.
        super.dismiss();
        MusicManager manager = MusicManager.getInstance();
        manager.detach(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press on the background dismisses the dialog; a press on dialog_tag is swallowed; any
        // other touch returns false and is handled normally.
        switch (v.getId()){
            case R.id.window_background:
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    dismiss();
                    return true;
                }
                break;
            case R.id.dialog_tag:
                return true;
        }
        return false;
    }
}
