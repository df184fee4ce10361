package com.alreto.aimprosoftchat.utils.view.picker;

import com.alreto.aimprosoftchat.injectors.scopes.FilePickerScope;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserStatusPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.alreto.chat.placeholder.Unused;
