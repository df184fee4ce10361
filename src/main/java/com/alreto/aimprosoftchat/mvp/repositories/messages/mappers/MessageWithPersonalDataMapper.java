package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.mvp.models.HistoryWithPersonalDataResponse;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.alreto.chat.placeholder.Unused;
