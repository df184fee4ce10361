/*
 * Gives typed access to the activity_snippet_details layout: ten views under a LinearLayout root.
 * Among them are a CodeView from the io.github.kbiakov.codeview library and a subheader, an
 * included layout wrapped in ToolbarSubheaderRoomDirectBinding. inflate builds the tree and passes
 * the root to bind, which resolves each ID in field order and returns a binding only if every view
 * is present. The first absent ID aborts with an exception naming it.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

import io.github.kbiakov.codeview.CodeView;

public final class ActivitySnippetDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ImageView fileSnippetIcon;

  @NonNull
  public final TextView fileSnippetName;

  @NonNull
  public final TextView fileSnippetSizeInfo;

  @NonNull
  public final Button retryLoadSnippet;

  @NonNull
  public final CodeView snippetDetails;

  @NonNull
  public final LinearLayout snippetDetailsContainer;

  @NonNull
  public final LinearLayout snippetErrorContainer;

  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySnippetDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadButton, @NonNull ImageView fileSnippetIcon,
      @NonNull TextView fileSnippetName, @NonNull TextView fileSnippetSizeInfo,
      @NonNull Button retryLoadSnippet, @NonNull CodeView snippetDetails,
      @NonNull LinearLayout snippetDetailsContainer, @NonNull LinearLayout snippetErrorContainer,
      @NonNull ToolbarSubheaderRoomDirectBinding subheader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.fileSnippetIcon = fileSnippetIcon;
    this.fileSnippetName = fileSnippetName;
    this.fileSnippetSizeInfo = fileSnippetSizeInfo;
    this.retryLoadSnippet = retryLoadSnippet;
    this.snippetDetails = snippetDetails;
    this.snippetDetailsContainer = snippetDetailsContainer;
    this.snippetErrorContainer = snippetErrorContainer;
    this.subheader = subheader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnippetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnippetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root rather than the parent. The
    // optional addView attaches it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_snippet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnippetDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after this block with id set to the ID that failed;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.file_snippet_icon;
      ImageView fileSnippetIcon = rootView.findViewById(id);
      if (fileSnippetIcon == null) {
        break missingId;
      }

      id = R.id.file_snippet_name;
      TextView fileSnippetName = rootView.findViewById(id);
      if (fileSnippetName == null) {
        break missingId;
      }

      id = R.id.file_snippet_size_info;
      TextView fileSnippetSizeInfo = rootView.findViewById(id);
      if (fileSnippetSizeInfo == null) {
        break missingId;
      }

      id = R.id.retry_load_snippet;
      Button retryLoadSnippet = rootView.findViewById(id);
      if (retryLoadSnippet == null) {
        break missingId;
      }

      id = R.id.snippet_details;
      // The CodeView is looked up like any platform view. findViewById's result is cast to the
      // variable's type, so a view of another class under this ID would fail with
      // ClassCastException.
      CodeView snippetDetails = rootView.findViewById(id);
      if (snippetDetails == null) {
        break missingId;
      }

      id = R.id.snippet_details_container;
      LinearLayout snippetDetailsContainer = rootView.findViewById(id);
      if (snippetDetailsContainer == null) {
        break missingId;
      }

      id = R.id.snippet_error_container;
      LinearLayout snippetErrorContainer = rootView.findViewById(id);
      if (snippetErrorContainer == null) {
        break missingId;
      }

      // The subheader include is taken as a plain View, checked for null, and then passed to the
      // nested binding's bind, so the views inside it are resolved before the toolbar lookup.
      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderRoomDirectBinding binding_subheader =
          ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails with ClassCastException
      // even though all ten lookups passed.
      return new ActivitySnippetDetailsBinding((LinearLayout) rootView, downloadButton,
          fileSnippetIcon, fileSnippetName, fileSnippetSizeInfo, retryLoadSnippet, snippetDetails,
          snippetDetailsContainer, snippetErrorContainer, binding_subheader, toolbar);
    }
    // For example, with snippet_error_container absent, the earlier lookups pass, id is left at
    // R.id.snippet_error_container, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
