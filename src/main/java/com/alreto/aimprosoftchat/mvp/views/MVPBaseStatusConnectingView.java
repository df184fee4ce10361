/*
 * Single callback telling a view to show the connecting state.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPBaseStatusConnectingView {
    void statusConnecting();
}
