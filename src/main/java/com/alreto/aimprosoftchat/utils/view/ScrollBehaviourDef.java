/*
 * Lets lint restrict a String to the two ScrollBehaviourValues constants; RUNTIME retention also
 * keeps the annotation readable by reflection.
 */
package com.alreto.aimprosoftchat.utils.view;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@StringDef(value = {ScrollBehaviourValues.DEFAULT_AUTOSCROLL, ScrollBehaviourValues.DONT_SCROLL_ON_SWITCH})
public @interface ScrollBehaviourDef {
}
