/*
 * Binds a channel category row: a LinearLayout root with a name TextView and a nested
 * RecyclerView. bind finds the RecyclerView first and then the name, and builds the binding only
 * when both exist. The RecyclerView is only located here; nothing in this class sets its adapter
 * or layout manager. inflate routes through bind, so both paths apply the same checks.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class ItemCalmChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPlayed;

  @NonNull
  public final TextView tvName;

  private ItemCalmChannelCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPlayed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recyclerPlayed = recyclerPlayed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalmChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalmChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calm_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalmChannelCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      id = R.id.recycler_played;
      // findViewById searches the root and all its descendants, so the RecyclerView may sit at any
      // depth under the root. The cast fails if a view of another type carries this id.
      RecyclerView recyclerPlayed = (RecyclerView) rootView.findViewById(id);
      if (recyclerPlayed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCalmChannelCategoryBinding((LinearLayout) rootView, recyclerPlayed, tvName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads as a
    // resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
