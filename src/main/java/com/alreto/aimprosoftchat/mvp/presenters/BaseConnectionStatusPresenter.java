/*
 * Pushes network state to a status view. addInternetConnectionListener subscribes to the
 * provider's publisher on the main thread and sends each state through setConnectionState.
 * setCurrentConnectionState applies the provider's current state once. States that arrive before
 * setBaseStatusView has set a view are dropped, and a subclass can supply a count for the online
 * state by overriding provideCount.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseConnectionStatusPresenter {

    private MVPBaseStatusView view;
    protected CompositeDisposable compositeDisposable;
    private final NetworkProvider networkProvider;

    public BaseConnectionStatusPresenter(final NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
        compositeDisposable = new CompositeDisposable();
    }

    protected void setConnectionState(NetworkProvider.NetworkState state) {
        if (state == null || view == null) {
            return;
        }
        switch (state) {
            case ONLINE:
                // provideCount returns null here, so ONLINE passes null unless a subclass
                // overrides it.
                view.statusOnLine(provideCount());
                break;
            case OFFLINE:
                view.statusOffLine();
                break;
            case CONNECTING:
                view.statusConnecting();
                break;
        }

    }

    public void addInternetConnectionListener() {
        if (networkProvider != null) {
            compositeDisposable.add(networkProvider.getNetworkStatePublisher()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setConnectionState));
        }
    }

    public void setCurrentConnectionState() {
        if (networkProvider != null) {
            setConnectionState(networkProvider.getCurrentState());
        }
    }

    protected void setBaseStatusView(MVPBaseStatusView view) {
        this.view = view;
    }

    /**
     * Cleared, not disposed, so the subscriptions added when the screen comes back still run.
     */
    protected void dispose() {
        this.compositeDisposable.clear();
    }

    protected Integer provideCount() {
        return null;
    }
}
