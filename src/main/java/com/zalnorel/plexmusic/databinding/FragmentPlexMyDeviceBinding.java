/*
 * Binds the fragment_plex_my_device layout: twelve required children under a RelativeLayout root,
 * namely an ImageView, six LinearLayouts, a RecyclerView, a ProgressBar and three TextViews. bind
 * looks each one up by id in field order and throws at the first that is missing. Otherwise it
 * passes all of them to the private constructor, so an instance never holds a null field. getRoot
 * exposes the root, and the inflate overloads only build the tree and defer to bind.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class FragmentPlexMyDeviceBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. It is typed as RelativeLayout because bind
   * casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout changeAccount;

  @NonNull
  public final LinearLayout choosePlexServer;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView plexSectionList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed bind's null
   * checks first.
   */
  private FragmentPlexMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout changeAccount, @NonNull LinearLayout choosePlexServer,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView plexSectionList, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout sectionLayout, @NonNull TextView sectionName,
      @NonNull TextView serverName, @NonNull LinearLayout signOut, @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.changeAccount = changeAccount;
    this.choosePlexServer = choosePlexServer;
    this.logoLayout = logoLayout;
    this.noDataLayout = noDataLayout;
    this.plexSectionList = plexSectionList;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
    this.sectionName = sectionName;
    this.serverName = serverName;
    this.signOut = signOut;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attachToRoot true it would return parent, and
    // bind would then search and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_plex_my_device, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexMyDeviceBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // For example, a layout lacking signOut finds the first ten views, leaves id at R.id.signOut,
    // never looks up userName, and ends in the throw below.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.changeAccount;
      LinearLayout changeAccount = rootView.findViewById(id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.choosePlexServer;
      LinearLayout choosePlexServer = rootView.findViewById(id);
      if (choosePlexServer == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.plexSectionList;
      RecyclerView plexSectionList = rootView.findViewById(id);
      if (plexSectionList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = rootView.findViewById(id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = rootView.findViewById(id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.signOut;
      LinearLayout signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentPlexMyDeviceBinding((RelativeLayout) rootView, arrow, changeAccount,
          choosePlexServer, logoLayout, noDataLayout, plexSectionList, progressBar, sectionLayout,
          sectionName, serverName, signOut, userName);
    }
    // getResourceName gives the id's full name, such as package:id/signOut, and concat appends it
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
