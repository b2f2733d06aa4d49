/*
 * Binds the info layout, a ScrollView root holding fifteen TextViews for track and artist details
 * plus two LinearLayout containers, to public final fields. inflate builds the tree from
 * old_app_fragment_info2 and calls bind. bind runs seventeen id lookups in a fixed order and
 * builds the holder only when all of them succeed. The first missing id ends the search and is
 * named in the exception, so ids later in the order are never checked.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentInfo2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView album;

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
   * The parameter order matches both the field order and bind's lookup order. bind passes the
   * views positionally, so swapping two TextView parameters would still compile but wire each
   * field to the wrong view.
   */
  private OldAppFragmentInfo2Binding(@NonNull ScrollView rootView, @NonNull TextView album,
      @NonNull LinearLayout artistLayout, @NonNull TextView birthday, @NonNull TextView bitRate,
      @NonNull TextView channels, @NonNull TextView constellation,
      @NonNull TextView currentOutput, @NonNull TextView filePath, @NonNull TextView fileSize,
      @NonNull TextView foreignName, @NonNull TextView genre, @NonNull TextView nationality,
      @NonNull LinearLayout pathLayout, @NonNull TextView publishTime,
      @NonNull TextView recordCompany, @NonNull TextView samplingRate, @NonNull TextView summary) {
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

  @NonNull
  public static OldAppFragmentInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no container: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_fragment_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentInfo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id and then searches, so id always names the view that failed. Example: with
    // only summary absent, sixteen lookups succeed, id ends as R.id.summary, and the break skips
    // the return.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      // The two LinearLayout containers, artist_layout here and path_layout further on, sit in the
      // same chain as the text fields, so a missing container fails the whole bind just as a
      // missing text field does.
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

      // Reached only when all seventeen views were found; the cast requires the root to be a
      // ScrollView.
      return new OldAppFragmentInfo2Binding((ScrollView) rootView, album, artistLayout, birthday,
          bitRate, channels, constellation, currentOutput, filePath, fileSize, foreignName, genre,
          nationality, pathLayout, publishTime, recordCompany, samplingRate, summary);
    }
    // The id is resolved to its resource name for the message; the exception replaces any partly
    // built holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
