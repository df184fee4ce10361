/*
 * Wraps the mention-room suggestion layout in an object with typed references to its root
 * LinearLayout, a RecyclerView and a TextView. Both inflate overloads build the view tree from
 * R.layout.mention_room_suggestions_container and pass it to bind. bind does every lookup once,
 * then either returns a binding with all references set or throws, so a caller never holds a
 * binding with an absent view.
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

public final class MentionRoomSuggestionsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout mentionRoomSuggestionsContainer;

  @NonNull
  public final RecyclerView mentionRoomSuggestionsList;

  @NonNull
  public final TextView mentionSuggestionsRoomListDescription;

  private MentionRoomSuggestionsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mentionRoomSuggestionsContainer,
      @NonNull RecyclerView mentionRoomSuggestionsList,
      @NonNull TextView mentionSuggestionsRoomListDescription) {
    this.rootView = rootView;
    this.mentionRoomSuggestionsContainer = mentionRoomSuggestionsContainer;
    this.mentionRoomSuggestionsList = mentionRoomSuggestionsList;
    this.mentionSuggestionsRoomListDescription = mentionSuggestionsRoomListDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionRoomSuggestionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so the root takes its layout params from
   * parent but is not added to it. Any attaching happens afterwards through addView, and with
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static MentionRoomSuggestionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mention_room_suggestions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionRoomSuggestionsContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout mentionRoomSuggestionsContainer = (LinearLayout) rootView;

      id = R.id.mention_room_suggestions_list;
      RecyclerView mentionRoomSuggestionsList = rootView.findViewById(id);
      if (mentionRoomSuggestionsList == null) {
        break missingId;
      }

      id = R.id.mention_suggestions_room_list_description;
      TextView mentionSuggestionsRoomListDescription = rootView.findViewById(id);
      if (mentionSuggestionsRoomListDescription == null) {
        break missingId;
      }

      return new MentionRoomSuggestionsContainerBinding((LinearLayout) rootView,
          mentionRoomSuggestionsContainer, mentionRoomSuggestionsList,
          mentionSuggestionsRoomListDescription);
    }
    // Turns the id left by the failed lookup into a full resource name. For example, if the list
    // exists but the description does not, the message ends in
    // id/mention_suggestions_room_list_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
