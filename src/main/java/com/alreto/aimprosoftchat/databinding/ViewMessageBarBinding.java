/*
 * Gives typed access to the fourteen required views of the view_message_bar layout: four
 * CenteredIconCheckbox mode toggles, the input field, three containers, edit and send buttons, a
 * bottom panel, a delimiter and two text views. inflate builds the view tree from the layout and
 * passes it to bind. bind resolves each view by id under the root and, once all are found, stores
 * them in public final fields. The root must be a LinearLayout.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CenteredIconCheckbox;
import com.alreto.aimprosoftchat.views.MessageBarBottomPanel;
import com.alreto.aimprosoftchat.views.MessageBarEditText;

/**
 * Instances come only from bind, since the constructor is private; inflate and bind are the entry
 * points.
 */
public final class ViewMessageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenteredIconCheckbox cbAttachmentMode;

  @NonNull
  public final CenteredIconCheckbox cbCameraMode;

  @NonNull
  public final CenteredIconCheckbox cbGalleryMode;

  @NonNull
  public final CenteredIconCheckbox cbSmilesMode;

  @NonNull
  public final RelativeLayout flSendButtonContainer;

  @NonNull
  public final MessageBarBottomPanel messageBarBottomPanel;

  /**
   * Held as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View messageBarDelimiter;

  @NonNull
  public final Button messageBarEdit;

  @NonNull
  public final MessageBarEditText messageBarInput;

  @NonNull
  public final RelativeLayout messageBarInputContainer;

  @NonNull
  public final LinearLayout messageBarModesContainer;

  @NonNull
  public final Button messageBarSend;

  @NonNull
  public final TextView messageLengthWarningView;

  @NonNull
  public final TextView tvGallerySelectionCount;

  /**
   * Stores references as given; bind checks every view for null before calling this, so no
   * argument arrives null.
   */
  private ViewMessageBarBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredIconCheckbox cbAttachmentMode, @NonNull CenteredIconCheckbox cbCameraMode,
      @NonNull CenteredIconCheckbox cbGalleryMode, @NonNull CenteredIconCheckbox cbSmilesMode,
      @NonNull RelativeLayout flSendButtonContainer,
      @NonNull MessageBarBottomPanel messageBarBottomPanel, @NonNull View messageBarDelimiter,
      @NonNull Button messageBarEdit, @NonNull MessageBarEditText messageBarInput,
      @NonNull RelativeLayout messageBarInputContainer,
      @NonNull LinearLayout messageBarModesContainer, @NonNull Button messageBarSend,
      @NonNull TextView messageLengthWarningView, @NonNull TextView tvGallerySelectionCount) {
    this.rootView = rootView;
    this.cbAttachmentMode = cbAttachmentMode;
    this.cbCameraMode = cbCameraMode;
    this.cbGalleryMode = cbGalleryMode;
    this.cbSmilesMode = cbSmilesMode;
    this.flSendButtonContainer = flSendButtonContainer;
    this.messageBarBottomPanel = messageBarBottomPanel;
    this.messageBarDelimiter = messageBarDelimiter;
    this.messageBarEdit = messageBarEdit;
    this.messageBarInput = messageBarInput;
    this.messageBarInputContainer = messageBarInputContainer;
    this.messageBarModesContainer = messageBarModesContainer;
    this.messageBarSend = messageBarSend;
    this.messageLengthWarningView = messageLengthWarningView;
    this.tvGallerySelectionCount = tvGallerySelectionCount;
  }

  /**
   * Returns the same LinearLayout that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so no parent supplies layout params
   * for the root.
   */
  @NonNull
  public static ViewMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for it, while the false here
    // leaves attaching to the caller's flag below.
    View root = inflater.inflate(R.layout.view_message_bar, parent, false);
    // When true, the root is added to the parent after inflating, then bound exactly like a
    // detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBarBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with id set, so id is definitely assigned wherever the code after the block runs.
    missingId:
    {
      // findViewById searches the root and all its descendants; if the found view is not a
      // CenteredIconCheckbox, the assignment throws a ClassCastException instead of reporting a
      // missing id.
      CenteredIconCheckbox cbAttachmentMode = rootView.findViewById(R.id.cb_attachment_mode);
      if (cbAttachmentMode == null) {
        id = R.id.cb_attachment_mode;
        break missingId;
      }
      CenteredIconCheckbox cbCameraMode = rootView.findViewById(R.id.cb_camera_mode);
      if (cbCameraMode == null) {
        id = R.id.cb_camera_mode;
        break missingId;
      }
      CenteredIconCheckbox cbGalleryMode = rootView.findViewById(R.id.cb_gallery_mode);
      if (cbGalleryMode == null) {
        id = R.id.cb_gallery_mode;
        break missingId;
      }
      CenteredIconCheckbox cbSmilesMode = rootView.findViewById(R.id.cb_smiles_mode);
      if (cbSmilesMode == null) {
        id = R.id.cb_smiles_mode;
        break missingId;
      }
      RelativeLayout flSendButtonContainer = rootView.findViewById(R.id.fl_send_button_container);
      if (flSendButtonContainer == null) {
        id = R.id.fl_send_button_container;
        break missingId;
      }
      MessageBarBottomPanel messageBarBottomPanel = rootView.findViewById(R.id.message_bar_bottom_panel);
      if (messageBarBottomPanel == null) {
        id = R.id.message_bar_bottom_panel;
        break missingId;
      }
      View messageBarDelimiter = rootView.findViewById(R.id.message_bar_delimiter);
      if (messageBarDelimiter == null) {
        id = R.id.message_bar_delimiter;
        break missingId;
      }
      Button messageBarEdit = rootView.findViewById(R.id.message_bar_edit);
      if (messageBarEdit == null) {
        id = R.id.message_bar_edit;
        break missingId;
      }
      MessageBarEditText messageBarInput = rootView.findViewById(R.id.message_bar_input);
      if (messageBarInput == null) {
        id = R.id.message_bar_input;
        break missingId;
      }
      RelativeLayout messageBarInputContainer = rootView.findViewById(R.id.message_bar_input_container);
      if (messageBarInputContainer == null) {
        id = R.id.message_bar_input_container;
        break missingId;
      }
      LinearLayout messageBarModesContainer = rootView.findViewById(R.id.message_bar_modes_container);
      if (messageBarModesContainer == null) {
        id = R.id.message_bar_modes_container;
        break missingId;
      }
      Button messageBarSend = rootView.findViewById(R.id.message_bar_send);
      if (messageBarSend == null) {
        id = R.id.message_bar_send;
        break missingId;
      }
      TextView messageLengthWarningView = rootView.findViewById(R.id.message_length_warning_view);
      if (messageLengthWarningView == null) {
        id = R.id.message_length_warning_view;
        break missingId;
      }
      TextView tvGallerySelectionCount = rootView.findViewById(R.id.tv_gallery_selection_count);
      if (tvGallerySelectionCount == null) {
        id = R.id.tv_gallery_selection_count;
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout's root view
      // to be a LinearLayout.
      return new ViewMessageBarBinding((LinearLayout) rootView, cbAttachmentMode, cbCameraMode,
          cbGalleryMode, cbSmilesMode, flSendButtonContainer, messageBarBottomPanel,
          messageBarDelimiter, messageBarEdit, messageBarInput, messageBarInputContainer,
          messageBarModesContainer, messageBarSend, messageLengthWarningView, tvGallerySelectionCount);
    }
    // For example, if only message_bar_send is missing, id holds its resource id and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
