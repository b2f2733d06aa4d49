/*
 * Binds the dialog_plex_pin_code layout: cancel and ok Buttons, the pinCode EditText and a title
 * TextView inside a RelativeLayout root. Instances come from inflate, which creates the tree and
 * can attach it, or from bind on an existing tree. Either way, bind locates the four views in the
 * order cancel, ok, pinCode, title, and only then calls the private constructor.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class DialogPlexPinCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  /**
   * Declared as EditText, so the view under R.id.pinCode must be an EditText or a subclass. The
   * generic result of findViewById is cast on assignment in bind.
   */
  @NonNull
  public final EditText pinCode;

  @NonNull
  public final TextView title;

  private DialogPlexPinCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull EditText pinCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.pinCode = pinCode;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlexPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlexPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plex_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlexPinCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pinCode;
      // If the view under this ID has another type, the assignment throws ClassCastException
      // rather than reaching the missing-view path.
      EditText pinCode = rootView.findViewById(id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPlexPinCodeBinding((RelativeLayout) rootView, cancel, ok, pinCode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
