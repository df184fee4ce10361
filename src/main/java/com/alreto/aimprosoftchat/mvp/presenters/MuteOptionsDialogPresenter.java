/*
 * Presents the mute-notifications dialog: it builds the list of mute durations from a string-array
 * resource and marks the one matching the time left. It also drives the on/off switch and the
 * countdown display through MVPMuteOptionsView, and starts mute, unmute or do-not-disturb
 * suppression. onStart subscribes to preference changes and current-user updates, and both feed
 * the shared fields options, remainingMutedTime and muteSelected. onPause drops those
 * subscriptions and onDestroy detaches the view. The options list must be filled by prepareOptions
 * before switcherSelected or setItemChecked index into it.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.MuteOptionsScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MuteDialogViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.MuteAllExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.SuppressDNDExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.UnmuteAllUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPMuteOptionsView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@MuteOptionsScope
public class MuteOptionsDialogPresenter {
    private static final String LOG_TAG = MuteOptionsDialogPresenter.class.getCanonicalName();
    /**
     * Instance constants in milliseconds; setItemChecked uses them as ascending upper bounds and
     * optionSelected maps option names to them, e.g. DEFAULT_MUTE_TIME is 20 × 60,000 = 1,200,000
     * ms.
     */
    public final long DEFAULT_MUTE_TIME = TimeUnit.MINUTES.toMillis(20L);
    public final long ONE_HOUR_MUTE_TIME = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    public final long TWO_HOURS_MUTE_TIME = TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS);
    public final long FOUR_HOURS_MUTE_TIME = TimeUnit.MILLISECONDS.convert(4, TimeUnit.HOURS);
    public final long EIGHT_HOURS_MUTE_TIME = TimeUnit.MILLISECONDS.convert(8, TimeUnit.HOURS);
    public final long DAY_MUTE_TIME = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final ObserveCurrentUserUseCase observeCurrentUserUseCase;
    private final CurrentUserRepository currentUserRepository;
    private final UnmuteAllUseCase unmuteAllUseCase;
    private final AimChatApplication aimChatApplication;
    /**
     * Option labels read once at construction; optionSelected compares its first six entries
     * against item names, and getOptionsList builds one view model per entry.
     */
    private final String[] optionsDialog;
    private MVPMuteOptionsView mView;
    /**
     * Last value passed to switcherSelected; it decides whether a mute started elsewhere must also
     * flip the switch on.
     */
    private boolean isSwitchChecked;
    private ArrayList<MuteDialogViewModel> options;
    private PreferencesRepository mPreferences;
    private ResourceUtils resourceUtils;

    /**
     * Milliseconds of mute left, set on each mute-time change; -1 once an unmute completes.
     */
    private long remainingMutedTime;
    /**
     * Tells switcherSelected whether switching on must start a default mute and whether switching
     * off must unmute.
     */
    private boolean muteSelected;
    private boolean isFirstCreateDialog;

    @Inject
    public MuteOptionsDialogPresenter(MVPMuteOptionsView view, PreferencesRepository prefs, ResourceUtils resUtils,
                                      AimChatApplication app,
                                      CurrentUserRepository currentUserRepository,
                                      ObserveCurrentUserUseCase observeCurrentUserUseCase,
                                      UnmuteAllUseCase unmuteAllUseCase) {
        mView = view;
        mPreferences = prefs;
        aimChatApplication = app;
        optionsDialog = aimChatApplication.getResources().getStringArray(R.array.mute_options);
        resourceUtils = resUtils;
        this.currentUserRepository = currentUserRepository;
        this.observeCurrentUserUseCase = observeCurrentUserUseCase;
        this.unmuteAllUseCase = unmuteAllUseCase;
        isFirstCreateDialog = true;
    }

    private MVPMuteOptionsView getMVPView() {
        return mView;
    }

    public void onStart() {
        // Reacts only to "unmuteTime" changes: the literal string "null" means the mute was
        // cleared, and any other value is an epoch-millisecond deadline parsed through Double.
        subscriptions.add(mPreferences.getObservable()
                .subscribe(preferenceView -> {
                    if (TextUtils.equals(preferenceView.getName(), "unmuteTime")) {
                        if (TextUtils.equals(preferenceView.getValue(), "null")) {
                            getMVPView().changeSwitchState(false);
                            updateTimer(View.GONE);
                        } else {
                            // Left = deadline − now − 2000 ms, e.g. a deadline 3,602,000 ms away
                            // gives 3,600,000 ms, which falls in the one-hour option; a negative
                            // result leaves the view untouched.
                            remainingMutedTime = Double.valueOf(preferenceView.getValue()).longValue() - System.currentTimeMillis() - 2000;
                            if (remainingMutedTime > -1) {
                                // Clears the old check mark, found by the saved state name, before
                                // setItemChecked marks and saves the new one.
                                getMVPView().setItemUnchecked(getPreviousCheckedItem());
                                setItemChecked(remainingMutedTime);
                                muteSelected = true;
                                if (!isSwitchChecked()) {
                                    getMVPView().changeSwitchState(true);
                                }

                                updateTimer(View.VISIBLE);
                            }
                        }
                    }
                }, ErrorReportingTool::report));

        // While the user is in do-not-disturb every emission rebuilds the dialog; otherwise it is
        // built only when options is still empty, so repeated updates keep the current list.
        subscriptions.add(observeCurrentUserUseCase.execute(null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(currentUser -> {
                    if (currentUser.isNotDisturb()) {
                        prepareOptions();
                    } else {
                        if (options == null || options.size() == 0) {
                            prepareOptions();
                        }
                    }

                }, ErrorReportingTool::report));
    }

    /**
     * Replaces options with a new list each call. In do-not-disturb mode the list stays empty and
     * the switch shows on with the DND countdown. Otherwise all duration options are listed and,
     * if "muteAll" is set, the remaining mute picks the checked item and the countdown is shown.
     */
    public void prepareOptions() {
        options = new ArrayList<>();
        updateTitle();
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null && currentUser.isNotDisturb()) {
            // "notDisturbTo" is read with a default of 0, which getDndTimeRemainig turns into a
            // negative remainder.
            long dndTime = mPreferences.getLong("notDisturbTo", 0);
            long remainderTime = getDndTimeRemainig(dndTime);
            getMVPView().updateOptionsList(options);
            getMVPView().changeSwitchState(true);
            getMVPView().displayTimeRemainder(View.VISIBLE, true, remainderTime);
        } else {
            options.addAll(getOptionsList());
            if (isChatMuted()) {
                long unmuteTime = mPreferences.getLong("unmuteTime", 0);
                remainingMutedTime = unmuteTime - System.currentTimeMillis();

                setItemChecked(remainingMutedTime);
                getMVPView().changeSwitchState(true);
                muteSelected = true;

                getMVPView().displayTimeRemainder(View.VISIBLE, false, remainingMutedTime);
            } else {
                getMVPView().displayTimeRemainder(View.GONE, false, 0);
            }
            getMVPView().updateOptionsList(options);
        }
    }

    private void updateTimer(int visibility) {
        getMVPView().displayTimeRemainder(visibility, false, remainingMutedTime);
    }

    private boolean isChatMuted() {
        return mPreferences.getBoolean("muteAll", false);
    }

    private boolean isSwitchChecked() {
        return isSwitchChecked;
    }

    private boolean isDNDOptionsList() {
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        return currentUser != null && currentUser.isNotDisturb();
    }

    /**
     * Treats the stored value as seconds since midnight and subtracts the time of day now, e.g.
     * 79,200 s (22:00) at 20:30:00 gives 79,200,000 − 73,800,000 = 5,400,000 ms, 90 minutes.
     */
    private long getDndTimeRemainig(long userNoDisturbTime) {
        long dndTime = TimeUnit.MILLISECONDS.convert(userNoDisturbTime, TimeUnit.SECONDS);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        long hoursInMillis = TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY));
        long minutesInMillis = TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE));
        long secondsInMillis = TimeUnit.SECONDS.toMillis(calendar.get(Calendar.SECOND));
        return dndTime - (hoursInMillis + minutesInMillis + secondsInMillis);
    }

    /**
     * The checks run in order and the first match wins: no known user does nothing; switching on
     * during do-not-disturb is ignored; switching off during it suppresses DND; switching on
     * without a mute starts a 20-minute mute on the first option; switching off while muted
     * unmutes.
     */
    public void switcherSelected(boolean isChecked) {
        isSwitchChecked = isChecked;

        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser == null) {
            return;
        }
        if (isChecked && currentUser.isNotDisturb()) {
            return;
        }
        if (!isChecked && (currentUser.isNotDisturb())) {
            suppressDnD();
            return;
        }
        if (isChecked && !muteSelected) {
            // options.get(0) throws if prepareOptions has not yet filled the list.
            muteNotificationAction(DEFAULT_MUTE_TIME, options.get(0));
            muteSelected = true;
            return;
        }
        if (!isChecked && muteSelected && !currentUser.isNotDisturb()) {
            unmuteNotificationAction();
            muteSelected = false;
        }
    }

    /**
     * Picks the first option whose bound is not below the time left, e.g. 90 minutes is above 20
     * min and one hour but within two hours, so index 2 is checked. It saves that item's name as
     * the mute state. Nothing happens on an empty list, and indexes 0 to 5 are assumed to exist.
     */
    private void setItemChecked(long remainingMuteTime) {
        if (options.size() == 0) {
            return;
        }

        String itemName;

        if (remainingMuteTime <= DEFAULT_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(0));
            itemName = options.get(0).getItemName();
        } else if (remainingMuteTime <= ONE_HOUR_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(1));
            itemName = options.get(1).getItemName();
        } else if (remainingMuteTime <= TWO_HOURS_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(2));
            itemName = options.get(2).getItemName();
        } else if (remainingMuteTime <= FOUR_HOURS_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(3));
            itemName = options.get(3).getItemName();
        } else if (remainingMuteTime <= EIGHT_HOURS_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(4));
            itemName = options.get(4).getItemName();
        } else if (remainingMuteTime <= DAY_MUTE_TIME) {
            getMVPView().setItemChecked(options.get(5));
            itemName = options.get(5).getItemName();
        } else {
            // Above one day no item is checked and the literal "20 minutes" is saved as the state.
            itemName = "20 minutes";
        }
        mPreferences.getProvider().saveMuteNotificationsState(itemName);
    }

    private void suppressDnD() {
        final SuppressDNDExecutor observable = new SuppressDNDExecutor(aimChatApplication);
        // Fire-and-forget: success is ignored and failure is only logged.
        observable.execute(() -> {}, (e) -> Log.e(LOG_TAG, "Couldn't suppress DND"));
    }

    /**
     * Names that match none of the first six labels leave muteTime at 0, so the view, the mute and
     * the preferences stay unchanged.
     */
    public void optionSelected(MuteDialogViewModel viewModel) {
        long muteTime = 0L;
        if (TextUtils.equals(viewModel.getItemName(), optionsDialog[0])) {
            muteTime = DEFAULT_MUTE_TIME;
        } else if (TextUtils.equals(viewModel.getItemName(), optionsDialog[1])) {
            muteTime = ONE_HOUR_MUTE_TIME;
        } else if (TextUtils.equals(viewModel.getItemName(), optionsDialog[2])) {
            muteTime = TWO_HOURS_MUTE_TIME;
        } else if (TextUtils.equals(viewModel.getItemName(), optionsDialog[3])) {
            muteTime = FOUR_HOURS_MUTE_TIME;
        } else if (TextUtils.equals(viewModel.getItemName(), optionsDialog[4])) {
            muteTime = EIGHT_HOURS_MUTE_TIME;
        } else if (TextUtils.equals(viewModel.getItemName(), optionsDialog[5])) {
            muteTime = DAY_MUTE_TIME;
        }
        if (muteTime > 0) {
            getMVPView().setItemUnchecked(getPreviousCheckedItem());
            getMVPView().setItemChecked(viewModel);
            muteSelected = true;

            if (!isSwitchChecked()) {
                getMVPView().changeSwitchState(true);
            }

            muteNotificationAction(muteTime, viewModel);
            // The countdown starts from the full chosen period, not from a stored deadline.
            remainingMutedTime = muteTime;
            mPreferences.getProvider().saveMuteNotificationsState(viewModel.getItemName());
            updateTimer(View.VISIBLE);
        }
    }

    /**
     * The view model argument is not used; only the period reaches MuteAllExecutor, whose result
     * is only logged on failure.
     */
    private void muteNotificationAction(long muteAllTime, MuteDialogViewModel viewModel) {
        final MuteAllExecutor observable = new MuteAllExecutor(aimChatApplication);
        observable.setMutePeriod(muteAllTime);

        observable.execute(() -> {}, (e) -> Log.e(LOG_TAG, "Couldn't mute"));
    }

    private void unmuteNotificationAction() {
        // Held in subscriptions, so onPause cancels a pending unmute callback; the view check
        // covers completion after onDestroy.
        subscriptions.add(unmuteAllUseCase.execute(null)
                .subscribe(() -> {
                    if (getMVPView() != null) {
                        remainingMutedTime = -1;
                        getMVPView().setItemUnchecked(getPreviousCheckedItem());
                        getMVPView().displayTimeRemainder(View.GONE, false, 0);
                    }
                }, ErrorReportingTool::report));
    }

    /**
     * Finds the option whose name equals the saved mute state; returns null when none matches or
     * options is empty.
     */
    private MuteDialogViewModel getPreviousCheckedItem() {
        String muteNotificationState = mPreferences.getProvider().getMuteNotificationState();

        for (MuteDialogViewModel viewModel : options) {
            if (TextUtils.equals(viewModel.getItemName(), muteNotificationState)) {
                return viewModel;
            }
        }
        return null;
    }

    private ArrayList<MuteDialogViewModel> getOptionsList() {
        ArrayList<MuteDialogViewModel> options = new ArrayList<>();
        int index = 0;
        while (index < optionsDialog.length) {
            // Each model gets its label, unchecked, and its array index.
            options.add(new MuteDialogViewModel(optionsDialog[index], false, index));
            index++;
        }

        return options;
    }

    public void updateTitle() {
        String title = isDNDOptionsList()
                ? resourceUtils.getString(R.string.dialog_dnd_title)
                : resourceUtils.getString(R.string.dialog_mute_title);

        getMVPView().updateTitle(title);
    }

    /**
     * clear() disposes current subscriptions but keeps the container usable, so a later onStart
     * can subscribe again.
     */
    public void onPause() {
        subscriptions.clear();
    }

    /**
     * After this, view calls other than the guarded unmute callback would throw.
     */
    public void onDestroy() {
        mView = null;
    }

    private String getRemainingFormattedTime(long timeInMillis) {
        return resourceUtils.getRemainingFormattedTime(timeInMillis);
    }

    /**
     * Formats the timer tick through ResourceUtils and pushes the text to the view.
     */
    public void formatteRemainingTime(long millisUntilFinished) {
        getMVPView().updateRemainingTimer(getRemainingFormattedTime(millisUntilFinished));
    }
}
