/*
 * Backs the general left-bar dialog. The constructor builds three option labels (profile,
 * settings, join team) once and reads the device id. updateData pushes those labels and the
 * sign-out label to the view. signOut clears push notifications, shows a loading screen, runs the
 * logout use case network-first and hides the loading screen when it completes or fails.
 * pushNotificationsManager is set only after construction, and onDetach drops the view and
 * disposes any pending logout.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.GeneralLeftBarDialogScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutFlow;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCaseParams;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralLeftSideBarDialogView;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@GeneralLeftBarDialogScope
public class GeneralLeftBarDialogPresenter {

    private final LogoutUseCase logoutUseCase;
    private WeakReference<MVPGeneralLeftSideBarDialogView> dialogView;
    private final ResourceUtils resources;
    /**
     * Built once in the constructor and handed to the view as the same array on every updateData
     * call.
     */
    private String[] options;
    /**
     * Read once from the application and reused for every logout request.
     */
    private final String deviceId;
    private CompositeDisposable disposable;

    /**
     * Field-injected after the constructor returns, so it is null inside the constructor and
     * usable only from later calls such as signOut.
     */
    @Inject
    PushNotificationsManager pushNotificationsManager;

    @Inject
    public GeneralLeftBarDialogPresenter(final LogoutUseCase logoutUseCase,
                                         final MVPGeneralLeftSideBarDialogView dialogView,
                                         final ResourceUtils resourceUtils,
                                         final AimChatApplication context) {
        this.logoutUseCase = logoutUseCase;
        this.dialogView = new WeakReference<>(dialogView);
        resources = resourceUtils;
        options = new String[]{
                resourceUtils.getString(R.string.prompt_left_bar_general_dialog_profile),
                resourceUtils.getString(R.string.prompt_left_bar_general_dialog_settings),
                resourceUtils.getString(R.string.prompt_left_bar_general_dialog_join_team)
        };

        deviceId = context.getAndroidId();
        disposable = new CompositeDisposable();
    }

    public void updateData() {
        getGeneralLeftBarDialogView().updateData(getOptions(), resources.getString(R.string.prompt_left_bar_general_dialog_sign_out));
    }

    /**
     * Disposing the container drops a pending logout's callbacks, so they no longer reach the
     * dialog.
     */
    public void onDetach() {
        if (dialogView != null) {
            dialogView.clear();
            dialogView = null;
        }

        disposable.dispose();
    }

    private MVPGeneralLeftSideBarDialogView getGeneralLeftBarDialogView() {
        return dialogView.get();
    }

    private String[] getOptions() {
        return options;
    }

    /**
     * Notifications are removed before the logout starts. The success handler is a method
     * reference bound to the view found when signOut runs, while the error handler looks the view
     * up again when it fires.
     */
    public void signOut(boolean isNeedSaveTeamUrl) {
        pushNotificationsManager.removeAllNotifications();

        getGeneralLeftBarDialogView().showLoadingFragment();
        disposable.add(
                logoutUseCase.execute(new LogoutUseCaseParams(deviceId, isNeedSaveTeamUrl, LogoutFlow.NETWORK_THEN_LOCAL))
                        .subscribe(
                                getGeneralLeftBarDialogView()::hideLoadingFragment,
                                e -> {
                                    ErrorReportingTool.report(e);
                                    getGeneralLeftBarDialogView().hideLoadingFragment();
                                }
                        )
        );
    }
}
