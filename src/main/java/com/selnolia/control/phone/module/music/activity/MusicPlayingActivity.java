/*
 * Full-screen now-playing page that locks orientation to the app's chosen mode and resets
 * MusicManager for the current device. It adds DetailsFragment into music_control_tag, inside a
 * QDragRelativeLayout that can be dragged shut. The caller may pass the on-screen rectangle of the
 * view it opened from, which becomes the drag layout's source geometry. Child code reaches back
 * through goneDetails, onStateChanged and getBackground, and MusicManager is stopped whenever the
 * page pauses.
 */
package com.selnolia.control.phone.module.music.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.view.DragCloseListener;
import com.zalnorel.mylibrary.view.QDragRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.bean.ShowPlayQueueBean;
import com.selnolia.control.phone.module.music.fragment.details.DetailsFragment;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.tool.OrientationUtil;

public class MusicPlayingActivity extends BaseActivity {

    private ImageView background;
    private int fromX, fromY, fromWidth, fromHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true getOrientation() means portrait and false means landscape. The resource
        // configuration is also overwritten, so the layout is inflated for that orientation.
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        res.updateConfiguration(config, getResources().getDisplayMetrics());
        overridePendingTransition(R.anim.details_show, 0);
        MusicManager.reset(getDevice());
        setContentView(R.layout.activity_music_playing);
        background = findViewById(R.id.background);
        DetailsFragment detailsFragment = new DetailsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.music_control_tag, detailsFragment, "details").commitAllowingStateLoss();

        QDragRelativeLayout dragRelativeLayout = (QDragRelativeLayout) findViewById(R.id.drag_layout);
        float navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        View music_list = findViewById(R.id.music_list);
        if (music_list != null) {
            // Bottom padding keeps the play queue list clear of the navigation bar.
            music_list.setPadding(0, 0, 0, (int) navigationBarHeight);
        }

        dragRelativeLayout.setOnDragCloseListener(new DragCloseListener() {
            @Override
            public void onCloseAnimationStart() {
                // If either coordinate is 0, which is also the default when the extra is missing,
                // the page finishes as soon as the close animation starts rather than at its end.
                if (fromX == 0 || fromY == 0) {
                    finish();
                }
            }

            @Override
            public void onCloseAnimationEnd() {
                finish();
            }

            @Override
            public boolean contentViewNeedTouchEvent() {
                return false;
            }

            @Override
            public void onRollBackToNormalAnimationEnd() {

            }
        });


        fromX = getIntent().getIntExtra("fromX", 0);
        fromY = getIntent().getIntExtra("fromY", 0);
        fromWidth = getIntent().getIntExtra("fromWidth", 0);
        fromHeight = getIntent().getIntExtra("fromHeight", 0);

        // The extras must be read before this call. The four values go to the drag layout together
        // with the fragment container.
        dragRelativeLayout.setupFromImageView(fromX,
                fromY,
                fromWidth,
                fromHeight,
                findViewById(R.id.music_control_tag));
    }

    public void onStateChanged(MusicState musicState) {
        // Applies only in landscape: the queue list is shown or hidden according to
        // MusicUtils.isShowPlayQueue for the new state.
        if (!OrientationUtil.getOrientation()) {
            ShowPlayQueueBean showPlayQueueBean = MusicUtils.isShowPlayQueue(true, getDevice(), musicState.getZalnoRelPlayInfo(), musicState);
            findViewById(R.id.music_list).setVisibility(showPlayQueueBean.isVis() ? View.VISIBLE : View.GONE);
        }
    }

    public void goneDetails() {
        onBackPressed();
    }

    public void setBackgroundColor(Music activeMusic) {
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, so MusicManager stops whenever this page leaves the
        // foreground.
        MusicManager.stop();
        super.onPause();
    }

    @Override
    public void finish() {
        //如果子Fragment有显示则只进行关闭Fragment
        if (findViewById(R.id.fragment_container_inside) != null) {
            // A visible inner fragment container absorbs the finish: it is hidden and the activity
            // stays open. A back press or a drag close therefore first dismisses that panel.
            if (findViewById(R.id.fragment_container_inside).getVisibility() == View.VISIBLE) {
                findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                return;
            }
        }
        super.finish();
        // This exit animation pairs with the details_show entry animation set in onCreate.
        overridePendingTransition(0, R.anim.details_gone);

    }

    public ImageView getBackground() {
        return background;
    }
}
