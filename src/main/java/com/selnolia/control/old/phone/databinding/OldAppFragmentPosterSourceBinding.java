/*
 * Wraps R.layout.old_app_fragment_poster_source, a ScrollView root holding a TextView and a
 * RecyclerView, so callers reach both directly. The inflate overloads build the tree and pass it
 * to bind, which returns a binding only when both IDs are found.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPosterSourceBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView addDevice;

  public final RecyclerView sourceList;

  private OldAppFragmentPosterSourceBinding(ScrollView rootView, TextView addDevice,
      RecyclerView sourceList) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.sourceList = sourceList;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static OldAppFragmentPosterSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand when asked, so bind always gets the ScrollView
   * itself. A null parent with attachToParent true throws at addView.
   */
  public static OldAppFragmentPosterSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_fragment_poster_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OldAppFragmentPosterSourceBinding bind(View rootView) {
    int id;
    // add_device is searched before source_list. Whichever comes back null first is the one named
    // in the thrown message.
    missingId: {
      id = R.id.add_device;
      TextView addDevice = (TextView) rootView.findViewById(id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.source_list;
      RecyclerView sourceList = (RecyclerView) rootView.findViewById(id);
      if (sourceList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new OldAppFragmentPosterSourceBinding((ScrollView) rootView, addDevice, sourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
