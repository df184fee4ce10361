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
     * Always returns the fixed text, even when a custom message was passed to the constructor.
     */
    @Override
    public String getMessage() {
        return MESSAGE;
    }
}
