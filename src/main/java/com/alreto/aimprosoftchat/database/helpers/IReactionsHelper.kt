/*
 * Binds the generic reactive entity store to reaction entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IReactionEntity

interface IReactionsHelper : IDbModelHelper<IReactionEntity>
