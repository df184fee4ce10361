/*
 * Binds the generic reactive entity store to room settings entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IRoomSettingsEntity

interface IRoomSettingsHelper : IDbModelHelper<IRoomSettingsEntity>
