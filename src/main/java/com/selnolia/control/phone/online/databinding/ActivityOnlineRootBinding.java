/*
 * Wraps the view tree inflated from activity_online_root and holds typed references to its
 * account, login, tab, pager, error and search views, plus a nested binding for the Qobuz login
 * panel. Callers either use inflate, which inflates the layout and hands the root to bind, or call
 * bind directly on a tree they already have. bind resolves every view in one pass. It either
 * returns a binding with every field set or throws, so no field is left null. getRoot exposes the
 * top RelativeLayout for setContentView or for adding to a parent.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ActivityOnlineRootBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView account;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RoundedImageView homeLogo;

  @NonNull
  public final Button login;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  @NonNull
  public final RelativeLayout playback;

  /**
   * Nested binding over the included login panel; the panel's own views are reached through this
   * object rather than directly on this class.
   */
  @NonNull
  public final ActivityQobuzLoginBinding qobuzLoginLayout;

  @NonNull
  public final Button refresh;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final Button sign;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityOnlineRootBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView account,
      @NonNull RelativeLayout accountLayout, @NonNull TextView error, @NonNull ImageView errorIcon,
      @NonNull RoundedImageView homeLogo, @NonNull Button login,
      @NonNull RelativeLayout loginLayout, @NonNull ImageView logo, @NonNull LinearLayout noData,
      @NonNull ViewPager onlineMusicPager, @NonNull XTabLayout onlineMusicTab,
      @NonNull RelativeLayout playback, @NonNull ActivityQobuzLoginBinding qobuzLoginLayout,
      @NonNull Button refresh, @NonNull RelativeLayout rootView, @NonNull LinearLayout search,
      @NonNull Button sign, @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView_ = rootView_;
    this.account = account;
    this.accountLayout = accountLayout;
    this.error = error;
    this.errorIcon = errorIcon;
    this.homeLogo = homeLogo;
    this.login = login;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.noData = noData;
    this.onlineMusicPager = onlineMusicPager;
    this.onlineMusicTab = onlineMusicTab;
    this.playback = playback;
    this.qobuzLoginLayout = qobuzLoginLayout;
    this.refresh = refresh;
    this.rootView = rootView;
    this.search = search;
    this.sign = sign;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout parameters from
   * XML are not resolved against a container.
   */
  @NonNull
  public static ActivityOnlineRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the tree itself; any attachment happens
    // below by hand. Layout parameters are still generated against parent when one is given.
    View root = inflater.inflate(R.layout.activity_online_root, parent, false);
    // With attachToParent true the parent must not be null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Views are looked up in a fixed order and the first absent one ends the search, so if account
    // and error were both missing only account would be reported.
    missingId: {
      id = R.id.account;
      // The cast throws ClassCastException if the view found under this id is not an ImageView; a
      // null result passes the cast and is caught by the check below.
      ImageView account = (ImageView) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_layout;
      RelativeLayout accountLayout = (RelativeLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.home_logo;
      RoundedImageView homeLogo = (RoundedImageView) rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = (Button) rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = (RelativeLayout) rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = (LinearLayout) rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.online_music_pager;
      ViewPager onlineMusicPager = (ViewPager) rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      XTabLayout onlineMusicTab = (XTabLayout) rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      id = R.id.playback;
      RelativeLayout playback = (RelativeLayout) rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      id = R.id.qobuz_login_layout;
      // Kept as a plain View because ActivityQobuzLoginBinding.bind does its own cast and child
      // lookups on it.
      View qobuzLoginLayout = rootView.findViewById(id);
      if (qobuzLoginLayout == null) {
        break missingId;
      }
      // Can throw on its own: a missing child inside the panel raises the same
      // NullPointerException naming that child, and the panel itself must be a RelativeLayout.
      ActivityQobuzLoginBinding binding_qobuzLoginLayout = ActivityQobuzLoginBinding.bind(qobuzLoginLayout);

      id = R.id.refresh;
      Button refresh = (Button) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Cast of the root for the public rootView field; it throws ClassCastException if the
      // layout's top element is not a RelativeLayout, even when every later view exists.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.search;
      LinearLayout search = (LinearLayout) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sign;
      Button sign = (Button) rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityOnlineRootBinding((RelativeLayout) rootView, account, accountLayout, error,
          errorIcon, homeLogo, login, loginLayout, logo, noData, onlineMusicPager, onlineMusicTab,
          playback, binding_qobuzLoginLayout, refresh, rootView1, search, sign, titleBack,
          titleLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
