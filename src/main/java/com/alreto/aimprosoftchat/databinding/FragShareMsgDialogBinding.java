/*
 * Binds the frag_share_msg_dialog layout: a LinearLayout root with a CitationView and two EditText
 * fields, one for the message text and one for a room name. bind checks the three children in
 * order and throws a NullPointerException naming the first one absent. Both inflate overloads
 * route through bind.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CitationView;

public final class FragShareMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CitationView, so findViewById's generic result is cast to it on assignment.
   * A view of another type under this id fails with ClassCastException.
   */
  @NonNull
  public final CitationView citation;

  @NonNull
  public final EditText msgText;

  @NonNull
  public final EditText roomName;

  private FragShareMsgDialogBinding(@NonNull LinearLayout rootView, @NonNull CitationView citation,
      @NonNull EditText msgText, @NonNull EditText roomName) {
    this.rootView = rootView;
    this.citation = citation;
    this.msgText = msgText;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShareMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShareMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_share_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShareMsgDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.citation;
      CitationView citation = rootView.findViewById(id);
      if (citation == null) {
        break missingId;
      }

      id = R.id.msg_text;
      EditText msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.room_name;
      EditText roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      // All three handles are known non-null at this point, matching the @NonNull fields they
      // fill.
      return new FragShareMsgDialogBinding((LinearLayout) rootView, citation, msgText, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
