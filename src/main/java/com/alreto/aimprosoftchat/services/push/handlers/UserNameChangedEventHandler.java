package com.alreto.aimprosoftchat.services.push.handlers;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.alreto.chat.placeholder.Unused;
