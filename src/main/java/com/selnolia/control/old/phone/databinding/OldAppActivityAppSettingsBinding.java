/*
 * Binds the app settings layout old_app_activity_app_settings to seventeen typed fields under a
 * LinearLayout root: RelativeLayout containers, Switch toggles, ImageView icons and TextView
 * labels. inflate() inflates without attaching, optionally adds the result to a parent, and passes
 * it to bind(). bind() looks up every child by id in alphabetical id order and throws a
 * NullPointerException naming the first missing id. The binding holds only final references and
 * does nothing beyond the lookup.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final ImageView ivStartActivity;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final Switch keepScreenOn;

  @NonNull
  public final RelativeLayout keepScreenOnSetting;

  @NonNull
  public final RelativeLayout musicBallSetting;

  @NonNull
  public final Switch setMusicBall;

  @NonNull
  public final Switch setVideoBall;

  @NonNull
  public final RelativeLayout settingsStartActivity;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final Switch vibrator;

  @NonNull
  public final RelativeLayout vibratorSetting;

  @NonNull
  public final RelativeLayout videoBallSetting;

  @NonNull
  public final Switch volControl;

  @NonNull
  public final RelativeLayout volControlSetting;

  /**
   * Private, so instances come only from bind(), which passes every view already checked for null;
   * argument order matches the field order.
   */
  private OldAppActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout about, @NonNull ImageView ivStartActivity,
      @NonNull ImageView ivUpdate, @NonNull Switch keepScreenOn,
      @NonNull RelativeLayout keepScreenOnSetting, @NonNull RelativeLayout musicBallSetting,
      @NonNull Switch setMusicBall, @NonNull Switch setVideoBall,
      @NonNull RelativeLayout settingsStartActivity, @NonNull TextView subtitle,
      @NonNull TextView tvUpdate, @NonNull RelativeLayout update, @NonNull Switch vibrator,
      @NonNull RelativeLayout vibratorSetting, @NonNull RelativeLayout videoBallSetting,
      @NonNull Switch volControl, @NonNull RelativeLayout volControlSetting) {
    this.rootView = rootView;
    this.about = about;
    this.ivStartActivity = ivStartActivity;
    this.ivUpdate = ivUpdate;
    this.keepScreenOn = keepScreenOn;
    this.keepScreenOnSetting = keepScreenOnSetting;
    this.musicBallSetting = musicBallSetting;
    this.setMusicBall = setMusicBall;
    this.setVideoBall = setVideoBall;
    this.settingsStartActivity = settingsStartActivity;
    this.subtitle = subtitle;
    this.tvUpdate = tvUpdate;
    this.update = update;
    this.vibrator = vibrator;
    this.vibratorSetting = vibratorSetting;
    this.videoBallSetting = videoBallSetting;
    this.volControl = volControl;
    this.volControlSetting = volControlSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to a container before it
    // shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use it for the root's layout
    // parameters. Attaching afterwards through addView keeps the return value the layout root, and
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.old_app_activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // One exit serves all seventeen lookups: any null breaks out with id naming that view. A
    // layout lacking vol_control_setting, for example, fails only after the sixteen earlier
    // lookups succeed.
    missingId: {
      id = R.id.about;
      RelativeLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.iv_start_activity;
      ImageView ivStartActivity = rootView.findViewById(id);
      if (ivStartActivity == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.keep_screen_on;
      // The declared type sets what each id must be: keep_screen_on a Switch,
      // keep_screen_on_setting a RelativeLayout. The generic findViewById result is cast at the
      // assignment, so a view of the wrong type throws ClassCastException rather than the
      // missing-id error.
      Switch keepScreenOn = rootView.findViewById(id);
      if (keepScreenOn == null) {
        break missingId;
      }

      id = R.id.keep_screen_on_setting;
      RelativeLayout keepScreenOnSetting = rootView.findViewById(id);
      if (keepScreenOnSetting == null) {
        break missingId;
      }

      id = R.id.music_ball_setting;
      RelativeLayout musicBallSetting = rootView.findViewById(id);
      if (musicBallSetting == null) {
        break missingId;
      }

      id = R.id.set_music_ball;
      Switch setMusicBall = rootView.findViewById(id);
      if (setMusicBall == null) {
        break missingId;
      }

      id = R.id.set_video_ball;
      Switch setVideoBall = rootView.findViewById(id);
      if (setVideoBall == null) {
        break missingId;
      }

      id = R.id.settings_start_activity;
      RelativeLayout settingsStartActivity = rootView.findViewById(id);
      if (settingsStartActivity == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.update;
      RelativeLayout update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.vibrator;
      Switch vibrator = rootView.findViewById(id);
      if (vibrator == null) {
        break missingId;
      }

      id = R.id.vibrator_setting;
      RelativeLayout vibratorSetting = rootView.findViewById(id);
      if (vibratorSetting == null) {
        break missingId;
      }

      id = R.id.video_ball_setting;
      RelativeLayout videoBallSetting = rootView.findViewById(id);
      if (videoBallSetting == null) {
        break missingId;
      }

      id = R.id.vol_control;
      Switch volControl = rootView.findViewById(id);
      if (volControl == null) {
        break missingId;
      }

      id = R.id.vol_control_setting;
      RelativeLayout volControlSetting = rootView.findViewById(id);
      if (volControlSetting == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise this
      // throws ClassCastException instead of the missing-id error.
      return new OldAppActivityAppSettingsBinding((LinearLayout) rootView, about,
          ivStartActivity, ivUpdate, keepScreenOn, keepScreenOnSetting, musicBallSetting,
          setMusicBall, setVideoBall, settingsStartActivity, subtitle, tvUpdate, update, vibrator,
          vibratorSetting, videoBallSetting, volControl, volControlSetting);
    }
    // getResourceName gives the full package:type/name form, so the message says which id was
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
