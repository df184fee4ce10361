/*
 * Single callback telling a view to show the offline state.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPBaseStatusOfflineView {
    void statusOffLine();
}
