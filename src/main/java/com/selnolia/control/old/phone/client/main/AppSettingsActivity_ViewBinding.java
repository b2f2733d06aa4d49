/*
 * Binds AppSettingsActivity's annotated fields to views found under a root view, and wires row
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * Each click view is kept in a field so unbind can remove its listener later. unbind clears both
 * the target's fields and these references, and a second call throws because target is already
 * null.
 */
package com.selnolia.control.old.phone.client.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

/**
 * The type App settings activity view binding.
 */
public class AppSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which later calls use as the already-cleared marker.
     */
    private AppSettingsActivity target;

    /**
     * The update row is both a bound field and a click target; this reference lets unbind detach
     * its listener.
     */
    private View updateClickView;
    private View titleBackView;
    private View settingsStartActivityView;
    private View musicBallSettingView;
    private View videoBallSettingView;
    private View vibratorSettingView;
    private View volControlSettingView;
    private View aboutView;
    private View keepScreenOnSettingView;

    /**
     * Instantiates a new App settings activity view binding.
     *
     * @param target the target
     */
    public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
        // The decor view must already contain the activity's layout, or the required-view lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new App settings activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.setMusicBall = Utils.findRequiredViewAsType(source, R.id.set_music_ball, "field 'setMusicBall'", Switch.class);
        target.setVideoBall = Utils.findRequiredViewAsType(source, R.id.set_video_ball, "field 'setVideoBall'", Switch.class);
        target.vibrator = Utils.findRequiredViewAsType(source, R.id.vibrator, "field 'vibrator'", Switch.class);
        target.volConttrolSwitch = Utils.findRequiredViewAsType(source, R.id.vol_control, "field 'volConttrolSwitch'", Switch.class);
        target.keepScreenOn = Utils.findRequiredViewAsType(source, R.id.keep_screen_on, "field 'keepScreenOn'", Switch.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // The update view is looked up once and used both for the RelativeLayout field and for the
        // click listener.
        View updateView = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
        target.update = Utils.castView(updateView, R.id.update, "field 'update'", RelativeLayout.class);
        updateClickView = updateView;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick.
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The row views from here on have no field on the target and are bound only for clicks.
        // The switches get no click binding; the activity's checked-change listener handles them.
        titleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        settingsStartActivityView = Utils.findRequiredView(source, R.id.settings_start_activity, "method 'onViewClicked'");
        settingsStartActivityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        musicBallSettingView = Utils.findRequiredView(source, R.id.music_ball_setting, "method 'onViewClicked'");
        musicBallSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        videoBallSettingView = Utils.findRequiredView(source, R.id.video_ball_setting, "method 'onViewClicked'");
        videoBallSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        vibratorSettingView = Utils.findRequiredView(source, R.id.vibrator_setting, "method 'onViewClicked'");
        vibratorSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        volControlSettingView = Utils.findRequiredView(source, R.id.vol_control_setting, "method 'onViewClicked'");
        volControlSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        aboutView = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        keepScreenOnSettingView = Utils.findRequiredView(source, R.id.keep_screen_on_setting, "method 'onViewClicked'");
        keepScreenOnSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken and target is nulled before anything else, so a second unbind
        // fails at the null check.
        AppSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.title = null;
        target.subtitle = null;
        target.setMusicBall = null;
        target.setVideoBall = null;
        target.vibrator = null;
        target.volConttrolSwitch = null;
        target.keepScreenOn = null;
        target.tvUpdate = null;
        target.update = null;

        // Removes each click listener so the views stop holding the forwarding closures, then
        // drops the view references.
        updateClickView.setOnClickListener(null);
        updateClickView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        settingsStartActivityView.setOnClickListener(null);
        settingsStartActivityView = null;
        musicBallSettingView.setOnClickListener(null);
        musicBallSettingView = null;
        videoBallSettingView.setOnClickListener(null);
        videoBallSettingView = null;
        vibratorSettingView.setOnClickListener(null);
        vibratorSettingView = null;
        volControlSettingView.setOnClickListener(null);
        volControlSettingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        keepScreenOnSettingView.setOnClickListener(null);
        keepScreenOnSettingView = null;
    }
}
