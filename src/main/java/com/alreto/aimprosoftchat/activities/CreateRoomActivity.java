/*
 * Lets the user build a new chat room from a name, a description, a public or private type and a
 * set of member chips. Clicks and text changes on the binding's views go to the injected
 * presenter. The presenter holds the member data and calls back through the view interface to add
 * or remove chips, swap the name field's icon, show progress or errors, and close the screen.
 * onCreate must inflate the binding before anything touches it, and users picked in the member
 * selection screen come back through onActivityResult under request code 2.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityCreateRoomBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;
import com.alreto.aimprosoftchat.mvp.presenters.CreateRoomPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.utils.ChipsFactory;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import javax.inject.Inject;

@CreateRoomScope
public class CreateRoomActivity extends BaseConnectionStatusActivity implements MVPCreateRoomView {

    /**
     * Bundle key under which onSaveInstanceState stores the presenter's current users as a
     * parcelable list.
     */
    public static final String MEMBERS = "members";

    private ActivityCreateRoomBinding binding;
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    @Inject
    CreateRoomPresenter mPresenter;
    @Inject
    ToastUtils toastUtils;
    /**
     * Holds the one progress dialog fragment so showProgressDialog can reuse it and
     * dismissProgressDialog can remove it. It is null whenever no dialog is held.
     */
    private ProgressDialogFragment progressDialogFragment;


    /**
     * Reads the form and asks the presenter to create the room. A checked public button selects
     * the public type key; any other state selects the private one. The name error is cleared
     * first, so a fresh result from the presenter's validation replaces any stale message rather
     * than stacking with it.
     */
    @SuppressWarnings("unused")
    public void onClickApplyEdit() {
        ArrayList<Long> membersList = mPresenter.getMembersList();
        String name = binding.createRoomName.getText().toString();
        String description = binding.createRoomDescription.getText().toString();
        String roomType = binding.publicChannel.isChecked() ? CreateRoomActivity.this.getString(R.string.room_type_public_key) :
                CreateRoomActivity.this.getString(R.string.room_type_private_key);
        setError(null);
        mPresenter.createRoom(name, roomType, 0L, membersList, description);
    }

    /**
     * Copies the presenter's member ids into a primitive array for the picker intent. The array
     * length is taken from getCurrentRoomUsers(), but the values come from getMembersList(), so
     * both must hold at least that many entries or list.get throws.
     */
    @SuppressWarnings("unused")
    public void onClickAddMembers() {
        int size = mPresenter.getCurrentRoomUsers().size();
        long[] members = new long[size];
        ArrayList<Long> list = mPresenter.getMembersList();
        for (int i = 0; i < size; i++) {
            members[i] = list.get(i);
        }

        Intent intent = SelectUserActivity.createAddUsersToNewRoomIntent(this, members);
        // Request code 2 is the value onActivityResult checks to pick up the selected users.
        singleEvent.run(() -> CreateRoomActivity.this.startActivityForResult(intent, 2));
    }

    /**
     * A checked private switch passes false to the presenter, the opposite of the true sent in
     * onCreate for the default public state.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPresenter.updateRoomNameTypeImage(!isChecked);
    }

    /**
     * Clears the name error while the user types, but only when an error is actually showing.
     */
    @SuppressWarnings("unused")
    public void onRoomNameChanged() {
        if (!TextUtils.isEmpty(binding.roomNameInputLayout.getError())) {
            setError(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before listeners are attached and before any presenter
        // callback, such as updateRoomTypeImage, reaches it.
        binding = ActivityCreateRoomBinding.inflate(getLayoutInflater());
        binding.applyCreateBtn.setOnClickListener(view -> onClickApplyEdit());
        binding.addMembersBtn.setOnClickListener(view -> onClickAddMembers());
        binding.privateChannel.setOnCheckedChangeListener(this::onCheckedChanged);

        setupTextWatchers();
        setContentView(binding.getRoot());
        // Public is the default type, and the presenter is told directly so the matching icon is
        // set at start.
        binding.publicChannel.setChecked(true);
        mPresenter.updateRoomNameTypeImage(true);

        setSupportActionBar(binding.toolbarCreateRoom);
        initToolBar();

        // Registers for connectivity changes first, then asks the presenter to apply the present
        // connection state.
        mPresenter.addInternetConnectionListener();
        mPresenter.setCurrentConnectionState();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, because once binding is null any view callback that
        // touches it would fail.
        mPresenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    private void initToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar title is left empty; the screen title is written into the subheader's
            // own text view instead.
            actionBar.setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.action_create_room));
    }

    private void setupTextWatchers() {
        binding.createRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CreateRoomActivity.this.onRoomNameChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void addNewUserChipView(Chip view) {
        binding.chipsContainer.addView(view);
    }

    @Override
    public void removeUserChip(View chip) {
        binding.chipsContainer.removeView(chip);
    }

    /**
     * The chip's close icon removes both the view and the user's id from the presenter, which
     * keeps the shown chips and the member data in step.
     */
    @Override
    public void createNewChip(UserEntity user) {
        Chip chip = ChipsFactory.createChip(this, user);
        chip.setOnCloseIconClickListener(view -> {
            removeUserChip(chip);
            mPresenter.removeUserFromData(user.getId());
        });
        addNewUserChipView(chip);
    }

    @Override
    public void updateRoomTypeImage(Drawable drawable) {
        binding.createRoomName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's current users under MEMBERS when the activity saves its state.
        outState.putParcelableArrayList(MEMBERS, mPresenter.getCurrentRoomUsers());
    }

    @Override
    public void showUnknownErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.unknown_issue_title))
                .setMessage(getString(R.string.room_not_created))
                .setNegativeButton(R.string.ok_button_text,
                        (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void progressVisible(boolean isInProgress) {
        binding.roomProgress.setVisibility(isInProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * Only an OK result for request code 2 is handled here. The chosen users arrive under
     * "selected_user", and null entries are skipped. Every other result goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<UserEntity> selectedMembers = data.getParcelableArrayListExtra
                    ("selected_user");
            for (UserEntity user : selectedMembers) {
                if (user != null) {
                    mPresenter.addNewUser(user);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void dismissProgressDialog() {
        // dismissAllowingStateLoss still removes the dialog after state has been saved. Nulling
        // the field makes the next showProgressDialog build a new fragment.
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
            progressDialogFragment = null;
        }
    }

    @Override
    public void showProgressDialog() {
        // Creates the fragment once and adds it only when it is not already attached, so repeated
        // calls show a single dialog. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }
        if (progressDialogFragment.isAdded()) {
            return;
        }
        if (!progressDialogFragment.isVisible() && !progressDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(progressDialogFragment, null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finishActivity() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void showErrorToast(String msg) {
        toastUtils.showLongToast(msg);
    }

    @Override
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
    }

    @Override
    public void setError(int resourceId, String text) {
        // Only errors aimed at the room name input layout are shown; errors for any other id are
        // ignored.
        if (resourceId == R.id.room_name_input_layout)
            setError(text);
    }

    private void setError(final String error) {
        binding.roomNameInputLayout.setError(error);
        // The error display is enabled only for a non-empty message, so passing null or an empty
        // string both clear it.
        binding.roomNameInputLayout.setErrorEnabled(!TextUtils.isEmpty(error));
    }

    @Override
    protected String provideSubheader(Integer connectionResult) {
        return getResources().getString(R.string.subheader_create_room);
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return binding.subheader.subheaderView;
    }

    @Override
    protected ProgressBar getSubheaderProgressView() {
        return binding.subheader.subheaderProgressView;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        return null;
    }

    @Override
    protected TextView getSubheaderTitleView() {
        return binding.subheader.subheaderTitleView;
    }

    @Override
    protected TextView getRoomNameView() {
        return null;
    }
}
