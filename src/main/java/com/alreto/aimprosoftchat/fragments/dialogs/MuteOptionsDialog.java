/*
 * Shows the mute options for a room or team as a top-centred dialog. It has an option list, an
 * on/off switch, a notification-settings link and a live countdown of the remaining mute time. The
 * injected presenter drives it: it supplies the options and title, checks or unchecks items, sets
 * the switch, and decides whether the remainder row is shown. This view forwards clicks, switch
 * changes and lifecycle events back to the presenter. A CountDownTimer asks the presenter to
 * format the remaining time once a second and hides the row when it finishes.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.adapters.MuteDialogAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnMuteDialogListItemClick;
import com.alreto.aimprosoftchat.databinding.DialogMuteLeftBarBinding;
import com.alreto.aimprosoftchat.injectors.scopes.MuteOptionsScope;
import com.alreto.aimprosoftchat.mvp.models.MuteDialogViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.MuteOptionsDialogPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPMuteOptionsView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@MuteOptionsScope
public class MuteOptionsDialog extends BaseDialog implements MVPMuteOptionsView, OnMuteDialogListItemClick<MuteDialogViewModel> {

    @Inject
    MuteOptionsDialogPresenter mPresenter;

    private MuteDialogAdapter adapter;
    private DialogMuteLeftBarBinding binding;
    private CountDownTimer countDownTimer;


    /**
     * The room is stored in the arguments under the key "room".
     */
    public static MuteOptionsDialog newInstance(RoomView currentRoom) {
        MuteOptionsDialog muteOptionsDialog = new MuteOptionsDialog();
        Bundle args = new Bundle();
        args.putParcelable("room", currentRoom);
        muteOptionsDialog.setArguments(args);
        return muteOptionsDialog;
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared before the view is destroyed, so the inflated views are not held
        // past that point.
        binding = null;
        super.onDestroyView();
    }

    public void onSettingsClick() {
        Intent intent = new Intent(getContext(), NotificationsSettingsActivity.class);
        startActivity(intent);
    }

    public void switchCheckedChanged(boolean checked) {
        mPresenter.switcherSelected(checked);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
        // getDialog can be null here, so the window sizing and placement are skipped in that case.
        // The presenter's onStart still runs.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            int dialogContainerWidth = getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_width);
            int topMargin = getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_margin_top);
            setLayout(window, dialogContainerWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            setGravity(window, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            setLayoutMarginTop(window, topMargin);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // Cancels any running countdown, so ticks stop reaching the presenter once the fragment is
        // destroyed.
        stopTimer();
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        binding = DialogMuteLeftBarBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        binding.muteOptionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.muteOptionsList.setNestedScrollingEnabled(false);
        adapter = new MuteDialogAdapter(getContext());
        // The adapter is created before prepareOptions and updateTitle, so callbacks into
        // updateOptionsList and updateTitle have an adapter and a binding to write to.
        mPresenter.prepareOptions();
        adapter.setListener(this);
        binding.muteOptionsList.setAdapter(adapter);
        mPresenter.updateTitle();

        builder.setView(binding.getRoot());

        binding.notificationSetting.setOnClickListener(view -> onSettingsClick());
        // changeSwitchState uses setChecked, which fires this listener when the state actually
        // changes. Switch changes made by the presenter therefore also come back through
        // switcherSelected.
        binding.switchMute.setOnCheckedChangeListener((v, checked) -> switchCheckedChanged(checked));
        return builder.create();
    }

    @Override
    public void updateOptionsList(List<MuteDialogViewModel> options) {
        adapter.setItems(options);
    }

    @Override
    public void displayTimeRemainder(int type, boolean switchButtonState, long remainder) {
        // type is used directly as a View visibility constant. Reading the visibility back decides
        // between restarting and stopping the countdown.
        binding.remainder.setVisibility(type);
        if (binding.remainder.getVisibility() == View.VISIBLE) {
            // Any earlier timer is cancelled first so that two countdowns never update the text at
            // once.
            stopTimer();
            startTimer(remainder);
        } else {
            stopTimer();
        }

    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void closeOptions() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void setItemChecked(MuteDialogViewModel checkedOption) {
        // The option object is changed in place and the whole list is redrawn. The adapter must
        // therefore hold this same instance for the change to show.
        checkedOption.setItemMuteState(true);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setItemUnchecked(MuteDialogViewModel option) {
        if (option != null) {
            option.setItemMuteState(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeSwitchState(boolean switchButtonState) {
        binding.switchMute.setChecked(switchButtonState);
    }

    @Override
    public void onItemClicked(MuteDialogViewModel item) {
        // Clicking an option that is already marked as muted is ignored, so the presenter only
        // hears about new choices.
        if (!item.getItemMuteState()) {
            mPresenter.optionSelected(item);
        }
    }

    @Override
    public void updateRemainingTimer(String formatted) {
        binding.remainderTime.setText(formatted);
    }

    @Override
    public void updateTitle(String roomOrTeam) {
        binding.muteTitle.setText(roomOrTeam);
    }

    public void startTimer(long remainder) {
        // The interval is one second converted to milliseconds, which is 1000. For example, a
        // remainder of 5000 ms gives ticks at about 5000, 4000, 3000, 2000 and 1000 ms left. Then
        // onFinish hides the row.
        countDownTimer = new CountDownTimer(remainder, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPresenter.formatteRemainingTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                binding.remainder.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getLifecycleActivity() != null) {
            ((DialogInterface.OnDismissListener) getLifecycleActivity()).onDismiss(dialog);
        }
    }
}
