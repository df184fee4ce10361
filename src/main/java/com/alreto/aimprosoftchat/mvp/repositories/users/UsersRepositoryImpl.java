/*
 * Serves user lists and single users by wrapping one injected request object per operation in a
 * CommonRepositoryRequestParams that names the data source. Only requestAll, requestById and
 * requestByIds let the caller pick that source; every other read or write method uses the LOCAL
 * flow. The list queries requestAll, getActiveUsers and getDataObservable share one
 * post-processing path: drop entries whose username is "Empty", then return a new list sorted by
 * username. On socket reconnect the class refetches all users through requestAll.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.ObserveCurrentUserRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestParams;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetActiveUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetAllUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByNameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByIdsRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByNamesRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.ObserveAllUsersRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsernameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsersRepositoryRequest;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UsersRepositoryImpl implements UsersRepository {

  /**
   * These fields are filled by component.inject in the constructor, so none may be used before it
   * returns.
   */
  @Inject NetworkProvider networkProvider;

  @Inject GetAllUsersRepositoryRequest getAllUsersRepositoryRequest;
  @Inject GetUserByIdRepositoryRequest getUserByIdRepositoryRequest;
  @Inject GetUsersByIdsRepositoryRequest getUsersByIdsRepositoryRequest;
  @Inject GetUserByNameRepositoryRequest getUserByNameRepositoryRequest;
  @Inject GetUsersByNamesRepositoryRequest getUsersByNamesRepositoryRequest;
  @Inject UpdateUsersRepositoryRequest updateUsersRepositoryRequest;
  @Inject ObserveCurrentUserRepositoryRequest observeUserRepositoryRequest;
  @Inject ObserveAllUsersRequest observeAllUsersRequest;
  @Inject GetActiveUsersRepositoryRequest getActiveUsersRepositoryRequest;
  @Inject UpdateUsernameRepositoryRequest updateUsernameRepositoryRequest;

  /**
   * Injection must come first: networkProvider is null until inject runs, so swapping these two
   * lines would throw NullPointerException before setOnSocketReconnectedListener is reached.
   */
  public UsersRepositoryImpl(final IAimAppComponent component) {
    component.inject(this);
    networkProvider.setOnSocketReconnectedListener();
  }

  @Override
  public Single<List<UserEntity>> requestAll(final CommonRepositoryRequestFlow requestFlow) {
    // The fetched list is passed to the update request with the LOCAL flow before filtering, so
    // the "Empty" entries are included there; only the emitted result is filtered and sorted. An
    // empty fetch yields an empty list.
    return getAllUsersRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(requestFlow))
        .doOnSuccess(users -> updateUsersRepositoryRequest
            .update(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, users)))
        .toObservable()
        .flatMap(Observable::fromIterable)
        .filter(this::isNotTechEntity)
        .toList()
        .map(this::reviseUserList);
  }

  @Override
  public Maybe<UserEntity> requestById(final long id, final CommonRepositoryRequestFlow requestFlow) {
    return getUserByIdRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(requestFlow, id));
  }

  @Override
  public Single<List<UserEntity>> requestByIds(final List<Long> ids, final CommonRepositoryRequestFlow requestFlow) {
    return getUsersByIdsRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(requestFlow, ids));
  }

  @Override
  public Flowable<List<UserEntity>> getDataObservable() {
    // Each emission of the watched list is filtered and sorted on its own, so subscribers get a
    // fresh sorted list for every emission.
    return observeAllUsersRequest
        .observe(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL))
        .flatMap(users -> Flowable.fromIterable(users)
            .filter(this::isNotTechEntity)
            .toList()
            .toFlowable())
        .map(this::reviseUserList);
  }

  @Override
  public void initDataObserver() { }

  @Override
  public Flowable<UserEntity> getUserFlowable(final long id) {
    return observeUserRepositoryRequest
        .observe(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, id));
  }

  @Override
  public Single<UserEntity> getUserByName(final String username) {
    return getUserByNameRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, username));
  }

  @Override
  public Single<List<UserEntity>> getUsersByNames(final List<String> usernames) {
    return getUsersByNamesRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, usernames));
  }

  @Override
  public Completable updateUser(final UserEntity user) {
    // Wraps the one user in an immutable single-element list and reuses the batch write path.
    return updateUsers(Collections.singletonList(user));
  }

  @Override
  public Completable updateUsers(final List<UserEntity> userEntities) {
    return updateUsersRepositoryRequest
        .update(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, userEntities));
  }

  @Override
  public Single<List<UserEntity>> getActiveUsers() {
    return getActiveUsersRepositoryRequest
        .request(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL))
        .toObservable()
        .flatMap(Observable::fromIterable)
        .filter(this::isNotTechEntity)
        .toList()
        .map(this::reviseUserList);
  }

  @Override
  public Completable updateUsername(final UserEntity userEntity) {
    return updateUsernameRepositoryRequest
        .update(new CommonRepositoryRequestParams<>(CommonRepositoryRequestFlow.LOCAL, userEntity));      
  }

  /**
   * TextUtils.equals treats two nulls as equal and null versus text as different, so a user with a
   * null username passes this filter.
   */
  private boolean isNotTechEntity(final UserEntity userEntity) {
    return !TextUtils.equals(userEntity.getUsername(), "Empty");
  }
  
  private List<UserEntity> reviseUserList(final List<UserEntity> users) {
    // Sorting works on a copy so the list received from upstream keeps its original order.
    final List<UserEntity> usersCopy = new ArrayList<>(users);
    sort(usersCopy);
    return usersCopy;
  }

  private void sort(final List<UserEntity> users) {
    // String.compareTo orders by character code, so the sort is case-sensitive: "Zoe" comes before
    // "adam" because 'Z' (90) is below 'a' (97).
    Collections.sort(users, (current, previous) -> current.getUsername().compareTo(previous.getUsername()));
  }

  @Override
  public void onSocketReconnected() {
    // ANY_CACHED is passed as the flow. The fetch runs on the io scheduler and its users are
    // discarded. Errors go to ErrorReportingTool so that they do not become unhandled RxJava
    // errors.
    requestAll(CommonRepositoryRequestFlow.ANY_CACHED)
        .subscribeOn(Schedulers.io())
        .subscribe(users -> { }, ErrorReportingTool::report);
  }
}
