/*
 * Binds the views of the activity_image_detail layout, including nested bindings for the author
 * and subheader views, through the same inflate-then-bind flow as the other bindings. bind throws
 * a NullPointerException naming the first required id it cannot find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityImageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, because bind passes
   * the root, cast to RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nested binding built by ItemAuthorBinding.bind from the view with the author id.
   */
  @NonNull
  public final ItemAuthorBinding author;

  @NonNull
  public final LinearLayout authorView;

  @NonNull
  public final TextView messageDateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final Toolbar toolbarShowMedia;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityImageDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ItemAuthorBinding author, @NonNull LinearLayout authorView,
      @NonNull TextView messageDateView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootView, @NonNull ToolbarSubheaderRoomDirectBinding subheader,
      @NonNull Toolbar toolbarShowMedia, @NonNull FrameLayout viewContainer) {
    this.rootLayout = rootLayout;
    this.author = author;
    this.authorView = authorView;
    this.messageDateView = messageDateView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.subheader = subheader;
    this.toolbarShowMedia = toolbarShowMedia;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than the parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    missingId: {
      id = R.id.author;
      View author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }
      // author is checked as a plain View first so its absence is reported under its own id, and
      // only then wrapped.
      ItemAuthorBinding binding_author = ItemAuthorBinding.bind(author);

      id = R.id.author_view;
      LinearLayout authorView = rootView.findViewById(id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.message_date_view;
      TextView messageDateView = rootView.findViewById(id);
      if (messageDateView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView1 is not looked up by id; it is the root itself, so a root that is not a
      // RelativeLayout fails at this cast, before the remaining lookups run.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderRoomDirectBinding binding_subheader = ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.toolbar_show_media;
      Toolbar toolbarShowMedia = rootView.findViewById(id);
      if (toolbarShowMedia == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The first and sixth arguments are the same object, which is why rootLayout and rootView
      // always match.
      return new ActivityImageDetailBinding((RelativeLayout) rootView, binding_author, authorView,
          messageDateView, progressBar, rootView1, binding_subheader, toolbarShowMedia,
          viewContainer);
    }
    // id holds the resource id of the failed lookup; getResourceName gives its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
