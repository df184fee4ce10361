/*
 * Holds typed references to the four views of the privacy layout, whose root is a RelativeLayout.
 * Both inflate methods build the tree from R.layout.activity_privacy and pass its root to bind.
 * bind looks up each child by id and creates a binding only when all four are found. Otherwise it
 * throws, naming the first id it could not find, so any instance handed out has every field set.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout privacyAppBarLayout;

  @NonNull
  public final ProgressBar privacyProgress;

  @NonNull
  public final Toolbar toolbarPrivacy;

  @NonNull
  public final WebView webView;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps the non-null
   * fields true.
   */
  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout privacyAppBarLayout, @NonNull ProgressBar privacyProgress,
      @NonNull Toolbar toolbarPrivacy, @NonNull WebView webView) {
    this.rootView = rootView;
    this.privacyAppBarLayout = privacyAppBarLayout;
    this.privacyProgress = privacyProgress;
    this.toolbarPrivacy = toolbarPrivacy;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, because an attaching inflate returns the
    // parent rather than the layout root that bind needs. The view is then added by hand.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the view that was not found.
    missingId: {
      id = R.id.privacy_app_bar_layout;
      AppBarLayout privacyAppBarLayout = rootView.findViewById(id);
      if (privacyAppBarLayout == null) {
        break missingId;
      }

      id = R.id.privacy_progress;
      ProgressBar privacyProgress = rootView.findViewById(id);
      if (privacyProgress == null) {
        break missingId;
      }

      id = R.id.toolbar_privacy;
      Toolbar toolbarPrivacy = rootView.findViewById(id);
      if (toolbarPrivacy == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, privacyAppBarLayout,
          privacyProgress, toolbarPrivacy, webView);
    }
    // Reached only through a break. If the toolbar is missing, id is R.id.toolbar_privacy and the
    // name reads "com.alreto.aimprosoftchat:id/toolbar_privacy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
