/*
 * Holds typed references to the views of the tunein_activity_web_login layout, which has a
 * RelativeLayout root. Under it are a failure text, an inner fragment container, a progress bar,
 * an included title bar and a web content area. The inflate overloads build the layout and
 * delegate to bind. bind resolves each view once and throws if any is absent, so a returned
 * instance has every field set.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

public final class TuneinActivityWebLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fail;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This wraps the include found under the id title_layout, whereas the see-more binding looks up
   * titleLayout.
   */
  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout webLayout;

  private TuneinActivityWebLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView fail,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ProgressBar progressBar,
      @NonNull TuneinIncludeTitleLayoutBinding titleLayout, @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.fail = fail;
    this.fragmentContainerInner = fragmentContainerInner;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no generated layout params and is not attached, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tunein_activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinActivityWebLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fail;
      TextView fail = rootView.findViewById(id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title binding is built before webLayout is looked up. Its bind therefore runs even
      // when webLayout turns out to be absent and this method then throws.
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      id = R.id.webLayout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the passed view itself to be that class; the child
      // lookups above do not check the root's type.
      return new TuneinActivityWebLoginBinding((RelativeLayout) rootView, fail,
          fragmentContainerInner, progressBar, binding_titleLayout, webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
