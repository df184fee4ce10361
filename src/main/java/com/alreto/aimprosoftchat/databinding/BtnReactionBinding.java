/*
 * Gives typed access to the btn_reaction layout: an emoji-capable text view for the reaction, a
 * container and a counter text, all under a FrameLayout root. Callers either inflate it,
 * optionally attaching it to a parent, or bind a root they already have. bind checks the three ids
 * in order and throws with the first one it cannot find.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class BtnReactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as EmojiAppCompatTextView, so the view with this id must be of that class or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView reaction;

  /**
   * Looked up by id rather than taken from the root; findViewById also matches the root itself, so
   * this is the root whenever the root carries this id.
   */
  @NonNull
  public final FrameLayout reactionContainer;

  @NonNull
  public final TextView reactionCounter;

  private BtnReactionBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiAppCompatTextView reaction, @NonNull FrameLayout reactionContainer,
      @NonNull TextView reactionCounter) {
    this.rootView = rootView;
    this.reaction = reaction;
    this.reactionContainer = reactionContainer;
    this.reactionCounter = reactionCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.btn_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnReactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reaction;
      EmojiAppCompatTextView reaction = rootView.findViewById(id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reaction_container;
      FrameLayout reactionContainer = rootView.findViewById(id);
      if (reactionContainer == null) {
        break missingId;
      }

      id = R.id.reaction_counter;
      TextView reactionCounter = rootView.findViewById(id);
      if (reactionCounter == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new BtnReactionBinding((FrameLayout) rootView, reaction, reactionContainer,
          reactionCounter);
    }
    // Converts the id that failed into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
