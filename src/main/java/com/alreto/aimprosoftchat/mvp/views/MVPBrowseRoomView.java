/*
 * Browse rooms screen that needs only the shared connection status callbacks.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPBrowseRoomView extends MVPBaseStatusView {
}
