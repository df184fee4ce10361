/*
 * Holds typed references to the views of the activity_animation_splash_screen layout: a Lottie
 * animation and a progress bar inside a RelativeLayout root. Both inflate overloads end in bind,
 * which looks up the required views by id and stores them in public final fields. If a view is
 * absent, bind fails with the resource name of the first one missing.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityAnimationSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBarLoadData;

  /**
   * Points to the same RelativeLayout as the private rootView, since bind passes the root for
   * both.
   */
  @NonNull
  public final RelativeLayout splashAnimationScreen;

  private ActivityAnimationSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBarLoadData,
      @NonNull RelativeLayout splashAnimationScreen) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressBarLoadData = progressBarLoadData;
    this.splashAnimationScreen = splashAnimationScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned value the inflated root itself. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_animation_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationSplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progressBarLoadData;
      ProgressBar progressBarLoadData = rootView.findViewById(id);
      if (progressBarLoadData == null) {
        break missingId;
      }

      RelativeLayout splashAnimationScreen = (RelativeLayout) rootView;

      return new ActivityAnimationSplashScreenBinding((RelativeLayout) rootView, animationView,
          progressBarLoadData, splashAnimationScreen);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // animation_view is found but progressBarLoadData is not, the message names
    // progressBarLoadData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
