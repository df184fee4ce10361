/*
 * Chooses between clearing local data only and calling the server logout first.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

public enum LogoutFlow {
    LOCAL,
    NETWORK_THEN_LOCAL
}
