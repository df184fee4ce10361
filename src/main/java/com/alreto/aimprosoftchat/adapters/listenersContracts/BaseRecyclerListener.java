package com.alreto.aimprosoftchat.adapters.listenersContracts;

/**
 * Base interface for click listener in adapters
 */
public interface BaseRecyclerListener {
}
