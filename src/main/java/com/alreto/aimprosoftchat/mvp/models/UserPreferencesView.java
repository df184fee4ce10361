/*
 * Declares an empty class with no fields or methods.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class UserPreferencesView {
}
