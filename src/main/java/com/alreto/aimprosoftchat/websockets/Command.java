package com.alreto.aimprosoftchat.websockets;

/**
 * STOMP frame commands. The constant name is the word that starts the frame, so toString() gives
 * the text written on the wire and searched for in received frames.
 */
public enum Command {
    CONNECT,
    CONNECTED,
    SEND,
    SUBSCRIBE,
    UNSUBSCRIBE,
    MESSAGE,
    RECEIPT,
    ERROR,
    DISCONNECT;

    /**
     * Builds the whole frame, ending with the NUL terminator. Headers come as name, value pairs;
     * a null body gives a frame with an empty body.
     */
    public static String getRawCommand(final Command command, final String body, final String... headers) {
        return Message.toRawString(command, headers, body);
    }
}
