package com.selnolia.tidalmusic.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnolia.tidalmusic.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the TIDAL activities: they receive the module's events (onEvent) while they exist.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void onEvent(AnyEventType event);
}
