package com.alreto.aimprosoftchat.mvp.repositories;

import android.util.Log;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.alreto.chat.placeholder.Unused;
