/*
 * Binds the mention suggestion header layout: a LinearLayout root holding a single TextView.
 * inflate builds the tree from item_mention_suggest_header and passes it to bind, which returns
 * the binding or throws naming user_suggestion_header if that view is absent.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMentionSuggestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userSuggestionHeader;

  private ItemMentionSuggestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userSuggestionHeader) {
    this.rootView = rootView;
    this.userSuggestionHeader = userSuggestionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionSuggestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionSuggestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching, when requested, follows as a separate
    // step.
    View root = inflater.inflate(R.layout.item_mention_suggest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionSuggestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports user_suggestion_header.
    missingId: {
      id = R.id.user_suggestion_header;
      TextView userSuggestionHeader = rootView.findViewById(id);
      if (userSuggestionHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemMentionSuggestHeaderBinding((LinearLayout) rootView, userSuggestionHeader);
    }
    // Builds the exception text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
