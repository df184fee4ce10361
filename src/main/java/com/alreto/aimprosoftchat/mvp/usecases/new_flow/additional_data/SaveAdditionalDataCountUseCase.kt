package com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data

import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount
import com.alreto.alreto.chat.placeholder.Unused as _Unused
