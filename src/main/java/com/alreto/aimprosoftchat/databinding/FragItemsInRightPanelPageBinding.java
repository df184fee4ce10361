/*
 * Binds the frag_items_in_right_panel_page layout: a RelativeLayout root holding a RecyclerView, a
 * pagination ProgressBar and a label for an empty list, all exposed as final fields. Inflation
 * goes through bind, which requires all three views to be present and throws with the name of the
 * first one not found.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class FragItemsInRightPanelPageBinding implements ViewBinding {
  /**
   * Returned by getRoot and assigned from the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyItemListLabel;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragItemsInRightPanelPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyItemListLabel, @NonNull ProgressBar paginationProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyItemListLabel = emptyItemListLabel;
    this.paginationProgress = paginationProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragItemsInRightPanelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragItemsInRightPanelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply. Attaching is left to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.frag_items_in_right_panel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragItemsInRightPanelPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order label, progress, list. When several views are missing, only the
    // first one reached is reported, because the block exits at the first null.
    missingId: {
      id = R.id.empty_item_list_label;
      TextView emptyItemListLabel = rootView.findViewById(id);
      if (emptyItemListLabel == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = rootView.findViewById(id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed. A missing view is
      // therefore reported before a wrong root type would be.
      return new FragItemsInRightPanelPageBinding((RelativeLayout) rootView, emptyItemListLabel,
          paginationProgress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
