package com.alreto.aimprosoftchat.mvp.repositories;

import android.util.Log;

import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The pinned messages of the open room, kept the way StarredMessagesRepository keeps starred ones:
 * all of them, the files and the other messages, each list newest first, plus the total count.
 */
public class PinnedMessagesRepository extends StarredMessagesRepository {

    @Inject
    public PinnedMessagesRepository(IMessagesHelper db,
                                    SharedPreferencesProvider prefs,
                                    NetworkProvider net,
                                    MessageMapper mapper,
                                    MessageListMapper listMapper) {
        super(db, prefs, net, mapper, listMapper);
    }

    public MessageEntity getPinnedItemFromData(long id) {
        return getMessageItemFromData(id);
    }

    public MessageEntity getPinnedMessageFromData(long id) {
        return getStarredMessageFromData(id);
    }

    public MessageEntity getPinnedFileFromData(long id) {
        return getStarredFileFromData(id);
    }

    public void removePinnedMessageItem(MessageEntity item) {
        removeStarredMessageItem(item);
    }

    public void removePinnedFileItem(MessageEntity item) {
        removeStarredFileItem(item);
    }

    public ArrayList<MessageEntity> getPinnedMessageData() {
        return getStarredMessageData();
    }

    public ArrayList<MessageEntity> getPinnedFilesData() {
        return getStarredFilesData();
    }

    public Observable<List<MessageEntity>> getPinnedMessagesObservable() {
        return getStarredMessagesObservable();
    }

    public Observable<List<MessageEntity>> getPinnedFilesObservable() {
        return getStarredFilesObservable();
    }
}
