/*
 * Presenter for a file-download screen that extends BaseUserActivityPresenterImpl and hands the
 * download view to the base class as its status view. It also keeps a CompositeDisposable of its
 * own, and onDestroy releases the base class's subscriptions first and then this class's.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPFileDownloadView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * With this scope, a FileDownloadScope component hands out one shared presenter instance for its
 * lifetime.
 */
@FileDownloadScope
public class DownloadPresenter extends BaseUserActivityPresenterImpl {
    private CompositeDisposable disposable;


    @Inject
    public DownloadPresenter(ChatroomsRepository roomsRepository,
                             CurrentUserRepository currentUserRepository,
                             GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                             final NetworkProvider network,
                             final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                             final MVPFileDownloadView downloadView,
                             final ResourceUtils resourceUtils) {
        super(roomsRepository, network, currentUserRepository, observeCurrentUserUseCase);
        setBaseStatusView(downloadView);
        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        super.dispose();

        // A disposed CompositeDisposable also disposes anything added to it afterwards, so this
        // presenter should not be reused after onDestroy.
        if (disposable != null) disposable.dispose();
    }

}
