/*
 * Gives typed access to the views of the radial_time_picker_dialog layout. Both inflate overloads
 * end in bind, which can also be called on a view that already holds that layout. bind resolves
 * each required child by id, reuses the root as the dialog container, and hands the included
 * header to its own binding class. A missing child stops construction with an exception naming its
 * resource id.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.picker.NumberPickerErrorTextView;
import com.alreto.aimprosoftchat.views.picker.radialtimepicker.RadialPickerLayout;

public final class RadialTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerErrorTextView error;

  @NonNull
  public final FrameLayout timeDisplayBackground;

  @NonNull
  public final RadialPickerLayout timePicker;

  @NonNull
  public final LinearLayout timePickerDialog;

  @NonNull
  public final LinearLayout timePickerErrorHolder;

  @NonNull
  public final CalendarDatePickerHeaderViewBinding timePickerHeader;

  private RadialTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerErrorTextView error, @NonNull FrameLayout timeDisplayBackground,
      @NonNull RadialPickerLayout timePicker, @NonNull LinearLayout timePickerDialog,
      @NonNull LinearLayout timePickerErrorHolder,
      @NonNull CalendarDatePickerHeaderViewBinding timePickerHeader) {
    this.rootView = rootView;
    this.error = error;
    this.timeDisplayBackground = timeDisplayBackground;
    this.timePicker = timePicker;
    this.timePickerDialog = timePickerDialog;
    this.timePickerErrorHolder = timePickerErrorHolder;
    this.timePickerHeader = timePickerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadialTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadialTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.radial_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadialTimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that was not found, e.g. R.id.time_picker if the picker is absent. Only the first missing id
    // is reported.
    missingId: {
      id = R.id.error;
      NumberPickerErrorTextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.time_display_background;
      FrameLayout timeDisplayBackground = rootView.findViewById(id);
      if (timeDisplayBackground == null) {
        break missingId;
      }

      id = R.id.time_picker;
      RadialPickerLayout timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // No lookup here: the dialog container is the root itself, so this field and getRoot() are
      // the same object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout timePickerDialog = (LinearLayout) rootView;

      id = R.id.time_picker_error_holder;
      LinearLayout timePickerErrorHolder = rootView.findViewById(id);
      if (timePickerErrorHolder == null) {
        break missingId;
      }

      id = R.id.time_picker_header;
      View timePickerHeader = rootView.findViewById(id);
      if (timePickerHeader == null) {
        break missingId;
      }
      // The header is an included layout, so its children are resolved by that layout's binding
      // class rather than kept here as a plain View.
      CalendarDatePickerHeaderViewBinding binding_timePickerHeader = CalendarDatePickerHeaderViewBinding.bind(timePickerHeader);

      return new RadialTimePickerDialogBinding((LinearLayout) rootView, error, timeDisplayBackground,
          timePicker, timePickerDialog, timePickerErrorHolder, binding_timePickerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
