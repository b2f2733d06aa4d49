/*
 * Binds the dialog_search layout, which holds a hint text, an input field, two buttons, a progress
 * bar and a RecyclerView under a LinearLayout root. Callers either inflate through one of the two
 * inflate methods or hand an existing tree to bind. bind resolves all six views in a fixed order,
 * so a returned binding never has a null field. A missing view stops the process with a
 * NullPointerException naming it.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class DialogSearchBinding implements ViewBinding {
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

  /**
   * A view of a class other than RecyclerView at this id makes the typed lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView dialogSearchView;

  private DialogSearchBinding(@NonNull LinearLayout rootView,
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
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the new root rather than the parent. The
    // attach step is done by hand below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in field order and records each id before its lookup, so the first null breaks
   * out with that id. For example, if the hint, input and language button are present but
   * dialog_search_ok is not, the exception names dialog_search_ok and the later two views are
   * never looked up.
   */
  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // Reached only when all six views were found.
      return new DialogSearchBinding((LinearLayout) rootView, dialogSearchHint, dialogSearchInput,
          dialogSearchLanguage, dialogSearchOk, dialogSearchProgress, dialogSearchView);
    }
    // Resolves the numeric id to its package:type/name string for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
