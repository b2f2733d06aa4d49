package com.selnolia.control.old.phone.module.music.activity;

import android.os.Bundle;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.music.fragment.details.DetailsFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

/**
 * The playing song in full screen (cover, lyrics and info pages), opened from the playback bar
 * and the music floating ball. Closing the details closes the screen.
 */
public class MusicPlayingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.reset(getDevice());
        setContentView(R.layout.old_app_activity_music_playing);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.music_control_tag, new DetailsFragment(), "details")
                    .commitAllowingStateLoss();
        }
    }

    public void goneDetails() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.old_app_right_out);
    }
}
