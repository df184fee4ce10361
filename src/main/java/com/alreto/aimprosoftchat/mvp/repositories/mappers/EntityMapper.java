/*
 * Two-way conversion contract: mapFrom turns a Model into an Entity, and mapTo turns an Entity
 * back into a Model.
 */
package com.alreto.aimprosoftchat.mvp.repositories.mappers;

public interface EntityMapper<Entity, Model> {

    Entity mapFrom(final Model model);
    Model mapTo(final Entity entity);

}
