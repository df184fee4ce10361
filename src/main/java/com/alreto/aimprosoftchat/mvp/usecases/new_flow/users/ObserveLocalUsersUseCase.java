/*
 * Exposes the repository's stream of local user lists as a Flowable. The use case takes no input,
 * so its parameter type is Void. It replaces the base class scheduling step with its own,
 * subscribing on the Android main thread.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SubscribeObserveSchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ObserveLocalUsersUseCase
        extends FlowableUseCase<Void, List<UserEntity>, UsersRepositoryUseCaseProvider> {

    private final UsersRepository usersRepository;

    @Inject
    public ObserveLocalUsersUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        // Fetched once at construction and reused for each subscription.
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
    }

    @Override
    protected Flowable<List<UserEntity>> getResult(final Void aVoid) {
        // The input is not read; every call returns the repository's data stream itself.
        return usersRepository.getDataObservable();
    }

    /**
     * Subscribes on the Android main thread instead of using the schedulers from the supplied
     * provider. Any observeOn step therefore has to come from the caller or the stream itself.
     */
    @Override
    protected Flowable<List<UserEntity>> applySchedulers(final Flowable<List<UserEntity>> listObservable,
                                                         final SubscribeObserveSchedulerProvider schedulerProvider) {
        return listObservable.subscribeOn(AndroidSchedulers.mainThread());
    }

}
