/*
 * Lets a type report whether the given new data differs from what it holds.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

public interface Changable<T> {
    boolean isChanged(T newData);
}
