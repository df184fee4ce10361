/*
 * Lists every outcome of checking a room name, each paired with the string resource that explains
 * it to the user. VALID alone has no message, so its getter returns null. RoomValidator returns
 * one of these values, and callers look up the text through getErrorMessageRes.
 */
package com.alreto.aimprosoftchat.utils.validators;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alreto.aimprosoftchat.R;

public enum RoomValidationState {

    VALID(null),
    INVALID_EMPTY(R.string.error_field_required),
    INVALID_LENGTH(R.string.room_validation_error_name_length),
    INVALID_START(R.string.room_validation_error_starts),
    INVALID_END(R.string.room_validation_error_ends),
    INVALID_DUPLICATE(R.string.error_duplicate_room_name),
    INVALID_CONTAINS_SPACES(R.string.room_validation_error_spaces),
    INVALID_CONTAINS_CYRILLIC(R.string.room_validation_error_cyrillic),
    INVALID_CONTAINS_SPECIAL_SYMBOLS(R.string.room_validation_error_special_symbols);

    /**
     * This is a boxed Integer rather than an int so that VALID can hold null.
     */
    @StringRes
    Integer errorMessageRes;

    RoomValidationState(@Nullable @StringRes Integer errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    @Nullable
    @StringRes
    public Integer getErrorMessageRes() {
        return errorMessageRes;
    }
}
