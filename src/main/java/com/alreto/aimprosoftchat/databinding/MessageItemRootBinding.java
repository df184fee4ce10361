/*
 * Binds the message item layout, whose RelativeLayout root holds the avatar, stamps, reaction row,
 * pending status and pinned or starred markers, to fifteen typed public fields. Inflation reads
 * R.layout.message_item_root and always ends in bind. bind runs fourteen id lookups and one cast
 * of the root, stops at the first absent view and reports its resource name. Because the
 * constructor is private, every instance comes from bind with all views present.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.BorderedLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class MessageItemRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * Declared with the app's own BorderedLayout type, so the view under R.id.borderLayoutView must
   * be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BorderedLayout borderLayoutView;

  @NonNull
  public final TextView chatStamp;

  @NonNull
  public final TextView editedDetailStamp;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * The root itself, not a child: bind casts rootView into this field, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout messageRootLayout;

  /**
   * findViewById returns a generic type, so the FlexboxLayout type is checked at assignment. A
   * view of another type under msg_reactions throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public final FlexboxLayout msgReactions;

  @NonNull
  public final ImageView pendingStatus;

  @NonNull
  public final ImageView pinnedIcon;

  @NonNull
  public final ImageView pinnedStarredBorder;

  @NonNull
  public final RelativeLayout pinnedStarredContainer;

  @NonNull
  public final TextView pinnedStarredDesr;

  @NonNull
  public final RelativeLayout stampLayout;

  @NonNull
  public final ImageView starredIcon;

  @NonNull
  public final TextView timeStamp;

  /**
   * Private, so the only way to get an instance is bind, after it has checked every reference.
   */
  private MessageItemRootBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarIcon,
      @NonNull BorderedLayout borderLayoutView, @NonNull TextView chatStamp,
      @NonNull TextView editedDetailStamp, @NonNull LinearLayout messageContainer,
      @NonNull RelativeLayout messageRootLayout, @NonNull FlexboxLayout msgReactions,
      @NonNull ImageView pendingStatus, @NonNull ImageView pinnedIcon,
      @NonNull ImageView pinnedStarredBorder, @NonNull RelativeLayout pinnedStarredContainer,
      @NonNull TextView pinnedStarredDesr, @NonNull RelativeLayout stampLayout,
      @NonNull ImageView starredIcon, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.borderLayoutView = borderLayoutView;
    this.chatStamp = chatStamp;
    this.editedDetailStamp = editedDetailStamp;
    this.messageContainer = messageContainer;
    this.messageRootLayout = messageRootLayout;
    this.msgReactions = msgReactions;
    this.pendingStatus = pendingStatus;
    this.pinnedIcon = pinnedIcon;
    this.pinnedStarredBorder = pinnedStarredBorder;
    this.pinnedStarredContainer = pinnedStarredContainer;
    this.pinnedStarredDesr = pinnedStarredDesr;
    this.stampLayout = stampLayout;
    this.starredIcon = starredIcon;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView then attaches it only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_item_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each id is matched at any nesting
   * depth. The lookups run in field order, and the first one that returns null ends the block.
   */
  @NonNull
  public static MessageItemRootBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.avatar_icon;
      ImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.borderLayoutView;
      BorderedLayout borderLayoutView = rootView.findViewById(id);
      if (borderLayoutView == null) {
        break missingId;
      }

      id = R.id.chat_stamp;
      TextView chatStamp = rootView.findViewById(id);
      if (chatStamp == null) {
        break missingId;
      }

      id = R.id.edited_detail_stamp;
      TextView editedDetailStamp = rootView.findViewById(id);
      if (editedDetailStamp == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      // Cast in the middle of the sequence. A root that is not a RelativeLayout throws here only
      // when the five preceding lookups succeeded.
      RelativeLayout messageRootLayout = (RelativeLayout) rootView;

      id = R.id.msg_reactions;
      FlexboxLayout msgReactions = rootView.findViewById(id);
      if (msgReactions == null) {
        break missingId;
      }

      id = R.id.pending_status;
      ImageView pendingStatus = rootView.findViewById(id);
      if (pendingStatus == null) {
        break missingId;
      }

      id = R.id.pinned_icon;
      ImageView pinnedIcon = rootView.findViewById(id);
      if (pinnedIcon == null) {
        break missingId;
      }

      id = R.id.pinned_starred_border;
      ImageView pinnedStarredBorder = rootView.findViewById(id);
      if (pinnedStarredBorder == null) {
        break missingId;
      }

      id = R.id.pinned_starred_container;
      RelativeLayout pinnedStarredContainer = rootView.findViewById(id);
      if (pinnedStarredContainer == null) {
        break missingId;
      }

      id = R.id.pinned_starred_desr;
      TextView pinnedStarredDesr = rootView.findViewById(id);
      if (pinnedStarredDesr == null) {
        break missingId;
      }

      id = R.id.stamp_layout;
      RelativeLayout stampLayout = rootView.findViewById(id);
      if (stampLayout == null) {
        break missingId;
      }

      id = R.id.starred_icon;
      ImageView starredIcon = rootView.findViewById(id);
      if (starredIcon == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = rootView.findViewById(id);
      if (timeStamp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the getRoot value and once as messageRootLayout.
      return new MessageItemRootBinding((RelativeLayout) rootView, avatarIcon, borderLayoutView,
          chatStamp, editedDetailStamp, messageContainer, messageRootLayout, msgReactions,
          pendingStatus, pinnedIcon, pinnedStarredBorder, pinnedStarredContainer, pinnedStarredDesr,
          stampLayout, starredIcon, timeStamp);
    }
    // For example, if the first six lookups succeed but pending_status is absent, id still equals
    // R.id.pending_status. The message names that id, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
