/*
 * Binds the musicsearch_item_search_podcast_list layout to typed fields that match the playlist
 * item binding, except that info is a TagTextView. inflate builds the layout detached from any
 * parent, optionally adds it to the given parent, and then delegates to bind. bind finds each
 * required child by id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. Every field is final and set once in the
 * private constructor, so only bind creates instances.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.view.text.view.TagTextView;
import com.selnolia.control.phone.R;

public final class MusicsearchItemSearchPodcastListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same RelativeLayout as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final RoundedImageView fromIcon;

  /**
   * bind casts the found view to TagTextView, so the layout's info element must be that type. Any
   * other TextView throws ClassCastException.
   */
  @NonNull
  public final TagTextView info;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private MusicsearchItemSearchPodcastListBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout content, @NonNull RoundedImageView coverImage,
      @NonNull RelativeLayout coverLayout, @NonNull RoundedImageView fromIcon,
      @NonNull TagTextView info, @NonNull ImageView more, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.content = content;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.fromIcon = fromIcon;
    this.info = info;
    this.more = more;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MusicsearchItemSearchPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root gets no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemSearchPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent gives the root layout params
    // suited to parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.musicsearch_item_search_podcast_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemSearchPodcastListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id set to whichever
    // lookup returned null.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      RoundedImageView fromIcon = (RoundedImageView) rootView.findViewById(id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.info;
      // findViewById searches the root and its descendants. If two views share an id, the first
      // match in traversal order is taken.
      TagTextView info = (TagTextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // Casting the root before the title check means a root of the wrong type fails with
      // ClassCastException ahead of any missing-title error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MusicsearchItemSearchPodcastListBinding((RelativeLayout) rootView, content,
          coverImage, coverLayout, fromIcon, info, more, rootView1, title);
    }
    // Turns the stored id into its full resource name, such as one ending in id/info, so the
    // exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
