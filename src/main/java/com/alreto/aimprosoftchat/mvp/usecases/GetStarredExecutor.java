/*
 * Requests all starred messages and all starred files from the chat API and merges them into a
 * single SearchResultPage. Observable.zip pairs the two responses, so a page is emitted only after
 * both have emitted. An error from either request ends the stream.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetStarredExecutor extends NetworkUseCase<SearchResultPage> {
    @Inject
    public GetStarredExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    @Override
    protected Observable<SearchResultPage> buildUseCaseObservable() {
        return Observable.zip(getProvider().getChatApi().getStarredMessages(),
                getProvider().getChatApi().getStarredFiles(), (messages, files) -> {
                    SearchResultPage page = new SearchResultPage();
                    List<MessageEntity> list = new ArrayList<>();
                    list.addAll(messages.getMessages());
                    // Messages come first, then files. With 3 messages and 2 files, the count set
                    // next is 5.
                    list.addAll(files.getMessages());
                    page.setMessages(list);
                    page.setCount(list.size());
                    return page;
                });
    }
}
