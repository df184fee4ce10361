package com.alreto.aimprosoftchat.services.push;

/**
 * Base interface which every push event handler must implement
 * <T> <p>intent data type</p>
 */
public interface PushEventHandler<T> {
    /**
     * Handle event from intent
     *
     * @param intent intent with event
     */
    void handleEvent(T intent);
}
