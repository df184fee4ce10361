/*
 * Checked exception with no message or cause; only its type tells it apart.
 */
package com.alreto.aimprosoftchat.mvp.repositories.exceptions;

public class NetworkException extends Exception {

    public NetworkException() {
    }
}
