/*
 * Binds the generic reactive entity store to draft entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IDraftEntity

interface IDraftsHelper : IDbModelHelper<IDraftEntity>
