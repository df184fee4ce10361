/*
 * Binds the url_preview_item layout: a RelativeLayout root with collapsed and non-collapsed data
 * areas, an icon, title, description and URL texts, and a LinkPreview view. The inflate overloads
 * inflate it detached and call bind. bind looks up seven children in field order, reuses the root
 * as the preview root, and throws, naming the first missing id.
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
import com.alreto.aimprosoftchat.views.LinkPreview;

public final class UrlPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collapsedData;

  @NonNull
  public final ImageView collapsedIcon;

  @NonNull
  public final TextView descriptionPage;

  @NonNull
  public final RelativeLayout nonCollapsedData;

  @NonNull
  public final LinkPreview previewLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout previewRoot;

  @NonNull
  public final TextView titlePage;

  @NonNull
  public final TextView urlPage;

  private UrlPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collapsedData, @NonNull ImageView collapsedIcon,
      @NonNull TextView descriptionPage, @NonNull RelativeLayout nonCollapsedData,
      @NonNull LinkPreview previewLayout, @NonNull RelativeLayout previewRoot,
      @NonNull TextView titlePage, @NonNull TextView urlPage) {
    this.rootView = rootView;
    this.collapsedData = collapsedData;
    this.collapsedIcon = collapsedIcon;
    this.descriptionPage = descriptionPage;
    this.nonCollapsedData = nonCollapsedData;
    this.previewLayout = previewLayout;
    this.previewRoot = previewRoot;
    this.titlePage = titlePage;
    this.urlPage = urlPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. attachToParent decides the explicit add, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.url_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break leaves the error path with the missing
    // one, e.g. R.id.preview_layout if the LinkPreview is absent.
    missingId: {
      id = R.id.collapsedData;
      RelativeLayout collapsedData = rootView.findViewById(id);
      if (collapsedData == null) {
        break missingId;
      }

      id = R.id.collapsedIcon;
      ImageView collapsedIcon = rootView.findViewById(id);
      if (collapsedIcon == null) {
        break missingId;
      }

      id = R.id.description_page;
      TextView descriptionPage = rootView.findViewById(id);
      if (descriptionPage == null) {
        break missingId;
      }

      id = R.id.nonCollapsedData;
      RelativeLayout nonCollapsedData = rootView.findViewById(id);
      if (nonCollapsedData == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinkPreview previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      // This assignment sits between lookups but cannot fail on null. It throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout previewRoot = (RelativeLayout) rootView;

      id = R.id.title_page;
      TextView titlePage = rootView.findViewById(id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.url_page;
      TextView urlPage = rootView.findViewById(id);
      if (urlPage == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as previewRoot.
      return new UrlPreviewItemBinding((RelativeLayout) rootView, collapsedData, collapsedIcon,
          descriptionPage, nonCollapsedData, previewLayout, previewRoot, titlePage, urlPage);
    }
    // Reached only after a break, so id names a view that was absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
