/*
 * Converts one room's settings between IRoomSettingsEntity and RoomSettingsView, copying the mute
 * flag and the desktop and mobile notification settings field by field.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms

import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity
import com.alreto.aimprosoftchat.database.room.models.entities.RoomSettingsEntity
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper

import javax.inject.Inject

class RoomSettingsMapper @Inject constructor() : EntityMapper<RoomSettingsView, IRoomSettingsEntity> {

    override fun mapFrom(model: IRoomSettingsEntity): RoomSettingsView {
        // The entity id fills the view's room id, which mapTo reads back as roomId.
        return RoomSettingsView(model.id,
                model.isMuteRoom,
                model.desktopActivityForNotification,
                model.mobileActivityForNotification)
    }

    /**
     * Returns the concrete RoomSettingsEntity, and a null notification setting is stored as an
     * empty string. A null that goes through mapTo and back through mapFrom therefore comes back
     * as "".
     */
    override fun mapTo(entity: RoomSettingsView): RoomSettingsEntity {
        return RoomSettingsEntity(entity.roomId,
                entity.isMuted,
                entity.desktopActivityForNotification?: "",
                entity.mobileActivityForNotification?: "")
    }

}
