/*
 * Base for repositories that hold a list of UI models in memory and push it to observers through
 * two BehaviorSubjects, one for the whole list and one for single items. Subclasses fill data
 * through updateData or addDataToTop, then call publishList. The database helper, preferences and
 * network provider passed to the constructor are kept for subclasses to use. Each BehaviorSubject
 * replays its latest value to every new subscriber.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import com.alreto.aimprosoftchat.database.helpers.IDbModelHelper;
import com.alreto.aimprosoftchat.database.models.BaseEntity;
import com.alreto.aimprosoftchat.mvp.models.IUIModel;
import com.alreto.aimprosoftchat.mvp.presenters.RequestExecutor;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractRepository<T extends IUIModel, D extends BaseEntity> {

    protected BehaviorSubject<List<T>> mListPublisher = BehaviorSubject.create();
    protected BehaviorSubject<T> mItemPublisher = BehaviorSubject.create();

    /**
     * A synchronized wrapper: each single call is locked, but iterating the list, as observers of
     * publishList may do, needs a synchronized block on the list.
     */
    protected List<T> data = Collections.synchronizedList(new ArrayList<>());

    protected CompositeDisposable disposable = new CompositeDisposable();

    protected RequestExecutor requestExecutor = new RequestExecutor();

    protected IDbModelHelper<D> mDbHelper;

    protected SharedPreferencesProvider mPreferences;

    protected NetworkProvider mNetworkProvider;

    public AbstractRepository(IDbModelHelper<D> db, SharedPreferencesProvider prefs, NetworkProvider net) {
        mDbHelper = db;
        mPreferences = prefs;
        mNetworkProvider = net;
    }

    protected void updateData(List<T> newData) {
        data.clear();
        data.addAll(newData);
    }

    protected void addDataToTop(List<T> newData) {
        // Appends newData after the existing items.
        data.addAll(newData);
    }

    protected void addDataToBottom(List<T> newData) {
    }

    public Observable<T> getObservable() {
        return mItemPublisher;
    }

    public Observable<List<T>> getListObservable() {
        return mListPublisher;
    }

    protected void publishList() {
        // Emits the live list itself, not a copy, so subscribers also see later changes made to
        // data.
        mListPublisher.onNext(data);
    }

    public void publishItem(T item) {
        mItemPublisher.onNext(item);
    }

    public List<T> getData() {
        return data;
    }

    public boolean shouldDisplayEmptyState() {
        return data.isEmpty();
    }

    public abstract void addItem(T item);

    public abstract void removeItem(T item);

}
