/*
 * Binds the smile_view layout: a LinearLayout root holding a RecyclerView grid and a LinearLayout
 * of tabs. inflate creates the layout detached and hands it to bind. bind looks up both children
 * and throws, naming whichever id is missing first.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class SmileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView smileGrid;

  @NonNull
  public final LinearLayout smileTabs;

  private SmileViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView smileGrid,
      @NonNull LinearLayout smileTabs) {
    this.rootView = rootView;
    this.smileGrid = smileGrid;
    this.smileTabs = smileTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smile_view, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the missing id in id. smile_grid is checked before
    // smile_tabs, so a layout lacking both reports smile_grid.
    missingId: {
      id = R.id.smile_grid;
      RecyclerView smileGrid = rootView.findViewById(id);
      if (smileGrid == null) {
        break missingId;
      }

      id = R.id.smile_tabs;
      LinearLayout smileTabs = rootView.findViewById(id);
      if (smileTabs == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a LinearLayout.
      return new SmileViewBinding((LinearLayout) rootView, smileGrid, smileTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
