/*
 * Binds the generic reactive entity store to preference entities, adding no methods.
 */
package com.alreto.aimprosoftchat.database.helpers

import com.alreto.aimprosoftchat.database.models.IPreferenceEntity

interface IPreferencesHelper : IDbModelHelper<IPreferenceEntity>
