package com.selnolia.control.old.phone.databinding;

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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

/**
 * A view binding for the {@code old_app_activity_online_root.xml} layout resource. This is a
 * generated view binding class used to bind views defined in a specific layout resource with their
 * IDs.
 *
 * @see ViewBinding
 */
public final class OldAppActivityOnlineRootBinding implements ViewBinding {
  /**
   * The root view of the {@code old_app_activity_online_root.xml} layout file.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * A view with ID {@code account}.
   */
  @NonNull
  public final ImageView account;

  /**
   * A view with ID {@code account_layout}.
   */
  @NonNull
  public final RelativeLayout accountLayout;

  /**
   * A view with ID {@code caption}.
   */
  @NonNull
  public final TextView caption;

  /**
   * A view with ID {@code error}.
   */
  @NonNull
  public final TextView error;

  /**
   * A view with ID {@code error_icon}.
   */
  @NonNull
  public final ImageView errorIcon;

  /**
   * A view with ID {@code home_logo}.
   */
  @NonNull
  public final RoundedImageView homeLogo;

  /**
   * A view with ID {@code login}.
   */
  @NonNull
  public final Button login;

  /**
   * A view with ID {@code login_layout}.
   */
  @NonNull
  public final RelativeLayout loginLayout;

  /**
   * A view with ID {@code logo}.
   */
  @NonNull
  public final ImageView logo;

  /**
   * A view with ID {@code no_data}.
   */
  @NonNull
  public final LinearLayout noData;

  /**
   * A view with ID {@code online_music_pager}.
   */
  @NonNull
  public final ViewPager onlineMusicPager;

  /**
   * A view with ID {@code online_music_tab}.
   */
  @NonNull
  public final XTabLayout onlineMusicTab;

  /**
   * A view with ID {@code playback}.
   */
  @NonNull
  public final FragmentContainerView playback;

  /**
   * A view with ID {@code qobuz_login_layout}.
   */
  @NonNull
  public final OldAppActivityQobuzLoginBinding qobuzLoginLayout;

  /**
   * A view with ID {@code refresh}.
   */
  @NonNull
  public final Button refresh;

  /**
   * The root layout itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A view with ID {@code search}.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * A view with ID {@code sign}.
   */
  @NonNull
  public final Button sign;

  /**
   * A view with ID {@code title_back}.
   */
  @NonNull
  public final ImageView titleBack;

  /**
   * A view with ID {@code title_layout}.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * bind passes the same object as both root and rootView. The private root behind getRoot and the
   * public rootView field are therefore always the same view.
   */
  private OldAppActivityOnlineRootBinding(@NonNull RelativeLayout root, @NonNull ImageView account,
      @NonNull RelativeLayout accountLayout, @NonNull TextView caption, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull RoundedImageView homeLogo, @NonNull Button login,
      @NonNull RelativeLayout loginLayout, @NonNull ImageView logo, @NonNull LinearLayout noData,
      @NonNull ViewPager onlineMusicPager, @NonNull XTabLayout onlineMusicTab,
      @NonNull FragmentContainerView playback,
      @NonNull OldAppActivityQobuzLoginBinding qobuzLoginLayout, @NonNull Button refresh,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout search, @NonNull Button sign,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.root = root;
    this.account = account;
    this.accountLayout = accountLayout;
    this.caption = caption;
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
    return root;
  }

  @NonNull
  public static OldAppActivityOnlineRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout params are dropped and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.old_app_activity_online_root, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing ID. The qobuz_login_layout entry is
   * the one exception to a plain lookup: it is also wrapped in its own binding.
   */
  @NonNull
  public static OldAppActivityOnlineRootBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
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

      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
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
      ViewPager onlineMusicPager = rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      XTabLayout onlineMusicTab = rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      id = R.id.playback;
      FragmentContainerView playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      // The included layout is found here as a plain View. Only its presence is checked in this
      // method; the views inside it are handed to the nested binding's bind.
      id = R.id.qobuz_login_layout;
      View qobuzLoginLayout = rootView.findViewById(id);
      if (qobuzLoginLayout == null) {
        break missingId;
      }
      // This runs before refresh and the later IDs are looked up. Whatever the nested bind does on
      // failure therefore happens before those checks.
      OldAppActivityQobuzLoginBinding binding_qobuzLoginLayout = OldAppActivityQobuzLoginBinding.bind(qobuzLoginLayout);

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException before search, sign, title_back and title_layout are checked, while a
      // missing ID earlier in the order is still reported first.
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
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This cast targets the same object as rootView_, so by this point it cannot fail.
      return new OldAppActivityOnlineRootBinding((RelativeLayout) rootView, account, accountLayout,
          caption, error, errorIcon, homeLogo, login, loginLayout, logo, noData, onlineMusicPager,
          onlineMusicTab, playback, binding_qobuzLoginLayout, refresh, rootView_, search, sign,
          titleBack, titleLayout);
    }
    // id holds the ID of the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
