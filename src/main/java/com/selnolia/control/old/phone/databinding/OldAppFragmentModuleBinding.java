/*
 * Binds the module-menu layout, a RelativeLayout root holding seven LinearLayout entries, to
 * public final fields. inflate creates the tree from old_app_fragment_module and passes its root
 * to bind. bind looks up the entries by id in a fixed order and builds the holder only when every
 * one is found. Otherwise it throws with the name of the first id that is missing.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout apps;

  @NonNull
  public final LinearLayout file;

  @NonNull
  public final LinearLayout music;

  @NonNull
  public final LinearLayout online;

  @NonNull
  public final LinearLayout poster;

  @NonNull
  public final LinearLayout remote;

  @NonNull
  public final LinearLayout setting;

  /**
   * The parameter order matches bind's positional call; all seven entries share one type, so a
   * reordering would compile silently and swap which field holds which view.
   */
  private OldAppFragmentModuleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout apps,
      @NonNull LinearLayout file, @NonNull LinearLayout music, @NonNull LinearLayout online,
      @NonNull LinearLayout poster, @NonNull LinearLayout remote, @NonNull LinearLayout setting) {
    this.rootView = rootView;
    this.apps = apps;
    this.file = file;
    this.music = music;
    this.online = online;
    this.poster = poster;
    this.remote = remote;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so layout params from parent still apply; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.old_app_fragment_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null result breaks out with id set to the entry just tried. Example: if only poster is
    // missing, four lookups succeed, the fifth breaks with id == R.id.poster, and remote and
    // setting are never searched.
    missingId: {
      id = R.id.apps;
      LinearLayout apps = rootView.findViewById(id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.file;
      LinearLayout file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.music;
      LinearLayout music = rootView.findViewById(id);
      if (music == null) {
        break missingId;
      }

      id = R.id.online;
      LinearLayout online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.poster;
      LinearLayout poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.remote;
      LinearLayout remote = rootView.findViewById(id);
      if (remote == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, even after all seven entries have been found.
      return new OldAppFragmentModuleBinding((RelativeLayout) rootView, apps, file, music, online,
          poster, remote, setting);
    }
    // Runs only after a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
