package com.alreto.aimprosoftchat.views.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Error line of the time picker dialog, shown in the error colour the layout gives it.
 */
public class NumberPickerErrorTextView extends AppCompatTextView {

    public NumberPickerErrorTextView(Context context) {
        super(context);
    }

    public NumberPickerErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
