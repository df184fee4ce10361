package com.alreto.aimprosoftchat.mvp.repositories.reactions

import com.alreto.aimprosoftchat.database.models.IReactionEntity
import com.alreto.alreto.chat.placeholder.Unused as _Unused
