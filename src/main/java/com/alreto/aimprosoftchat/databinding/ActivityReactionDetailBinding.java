/*
 * Gives typed references to the reaction detail screen, a ConstraintLayout holding a toolbar, two
 * lists, an empty-state message, a divider and an add button, so callers skip per-view lookups.
 * Both inflate overloads create the layout and pass its root to bind; bind can also be called on a
 * root that already exists. bind finds each required child by ID and builds one instance whose
 * fields never change. The subheader is wrapped in its own nested binding, and the first missing
 * ID stops construction with an exception that names it.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addReactionBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyReactionsMessage;

  @NonNull
  public final RecyclerView reactionsList;

  /**
   * Nested binding over the view with ID subheader rather than the raw view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarSubheaderRoomDirectBinding subheader;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarReactions;

  @NonNull
  public final RecyclerView userDetailList;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityReactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addReactionBtn, @NonNull View divider,
      @NonNull TextView emptyReactionsMessage, @NonNull RecyclerView reactionsList,
      @NonNull ToolbarSubheaderRoomDirectBinding subheader, @NonNull AppBarLayout toolbar,
      @NonNull Toolbar toolbarReactions, @NonNull RecyclerView userDetailList) {
    this.rootView = rootView;
    this.addReactionBtn = addReactionBtn;
    this.divider = divider;
    this.emptyReactionsMessage = emptyReactionsMessage;
    this.reactionsList = reactionsList;
    this.subheader = subheader;
    this.toolbar = toolbar;
    this.toolbarReactions = toolbarReactions;
    this.userDetailList = userDetailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; adding is a separate step just below.
    View root = inflater.inflate(R.layout.activity_reaction_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactionDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, landing on
    // the error path; the return is reached only when all eight children are found.
    missingId: {
      id = R.id.add_reaction_btn;
      ImageView addReactionBtn = rootView.findViewById(id);
      if (addReactionBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_reactions_message;
      TextView emptyReactionsMessage = rootView.findViewById(id);
      if (emptyReactionsMessage == null) {
        break missingId;
      }

      id = R.id.reactions_list;
      RecyclerView reactionsList = rootView.findViewById(id);
      if (reactionsList == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the subheader and can throw its own
      // missing-view exception before the IDs below are checked.
      ToolbarSubheaderRoomDirectBinding binding_subheader = ToolbarSubheaderRoomDirectBinding.bind(subheader);

      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_reactions;
      Toolbar toolbarReactions = rootView.findViewById(id);
      if (toolbarReactions == null) {
        break missingId;
      }

      id = R.id.user_detail_list;
      RecyclerView userDetailList = rootView.findViewById(id);
      if (userDetailList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives
      // ClassCastException instead of the missing-view message.
      return new ActivityReactionDetailBinding((ConstraintLayout) rootView, addReactionBtn, divider,
          emptyReactionsMessage, reactionsList, binding_subheader, toolbar, toolbarReactions,
          userDetailList);
    }
    // getResourceName returns the full resource name, so a missing divider produces a message
    // ending in package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
