/*
 * Contract with two boolean connection-state checks for implementations to answer.
 */
package com.alreto.aimprosoftchat.mvp.providers;

public interface NetworkConnectionStateProvider {
    boolean hasInternetConnection();
    boolean hasConnection();
}
