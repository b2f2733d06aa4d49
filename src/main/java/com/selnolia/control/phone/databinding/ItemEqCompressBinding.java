/*
 * Binds the item_eq_compress layout, a RelativeLayout with a line_title text, a point image, two
 * TextViews r and t, and RepeatButtons r_down, r_up, t_down and t_up. bind searches the eight
 * children in a fixed order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first one it cannot find; the inflate overloads create the
 * layout and then call bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

public final class ItemEqCompressBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView lineTitle;

  public final ImageView point;

  public final TextView r;

  public final RepeatButton rDown;

  public final RepeatButton rUp;

  public final TextView t;

  public final RepeatButton tDown;

  public final RepeatButton tUp;

  private ItemEqCompressBinding(RelativeLayout rootView, TextView lineTitle, ImageView point,
      TextView r, RepeatButton rDown, RepeatButton rUp, TextView t, RepeatButton tDown,
      RepeatButton tUp) {
    this.rootView = rootView;
    this.lineTitle = lineTitle;
    this.point = point;
    this.r = r;
    this.rDown = rDown;
    this.rUp = rUp;
    this.t = t;
    this.tDown = tDown;
    this.tUp = tUp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemEqCompressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEqCompressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; addView attaches the view afterwards when
    // attachToParent is true, so the binding's root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.item_eq_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEqCompressBinding bind(View rootView) {
    int id;
    // The search order is line_title, point, r, r_down, r_up, t, t_down, t_up, and id is set
    // before each lookup. If the first five are found but t is missing, control breaks out with id
    // set to the t id, the message ends with that id's resource name, and t_down and t_up are
    // never searched.
    missingId: {
      id = R.id.line_title;
      TextView lineTitle = (TextView) rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = (ImageView) rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = (TextView) rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.r_down;
      // The RepeatButton casts throw ClassCastException if a view with these ids exists but has
      // another type.
      RepeatButton rDown = (RepeatButton) rootView.findViewById(id);
      if (rDown == null) {
        break missingId;
      }

      id = R.id.r_up;
      RepeatButton rUp = (RepeatButton) rootView.findViewById(id);
      if (rUp == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = (TextView) rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t_down;
      RepeatButton tDown = (RepeatButton) rootView.findViewById(id);
      if (tDown == null) {
        break missingId;
      }

      id = R.id.t_up;
      RepeatButton tUp = (RepeatButton) rootView.findViewById(id);
      if (tUp == null) {
        break missingId;
      }

      return new ItemEqCompressBinding((RelativeLayout) rootView, lineTitle, point, r, rDown, rUp, t,
          tDown, tUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
