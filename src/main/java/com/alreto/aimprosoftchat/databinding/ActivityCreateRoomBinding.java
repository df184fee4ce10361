/*
 * Holds typed references to the views of the activity_create_room layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required id in a fixed order and wraps the subheader view in a
 * ToolbarSubheaderBinding. It builds the instance only when every view is found, and otherwise
 * throws a NullPointerException naming the first missing id. All fields are final, so a binding
 * always refers to the view tree it was bound to.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed root to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addMembersBtn;

  @NonNull
  public final ImageView applyCreateBtn;

  @NonNull
  public final TextView channelPrivate;

  @NonNull
  public final TextView channelPublic;

  @NonNull
  public final Switch channeltypeSwitch;

  @NonNull
  public final ChipGroup chipsContainer;

  @NonNull
  public final EditText createRoomDescription;

  @NonNull
  public final EditText createRoomName;

  @NonNull
  public final TextView membersLabel;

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
   * Holds a binding for the included subheader layout rather than a plain view, so its children
   * are reached through this field.
   */
  @NonNull
  public final ToolbarSubheaderBinding subheader;

  @NonNull
  public final Toolbar toolbarCreateRoom;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updatingStatusText;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it actually
   * found.
   */
  private ActivityCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addMembersBtn, @NonNull ImageView applyCreateBtn,
      @NonNull TextView channelPrivate, @NonNull TextView channelPublic,
      @NonNull Switch channeltypeSwitch, @NonNull ChipGroup chipsContainer,
      @NonNull EditText createRoomDescription, @NonNull EditText createRoomName,
      @NonNull TextView membersLabel, @NonNull RadioButton privateChannel,
      @NonNull RadioButton publicChannel, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout roomNameInputLayout, @NonNull RelativeLayout roomProgress,
      @NonNull ToolbarSubheaderBinding subheader, @NonNull Toolbar toolbarCreateRoom,
      @NonNull ProgressBar updateProgress, @NonNull TextView updatingStatusText) {
    this.rootView = rootView;
    this.addMembersBtn = addMembersBtn;
    this.applyCreateBtn = applyCreateBtn;
    this.channelPrivate = channelPrivate;
    this.channelPublic = channelPublic;
    this.channeltypeSwitch = channeltypeSwitch;
    this.chipsContainer = chipsContainer;
    this.createRoomDescription = createRoomDescription;
    this.createRoomName = createRoomName;
    this.membersLabel = membersLabel;
    this.privateChannel = privateChannel;
    this.publicChannel = publicChannel;
    this.radioGroup = radioGroup;
    this.roomNameInputLayout = roomNameInputLayout;
    this.roomProgress = roomProgress;
    this.subheader = subheader;
    this.toolbarCreateRoom = toolbarCreateRoom;
    this.updateProgress = updateProgress;
    this.updatingStatusText = updatingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it, while attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every listed id, such as the root returned by inflate.
   */
  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported after the block.
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out, id still
    // names the view that was not found. For example, if channel_public is absent, the first three
    // lookups succeed and the message names channel_public.
    missingId: {
      id = R.id.add_members_btn;
      ImageView addMembersBtn = rootView.findViewById(id);
      if (addMembersBtn == null) {
        break missingId;
      }

      id = R.id.apply_create_btn;
      ImageView applyCreateBtn = rootView.findViewById(id);
      if (applyCreateBtn == null) {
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

      id = R.id.chipsContainer;
      ChipGroup chipsContainer = rootView.findViewById(id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.create_room_description;
      EditText createRoomDescription = rootView.findViewById(id);
      if (createRoomDescription == null) {
        break missingId;
      }

      id = R.id.create_room_name;
      EditText createRoomName = rootView.findViewById(id);
      if (createRoomName == null) {
        break missingId;
      }

      id = R.id.members_label;
      TextView membersLabel = rootView.findViewById(id);
      if (membersLabel == null) {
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
      // Looked up as a plain View, then handed to ToolbarSubheaderBinding.bind, whose result is
      // what the subheader field holds.
      View subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }
      ToolbarSubheaderBinding binding_subheader = ToolbarSubheaderBinding.bind(subheader);

      id = R.id.toolbar_create_room;
      Toolbar toolbarCreateRoom = rootView.findViewById(id);
      if (toolbarCreateRoom == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityCreateRoomBinding((LinearLayout) rootView, addMembersBtn, applyCreateBtn,
          channelPrivate, channelPublic, channeltypeSwitch, chipsContainer, createRoomDescription,
          createRoomName, membersLabel, privateChannel, publicChannel, radioGroup,
          roomNameInputLayout, roomProgress, binding_subheader, toolbarCreateRoom, updateProgress,
          updatingStatusText);
    }
    // Turns the numeric id into its resource name in the package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
