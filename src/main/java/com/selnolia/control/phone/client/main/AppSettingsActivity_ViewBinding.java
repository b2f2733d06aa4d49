/*
 * Binds AppSettingsActivity's view fields by id and routes taps on nine views to onViewClicked,
 * then undoes all of it in unbind. Each lookup is required, so a missing or mistyped view throws,
 * and the message text names the field or method that needed it. Every clickable view is kept in
 * its own field, so unbind can detach its listener. Clicks go through DebouncingOnClickListener,
 * which drops a second tap that arrives before the first one has been handled.
 */
package com.selnolia.control.phone.client.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private AppSettingsActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View updateView;

  private View titleBackView;

  private View startActivityView;

  private View musicBallSettingView;

  private View videoBallSettingView;

  private View vibratorSettingView;

  private View volControlSettingView;

  private View aboutView;

  private View keepScreenOnSettingView;

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
    // With no explicit source, the window's decor view is used, so ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name is used in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.setMusicBall = Utils.findRequiredViewAsType(source, R.id.set_music_ball, "field 'setMusicBall'", Switch.class);
    target.setVideoBall = Utils.findRequiredViewAsType(source, R.id.set_video_ball, "field 'setVideoBall'", Switch.class);
    target.vibrator = Utils.findRequiredViewAsType(source, R.id.vibrator, "field 'vibrator'", Switch.class);
    target.volConttrolSwitch = Utils.findRequiredViewAsType(source, R.id.vol_control, "field 'volConttrolSwitch'", Switch.class);
    target.keepScreenOn = Utils.findRequiredViewAsType(source, R.id.keep_screen_on, "field 'keepScreenOn'", Switch.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    View view;
    // The update row is both a field and a click target, so it is found once, then cast and stored
    // for the field.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RelativeLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only receive clicks and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_start_activity, "method 'onViewClicked'");
    startActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_ball_setting, "method 'onViewClicked'");
    musicBallSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ball_setting, "method 'onViewClicked'");
    videoBallSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrator_setting, "method 'onViewClicked'");
    vibratorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_control_setting, "method 'onViewClicked'");
    volControlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keep_screen_on_setting, "method 'onViewClicked'");
    keepScreenOnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.title = null;
    target.subtitle = null;
    target.setMusicBall = null;
    target.setVideoBall = null;
    target.vibrator = null;
    target.volConttrolSwitch = null;
    target.keepScreenOn = null;
    target.tvUpdate = null;
    target.update = null;

    // Removing each listener drops the views' references to the activity's click handler before
    // the held views are released.
    updateView.setOnClickListener(null);
    updateView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    startActivityView.setOnClickListener(null);
    startActivityView = null;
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
