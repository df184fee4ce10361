/*
 * Combines connecting and offline callbacks with an online state that carries a count.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPBaseStatusView extends MVPBaseStatusConnectingView, MVPBaseStatusOfflineView {
    void statusOnLine(Integer count);
}
