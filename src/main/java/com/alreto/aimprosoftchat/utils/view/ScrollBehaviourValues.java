/*
 * The two string values that ScrollBehaviourDef allows.
 */
package com.alreto.aimprosoftchat.utils.view;

public interface ScrollBehaviourValues {

    String DEFAULT_AUTOSCROLL = "DEFAULT_AUTOSCROLL";
    String DONT_SCROLL_ON_SWITCH = "DONT_SCROLL_ON_SWITCH";

}
