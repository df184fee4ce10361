/*
 * Binds the app_sidebar layout, exposing the fragment container inside it and the root itself as
 * sidebarLayout. bind needs only one lookup, because the second field is the root, and that root
 * must be a LinearLayout, since it is cast to one. inflate follows the same path as the other
 * bindings: inflate without attaching, optionally addView, then bind.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class AppSidebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sidebarFragContainer;

  /**
   * Refers to the same object as rootView; it is exposed publicly under this name while rootView
   * stays private.
   */
  @NonNull
  public final LinearLayout sidebarLayout;

  private AppSidebarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sidebarFragContainer, @NonNull LinearLayout sidebarLayout) {
    this.rootView = rootView;
    this.sidebarFragContainer = sidebarFragContainer;
    this.sidebarLayout = sidebarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSidebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id that is looked up; if it is missing, the block is left and the error below
      // names it.
      id = R.id.sidebar_frag_container;
      FrameLayout sidebarFragContainer = rootView.findViewById(id);
      if (sidebarFragContainer == null) {
        break missingId;
      }

      // The root view itself is the sidebar layout.
      LinearLayout sidebarLayout = (LinearLayout) rootView;

      // The root is passed twice, so getRoot() and sidebarLayout refer to the same view.
      return new AppSidebarBinding((LinearLayout) rootView, sidebarFragContainer, sidebarLayout);
    }
    // Reached only when sidebar_frag_container is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
