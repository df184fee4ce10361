/*
 * Runs two searches over the same text for a search screen and passes each result or failure to
 * the view. startSearch sends two requests through TextSearchUseCase on the shared
 * RequestExecutor, one with the text-search flag true and one with it false. Each result or error
 * carries that flag, so the view can tell which search it belongs to. onDestroy disposes the base
 * subscriptions, clears the view reference, which both display helpers check before use, and
 * clears the executor.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.SearchRequestBody;
import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.TextSearchUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.SearchActivityView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SearchActivityPresenter extends BaseUserActivityPresenterImpl {

    /**
     * Runs both search requests; onDestroy clears it when the screen goes away.
     */
    private final RequestExecutor executor = new RequestExecutor();
    private final TextSearchUseCase textSearchUseCase;

    /**
     * Not final because onDestroy sets it to null; a result that arrives afterwards is then
     * silently dropped.
     */
    private SearchActivityView view;

    @Inject
    public SearchActivityPresenter(final SearchActivityView view,
                                   final ChatroomsRepository roomsRepository,
                                   final CurrentUserRepository currentUserRepository,
                                   final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                   final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                   final NetworkProvider network,
                                   final TextSearchUseCase textSearchUseCase,
                                   final ResourceUtils resourceUtils) {
        super(roomsRepository, network, currentUserRepository, observeCurrentUserUseCase);
        // Registers the same view with the base presenter, and the field below keeps it for the
        // search callbacks.
        setBaseStatusView(view);
        this.textSearchUseCase = textSearchUseCase;
        this.view = view;
        // Creates a fresh CompositeDisposable in the inherited field.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Sends the same text twice, first as a text search (true) and then with the flag false. Each
     * request reports back on its own, so the view may get a page or an error for each flag.
     */
    public void startSearch(final String searchText) {
        performSearchRequest(searchText, true);
        performSearchRequest(searchText, false);
    }

    private void performSearchRequest(final String searchText, final boolean isTextSearch) {
        // The flag is captured in both lambdas, so a page or error from the true request is always
        // reported with true.
        executor.execute(textSearchUseCase.execute(new SearchRequestBody(searchText, isTextSearch)),
                         page -> displayPage(page, isTextSearch),
                         e -> {
                             // The error is reported before the view is told, so it is logged even
                             // after the view has been cleared.
                             ErrorReportingTool.report(e);
                             displayError(isTextSearch);
                         });
    }

    private void displayPage(final SearchResultPage page, final boolean isTextSearch) {
        if (view != null) {
            view.displayPage(page, isTextSearch);
        }
    }

    private void displayError(final boolean isTextSearch) {
        if (view != null) {
            view.displaySearchError(isTextSearch);
        }
    }

    /**
     * Disposes the base subscriptions, then drops the view, then clears the executor. With the
     * view already null, any callback that still fires does nothing.
     */
    public void onDestroy() {
        super.dispose();
        if (view != null) {
            view = null;
        }
        executor.clear();
    }
}
