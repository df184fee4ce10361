/*
 * Binds the generic reactive entity store to message link entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IMessageLinkEntity

interface IMessageLinksHelper : IDbModelHelper<IMessageLinkEntity>
