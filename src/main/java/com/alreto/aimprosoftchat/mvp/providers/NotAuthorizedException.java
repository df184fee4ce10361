/*
 * Unchecked IllegalStateException subtype whose only constructor takes no message.
 */
package com.alreto.aimprosoftchat.mvp.providers;

public class NotAuthorizedException extends IllegalStateException {
    public NotAuthorizedException() {
    }
}
