package com.alreto.aimprosoftchat.utils;

import android.util.LongSparseArray;

import com.alreto.aimprosoftchat.mvp.repositories.Identifiable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IdentifiableUtils {

    public static <T extends Identifiable> LongSparseArray<T> toLongSparseArray(final Collection<T> collection) {
        final LongSparseArray<T> longSparseArray = new LongSparseArray<>();
        for (final T object : collection) {
            // With duplicate ids, the later object replaces the earlier one.
            longSparseArray.put(object.getId(), object);
        }
        return longSparseArray;
    }

    /**
     * Method receives list of objects with type specified in parameter and returns
     * list of object ids found in provided object list in the same order.
     */
    public static <T extends Identifiable>List<Long> getIds(final Collection<T> items) {
        final List<Long> ids = new ArrayList<>();
        for (final T item : items) {
            ids.add(item.getId());
        }

        return ids;
    }

    /**
     * Method receives object list and the list of object ids.
     * It returns object list which ids are listed in the second parameter.
     */
    public static <T extends Identifiable> List<T> getModelsByIds(final Collection<T> models,
                                                                  final List<Long> itemsIds) {
        final List<T> found = new ArrayList<>();
        for (final T item : models) {
            // Keeps the order of models, not of itemsIds. contains is linear, so cost grows with
            // models times ids.
            if (itemsIds.contains(item.getId())) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * Removes the first element if its id matches, otherwise the last element if its id matches.
     */
    public static <T extends Identifiable> List<T> excludeIdentifiable(final List<T> models, final long exceptModelId) {
        // Mutates and returns the same list. Only the first or the last element is checked, and at
        // most one is removed; a matching middle element stays.
        if (models.isEmpty()) {
            return models;
        }

        if (models.get(0).getId() == exceptModelId) {
            models.remove(0);
        } else {
            final T lastElement = models.get(models.size() - 1);
            if (lastElement.getId() == exceptModelId) {
                models.remove(lastElement);
            }
        }
        return models;
    }

    /**
     * Returns the first model with that id, or null when none matches.
     */
    public static <T extends Identifiable> T getById(final List<T> data, final long id) {
        for(T model : data) {
            if(model.getId() == id) {
                return model;
            }
        }
        return null;
    }
}
