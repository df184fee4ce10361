/*
 * Binds the views of the activity_edit_room layout to typed, final fields in the same way as the
 * profile binding. Both inflate methods end in bind, which looks up each required id in a fixed
 * order and wraps the subheader view in a ToolbarSubheaderStatusBinding. It calls the private
 * constructor only when every lookup succeeded; otherwise it throws a NullPointerException naming
 * the first id that failed.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditRoomBinding implements ViewBinding {
  /**
   * Root returned by getRoot; despite its name it is the view passed to bind, cast to
   * LinearLayout, and a different view from the linearLayout field found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applyEditBtn;

  @NonNull
  public final TextView channelPrivate;

  @NonNull
  public final TextView channelPublic;

  @NonNull
  public final Switch channeltypeSwitch;

  @NonNull
  public final EditText editRoomDescription;

  @NonNull
  public final EditText editRoomName;

  /**
   * A LinearLayout found under the root by the linearLayout id, not the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView membersLabel;

  @NonNull
  public final RelativeLayout membersView;

  @NonNull
  public final RadioButton privateChannel;

  @NonNull
  public final RadioButton publicChannel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout roomNameInputLayout;

  @NonNull
  public final RelativeLayout roomProgress;

  /**
   * Nested binding built from the view with the subheader id; callers reach the subheader's inner
   * views through it.
   */
  @NonNull
  public final ToolbarSubheaderStatusBinding subheader;

  @NonNull
  public final Toolbar toolbarEditRoom;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updatingStatusText;

  /**
   * Stores each reference without checks; bind, the only caller, passes non-null views only.
   */
  private ActivityEditRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyEditBtn, @NonNull TextView channelPrivate,
      @NonNull TextView channelPublic, @NonNull Switch channeltypeSwitch,
      @NonNull EditText editRoomDescription, @NonNull EditText editRoomName,
      @NonNull LinearLayout linearLayout, @NonNull TextView membersLabel,
      @NonNull RelativeLayout membersView, @NonNull RadioButton privateChannel,
      @NonNull RadioButton publicChannel, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout roomNameInputLayout, @NonNull RelativeLayout roomProgress,
      @NonNull ToolbarSubheaderStatusBinding subheader, @NonNull Toolbar toolbarEditRoom,
      @NonNull ProgressBar updateProgress, @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.applyEditBtn = applyEditBtn;
    this.channelPrivate = channelPrivate;
    this.channelPublic = channelPublic;
    this.channeltypeSwitch = channeltypeSwitch;
    this.editRoomDescription = editRoomDescription;
    this.editRoomName = editRoomName;
    this.linearLayout = linearLayout;
    this.membersLabel = membersLabel;
    this.membersView = membersView;
    this.privateChannel = privateChannel;
    this.publicChannel = publicChannel;
    this.radioGroup = radioGroup;
    this.roomNameInputLayout = roomNameInputLayout;
    this.roomProgress = roomProgress;
    this.subheader = subheader;
    this.toolbarEditRoom = toolbarEditRoom;
    this.updateProgress = updateProgress;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than the parent, so
    // bind gets the view it needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_room, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Only the first missing id in this order is reported: if both channel_private and
    // room_progress were absent, the break at channel_private ends the block and room_progress is
    // never looked up.
    missingId: {
      id = R.id.apply_edit_btn;
      ImageView applyEditBtn = rootView.findViewById(id);
      if (applyEditBtn == null) {
        break missingId;
      }

      id = R.id.channel_private;
      TextView channelPrivate = rootView.findViewById(id);
      if (channelPrivate == null) {
        break missingId;
      }

      id = R.id.channel_public;
      TextView channelPublic = rootView.findViewById(id);
      if (channelPublic == null) {
        break missingId;
      }

      id = R.id.channeltype_switch;
      Switch channeltypeSwitch = rootView.findViewById(id);
      if (channeltypeSwitch == null) {
        break missingId;
      }

      id = R.id.edit_room_description;
      EditText editRoomDescription = rootView.findViewById(id);
      if (editRoomDescription == null) {
        break missingId;
      }

      id = R.id.edit_room_name;
      EditText editRoomName = rootView.findViewById(id);
      if (editRoomName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.members_label;
      TextView membersLabel = rootView.findViewById(id);
      if (membersLabel == null) {
        break missingId;
      }

      id = R.id.membersView;
      RelativeLayout membersView = rootView.findViewById(id);
      if (membersView == null) {
        break missingId;
      }

      id = R.id.private_channel;
      RadioButton privateChannel = rootView.findViewById(id);
      if (privateChannel == null) {
        break missingId;
      }

      id = R.id.public_channel;
      RadioButton publicChannel = rootView.findViewById(id);
      if (publicChannel == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.room_name_input_layout;
      TextInputLayout roomNameInputLayout = rootView.findViewById(id);
      if (roomNameInputLayout == null) {
        break missingId;
      }

      id = R.id.room_progress;
      RelativeLayout roomProgress = rootView.findViewById(id);
      if (roomProgress == null) {
        break missingId;
      }

      id = R.id.subheader;
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      // The subheader is checked as a plain View first so a missing one is reported under its own
      // id; only then is it wrapped by ToolbarSubheaderStatusBinding.bind.
      ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

      id = R.id.toolbar_edit_room;
      Toolbar toolbarEditRoom = rootView.findViewById(id);
      if (toolbarEditRoom == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updating_status_text;
      TextView updatingStatusText = rootView.findViewById(id);
      if (updatingStatusText == null) {
        break missingId;
      }

      // Reached only when no break fired; the root is cast to LinearLayout here, after every
      // lookup, so a root of another class fails at this point.
      return new ActivityEditRoomBinding((LinearLayout) rootView, applyEditBtn, channelPrivate,
          channelPublic, channeltypeSwitch, editRoomDescription, editRoomName, linearLayout,
          membersLabel, membersView, privateChannel, publicChannel, radioGroup, roomNameInputLayout,
          roomProgress, binding_subheader, toolbarEditRoom, updateProgress, updatingStatusText);
    }
    // id holds the failed lookup's resource id, which getResourceName turns into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
