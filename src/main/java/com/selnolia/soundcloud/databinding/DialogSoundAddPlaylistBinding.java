/*
 * Gives typed access to the views of the dialog_sound_add_playlist layout: a cancel icon, a title,
 * a progress bar, a no-result text, a RecyclerView and a SmartRefreshLayout. inflate and bind
 * share one path. The layout is inflated unattached and optionally added to a parent. bind then
 * checks the six IDs in order and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.soundcloud.R;

public final class DialogSoundAddPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private DialogSoundAddPlaylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView noResult, @NonNull ProgressBar pbLoad, @NonNull RecyclerView playlistList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.noResult = noResult;
    this.pbLoad = pbLoad;
    this.playlistList = playlistList;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the dialog's root rather than parent, which
    // is the view bind casts.
    View root = inflater.inflate(R.layout.dialog_sound_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundAddPlaylistBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that could not be found.
    int id;
    // The IDs noResult, playlistList and refreshLayout are written in camel case while the others
    // use underscores; each lookup uses the ID exactly as declared. If pb_load were missing, id
    // would hold R.id.pb_load at exit, and playlistList, refreshLayout and title would not be
    // searched.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts to LinearLayout; a root of a different class fails here with ClassCastException.
      return new DialogSoundAddPlaylistBinding((LinearLayout) rootView, cancel, noResult, pbLoad,
          playlistList, refreshLayout, title);
    }
    // Turns the failing ID into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
