package com.alreto.aimprosoftchat.websockets;

public class StompAccessDeniedException extends RuntimeException{

    private static final String MESSAGE = "STOMP access denied: auth token is null";

    public StompAccessDeniedException() {
        super(MESSAGE);
    }

    public StompAccessDeniedException(String message) {
        super(message);
    }

    /**
     * Returns the message passed to the constructor, or the fixed text when none was given.
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
