/*
 * Lists two origins for data, LOCAL and NETWORK.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

public enum Source {
    LOCAL,
    NETWORK
}
