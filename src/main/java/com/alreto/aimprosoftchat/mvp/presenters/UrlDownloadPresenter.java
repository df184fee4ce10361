/*
 * Ties an MVPUrlDownloadView to BaseUserActivityPresenterImpl. It passes the rooms repository,
 * network provider, current-user repository and current-user observer to the base class, and
 * registers the view as the status view. The presenter owns one CompositeDisposable, created in
 * the constructor and disposed in onDestroy after the base class's dispose().
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPUrlDownloadView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@FileDownloadScope
public class UrlDownloadPresenter extends BaseUserActivityPresenterImpl {

    private CompositeDisposable disposable;

    @Inject
    public UrlDownloadPresenter(final ChatroomsRepository roomsRepository,
                                      final CurrentUserRepository currentUserRepository,
                                      final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                      final NetworkProvider network,
                                      final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                      final MVPUrlDownloadView urlDownloadView,
                                      final ResourceUtils resourceUtils) {
        // The base constructor takes its arguments in a different order from the one this
        // constructor declares: network comes second.
        super(roomsRepository, network, currentUserRepository, observeCurrentUserUseCase);

        setBaseStatusView(urlDownloadView);

        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // Base cleanup runs before the local disposable is disposed. Once disposed, a
        // CompositeDisposable immediately disposes anything added to it later.
        super.dispose();

        if (disposable != null) {
            disposable.dispose();
        }
    }
}
