/*
 * Gives typed access to the views of the fragment_sony_my layout, with separate logged-in and
 * logged-out containers, a user header and a RecyclerView. inflate inflates the layout detached,
 * attaches it to the parent only on request, and passes the root to bind. bind resolves each
 * required child in a fixed order and throws, naming the first absent one. Unlike the other
 * lookups, logout_layout is optional and ends up null when the layout lacks it. The result is a
 * final snapshot of one inflated tree.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class FragmentSonyMyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Declared as plain View, so whatever view class sits under iv_logout in the layout satisfies
   * this field.
   */
  @NonNull
  public final View ivLogout;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout loginLayout;

  /**
   * The only field that can be null; callers must check it before use, since bind stores whatever
   * the lookup returned.
   */
  @Nullable
  public final LinearLayout logoutLayout;

  @NonNull
  public final RecyclerView recyclerMy;

  @NonNull
  public final LinearLayout renewLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LinearLayout unLoginLayout;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Only bind calls this, after checking that every argument except logoutLayout is non-null.
   */
  private FragmentSonyMyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull ImageView ivCoupon, @NonNull RoundedImageView ivHead, @NonNull View ivLogout,
      @NonNull ImageView ivVip, @NonNull RelativeLayout loginLayout,
      @Nullable LinearLayout logoutLayout, @NonNull RecyclerView recyclerMy,
      @NonNull LinearLayout renewLayout, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvRenew, @NonNull TextView tvVip, @NonNull LinearLayout unLoginLayout,
      @NonNull RelativeLayout userLayout, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivCoupon = ivCoupon;
    this.ivHead = ivHead;
    this.ivLogout = ivLogout;
    this.ivVip = ivVip;
    this.loginLayout = loginLayout;
    this.logoutLayout = logoutLayout;
    this.recyclerMy = recyclerMy;
    this.renewLayout = renewLayout;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRenew = tvRenew;
    this.tvVip = tvVip;
    this.unLoginLayout = unLoginLayout;
    this.userLayout = userLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, then attached only when attachToParent is true,
    // which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sony_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyMyBinding bind(@NonNull View rootView) {
    // Set before each required lookup so that a break leaves it naming the missing view; the
    // optional logout_layout lookup does not assign it, so a later failure still reports the
    // correct id.
    int id;
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      // A null here still aborts binding even though the field type is plain View, because the
      // view is required.
      View ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      LinearLayout logoutLayout = rootView.findViewById(R.id.logout_layout);

      id = R.id.recycler_my;
      RecyclerView recyclerMy = rootView.findViewById(id);
      if (recyclerMy == null) {
        break missingId;
      }

      id = R.id.renew_layout;
      LinearLayout renewLayout = rootView.findViewById(id);
      if (renewLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.un_login_layout;
      LinearLayout unLoginLayout = rootView.findViewById(id);
      if (unLoginLayout == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen required lookups succeed; logoutLayout is passed through
      // unchecked and may be null, and the cast requires a LinearLayout root.
      return new FragmentSonyMyBinding((LinearLayout) rootView, btnLogin, ivCoupon, ivHead, ivLogout,
          ivVip, loginLayout, logoutLayout, recyclerMy, renewLayout, tvDate, tvName, tvRenew, tvVip,
          unLoginLayout, userLayout, vipLayout);
    }
    // Converts the recorded id to its resource name, e.g. one ending in id/tv_renew if that view
    // is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
