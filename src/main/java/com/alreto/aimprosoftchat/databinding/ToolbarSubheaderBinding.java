/*
 * Binds the toolbar_subheader layout, exposing a title, a subheader title, a progress bar and the
 * subheader container under a LinearLayout root. Both inflate overloads end in bind. bind finds
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * id, rather than returning a partly filled binding.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ToolbarSubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar subheaderProgressView;

  @NonNull
  public final TextView subheaderTitleView;

  @NonNull
  public final LinearLayout subheaderView;

  @NonNull
  public final TextView toolbarTitleView;

  private ToolbarSubheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar subheaderProgressView, @NonNull TextView subheaderTitleView,
      @NonNull LinearLayout subheaderView, @NonNull TextView toolbarTitleView) {
    this.rootView = rootView;
    this.subheaderProgressView = subheaderProgressView;
    this.subheaderTitleView = subheaderTitleView;
    this.subheaderView = subheaderView;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so layout params come from the parent
    // but the add below is explicit.
    View root = inflater.inflate(R.layout.toolbar_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubheaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. A break leaves the failing id in id for the message
    // after the block.
    missingId: {
      id = R.id.subheader_progress_view;
      ProgressBar subheaderProgressView = rootView.findViewById(id);
      if (subheaderProgressView == null) {
        break missingId;
      }

      id = R.id.subheader_title_view;
      TextView subheaderTitleView = rootView.findViewById(id);
      if (subheaderTitleView == null) {
        break missingId;
      }

      id = R.id.subheader_view;
      LinearLayout subheaderView = rootView.findViewById(id);
      if (subheaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      // The result type is inferred from the variable, so a view with this id but of another type
      // throws ClassCastException instead of breaking out.
      TextView toolbarTitleView = rootView.findViewById(id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      return new ToolbarSubheaderBinding((LinearLayout) rootView, subheaderProgressView,
          subheaderTitleView, subheaderView, toolbarTitleView);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
