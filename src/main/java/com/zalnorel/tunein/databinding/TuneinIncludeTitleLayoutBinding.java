package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

/**
 * Holds the views of tunein_include_title_layout. The fragment bindings also call bind on the
 * view they find under titleLayout.
 */
public final class TuneinIncludeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView title;

  private TuneinIncludeTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView parentTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.parentTitle = parentTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinIncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root for bind. Adding it afterwards keeps parent's layout
    // params.
    View root = inflater.inflate(R.layout.tunein_include_title_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinIncludeTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When this runs from a fragment binding, rootView is the titleLayout view. All three ids must
    // be inside it.
    missingId: {
      id = R.id.back;
      // back must be a LinearLayout. Changing its type in the layout breaks this assignment at run
      // time.
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = rootView.findViewById(id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root of this layout, and of any view bound through titleLayout, must be a
      // RelativeLayout.
      return new TuneinIncludeTitleLayoutBinding((RelativeLayout) rootView, back, parentTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
