/*
 * Checked exception for an empty response, optionally carrying the empty source as its message and
 * no cause.
 */
package com.alreto.aimprosoftchat.mvp.repositories.exceptions;

public class EmptyResponseException extends Exception {

    public EmptyResponseException(final String emptySource) {
        super(emptySource, null);
    }

    public EmptyResponseException() {

    }

}
