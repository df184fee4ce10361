/*
 * Keeps chat properties in the inherited in-memory list and mirrors each add or remove to the
 * database through the mapper and helper. The write runs on the io scheduler, and errors go to
 * ErrorReportingTool. A second list holds at most the most recently added property.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper;
import com.alreto.aimprosoftchat.database.models.IChatPropertyEntity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ChatProperty;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.ChatPropertyMapper;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChatPropertyRepository extends AbstractRepository<ChatProperty, IChatPropertyEntity> {

    private ArrayList<ChatProperty> propertyChatNameData = new ArrayList<>();

    private ChatPropertyMapper chatPropertyMapper;

    @Inject
    public ChatPropertyRepository(IChatPropertyHelper db, SharedPreferencesProvider prefs, NetworkProvider net,
                                  ChatPropertyMapper chatPropertyMapper) {
        super(db, prefs, net);
        this.chatPropertyMapper = chatPropertyMapper;
    }

    @Override
    public void addItem(ChatProperty item) {
        data.add(item);
        // Cleared and then refilled, so this list only ever holds the most recently added item.
        getPropertyChatnameData().clear();
        getPropertyChatnameData().add(item);
        requestExecutor.execute(mDbHelper.insertOrUpdate(chatPropertyMapper.mapTo(item)).subscribeOn(Schedulers.io()),
                () -> {
                },
                ErrorReportingTool::report);
    }

    @Override
    public void removeItem(ChatProperty item) {
        // List.remove uses equals and drops only the first match.
        data.remove(item);
        // This list is cleared whichever item is removed, even one other than the last added.
        getPropertyChatnameData().clear();
        requestExecutor.execute(mDbHelper.removeItem(chatPropertyMapper.mapTo(item)).subscribeOn(Schedulers.io()),
                () -> {
                },
                ErrorReportingTool::report);
    }

    public ArrayList<ChatProperty> getPropertyChatnameData() {
        return propertyChatNameData;
    }

}
