/*
 * Binds the activity_main layout, whose root is the app's own DrawerLayout and which holds a main
 * bar, a right-hand fragment container and a sidebar. inflate creates the tree and calls bind.
 * bind casts the root first, then looks up three children by ID and builds the binding; a missing
 * child raises NullPointerException naming its ID.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.DrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarMainBinding mainBar;

  @NonNull
  public final FrameLayout rightFragContainer;

  @NonNull
  public final AppSidebarBinding sidebar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarMainBinding mainBar, @NonNull FrameLayout rightFragContainer,
      @NonNull AppSidebarBinding sidebar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainBar = mainBar;
    this.rightFragContainer = rightFragContainer;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added here only on request;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before the missing-ID check can run.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.main_bar;
      View mainBar = rootView.findViewById(id);
      if (mainBar == null) {
        break missingId;
      }
      AppBarMainBinding binding_mainBar = AppBarMainBinding.bind(mainBar);

      id = R.id.right_frag_container;
      FrameLayout rightFragContainer = (FrameLayout) rootView.findViewById(id);
      if (rightFragContainer == null) {
        break missingId;
      }

      id = R.id.sidebar;
      View sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }
      AppSidebarBinding binding_sidebar = AppSidebarBinding.bind(sidebar);

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_mainBar,
          rightFragContainer, binding_sidebar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
