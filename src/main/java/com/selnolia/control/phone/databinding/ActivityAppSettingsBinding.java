/*
 * Inflates or wraps the settings screen layout and exposes each required child view as a typed
 * final field, so callers do not need their own findViewById calls. Both inflate overloads end in
 * bind. bind looks every id up under the given root, casts the root to LinearLayout and hands all
 * views to the private constructor. A single missing id stops binding with a NullPointerException
 * naming that id, so a caller gets either every field filled or no binding at all. The fields
 * point at the live views in the tree, so changes made through them show on screen.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view for getRoot; typed LinearLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final ImageView ivStartActivity;

  @NonNull
  public final ImageView ivUpdate;

  /**
   * The Switch fields and the RelativeLayout fields are separate view objects found by different
   * ids, so state set on one does not change the other.
   */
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull ImageView ivStartActivity, @NonNull ImageView ivUpdate,
      @NonNull Switch keepScreenOn, @NonNull RelativeLayout keepScreenOnSetting,
      @NonNull RelativeLayout musicBallSetting, @NonNull Switch setMusicBall,
      @NonNull Switch setVideoBall, @NonNull RelativeLayout settingsStartActivity,
      @NonNull TextView subtitle, @NonNull TextView tvUpdate, @NonNull RelativeLayout update,
      @NonNull Switch vibrator, @NonNull RelativeLayout vibratorSetting,
      @NonNull RelativeLayout videoBallSetting, @NonNull Switch volControl,
      @NonNull RelativeLayout volControlSetting) {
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
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent; the
    // parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only after the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; findViewById searches the root and all its
   * descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in id-name order, so when several views are missing the error names only the
    // earliest one. For example, with both update and vibrator absent, the message names update.
    missingId: {
      id = R.id.about;
      // findViewById casts to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here and never reaches the null check.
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

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException after every child lookup has succeeded.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, about, ivStartActivity,
          ivUpdate, keepScreenOn, keepScreenOnSetting, musicBallSetting, setMusicBall, setVideoBall,
          settingsStartActivity, subtitle, tvUpdate, update, vibrator, vibratorSetting,
          videoBallSetting, volControl, volControlSetting);
    }
    // Reached only through a break, where id still holds the failed lookup; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
