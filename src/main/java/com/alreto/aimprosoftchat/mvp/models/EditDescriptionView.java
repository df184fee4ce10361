/*
 * Wraps one description string, set in the constructor and not exposed by any accessor.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class EditDescriptionView {

    String description;

    public EditDescriptionView(final String description) {
        this.description = description;
    }
}
