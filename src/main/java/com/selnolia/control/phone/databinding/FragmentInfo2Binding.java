/*
 * Binds the views of the fragment_info2 layout, whose root is a ScrollView, into one object with a
 * typed field per view. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up seventeen child views by ID and calls the private constructor only after all of
 * them are found, so every returned instance holds non-null references. If one view is absent,
 * bind throws instead of returning, so callers never receive a partly filled binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the public fields are
 * final and are set once, by the constructor.
 */
public final class FragmentInfo2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView album;

  /**
   * One of the two LinearLayout fields, with pathLayout; every other child field here is a
   * TextView. The widget class in the layout must be assignable to the declared type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout artistLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final TextView channels;

  @NonNull
  public final TextView constellation;

  @NonNull
  public final TextView currentOutput;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView foreignName;

  @NonNull
  public final TextView genre;

  @NonNull
  public final TextView nationality;

  @NonNull
  public final LinearLayout pathLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView recordCompany;

  @NonNull
  public final TextView samplingRate;

  @NonNull
  public final TextView summary;

  /**
   * Private, so bind is the only way to build an instance, and bind passes every argument
   * non-null.
   */
  private FragmentInfo2Binding(@NonNull ScrollView rootView, @NonNull TextView album,
      @NonNull LinearLayout artistLayout, @NonNull TextView birthday, @NonNull TextView bitRate,
      @NonNull TextView channels, @NonNull TextView constellation, @NonNull TextView currentOutput,
      @NonNull TextView filePath, @NonNull TextView fileSize, @NonNull TextView foreignName,
      @NonNull TextView genre, @NonNull TextView nationality, @NonNull LinearLayout pathLayout,
      @NonNull TextView publishTime, @NonNull TextView recordCompany,
      @NonNull TextView samplingRate, @NonNull TextView summary) {
    this.rootView = rootView;
    this.album = album;
    this.artistLayout = artistLayout;
    this.birthday = birthday;
    this.bitRate = bitRate;
    this.channels = channels;
    this.constellation = constellation;
    this.currentOutput = currentOutput;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.foreignName = foreignName;
    this.genre = genre;
    this.nationality = nationality;
    this.pathLayout = pathLayout;
    this.publishTime = publishTime;
    this.recordCompany = recordCompany;
    this.samplingRate = samplingRate;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the
    // parent, and bind needs the inflated root itself. Any parent given only lends layout params.
    // A caller passing true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, and every ID listed below must be in its subtree; findViewById
   * also matches rootView itself.
   */
  @NonNull
  public static FragmentInfo2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A labelled block: each failed lookup breaks out of it, skipping the return and falling
    // through to the exception code with id still holding the ID that failed.
    missingId: {
      // id is set before every lookup so it always names the view being searched. The IDs are
      // tried in alphabetical order, so if both album and summary are missing, the message names
      // album.
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist_layout;
      LinearLayout artistLayout = rootView.findViewById(id);
      if (artistLayout == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.bit_rate;
      TextView bitRate = rootView.findViewById(id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.channels;
      TextView channels = rootView.findViewById(id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.constellation;
      TextView constellation = rootView.findViewById(id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.current_output;
      TextView currentOutput = rootView.findViewById(id);
      if (currentOutput == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.foreign_name;
      TextView foreignName = rootView.findViewById(id);
      if (foreignName == null) {
        break missingId;
      }

      id = R.id.genre;
      TextView genre = rootView.findViewById(id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = rootView.findViewById(id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.path_layout;
      LinearLayout pathLayout = rootView.findViewById(id);
      if (pathLayout == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.record_company;
      TextView recordCompany = rootView.findViewById(id);
      if (recordCompany == null) {
        break missingId;
      }

      id = R.id.sampling_rate;
      TextView samplingRate = rootView.findViewById(id);
      if (samplingRate == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentInfo2Binding((ScrollView) rootView, album, artistLayout, birthday, bitRate,
          channels, constellation, currentOutput, filePath, fileSize, foreignName, genre,
          nationality, pathLayout, publishTime, recordCompany, samplingRate, summary);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, for example one
    // ending in id/birthday when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
