/*
 * Chooses user-facing error text from string resources and prefers a no-network message when the
 * network provider reports no connection.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import javax.inject.Inject;

public class ErrorMessageHelper {

    private NetworkProvider networkProvider;
    private ResourceUtils resourceUtils;

    @Inject
    public ErrorMessageHelper(NetworkProvider networkProvider, ResourceUtils resourceUtils) {
        this.networkProvider = networkProvider;
        this.resourceUtils = resourceUtils;
    }

    public String getErrorMessage() {
        // The generic message is the default and is replaced only when there is no connection.
        String errorMessage = resourceUtils.getString(R.string.something_wrong_message);
        if (networkProvider.isNoConnection()) {
            errorMessage = resourceUtils.getString(R.string.no_network_message);
        }
        return errorMessage;
    }

    public String getSharredMessageError() {
        // Returns fixed text for a failed send, whatever the network state.
        return resourceUtils.getString(R.string.error_send_message);
    }
}
