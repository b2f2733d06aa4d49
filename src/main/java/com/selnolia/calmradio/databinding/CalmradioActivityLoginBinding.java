/*
 * Binds the calmradio_activity_login layout to typed fields: a button, two text fields, a progress
 * bar, an image view and a nested binding for the included title layout. Inflation goes through
 * inflate to bind, which looks up ids in order and throws a NullPointerException naming the first
 * missing one. The view under titleLayout is itself bound with
 * CalmradioIncludeTitleLayoutBinding.bind before the remaining ids are checked.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding rather than a view; its root is the view found under the titleLayout
   * id.
   */
  @NonNull
  public final CalmradioIncludeTitleLayoutBinding titleLayout;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView visible;

  private CalmradioActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button login,
      @NonNull EditText password, @NonNull ProgressBar progressBar,
      @NonNull CalmradioIncludeTitleLayoutBinding titleLayout, @NonNull EditText userName,
      @NonNull ImageView visible) {
    this.rootView = rootView;
    this.login = login;
    this.password = password;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.userName = userName;
    this.visible = visible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmradioActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a parent, if given, only provides layout params, and it must be
    // non-null when attachToParent is true for the addView call.
    View root = inflater.inflate(R.layout.calmradio_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is login, password, progressBar, titleLayout, userName, visible, so a missing
   * password is reported even when userName is also missing.
   */
  @NonNull
  public static CalmradioActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, so the nested bind executes before userName
      // and visible are looked up.
      CalmradioIncludeTitleLayoutBinding binding_titleLayout = CalmradioIncludeTitleLayoutBinding.bind(titleLayout);

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visible;
      ImageView visible = rootView.findViewById(id);
      if (visible == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; the nested binding is stored in place
      // of the raw included view.
      return new CalmradioActivityLoginBinding((RelativeLayout) rootView, login, password,
          progressBar, binding_titleLayout, userName, visible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
