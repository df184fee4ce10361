package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.injectors.scopes.SearchScope;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.alreto.chat.placeholder.Unused;
