/*
 * Holds typed references to the children of the fragment_plex_recent_add layout, whose root is a
 * RelativeLayout containing account, logo, section, empty-data, progress and list views. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each child by id,
 * checks that it is present and builds one immutable instance. Callers then reach the views
 * through the public final fields instead of calling findViewById again.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class FragmentPlexRecentAddBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView sectionName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentPlexRecentAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout logoLayout,
      @NonNull RecyclerView musicList, @NonNull LinearLayout noDataLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sectionLayout,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.logoLayout = logoLayout;
    this.musicList = musicList;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexRecentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root, so sizes
    // declared there are not applied; use the three-argument form when the target ViewGroup is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexRecentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from it without adding the view; attachment happens below instead. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plex_recent_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexRecentAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id holding the first child that was not found. For example, if progressBar is absent,
    // id equals R.id.progressBar and the four views already found are discarded.
    missingId: {
      id = R.id.accountLayout;
      LinearLayout accountLayout = (LinearLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = (LinearLayout) rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.musicList;
      RecyclerView musicList = (RecyclerView) rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = (LinearLayout) rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = (LinearLayout) rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = (TextView) rootView.findViewById(id);
      if (sectionName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. This cast throws ClassCastException if the
      // root is not a RelativeLayout, just as each earlier cast fails if a view with that id has
      // another type.
      return new FragmentPlexRecentAddBinding((RelativeLayout) rootView, accountLayout,
          logoLayout, musicList, noDataLayout, progressBar, sectionLayout, sectionName);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
