/*
 * Binds the root online screen layout, exposing its account, login, error, logo, search, title and
 * paging views plus a nested login holder. bind requires most views and throws naming the first
 * one absent. It tolerates three optional containers (fl_content, fragment_container_inner,
 * playback) and leaves those fields null when the inflated variant lacks them. The login sub-tree
 * is found as a plain view and handed to ActivityQobuzLoginBinding.bind, so its children are
 * reached through qobuzLoginLayout. The private rootView_ and the public rootView both refer to
 * the same root RelativeLayout.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class FragmentOnlineRootBinding implements ViewBinding {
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

  /**
   * Callers must null-check this field and the other two nullable fields before using them.
   */
  @Nullable
  public final FrameLayout flContent;

  @Nullable
  public final FrameLayout fragmentContainerInner;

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

  /**
   * This and onlineMusicTab are held only as View, so callers cast them to the concrete type they
   * need.
   */
  @NonNull
  public final View onlineMusicPager;

  @NonNull
  public final View onlineMusicTab;

  @Nullable
  public final RelativeLayout playback;

  @NonNull
  public final ActivityQobuzLoginBinding qobuzLoginLayout;

  @NonNull
  public final Button refresh;

  /**
   * Set from the same cast root as rootView_, so it is the whole layout rather than a child found
   * by id.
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
  public final View titleLayout;

  /**
   * Parameter order matters: the first RelativeLayout fills rootView_ and the later rootView
   * argument fills the public field, though bind passes the same object to both.
   */
  private FragmentOnlineRootBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView account,
      @NonNull RelativeLayout accountLayout, @NonNull TextView error, @NonNull ImageView errorIcon,
      @Nullable FrameLayout flContent, @Nullable FrameLayout fragmentContainerInner,
      @NonNull RoundedImageView homeLogo, @NonNull Button login,
      @NonNull RelativeLayout loginLayout, @NonNull ImageView logo, @NonNull LinearLayout noData,
      @NonNull View onlineMusicPager, @NonNull View onlineMusicTab,
      @Nullable RelativeLayout playback, @NonNull ActivityQobuzLoginBinding qobuzLoginLayout,
      @NonNull Button refresh, @NonNull RelativeLayout rootView, @NonNull LinearLayout search,
      @NonNull Button sign, @NonNull ImageView titleBack, @NonNull View titleLayout) {
    this.rootView_ = rootView_;
    this.account = account;
    this.accountLayout = accountLayout;
    this.error = error;
    this.errorIcon = errorIcon;
    this.flContent = flContent;
    this.fragmentContainerInner = fragmentContainerInner;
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

  @NonNull
  public static FragmentOnlineRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, the parent supplies layout params only, and attachment is done
    // afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_online_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineRootBinding bind(@NonNull View rootView) {
    // The id tracks the last required lookup; the optional lookups below pass their ids directly
    // and leave it unchanged, so a later failure still names the right view.
    int id;
    missingId: {
      id = R.id.account;
      ImageView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_layout;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      // These views exist only in some layout variants and may be null.
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);

      FrameLayout fragmentContainerInner = rootView.findViewById(R.id.fragment_container_inner);

      id = R.id.home_logo;
      RoundedImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.online_music_pager;
      View onlineMusicPager = rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      View onlineMusicTab = rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      // Like the two containers above, playback is looked up without a null check and may stay
      // null.
      RelativeLayout playback = rootView.findViewById(R.id.playback);

      id = R.id.qobuz_login_layout;
      // Typed as View because only its presence is checked here; the nested holder does its own
      // lookups inside it.
      View qobuzLoginLayout = rootView.findViewById(id);
      if (qobuzLoginLayout == null) {
        break missingId;
      }
      // The nested holder replaces the raw view in the field, giving typed access to the login
      // layout's children.
      ActivityQobuzLoginBinding binding_qobuzLoginLayout = ActivityQobuzLoginBinding.bind(qobuzLoginLayout);

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast once here and passed in as the public rootView field; a root that is not
      // a RelativeLayout fails with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sign;
      Button sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentOnlineRootBinding((RelativeLayout) rootView, account, accountLayout, error,
          errorIcon, flContent, fragmentContainerInner, homeLogo, login, loginLayout, logo, noData,
          onlineMusicPager, onlineMusicTab, playback, binding_qobuzLoginLayout, refresh, rootView_,
          search, sign, titleBack, titleLayout);
    }
    // Reached only through a break, so the id always names a required view; the optional views
    // never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
