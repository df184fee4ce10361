/*
 * Builds a chip showing a user's name, with a close icon, fixed white-on-orange colours and a
 * height of 32 dp converted to pixels.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipsFactory {

    /**
     * Height in dp; createChip converts it to pixels before calling setHeight, which expects
     * pixels.
     */
    private static final int CHIP_HEIGHT = 32;
    /**
     * Passed to setTextSize(float), which Android reads as scaled pixels.
     */
    private static final float TEXT_SIZE = 14.0f;

    public static Chip createChip(Context context, UserEntity userView) {
        final int chipHeight = new ResourceUtils(context).dpToPx(context, CHIP_HEIGHT);
        final Chip chip = new Chip(context);
        // The chip_user style is applied first, so the colour and size calls below override
        // whatever the style sets for the same attributes.
        chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.chip_user));
        chip.setCloseIconTintResource(R.color.colorWhiteText);
        chip.setText(userView.getUsername());
        chip.setTextSize(TEXT_SIZE);
        chip.setHeight(chipHeight);
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorOrangeBkg)));
        chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhiteText)));
        chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhiteText)));
        chip.setRippleColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhiteText)));
        // The close icon is shown while click and check are turned off, so tapping the chip itself
        // does not toggle or select it.
        chip.setCloseIconVisible(true);
        chip.setClickable(false);
        chip.setCheckable(false);
        return chip;
    }


}
