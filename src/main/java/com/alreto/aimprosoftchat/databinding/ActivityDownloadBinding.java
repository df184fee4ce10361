/*
 * Gives typed access to the views of the activity_download layout, including its toolbar and an
 * included subheader wrapped in a ToolbarSubheaderStatusBinding. Either inflate method inflates
 * the layout and calls bind. bind looks up six ids in order and throws a NullPointerException
 * naming the first one it cannot find, so a binding exists only when all six are present.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView filesize;

  /**
   * Holds a binding for the included subheader, built in bind from the view found under the
   * subheader id.
   */
  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadButton, @NonNull ImageView downloadIcon, @NonNull TextView filename,
      @NonNull TextView filesize, @NonNull ToolbarSubheaderStatusBinding subheader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.filename = filename;
    this.filesize = filesize;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. addView below does that when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported after the block.
    int id;
    // Each step stores the id before searching for it, so the id in scope after a break is the
    // missing one. With filesize absent, the first three lookups succeed and the message names
    // filesize.
    missingId: {
      id = R.id.download_button;
      TextView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = rootView.findViewById(id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = rootView.findViewById(id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, and getRoot later
      // returns that same object.
      return new ActivityDownloadBinding((RelativeLayout) rootView, downloadButton, downloadIcon,
          filename, filesize, binding_subheader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
