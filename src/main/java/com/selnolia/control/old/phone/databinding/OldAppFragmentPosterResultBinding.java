/*
 * Wraps R.layout.old_app_fragment_poster_result, a RelativeLayout root holding a RecyclerView and
 * a TextView, so callers reach both directly. The inflate overloads build the tree and defer to
 * bind, which checks both IDs before constructing the object.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPosterResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView list;

  public final TextView text;

  private OldAppFragmentPosterResultBinding(RelativeLayout rootView, RecyclerView list,
      TextView text) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OldAppFragmentPosterResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OldAppFragmentPosterResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and calls addView itself. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.old_app_fragment_poster_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OldAppFragmentPosterResultBinding bind(View rootView) {
    int id;
    // Lookups run list first, then text. The first one that returns null breaks out with id still
    // set to it, and its resource name goes into the thrown message.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new OldAppFragmentPosterResultBinding((RelativeLayout) rootView, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
