/*
 * Binds the link preview layout, a RelativeLayout root holding two image views, two text views and
 * an AutoLinkTextView. Both inflate overloads pass the new tree to bind. bind looks up the five
 * children in a fixed order and throws on the first absent one, so a returned binding has every
 * field set.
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
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.AutoLinkTextView;

public final class LinkPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final AutoLinkTextView linkDescription;

  @NonNull
  public final TextView linkHeader;

  @NonNull
  public final TextView mediaMark;

  @NonNull
  public final ImageView preview;

  /**
   * Private; only bind constructs instances, after all five lookups succeed.
   */
  private LinkPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull AutoLinkTextView linkDescription, @NonNull TextView linkHeader,
      @NonNull TextView mediaMark, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.border = border;
    this.linkDescription = linkDescription;
    this.linkHeader = linkHeader;
    this.mediaMark = mediaMark;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching is done by addView below, which needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.border;
      ImageView border = (ImageView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.link_description;
      // The cast to the custom AutoLinkTextView means a plain TextView under link_description
      // would throw ClassCastException instead of the missing-view error.
      AutoLinkTextView linkDescription = (AutoLinkTextView) rootView.findViewById(id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_header;
      TextView linkHeader = (TextView) rootView.findViewById(id);
      if (linkHeader == null) {
        break missingId;
      }

      id = R.id.media_mark;
      TextView mediaMark = (TextView) rootView.findViewById(id);
      if (mediaMark == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = (ImageView) rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      return new LinkPreviewBinding((RelativeLayout) rootView, border, linkDescription, linkHeader,
          mediaMark, preview);
    }
    // Reached only through a break, with id naming the first lookup that returned null. For
    // example, it is link_header if border and link_description were found but link_header was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
