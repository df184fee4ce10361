/*
 * Intent extra keys shared by the push code; DismissEventHandler puts its dismiss payload and room
 * under the first two.
 */
package com.alreto.aimprosoftchat.services.push;

public class PushServiceConstants
{
    public static final String MESSAGE_PAYLOAD = "messagePayload";
    public static final String MESSAGE_PAYLOAD_LOCAL = "messagePayloadLocal";
    public static final String USER_STATUS_LOCAL = "userStatusLocal";
}
