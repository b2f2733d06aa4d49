/*
 * Wraps the search dialog layout so callers reach its hint, input field, language and OK buttons,
 * progress bar and result list through typed final fields. Either inflate overload inflates the
 * layout and hands its root to bind, which can also be called alone on an existing root. bind
 * looks up every child by id and either returns a filled instance or throws, so no instance holds
 * a null view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSearchHint;

  @NonNull
  public final EditText dialogSearchInput;

  @NonNull
  public final Button dialogSearchLanguage;

  @NonNull
  public final Button dialogSearchOk;

  @NonNull
  public final ProgressBar dialogSearchProgress;

  @NonNull
  public final RecyclerView dialogSearchView;

  /**
   * Private so that bind is the only way to build an instance, which means every field has already
   * passed bind's null checks.
   */
  private OldAppDialogSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSearchHint, @NonNull EditText dialogSearchInput,
      @NonNull Button dialogSearchLanguage, @NonNull Button dialogSearchOk,
      @NonNull ProgressBar dialogSearchProgress, @NonNull RecyclerView dialogSearchView) {
    this.rootView = rootView;
    this.dialogSearchHint = dialogSearchHint;
    this.dialogSearchInput = dialogSearchInput;
    this.dialogSearchLanguage = dialogSearchLanguage;
    this.dialogSearchOk = dialogSearchOk;
    this.dialogSearchProgress = dialogSearchProgress;
    this.dialogSearchView = dialogSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, which
    // is what bind needs; the parent is still passed so its layout params are applied to that
    // root.
    View root = inflater.inflate(R.layout.old_app_dialog_search, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id set to the first view not found; if
    // both dialog_search_input and dialog_search_ok are absent, the error names
    // dialog_search_input.
    missingId: {
      id = R.id.dialog_search_hint;
      TextView dialogSearchHint = rootView.findViewById(id);
      if (dialogSearchHint == null) {
        break missingId;
      }

      id = R.id.dialog_search_input;
      EditText dialogSearchInput = rootView.findViewById(id);
      if (dialogSearchInput == null) {
        break missingId;
      }

      id = R.id.dialog_search_language;
      Button dialogSearchLanguage = rootView.findViewById(id);
      if (dialogSearchLanguage == null) {
        break missingId;
      }

      id = R.id.dialog_search_ok;
      Button dialogSearchOk = rootView.findViewById(id);
      if (dialogSearchOk == null) {
        break missingId;
      }

      id = R.id.dialog_search_progress;
      ProgressBar dialogSearchProgress = rootView.findViewById(id);
      if (dialogSearchProgress == null) {
        break missingId;
      }

      id = R.id.dialog_search_view;
      RecyclerView dialogSearchView = rootView.findViewById(id);
      if (dialogSearchView == null) {
        break missingId;
      }

      return new OldAppDialogSearchBinding((LinearLayout) rootView, dialogSearchHint,
          dialogSearchInput, dialogSearchLanguage, dialogSearchOk, dialogSearchProgress,
          dialogSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
