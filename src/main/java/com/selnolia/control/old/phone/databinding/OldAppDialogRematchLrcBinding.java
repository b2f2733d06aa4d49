/*
 * Binds the lyrics rematch dialog layout. inflate builds the tree from
 * R.layout.old_app_dialog_rematch_lrc and hands it to bind. bind resolves seven required children
 * and stores them in final public fields: a LinearLayout, a FrameLayout, two EditTexts, a
 * ProgressBar, a RecyclerView and a Button. The RelativeLayout root is kept both as getRoot's
 * result and as windowBackground. Every ID must be present; the first one absent, in lookup order,
 * is named in a NullPointerException.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogRematchLrcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final FrameLayout fragmentLrc;

  @NonNull
  public final EditText musicArtist;

  @NonNull
  public final EditText musicName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rlLrc;

  @NonNull
  public final Button search;

  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogRematchLrcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogTag, @NonNull FrameLayout fragmentLrc,
      @NonNull EditText musicArtist, @NonNull EditText musicName, @NonNull ProgressBar progress,
      @NonNull RecyclerView rlLrc, @NonNull Button search,
      @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.fragmentLrc = fragmentLrc;
    this.musicArtist = musicArtist;
    this.musicName = musicName;
    this.progress = progress;
    this.rlLrc = rlLrc;
    this.search = search;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogRematchLrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogRematchLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params generated by it. Attaching is left to the
    // flag below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.old_app_dialog_rematch_lrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogRematchLrcBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole tree under rootView, so these views need not be direct
    // children. A null result breaks out with id left on the failed lookup.
    missingId: {
      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.fragment_lrc;
      FrameLayout fragmentLrc = rootView.findViewById(id);
      if (fragmentLrc == null) {
        break missingId;
      }

      id = R.id.music_artist;
      EditText musicArtist = rootView.findViewById(id);
      if (musicArtist == null) {
        break missingId;
      }

      id = R.id.music_name;
      EditText musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_lrc;
      RecyclerView rlLrc = rootView.findViewById(id);
      if (rlLrc == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // windowBackground is not looked up: it aliases the root, so both fields always refer to the
      // same view.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogRematchLrcBinding((RelativeLayout) rootView, dialogTag, fragmentLrc,
          musicArtist, musicName, progress, rlLrc, search, windowBackground);
    }
    // This is reached only through a break, so id here is always the ID that returned null.
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
