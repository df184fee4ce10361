/*
 * Adds no methods. It only names the MVPUserStatusView contract.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPUrlDownloadView extends MVPUserStatusView {

}
