/*
 * Binds the frag_chatroom layout, whose root is a custom MessageBar. It exposes fourteen public
 * handles: the chat list, the unread counter, the scroll-down button parts, the typing indicator
 * and its dots, a join button, and two nested suggestion-container bindings. bind resolves these
 * in the order listed and stops at the first missing id. The two mention containers are passed to
 * their own binding classes' bind methods before being stored. The usual path is inflate followed
 * by bind, while calling bind alone suits a tree built elsewhere.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.messagebar.MessageBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragChatroomBinding implements ViewBinding {
  /**
   * Typed as MessageBar, not a plain layout, so getRoot hands callers the custom view directly.
   * msgBar refers to the same object.
   */
  @NonNull
  private final MessageBar rootView;

  @NonNull
  public final RecyclerView chatlist;

  @NonNull
  public final TextView counterUnreadMessage;

  @NonNull
  public final ImageView fabImage;

  @NonNull
  public final FrameLayout fabRootView;

  @NonNull
  public final View firstDot;

  @NonNull
  public final Button joinButton;

  /**
   * Binding object produced from the view whose id is mention_room_container.
   */
  @NonNull
  public final MentionRoomSuggestionsContainerBinding mentionRoomContainer;

  @NonNull
  public final MentionUserSuggestionsContainerBinding mentionUserContainer;

  @NonNull
  public final TextView messageBarIsTypingView;

  /**
   * Not a child view: it is the same MessageBar as the root, set by casting the view passed to
   * bind.
   */
  @NonNull
  public final MessageBar msgBar;

  @NonNull
  public final FloatingActionButton scrollDownFab;

  @NonNull
  public final View secondDot;

  @NonNull
  public final View thirdDot;

  @NonNull
  public final LinearLayout typingContainer;

  private FragChatroomBinding(@NonNull MessageBar rootView, @NonNull RecyclerView chatlist,
      @NonNull TextView counterUnreadMessage, @NonNull ImageView fabImage,
      @NonNull FrameLayout fabRootView, @NonNull View firstDot, @NonNull Button joinButton,
      @NonNull MentionRoomSuggestionsContainerBinding mentionRoomContainer,
      @NonNull MentionUserSuggestionsContainerBinding mentionUserContainer,
      @NonNull TextView messageBarIsTypingView, @NonNull MessageBar msgBar,
      @NonNull FloatingActionButton scrollDownFab, @NonNull View secondDot,
      @NonNull View thirdDot, @NonNull LinearLayout typingContainer) {
    this.rootView = rootView;
    this.chatlist = chatlist;
    this.counterUnreadMessage = counterUnreadMessage;
    this.fabImage = fabImage;
    this.fabRootView = fabRootView;
    this.firstDot = firstDot;
    this.joinButton = joinButton;
    this.mentionRoomContainer = mentionRoomContainer;
    this.mentionUserContainer = mentionUserContainer;
    this.messageBarIsTypingView = messageBarIsTypingView;
    this.msgBar = msgBar;
    this.scrollDownFab = scrollDownFab;
    this.secondDot = secondDot;
    this.thirdDot = thirdDot;
    this.typingContainer = typingContainer;
  }

  @Override
  @NonNull
  public MessageBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. It is attached by addView below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChatroomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result leaves id naming that view when the
    // break fires. For example, a layout without joinButton passes the first five checks (chatlist
    // through firstDot) and then throws with joinButton's resource name.
    missingId: {
      id = R.id.chatlist;
      RecyclerView chatlist = rootView.findViewById(id);
      if (chatlist == null) {
        break missingId;
      }

      id = R.id.counterUnreadMessage;
      TextView counterUnreadMessage = rootView.findViewById(id);
      if (counterUnreadMessage == null) {
        break missingId;
      }

      id = R.id.fabImage;
      ImageView fabImage = rootView.findViewById(id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.fabRootView;
      FrameLayout fabRootView = rootView.findViewById(id);
      if (fabRootView == null) {
        break missingId;
      }

      id = R.id.firstDot;
      View firstDot = rootView.findViewById(id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.mention_room_container;
      View mentionRoomContainer = rootView.findViewById(id);
      if (mentionRoomContainer == null) {
        break missingId;
      }
      // Runs before mention_user_container is looked up. An exception from this nested bind
      // therefore surfaces ahead of any missing-id error for the later views.
      MentionRoomSuggestionsContainerBinding binding__mentionRoomContainer = MentionRoomSuggestionsContainerBinding.bind(mentionRoomContainer);

      id = R.id.mention_user_container;
      View mentionUserContainer = rootView.findViewById(id);
      if (mentionUserContainer == null) {
        break missingId;
      }
      // Same pattern for the user suggestions container: it is found as a plain View, then wrapped
      // by its own binding class.
      MentionUserSuggestionsContainerBinding binding__mentionUserContainer = MentionUserSuggestionsContainerBinding.bind(mentionUserContainer);

      id = R.id.message_bar_is_typing_view;
      TextView messageBarIsTypingView = rootView.findViewById(id);
      if (messageBarIsTypingView == null) {
        break missingId;
      }

      // No lookup for msgBar, because the root itself is reused. id is left unchanged, and a
      // failed cast here is a ClassCastException rather than the missing-view error.
      MessageBar msgBar = (MessageBar) rootView;

      id = R.id.scrollDownFab;
      FloatingActionButton scrollDownFab = rootView.findViewById(id);
      if (scrollDownFab == null) {
        break missingId;
      }

      id = R.id.secondDot;
      View secondDot = rootView.findViewById(id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.thirdDot;
      View thirdDot = rootView.findViewById(id);
      if (thirdDot == null) {
        break missingId;
      }

      id = R.id.typingContainer;
      LinearLayout typingContainer = rootView.findViewById(id);
      if (typingContainer == null) {
        break missingId;
      }

      // rootView and msgBar receive the same MessageBar instance.
      return new FragChatroomBinding((MessageBar) rootView, chatlist, counterUnreadMessage, fabImage,
          fabRootView, firstDot, joinButton, binding__mentionRoomContainer,
          binding__mentionUserContainer, messageBarIsTypingView, msgBar, scrollDownFab, secondDot,
          thirdDot, typingContainer);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
