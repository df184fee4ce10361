/*
 * Binds the generic reactive entity store to chat property entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity

interface IChatPropertyHelper : IDbModelHelper<IChatPropertyEntity>
