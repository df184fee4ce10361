/*
 * Binds the generic reactive entity store to room entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IRoomEntity

interface IRoomsHelper : IDbModelHelper<IRoomEntity>
