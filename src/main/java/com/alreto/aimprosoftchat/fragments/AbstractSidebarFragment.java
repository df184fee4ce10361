/*
 * Base for sidebar fragments: subclasses supply room lookup by position and dialog closing, and
 * may fill mSubscriptions, which is disposed when the fragment is destroyed.
 */
package com.alreto.aimprosoftchat.fragments;

import com.alreto.aimprosoftchat.mvp.models.RoomView;

import dagger.android.support.DaggerFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class AbstractSidebarFragment extends DaggerFragment {

    protected CompositeDisposable mSubscriptions;

    public abstract RoomView getRoomByPosition(int position);

    public abstract void closeDialogs();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no subclass created the container.
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
        }
    }
}
