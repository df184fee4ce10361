/*
 * Contract for reading, watching and writing chat users as UserEntity values through RxJava types.
 * Because it extends SocketReconnectionListener, each implementation must also react to a socket
 * reconnect.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import com.alreto.aimprosoftchat.mvp.providers.SocketReconnectionListener;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface UsersRepository extends SocketReconnectionListener {
  /**
   * Maybe rather than Single, so a user that is not found can complete without a value instead of
   * failing.
   */
  Maybe<UserEntity> requestById(final long id, final CommonRepositoryRequestFlow requestFlow);

  Single<List<UserEntity>> requestAll(final CommonRepositoryRequestFlow requestFlow);

  Single<List<UserEntity>> getActiveUsers();

  Single<List<UserEntity>> requestByIds(final List<Long> users, final CommonRepositoryRequestFlow requestFlow);

  Flowable<List<UserEntity>> getDataObservable();

  Flowable<UserEntity> getUserFlowable(long id);
  
  void initDataObserver();

  Single<UserEntity> getUserByName(final String username);

  Single<List<UserEntity>> getUsersByNames(final List<String> usernames);

  /**
   * Completable: callers learn only whether the write succeeded or failed, not the stored result.
   */
  Completable updateUser(final UserEntity user);

  Completable updateUsers(final List<UserEntity> userEntities);

  Completable updateUsername(final UserEntity userEntity);
}
