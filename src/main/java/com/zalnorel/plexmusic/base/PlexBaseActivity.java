/*
 * Base for the app's activities: onCreate binds the instance with Mvp and onDestroy unbinds it, so
 * subclasses that call super keep the pair balanced. A main-looper Handler turns LOAD_DATA_SUC and
 * SHOW_LOAD_PROGRESS messages into the isLoad flag and the progress bar's visibility, and the
 * showToast overloads pass text to ToastUtil.
 */
package com.zalnorel.plexmusic.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.plexmusic.bean.PlexEvent;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.mvp.Mvp;

public abstract class PlexBaseActivity extends BaseActivity {
    /**
     * True from a handled SHOW_LOAD_PROGRESS message until the next LOAD_DATA_SUC is handled.
     */
    protected boolean isLoad = false;

    protected static final int LOAD_DATA_SUC = 1000;
    protected static final int SHOW_LOAD_PROGRESS = 1001;

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread,
     * where the progress bar may be changed.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUC:
                    isLoad = false;
                    // mProgressBar is not null-checked here, so a subclass must assign it before
                    // either message is sent.
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case SHOW_LOAD_PROGRESS:
                    isLoad = true;
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    protected ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mvp.bind(this);

    }

    public abstract void initView();

    protected void showToast(int id) {
        ToastUtil.showToast(this, getString(id));
    }

    protected void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Subscribe
    public void onEvent(PlexEvent event){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Mvp.unBind(this);
    }
}
