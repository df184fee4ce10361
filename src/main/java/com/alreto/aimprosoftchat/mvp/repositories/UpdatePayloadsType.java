/*
 * Six constants naming kinds of update payload; no behaviour is attached here.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

public enum UpdatePayloadsType {
    ALL,
    PINNED,
    STARRED,
    REACTION,
    AUDIO,
    MESSAGE
}
