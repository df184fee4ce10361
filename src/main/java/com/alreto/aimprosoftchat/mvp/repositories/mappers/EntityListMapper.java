/*
 * Lifts a single-element mapper to lists, converting element by element in iteration order into a
 * new ArrayList in both directions.
 */
package com.alreto.aimprosoftchat.mvp.repositories.mappers;

import java.util.ArrayList;
import java.util.List;

public class EntityListMapper<Entity, Model> implements EntityMapper<List<Entity>, List<Model>> {

    private final EntityMapper<Entity, Model> mapper;

    public EntityListMapper(final EntityMapper<Entity, Model> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<Entity> mapFrom(final List<Model> modelList) {
        final List<Entity> entities = new ArrayList<>();
        for(final Model model : modelList) {
            // An empty input list yields a new empty list, and a null list throws
            // NullPointerException when the loop starts; order and duplicates are kept one-to-one.
            entities.add(mapper.mapFrom(model));
        }
        return entities;
    }

    @Override
    public List<Model> mapTo(final List<Entity> entityList) {
        final List<Model> models = new ArrayList<>();
        for(final Entity entity : entityList) {
            models.add(mapper.mapTo(entity));
        }
        return models;
    }

}
