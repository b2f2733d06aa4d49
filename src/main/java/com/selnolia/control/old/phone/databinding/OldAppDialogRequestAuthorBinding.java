/*
 * Binds the request dialog layout. inflate builds the tree from
 * R.layout.old_app_dialog_request_author and passes it to bind. bind finds a line view and two
 * TextViews and keeps them with the LinearLayout root in final fields. bind can also wrap a tree
 * inflated elsewhere.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogRequestAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private OldAppDialogRequestAuthorBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogRequestAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogRequestAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the root take layout params from it. addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.old_app_dialog_request_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogRequestAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, message, title. The first that returns null breaks out with
    // id set to its ID, so the message names only that one.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
      // here.
      return new OldAppDialogRequestAuthorBinding((LinearLayout) rootView, line, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
