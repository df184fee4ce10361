/*
 * Gives typed access to the views of the activity_dnd_settings layout: the switch, the time-frame
 * containers and the from and to pickers. inflate builds the tree and passes it to bind. bind
 * looks up the five required ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent one.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityDndSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dndFromPicker;

  @NonNull
  public final Switch dndSwitch;

  @NonNull
  public final RelativeLayout dndTimeFrameSettingView;

  @NonNull
  public final EditText dndToPicker;

  @NonNull
  public final LinearLayout timeFrameView;

  private ActivityDndSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dndFromPicker, @NonNull Switch dndSwitch,
      @NonNull RelativeLayout dndTimeFrameSettingView, @NonNull EditText dndToPicker,
      @NonNull LinearLayout timeFrameView) {
    this.rootView = rootView;
    this.dndFromPicker = dndFromPicker;
    this.dndSwitch = dndSwitch;
    this.dndTimeFrameSettingView = dndTimeFrameSettingView;
    this.dndToPicker = dndToPicker;
    this.timeFrameView = timeFrameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDndSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step when requested,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dnd_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDndSettingsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported after the block.
    int id;
    // id is assigned just before each lookup, so after a break it holds the failed one. If
    // dnd_switch is missing, dnd_from_picker succeeds and the error names dnd_switch.
    missingId: {
      id = R.id.dnd_from_picker;
      EditText dndFromPicker = rootView.findViewById(id);
      if (dndFromPicker == null) {
        break missingId;
      }

      id = R.id.dnd_switch;
      Switch dndSwitch = rootView.findViewById(id);
      if (dndSwitch == null) {
        break missingId;
      }

      id = R.id.dnd_time_frame_setting_view;
      RelativeLayout dndTimeFrameSettingView = rootView.findViewById(id);
      if (dndTimeFrameSettingView == null) {
        break missingId;
      }

      id = R.id.dnd_to_picker;
      EditText dndToPicker = rootView.findViewById(id);
      if (dndToPicker == null) {
        break missingId;
      }

      id = R.id.time_frame_view;
      LinearLayout timeFrameView = rootView.findViewById(id);
      if (timeFrameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when all five views were found.
      return new ActivityDndSettingsBinding((LinearLayout) rootView, dndFromPicker, dndSwitch,
          dndTimeFrameSettingView, dndToPicker, timeFrameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
