/*
 * Completes once a message has been brought on screen, either in the room that is already current
 * or after switching to that message's room. getResult looks up the room by id. If that room is
 * current, it asks the messages repository to show the message; otherwise it asks the chatrooms
 * repository to open the room with that message on the main thread. In both cases it then waits
 * for the next item from the room-update observable, completes on it, and forwards that stream's
 * errors to the subscriber.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.params.ShowMessageUseCaseParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesUseCaseProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.CompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ShowMessageUseCase
        extends CompletableUseCase<ShowMessageUseCaseParams, MessagesUseCaseProvider> {

    /**
     * Both repositories are read from the provider once, at construction, and reused for every
     * execution.
     */
    private final ChatroomsRepository chatroomsRepository;
    private final MessagesRepository messagesRepository;

    @Inject
    public ShowMessageUseCase(MessagesUseCaseProvider useCaseProvider) {
        super(useCaseProvider);
        this.chatroomsRepository = useCaseProvider.getChatroomsRepository();
        this.messagesRepository = useCaseProvider.getMessagesRepository();
    }

    @Override
    protected Completable getResult(ShowMessageUseCaseParams params) {
        return Completable.create(emitter -> {
            CompositeDisposable disposables = new CompositeDisposable();

            final RoomView room = chatroomsRepository.getRoom(params.getRoomId());
            if (chatroomsRepository.isCurrentRoom(room)) {
                messagesRepository.showMessage(params.getMessage());
            } else {
                // The inner emitter is never used, so this Completable only serves to run showRoom
                // on the main thread; errors thrown by showRoom go to ErrorReportingTool and not
                // to this use case's subscriber.
                Completable.create(e -> chatroomsRepository.showRoom(room, params.getMessage()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                        }, ErrorReportingTool::report);
            }

            // Completion is tied to the first room update received after this subscription, not to
            // the show call returning; the isDisposed check ignores updates that arrive after the
            // subscriber has gone.
            disposables.add(chatroomsRepository.getRoomUpdateObservable()
                    .subscribe(roomView -> {
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }, emitter::onError));

            // Disposing the returned Completable disposes the room-update subscription held in
            // this composite.
            emitter.setDisposable(disposables);
        });
    }
}
