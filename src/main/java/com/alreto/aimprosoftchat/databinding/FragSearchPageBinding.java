/*
 * Binds the frag_search_page layout, a LinearLayout root containing a search ProgressBar and the
 * searchlist RecyclerView. The inflate overloads build the tree, and bind resolves both children,
 * throwing with the resource name of whichever is missing first.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class FragSearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final RecyclerView searchlist;

  private FragSearchPageBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar searchProgress,
      @NonNull RecyclerView searchlist) {
    this.rootView = rootView;
    this.searchProgress = searchProgress;
    this.searchlist = searchlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation. Attaching is a separate
    // explicit step.
    View root = inflater.inflate(R.layout.frag_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id constants are app-wide, and search_progress also appears in the sidebar layout. This
      // lookup only searches under this page's root.
      id = R.id.search_progress;
      ProgressBar searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchlist;
      RecyclerView searchlist = rootView.findViewById(id);
      if (searchlist == null) {
        break missingId;
      }

      return new FragSearchPageBinding((LinearLayout) rootView, searchProgress, searchlist);
    }
    // Reached only through a break, when id holds search_progress or searchlist, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
