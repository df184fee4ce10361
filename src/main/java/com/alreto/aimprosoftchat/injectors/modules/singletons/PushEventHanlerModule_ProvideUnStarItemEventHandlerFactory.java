package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.alreto.chat.placeholder.Unused;
