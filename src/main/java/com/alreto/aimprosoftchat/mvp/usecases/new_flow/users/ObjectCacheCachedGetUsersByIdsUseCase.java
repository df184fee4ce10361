/*
 * Returns users for a list of ids, serving fresh entries from an in-memory cache keyed by user id
 * and loading the rest locally through the repository. The cache is filled from two places: every
 * list the repository's data observable emits, and every batch loaded by getResult. Each entry
 * stores the time it was cached, and entries older than the lifetime count as absent. The cache is
 * shared between the io-thread subscription and callers of getResult, so each access locks on the
 * map. After clearObjectCache the repository stream no longer feeds the cache.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.users;

import android.util.LongSparseArray;
import android.util.Pair;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.repositories.requests.CommonRepositoryRequestFlow;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ObjectCacheCachedGetUsersByIdsUseCase
        extends SingleUseCase<List<Long>, List<UserEntity>, UsersRepositoryUseCaseProvider> {

    /**
     * Sixty seconds in milliseconds, the age after which a cached user is treated as missing.
     */
    private static final long CACHED_USER_LIFETIME = 60 * 1000L;

    /**
     * Maps user id to a pair of (time cached in ms, user). It is also the lock object for every
     * read and write.
     */
    private final LongSparseArray<Pair<Long, UserEntity>> sendersCache = new LongSparseArray<>();

    private final UsersRepository usersRepository;

    /**
     * Subscription to the repository's data stream, made in the constructor; it is kept only so
     * clearObjectCache can end it.
     */
    private final Disposable observableDisposable;

    @Inject
    public ObjectCacheCachedGetUsersByIdsUseCase(final UsersRepositoryUseCaseProvider usersRepositoryUseCaseProvider) {
        super(usersRepositoryUseCaseProvider);
        usersRepository = usersRepositoryUseCaseProvider.getUsersRepository();
        // Starts listening as soon as the use case exists. Each emitted list refreshes cache
        // entries and their timestamps on an io thread.
        observableDisposable = usersRepository.getDataObservable().subscribeOn(Schedulers.io())
                .subscribe(this::cacheUsers, ErrorReportingTool::report);
    }

    @Override
    protected Single<List<UserEntity>> getResult(final List<Long> ids) {
        // The work runs per subscriber, not when getResult is called, so each subscription reads
        // the cache at that moment.
        return Single.create(emitter -> {
            final List<Long> idsForLoading = new ArrayList<>();
            final List<UserEntity> cachedUsers = new ArrayList<>();
            Pair<Long, UserEntity> userCreatingTime;
            // Holds the lock for both the pruning pass and the lookup, so the io-thread cacheUsers
            // cannot change entries between them.
            synchronized (sendersCache) {
                for (int i = 0; i < sendersCache.size(); i++) {
                    try {
                        userCreatingTime = sendersCache.valueAt(i);
                        if (userCreatingTime != null && cachedUserExpired(userCreatingTime.first)) {
                            sendersCache.removeAt(i);
                        }
                    } catch (ClassCastException e) {
                        ErrorReportingTool.report(e);
                    }
                }
                // A duplicated id is looked up, and then loaded or returned, once per occurrence.
                for (Long id : ids) {
                    userCreatingTime = sendersCache.get(id);
                    if (userCreatingTime == null) {
                        idsForLoading.add(id);
                    } else {
                        // Checks the timestamp again for each requested id. For example, an entry
                        // cached at 1000 ms is still served at 61000 ms, since 60000 is not above
                        // the lifetime, and is reloaded at 61001 ms.
                        if (cachedUserExpired(userCreatingTime.first)) {
                            idsForLoading.add(id);
                        } else {
                            cachedUsers.add(userCreatingTime.second);
                        }
                    }
                }
            }
            // Everything was fresh in cache, including the case of an empty id list, so the result
            // is emitted at once without touching the repository.
            if (idsForLoading.isEmpty()) {
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(new ArrayList<>(cachedUsers));
                }
                cachedUsers.clear();
                idsForLoading.clear();
            } else {
                // Registering the repository subscription with the emitter means disposing the
                // outer Single also cancels the load.
                emitter.setDisposable(
                        usersRepository.requestByIds(new ArrayList<>(idsForLoading), CommonRepositoryRequestFlow.LOCAL)
                                .subscribe(loadedUsers -> {
                                    // Loaded users are cached even if the subscriber has gone, so
                                    // a later call can reuse them.
                                    cacheUsers(loadedUsers);
                                    if (!emitter.isDisposed()) {
                                        // The result is the loaded users followed by the cached
                                        // ones, so its order need not match the order of ids. For
                                        // example, ids [1,2,3] with only 2 cached give the loaded
                                        // users for 1 and 3, then user 2.
                                        loadedUsers.addAll(cachedUsers);
                                        emitter.onSuccess(loadedUsers);
                                    }
                                    cachedUsers.clear();
                                    idsForLoading.clear();
                                }, error -> {
                                    cachedUsers.clear();
                                    idsForLoading.clear();
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(error);
                                    }
                                })
                );
            }
        });
    }

    /**
     * Empties the cache and ends the repository subscription. Later calls still work, but only
     * batches loaded through getResult refill the cache.
     */
    public void clearObjectCache() {
        synchronized (sendersCache) {
            sendersCache.clear();
        }
        observableDisposable.dispose();
    }

    /**
     * Stamps each user with the current time, replacing any older entry for the same id.
     */
    private void cacheUsers(final List<UserEntity> repositoryUsers) {
        synchronized (sendersCache) {
            for (UserEntity user : repositoryUsers) {
                sendersCache.put(user.getId(), new Pair<>(System.currentTimeMillis(), user));
            }
        }
    }

    /**
     * True only when strictly more than CACHED_USER_LIFETIME milliseconds have passed since
     * caching.
     */
    private boolean cachedUserExpired(final long cachedUserCreatingTime) {
        return System.currentTimeMillis() - cachedUserCreatingTime > CACHED_USER_LIFETIME;
    }

}
