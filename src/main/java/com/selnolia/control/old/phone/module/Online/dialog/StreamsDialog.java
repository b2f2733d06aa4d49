/*
 * Shows a bottom-sheet dialog that lists an online entry's streams and hands the tapped stream
 * back. onCreate puts the list given to the constructor into a StreamAdapter, adds row dividers
 * and sets the header label. A tap passes the whole StreamsBean to
 * OnPlayStreamListener.onPlayStream and closes the dialog. A down touch on the background also
 * closes it, while touches on the panel are consumed.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.StreamAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.online.utils.ListItemDecoration;

import java.util.List;

public class StreamsDialog extends Dialog implements View.OnTouchListener {
    private List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams;
    private StreamAdapter mAdapter;
    private OnPlayStreamListener onPlayStreamListener;

    private BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean.StreamsBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> data, int position) {
            // Dismisses only after the listener returns, so the listener runs while the dialog is
            // still showing.
            onPlayStreamListener.onPlayStream(data.get(position));
            dismiss();
        }
    };

    public StreamsDialog(Context context, List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams, OnPlayStreamListener onPlayStreamListener) {
        super(context, R.style.Old_BottomDialog);
        this.onPlayStreamListener = onPlayStreamListener;
        // Only the list reference is stored here; it reaches the adapter in onCreate.
        this.streams = streams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_effect);
        Window window = this.getWindow();
        if (null != window) {
            // Hides the navigation bar, and IMMERSIVE keeps it hidden through ordinary touches.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        ((TextView) findViewById(R.id.play_mode)).setText("轨道");
        mAdapter = new StreamAdapter();
        mAdapter.setList(streams);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        RecyclerView view = findViewById(R.id.dialog_view);
        view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        view.addItemDecoration(new ListItemDecoration(getContext()));
        view.setAdapter(mAdapter);

        findViewById(R.id.dialog_tag).setOnTouchListener(this);
        findViewById(R.id.window_background).setOnTouchListener(this);
        if (window != null) {//获取window对象
            WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;//可以穿透透虚拟键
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int i = v.getId();
        // Every event on dialog_tag is consumed, so touches on the panel never reach the
        // background's dismiss handling.
        if (i == R.id.window_background) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.dismiss();
                return true;
            }
        } else if (i == R.id.dialog_tag) {
            return true;
        }
        return false;
    }


    public interface OnPlayStreamListener {
        /**
         * Receives the full StreamsBean of the tapped row.
         */
        void onPlayStream(OnlineRootBean.ContentBean.EntriesBean.StreamsBean url);
    }
}
