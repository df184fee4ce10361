/*
 * Declares eleven @Singleton bindings that build user repository request objects from shared
 * collaborators. Every method receives a NetworkConnectionStateProvider and an IUsersHelper. Five
 * take a UsersMapper and six take a UserListLocalDbMapper. Only three also take a RetrofitManager.
 * Each method forwards its arguments to the constructor in the order received. Because of the
 * scope, every consumer in one component shares one instance of each request, and with it the
 * collaborators that instance holds.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.ObserveCurrentUserRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.UpdateCurrentUserProfileRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetActiveUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetAllUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByNameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByIdsRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByNamesRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.ObserveAllUsersRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsernameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsersRepositoryRequest;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UsersRepositoryRequestsModule {

    /**
     * Uses the UsersMapper binding and no RetrofitManager. The request can draw only on network
     * state, the users helper and that mapper.
     */
    @Provides
    @Singleton
    UpdateUsernameRepositoryRequest provideUpdateUsernameRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                           IUsersHelper realmUsersHelper,
                                                                           UsersMapper mapper) {
        return new UpdateUsernameRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * Same three-collaborator shape as the username request, but with the UserListLocalDbMapper
     * instead of the UsersMapper.
     */
    @Provides
    @Singleton
    GetActiveUsersRepositoryRequest provideGetActiveUsersRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                           IUsersHelper realmUsersHelper,
                                                                           UserListLocalDbMapper mapper) {
        // The arguments keep the parameter order: network provider, users helper, mapper. A
        // reordered constructor signature needs this call changed to match.
        return new GetActiveUsersRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * Another list-mapper request without RetrofitManager. Whatever state it keeps is shared by
     * all its consumers in the component.
     */
    @Provides
    @Singleton
    GetUsersByNamesRepositoryRequest provideGetUsersByNamesRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                             IUsersHelper realmUsersHelper,
                                                                             UserListLocalDbMapper mapper) {
        return new GetUsersByNamesRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * Receives the same UserListLocalDbMapper type as the read requests, so both read and update
     * list requests go through that one mapper binding.
     */
    @Provides
    @Singleton
    UpdateUsersRepositoryRequest provideUpdateUsersRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                     IUsersHelper realmUsersHelper,
                                                                     UserListLocalDbMapper mapper) {
        return new UpdateUsersRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * Uses the UsersMapper and no RetrofitManager, unlike the by-id lookup further down, which
     * also gets the RetrofitManager.
     */
    @Provides
    @Singleton
    GetUserByNameRepositoryRequest provideGetUserByNameRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                         IUsersHelper realmUsersHelper,
                                                                         UsersMapper mapper) {
        return new GetUserByNameRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * List-mapper request built from network state and the users helper only.
     */
    @Provides
    @Singleton
    GetUsersByIdsRepositoryRequest provideGetUsersByIdsRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                         IUsersHelper realmUsersHelper,
                                                                         UserListLocalDbMapper mapper) {
        return new GetUsersByIdsRepositoryRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * Built like the other list requests. Since it is scoped, one instance serves every observer
     * in the component.
     */
    @Provides
    @Singleton
    ObserveAllUsersRequest provideObserveAllUsersRequest(NetworkConnectionStateProvider networkProvider,
                                                         IUsersHelper realmUsersHelper,
                                                         UserListLocalDbMapper mapper) {
        return new ObserveAllUsersRequest(networkProvider, realmUsersHelper, mapper);
    }

    /**
     * One of the three bindings that also receive a RetrofitManager. Here it is passed second,
     * right after the network provider.
     */
    @Provides
    @Singleton
    GetUserByIdRepositoryRequest provideGetUserByIdRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                     RetrofitManager retrofitManager,
                                                                     IUsersHelper realmUsersHelper,
                                                                     UsersMapper mapper) {
        return new GetUserByIdRepositoryRequest(networkProvider, retrofitManager, realmUsersHelper, mapper);
    }

    /**
     * Combines the RetrofitManager with the UserListLocalDbMapper. It is the only list request
     * here that is given the RetrofitManager.
     */
    @Provides
    @Singleton
    GetAllUsersRepositoryRequest provideGetAllUsersRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                     RetrofitManager retrofitManager,
                                                                     IUsersHelper realmUsersHelper,
                                                                     UserListLocalDbMapper mapper) {
        return new GetAllUsersRepositoryRequest(networkProvider, retrofitManager, realmUsersHelper, mapper);
    }

    /**
     * Combines the RetrofitManager with the UsersMapper. The network provider, RetrofitManager,
     * helper and mapper are forwarded in that order.
     */
    @Provides
    @Singleton
    UpdateCurrentUserProfileRepositoryRequest provideUpdateCurrentUserProfileRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                                               RetrofitManager retrofitManager,
                                                                                               IUsersHelper realmUsersHelper,
                                                                                               UsersMapper usersMapper) {
        return new UpdateCurrentUserProfileRepositoryRequest(networkProvider, retrofitManager, realmUsersHelper, usersMapper);
    }

    /**
     * Uses the UsersMapper without RetrofitManager. It is the last of the five UsersMapper
     * bindings.
     */
    @Provides
    @Singleton
    ObserveCurrentUserRepositoryRequest provideObserveCurrentUserRepositoryRequest(NetworkConnectionStateProvider networkProvider,
                                                                                   IUsersHelper realmUsersHelper,
                                                                                   UsersMapper usersMapper) {
        return new ObserveCurrentUserRepositoryRequest(networkProvider, realmUsersHelper, usersMapper);
    }
}
