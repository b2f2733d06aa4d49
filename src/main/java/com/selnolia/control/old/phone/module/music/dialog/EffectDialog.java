/*
 * Bottom dialog that lists the effect names from the old_app_effect string array in a two-column
 * grid. Tapping a cell sends its position to MusicManager as the effect index. On creation the
 * dialog attaches to MusicManager and asks for the current effect, and onEffect highlights that
 * index. Touching the background view dismisses the dialog, and the tag view consumes its own
 * touches.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.music.adapter.EffectAdapter;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.tool.GridItemDecoration;

import java.util.Arrays;
import java.util.List;

public class EffectDialog extends Dialog implements View.OnTouchListener {

    private EffectAdapter mAdapter;

    private BaseRecyclerAdapter.OnItemClickListener<String> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClick(View itemView, List<String> items, int position) {
            // The grid position is sent as-is, so the order of R.array.old_app_effect decides
            // which index each label stands for.
            MusicManager.getAsync().setEffect(position);
        }
    };

    public EffectDialog(Context context) {
        super(context, R.style.Old_BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_effect);
        Window window = getWindow();
        if(window != null){
            // Immersive mode with a hidden navigation bar keeps the system bar from covering the
            // bottom-anchored grid.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        String[] effectArray = getContext().getResources().getStringArray(R.array.old_app_effect);
        mAdapter = new EffectAdapter(Arrays.asList(effectArray));
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        RecyclerView viewList = (RecyclerView) findViewById(R.id.dialog_view);
        // Two columns, so 5 effects fill 3 rows with the last row half empty.
        viewList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Draws 1-unit black dividers between the grid cells.
        viewList.addItemDecoration(new GridItemDecoration(getContext(), 1, Color.BLACK));
        viewList.setAdapter(mAdapter);
        View dialogTag = findViewById(R.id.dialog_tag);
        dialogTag.setOnTouchListener(this);
        View windowBg = findViewById(R.id.window_background);
        windowBg.setOnTouchListener(this);
        // Same bottom-sheet placement as the other dialogs: full width, wrapped height, anchored
        // to the bottom centre.
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // Attaches before requesting the effect, so the reply can call onEffect on this dialog.
        MusicManager manager = MusicManager.getInstance();
        manager.attach(this);
        manager.async().getEffect();
    }

    @MusicView
    public void onEffect(int index){
        // Marks the reported index as selected. An index outside the array is passed on to the
        // adapter unchecked.
        mAdapter.setSelection(index);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaches after closing, so later effect replies are no longer delivered here.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if(id == R.id.window_background){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                dismiss();
                return true;
            }
        }else if(id == R.id.dialog_tag){
            return true;
        }
        return false;
    }
}
