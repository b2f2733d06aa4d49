/*
 * Bottom dialog with two wheel pickers, hours 0 to 12 and minutes 1 to 59, that reports the chosen
 * duration in seconds to the listener when OK is pressed, then closes. Each wheel's selection
 * listener updates the hour or minutes field, and OK reads both. Cancel closes without calling the
 * listener.
 */
package com.selnolia.control.phone.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.selnolia.control.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog extends Dialog {
    private OnTimeSelectListener onTimeSelectListener;
    private int hour;
    /**
     * Starts at 1 so pressing OK without touching the minute wheel gives 1 minute, which matches
     * the wheel's first item.
     */
    private int minutes = 1;
    public TimeSelectDialog(Context context, OnTimeSelectListener onTimeSelectListener) {
        super(context, R.style.BottomDialog);
        this.onTimeSelectListener = onTimeSelectListener;
        setContentView(R.layout.dialog_time_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoopView loopView = findViewById(R.id.loop_view1);
        LoopView loopView2 = findViewById(R.id.loop_view2);
        List<String> hours = new ArrayList<>();
        // 13 entries from 0 to 12 hours, so a wheel index equals the hour count.
        for (int i = 0; i < 13; i++) {
            hours.add(i + " " + getContext().getString(R.string.hour));
        }
        List<String> minutesArray = new ArrayList<>();
        // 59 entries from 1 to 59, so item i holds i+1 minutes, and the minute listener adds the
        // one back.
        for (int i = 1; i < 60; i++) {
            minutesArray.add(i + " " + getContext().getString(R.string.minutes));
        }
        loopView.setTextSize(15);
        loopView2.setTextSize(15);
        loopView.setItems(hours);
        loopView2.setItems(minutesArray);
        loopView.setCenterTextColor(getContext().getColor(R.color.item_title_color));
        loopView.setOuterTextColor(getContext().getColor(R.color.item_subtitle_color));
        loopView2.setCenterTextColor(getContext().getColor(R.color.item_title_color));
        loopView2.setOuterTextColor(getContext().getColor(R.color.item_subtitle_color));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = index;
            }
        });
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Offset by one because the list starts at 1: index 0 gives 1 minute and index 58
                // gives 59.
                minutes = index + 1;
            }
        });
        loopView.setInitPosition(0);
        loopView2.setInitPosition(0);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds are hours×3600 plus minutes×60; for example, 2 h 15 min gives
                // 7200+900=8100. The range is 60 (0 h 1 min) to 46740 (12 h 59 min). The listener
                // runs before the dialog closes.
                onTimeSelectListener.onTimeSelect(hour * 60 * 60 + minutes * 60);
                dismiss();
            }
        });
        // Full width, content height, pinned to the bottom, like the power-off dialog.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the total duration in seconds.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(int s);
    }
}
