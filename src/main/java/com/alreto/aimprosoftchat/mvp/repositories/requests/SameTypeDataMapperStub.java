/*
 * Identity mapper for when entity and stored or network model share one type: both directions
 * return the argument unchanged.
 */
package com.alreto.aimprosoftchat.mvp.repositories.requests;

import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

public class SameTypeDataMapperStub<Entity>  implements EntityMapper<Entity, Entity> {
    @Override
    public Entity mapFrom(Entity entity) {
        return entity;
    }

    @Override
    public Entity mapTo(Entity entity) {
        return entity;
    }
}
