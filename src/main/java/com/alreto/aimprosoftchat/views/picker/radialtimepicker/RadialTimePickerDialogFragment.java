package com.alreto.aimprosoftchat.views.picker.radialtimepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.RadialTimePickerDialogBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog that picks a time of day on a clock face: the hour first, then the minute. The header
 * shows the time picked so far, and a tap on it goes back to the hours. Done hands the time to the
 * listener; cancel hands nothing.
 */
public class RadialTimePickerDialogFragment extends DialogFragment
        implements RadialPickerLayout.OnValueSelectedListener {

    private OnTimeSetListener onTimeSetListener;
    private boolean forced24hFormat;
    private int hourOfDay;
    private int minute;
    private RadialTimePickerDialogBinding binding;

    public interface OnTimeSetListener {
        void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute);
    }

    public RadialTimePickerDialogFragment setOnTimeSetListener(OnTimeSetListener onTimeSetListener) {
        this.onTimeSetListener = onTimeSetListener;
        return this;
    }

    /**
     * The header then shows the time as 24-hour "HH:mm" whatever the device setting.
     */
    public RadialTimePickerDialogFragment setForced24hFormat() {
        forced24hFormat = true;
        return this;
    }

    public RadialTimePickerDialogFragment setStartTime(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = RadialTimePickerDialogBinding.inflate(LayoutInflater.from(requireContext()));
        binding.timePicker.initialize(hourOfDay, minute);
        binding.timePicker.setOnValueSelectedListener(this);
        binding.timePickerHeader.getRoot().setOnClickListener(v ->
                binding.timePicker.setCurrentItemShowing(RadialPickerLayout.HOUR_INDEX));
        updateHeader();

        return new AlertDialog.Builder(requireContext())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.action_done, (dialog, which) -> {
                    if (onTimeSetListener != null) {
                        onTimeSetListener.onTimeSet(this, hourOfDay, minute);
                    }
                })
                .setNegativeButton(R.string.action_cancel, null)
                .create();
    }

    /**
     * Lifting the finger from an hour moves on to the minutes.
     */
    @Override
    public void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance) {
        if (pickerIndex == RadialPickerLayout.HOUR_INDEX) {
            hourOfDay = newValue;
            if (autoAdvance) {
                binding.timePicker.setCurrentItemShowing(RadialPickerLayout.MINUTE_INDEX);
            }
        } else {
            minute = newValue;
        }
        updateHeader();
    }

    private void updateHeader() {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        java.text.DateFormat format = forced24hFormat
                ? new SimpleDateFormat("HH:mm", Locale.getDefault())
                : DateFormat.getTimeFormat(requireContext());
        binding.timePickerHeader.getRoot().setText(format.format(time.getTime()));
    }
}
