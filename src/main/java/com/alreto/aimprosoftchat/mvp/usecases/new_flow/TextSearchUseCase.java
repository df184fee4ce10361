/*
 * Runs a text search by sending a SearchRequestBody to the chat API's find call and returning the
 * resulting SearchResultPage as a Single.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow;

import com.alreto.aimprosoftchat.mvp.models.SearchRequestBody;
import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.search.SearchUseCaseProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class TextSearchUseCase extends SingleUseCase<SearchRequestBody, SearchResultPage, SearchUseCaseProvider> {

    private final NetworkProvider networkProvider;

    @Inject
    public TextSearchUseCase(final SearchUseCaseProvider provider) {
        super(provider);
        // The network provider is read once here and reused for every search this instance
        // performs.
        this.networkProvider = provider.getNetworkProvider();
    }

    @Override
    protected Single<SearchResultPage> getResult(SearchRequestBody searchRequestBody) {
        // The API's Single is returned unchanged, with no mapping or error handling added here.
        return networkProvider.getChatApi().find(searchRequestBody);
    }
}
