/*
 * Binds the mention-user suggestion layout into typed fields: a RecyclerView, a TextView and the
 * root LinearLayout, which is exposed twice. The inflate overloads create the tree from
 * R.layout.mention_user_suggestions_container, and bind validates it. Construction only goes
 * through bind, so a returned instance has every reference non-null.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class MentionUserSuggestionsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mentionSuggestionsList;

  @NonNull
  public final TextView mentionSuggestionsMainListDescription;

  /**
   * Same object as rootView. bind casts the root into it rather than finding a child with this id.
   */
  @NonNull
  public final LinearLayout mentionUserSuggestionsContainer;

  private MentionUserSuggestionsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mentionSuggestionsList,
      @NonNull TextView mentionSuggestionsMainListDescription,
      @NonNull LinearLayout mentionUserSuggestionsContainer) {
    this.rootView = rootView;
    this.mentionSuggestionsList = mentionSuggestionsList;
    this.mentionSuggestionsMainListDescription = mentionSuggestionsMainListDescription;
    this.mentionUserSuggestionsContainer = mentionUserSuggestionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionUserSuggestionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to the inflater without attaching lets the root get parent-specific layout
   * params. addView then attaches it only on request, and that path needs a non-null parent.
   */
  @NonNull
  public static MentionUserSuggestionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mention_user_suggestions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionUserSuggestionsContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.mention_suggestions_list;
      RecyclerView mentionSuggestionsList = rootView.findViewById(id);
      if (mentionSuggestionsList == null) {
        break missingId;
      }

      id = R.id.mention_suggestions_main_list_description;
      TextView mentionSuggestionsMainListDescription = rootView.findViewById(id);
      if (mentionSuggestionsMainListDescription == null) {
        break missingId;
      }

      // The cast comes after both lookups. A missing child is therefore reported as a missing id
      // first, and a root of the wrong type fails here with ClassCastException only when both
      // children were found.
      LinearLayout mentionUserSuggestionsContainer = (LinearLayout) rootView;

      return new MentionUserSuggestionsContainerBinding((LinearLayout) rootView,
          mentionSuggestionsList, mentionSuggestionsMainListDescription,
          mentionUserSuggestionsContainer);
    }
    // id still holds whichever lookup broke out of the block. If mention_suggestions_list is
    // absent, the message names that id and the description is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
