/*
 * File download screen needing nothing beyond the user status callbacks.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPFileDownloadView extends MVPUserStatusView {
}
