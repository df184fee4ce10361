/*
 * Contract for any object that exposes a numeric id as a long.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

public interface Identifiable {
    long getId();
}
