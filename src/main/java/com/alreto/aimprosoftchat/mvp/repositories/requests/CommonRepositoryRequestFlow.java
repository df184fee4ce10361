/*
 * Names the orders in which repository requests consult local storage and the network.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

public enum CommonRepositoryRequestFlow {
    LOCAL,
    NETWORK,
    NETWORK_CACHED,
    LOCAL_THEN_NETWORK,
    LOCAL_THEN_NETWORK_CACHED,
    NETWORK_THEN_LOCAL,
    ANY,
    ANY_CACHED,
    ANY_IGNORE_ERRORS
}
