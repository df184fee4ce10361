/*
 * Backs the settings screen: it shows the app version and the fingerprint toggle on attach, keeps
 * the Apply button enabled only while the on-screen choices differ from what is stored, writes the
 * choices back, and runs logout. Scroll behaviour and image preview are read from and written to
 * PreferencesRepository, and the saved fingerprint credentials live in SharedPreferencesProvider.
 * onAttachView must run before any other view-facing method, because each of them dereferences the
 * weak view reference it sets. onDetachView ends the base-class work and the logout subscription,
 * and it drops the view.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.SettingsScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCaseParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSettingsActivityView;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.fingerprint.FingerprintHelper;
import com.alreto.aimprosoftchat.utils.view.ScrollBehaviourDef;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@SettingsScope
public class SettingsActivityPresenterImpl extends BaseUserActivityPresenterImpl implements SettingsActivityPresenter {

    private final FingerprintHelper fingerprintHelper;
    private final AimChatApplication aimChatApplication;
    private final PreferencesRepository preferencesRepository;
    private final SharedPreferencesProvider sharedPreferencesProvider;
    private final ApplicationUtils applicationUtils;
    private final LogoutUseCase logoutUseCase;
    /**
     * Weak reference so the presenter does not keep the activity alive; it is set in onAttachView
     * and cleared and nulled in onDetachView, so calls after detach have no view.
     */
    private WeakReference<MVPSettingsActivityView> view;

    @Inject
    public SettingsActivityPresenterImpl(FingerprintHelper fingerprintHelper, ChatroomsRepository chatroomsRepository, ApplicationUtils applicationUtils,
                                         CurrentUserRepository currentUserRepository,
                                         GetCachedUserByIdUseCase getCachedUserByIdUseCase, LogoutUseCase logoutUseCase,
                                         PreferencesRepository preferencesRepository,
                                         SharedPreferencesProvider sharedPreferencesProvider, AimChatApplication aimChatApplication,
                                         ObserveCurrentUserUseCase observeCurrentUserUseCase, NetworkProvider networkProvider,
                                         ResourceUtils resourceUtils) {
        super(chatroomsRepository, networkProvider, currentUserRepository, observeCurrentUserUseCase);
        this.fingerprintHelper = fingerprintHelper;
        this.applicationUtils = applicationUtils;
        this.logoutUseCase = logoutUseCase;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.preferencesRepository = preferencesRepository;
        this.aimChatApplication = aimChatApplication;
        // The inherited disposable container that holds the logout subscription; onDetachView only
        // clears it, so the same container can take new work after a later attach.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttachView(MVPSettingsActivityView settingsActivityView) {
        // The reference must be set first, because every later step here and in the other
        // view-facing methods reads it through view.get().
        view = new WeakReference<>(settingsActivityView);
        super.setBaseStatusView(settingsActivityView);
        view.get().displayApplicationVersion(applicationUtils.getAimChatVersion());
        // The fingerprint switch is shown only when the helper reports the hardware ready, and it
        // starts checked only when both stored credentials are present.
        if (fingerprintHelper.isAvailableAndReady()) {
            view.get().displayFingerprintAuth(hasFingerprintAuthData());
        }
    }

    @Override
    public void checkScrollingSetting() {
        String option = getScrollBehaviourOption();

        // Only the exact stored value DONT_SCROLL_ON_SWITCH selects the bottom option; the default
        // DEFAULT_AUTOSCROLL, or any other string, selects oldest-unread.
        if ("DONT_SCROLL_ON_SWITCH".equals(option)) {
            view.get().checkScrollBottom();
        } else {
            view.get().checkScrollOldestUnread();
        }
    }

    @Override
    public void isSettingsChanged(boolean checked, boolean isSited, boolean isChecked) {
        // The non-short-circuit | evaluates all three comparisons, and any single difference
        // enables Apply; for example, stored preview true with checked false enables it even when
        // fingerprint and scroll match.
        boolean isPreferencesChanged = preferencesRepository.getImagePreviewPreference() != checked |
                hasFingerprintAuthData() != isSited | isScrollBehaviourChanged(isChecked);

        if (isPreferencesChanged) {
            view.get().enableApplyButton();
        } else {
            view.get().disableApplyButton();
        }
    }

    @Override
    public void updateLocalPreferences(boolean isSited, boolean checked, @ScrollBehaviourDef String option) {

        // Written under the same key that getScrollBehaviourOption reads, so checkScrollingSetting
        // and isScrollBehaviourChanged see the new value at once.
        preferencesRepository.updateData("markAsReadCondition", option);

        preferencesRepository.updateData(preferencesRepository.getContract().PREVIEW_PREF_NAME, checked);
        // Turning the switch off deletes both saved credentials, which makes
        // hasFingerprintAuthData false; turning it on stores nothing here.
        if (!isSited) {
            sharedPreferencesProvider.removeFingerprintUsername();
            sharedPreferencesProvider.removeFingerprintPassword();
        }
    }

    /**
     * Maps the checkbox to its option string and compares it with the stored one; for example,
     * with nothing stored (DEFAULT_AUTOSCROLL) and checked true (DONT_SCROLL_ON_SWITCH), it
     * reports a change.
     */
    private boolean isScrollBehaviourChanged(boolean checked) {
        return !TextUtils.equals(getScrollBehaviourOption(), getScrollBehaviourOption(checked));
    }

    @Override
    public void checkCollapsedPreviewSettings() {
        boolean currentState = preferencesRepository.getImagePreviewPreference();

        view.get().checkCollapsedPreview(currentState);
    }

    @ScrollBehaviourDef
    private String getScrollBehaviourOption() {
        return preferencesRepository.getString("markAsReadCondition", "DEFAULT_AUTOSCROLL");
    }

    @ScrollBehaviourDef
    private String getScrollBehaviourOption(final boolean option) {
        return option ? "DONT_SCROLL_ON_SWITCH" : "DEFAULT_AUTOSCROLL";
    }

    /**
     * Counts as set up only when both username and password are non-null; one without the other
     * reads as no fingerprint data.
     */
    private boolean hasFingerprintAuthData() {
        String username = sharedPreferencesProvider.getFingerprintUsername();
        String password = sharedPreferencesProvider.getFingerprintPassword();

        return username != null && password != null;
    }

    @Override
    public void onDetachView() {
        // The base-class work is disposed and the local container is only cleared, which leaves it
        // usable; the view is then nulled, so any callback that arrives after detach cannot reach
        // it.
        super.dispose();
        compositeDisposable.clear();
        view.clear();
        view = null;
    }

    @Override
    public void onLogoutConfirmed() {
        // The flag is set before logout starts, so it holds even if the logout request fails.
        sharedPreferencesProvider.setNeedsConfirmFingerprintAuth(true);

        String deviceId = aimChatApplication.getAndroidId();
        boolean forcedLogout = true;
        // Forced logout with this device's Android id, running the network step before the local
        // cleanup.
        LogoutUseCaseParams params = new LogoutUseCaseParams(deviceId, forcedLogout, LogoutFlow.NETWORK_THEN_LOCAL);

        // On success the activity finishes at once; errors are only reported, and the screen stays
        // as it was.
        compositeDisposable.add(logoutUseCase.execute(params)
                .subscribe(() -> view.get().finishActivityImmediately(), ErrorReportingTool::report));
    }

    private void onLogoutError(final Throwable throwable) {
    }
}
