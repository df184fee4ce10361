/*
 * Contract for a store of Parcelable items. It offers reactive streams of one item or the whole
 * list, plus synchronous add, remove and snapshot methods.
 */
package com.alreto.aimprosoftchat.mvp;

import android.os.Parcelable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface OldAbstractRepository<T extends Parcelable> {

    Observable<T> getObservable();

    Observable<List<T>> getListObservable();

    void removeItemSync(T item);

    void addItemSync(T item);

    ArrayList<T> getDataSync();
}
