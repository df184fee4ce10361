/*
 * Exposes the current user as a stream. The repository's Observable is turned into a Flowable so
 * it fits the FlowableUseCase base, which takes no parameter (Void).
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import javax.inject.Inject;

public class ObserveCurrentUserUseCase
        extends FlowableUseCase<Void, UserEntity, CurrentUserRepositoryUseCaseProvider> {

    private CurrentUserRepository currentUserRepository;

    @Inject
    public ObserveCurrentUserUseCase(final CurrentUserRepositoryUseCaseProvider provider) {
        super(provider);
        currentUserRepository = provider.getCurrentUserRepository();
    }

    @Override
    protected Flowable<UserEntity> getResult(final Void unused) {
        // With BackpressureStrategy.LATEST, a slow subscriber skips intermediate user updates and
        // receives only the most recent one once it requests more.
        return currentUserRepository.getCurrentUserObservable().toFlowable(BackpressureStrategy.LATEST);
    }
}
