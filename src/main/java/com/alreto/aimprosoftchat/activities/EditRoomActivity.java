/*
 * Lets a user edit a chat room's name, description and public or private visibility, and open its
 * member list. The presenter drives it: prepareRoomView leads to fillViews, which stores the room
 * being shown, and the presenter then picks owner, admin or member options. Every edit re-runs
 * updateApplyButtonStatus, which enables the apply button only while the fields differ from the
 * stored room. The apply button and a result from the members screen both end in a result returned
 * to the caller.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityEditRoomBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.injectors.scopes.EditRoomScope;
import com.alreto.aimprosoftchat.mvp.models.ChannelType;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.EditRoomPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPEditRoomView;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@EditRoomScope
public class EditRoomActivity extends BaseConnectionStatusActivity implements MVPEditRoomView {
    /**
     * Request code for the members screen; onActivityResult only passes that screen's result back
     * when this code matches.
     */
    public static final int START_DIRECT_FROM_EDIT_CODE = 60001;

    @Inject EditRoomPresenter mPresenter;
    @Inject ToastUtils toastUtils;

    private ActivityEditRoomBinding binding;
    private ProgressDialogFragment progressDialogFragment;
    /**
     * The room as last filled in by fillViews, used as the baseline for change detection and as
     * the template for the updated room; stays null until fillViews runs.
     */
    private RoomView displayingRoom;
    /**
     * True when the public option is selected; set in fillViews and updated in onCheckedChanged
     * from the private button's state.
     */
    private boolean isPublicRoomSelected;

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the binding is cleared, so no view callback should
        // reach the null binding after this.
        mPresenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @SuppressWarnings("unused")
    public void onClickApplyEdit() {
        // Values are trimmed, so "General " and "General" are saved the same, which matches how
        // updateApplyButtonStatus compares them.
        String name = binding.editRoomName.getText().toString().trim();
        String description = binding.editRoomDescription.getText().toString().trim();
        String channelType = getChannelType(binding.publicChannel.isChecked());

        // Starts from a copy of the shown room so fields not edited here, such as members, are
        // kept; this relies on fillViews having run first.
        RoomView updatedRoom = new RoomView(displayingRoom);
        updatedRoom.setName(name);
        updatedRoom.setDescription(description);
        updatedRoom.setChannelType(channelType);
        mPresenter.onApplyClick(updatedRoom);
    }

    private String getChannelType(boolean isPublicChecked) {
        return (isPublicChecked ? ChannelType.PUBLIC : ChannelType.PRIVATE).getValue();
    }

    @SuppressWarnings("unused")
    public void onClickMembersView() {
        startActivityForResult(new Intent(EditRoomActivity.this, RoomMembersActivity.class),
            START_DIRECT_FROM_EDIT_CODE);
    }

    @SuppressWarnings("unused")
    public void onDescriptionTextChanged() {
        updateApplyButtonStatus();
    }

    @SuppressWarnings("unused")
    public void onRoomNameChanged() {
        // Clears a name error from an earlier apply as soon as the user types, without touching
        // the layout when there is no error.
        if (!TextUtils.isEmpty(binding.roomNameInputLayout.getError())) {
            setError(null);
        }
        updateApplyButtonStatus();
    }

    /**
     * Compares trimmed field text to the stored room, with null treated as empty, and enables
     * apply if anything differs. For example, a stored name "Dev" with the field showing " Dev "
     * counts as unchanged. A visibility change only counts while the public option is enabled, so
     * admins, whose radio group is disabled, can't enable apply through it.
     */
    private void updateApplyButtonStatus() {
        // Nothing to compare against until fillViews has stored a room; text watchers can fire
        // before that.
        if (displayingRoom != null) {
            boolean isRoomNameChanged = !TextUtils.equals(StringUtils.trimToEmpty(displayingRoom.getName()),
                StringUtils.trimToEmpty(binding.editRoomName.getText().toString()));
            boolean isRoomDescriptionChanged = !TextUtils.equals(StringUtils.trimToEmpty(displayingRoom.getDescription()),
                StringUtils.trimToEmpty(binding.editRoomDescription.getText().toString()));
            boolean isRoomVisibilityChanged = binding.publicChannel.isEnabled() &&
                isPublicRoomSelected != displayingRoom.isPublic();

            if (isRoomNameChanged || isRoomDescriptionChanged || isRoomVisibilityChanged) {
                enableApplyButton();
            } else {
                disableApplyButton();
            }
        }
    }

    /**
     * Bound to the private option: checked means private, which shows the lock icon beside the
     * name; unchecked shows the hashtag icon.
     */
    @SuppressWarnings("unused")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Drawable hashtagDrawable = resourceUtils.getDrawableFromResource(R.drawable.ic_hashtag_black);
        Drawable lockedDrawable = resourceUtils.getDrawableFromResource(R.drawable.ic_locked_black);
        Drawable drawableResByCheckState = isChecked ? lockedDrawable : hashtagDrawable;
        binding.editRoomName.setCompoundDrawablesWithIntrinsicBounds(drawableResByCheckState, null, null, null);
        isPublicRoomSelected = !isChecked;
        // The recomputation is skipped while the button is disabled, as it is for admins.
        if (buttonView.isEnabled()) {
            updateApplyButtonStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Public is checked before any change listener is attached, so this default triggers no
        // icon change or button update.
        binding.publicChannel.setChecked(true);

        initToolbar();

        binding.applyEditBtn.setOnClickListener(v -> onClickApplyEdit());
        binding.membersView.setOnClickListener(v -> onClickMembersView());
        binding.privateChannel.setOnCheckedChangeListener(this::onCheckedChanged);

        setupTextWatchers();

        // The room to edit arrives under "current_room"; without it the presenter is never asked
        // to fill the views.
        RoomView updatedRoomView = getIntent().getParcelableExtra("current_room");
        if (updatedRoomView != null) {
            mPresenter.prepareRoomView(updatedRoomView);
        }

        // Apply starts disabled; changes are only detected after fillViews provides a baseline.
        disableApplyButton();
        mPresenter.initCurrentUserState();
        mPresenter.setCurrentConnectionState();
        mPresenter.addInternetConnectionListener();
        mPresenter.subscribeCurrentUserRepository();
    }

    private void setupTextWatchers() {
        binding.editRoomDescription.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onDescriptionTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignored
            }
        });
        binding.editRoomName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onRoomNameChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignored
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarEditRoom);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(StringUtils.EMPTY);
        }
        binding.subheader.toolbarTitleView.setText(getString(R.string.action_edit_room));
    }

    @Override
    public void disableApplyButton() {
        binding.applyEditBtn.setClickable(false);
        binding.applyEditBtn.setEnabled(false);
        binding.applyEditBtn.setImageDrawable(resourceUtils.getDrawableFromResource(R.drawable.ic_menu_disable_check));
    }

    @Override
    public void enableApplyButton() {
        binding.applyEditBtn.setClickable(true);
        binding.applyEditBtn.setEnabled(true);
        binding.applyEditBtn.setImageDrawable(resourceUtils.getDrawableFromResource(R.drawable.ic_menu_enable_check));
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showProgressDialog() {
        // Uses a single dialog instance that is made once and reused, and nothing is added while
        // it is already attached.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }
        if (progressDialogFragment.isAdded()) {
            return;
        }
        if (!progressDialogFragment.isVisible() && !progressDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                .add(progressDialogFragment, null)
                .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the members screen that has extras is passed back;
        // anything else goes to the default handling.
        if (resultCode == RESULT_OK && requestCode == START_DIRECT_FROM_EDIT_CODE &&
            data.getExtras() != null) {
            // Passes the members screen's selected room and category back to this activity's
            // caller under the same keys, closing the editor too.
            finishWithResult((RoomView) data.getExtras().get("selected_room"),
                data.getStringExtra("room_category"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finishWithResult(RoomView updatedRoomView, String roomCategory) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_room", updatedRoomView);
        returnIntent.putExtra("room_category", roomCategory);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void finishActivity() {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void showErrorToast(String errMsg) {
        toastUtils.showLongToast(errMsg);
    }

    @Override
    public void showOwnerOptions() {
        // Owners may rename the room and change its visibility.
        binding.editRoomName.setEnabled(true);
        setViewGroupEnabled(binding.radioGroup, true);
    }

    @Override
    public void showAdminOptions() {
        // Admins can't rename the room or change its visibility, which leaves only the description
        // editable.
        binding.editRoomName.setEnabled(false);
        setViewGroupEnabled(binding.radioGroup, false);
    }

    @Override
    public void showMemberOptions() {
        // Plain members can't edit, so the screen closes.
        finish();
    }

    @Override
    public void setError(int editTextId, String errorMessage) {
        // Only errors aimed at the room name layout are shown; errors for any other view id are
        // dropped.
        if (editTextId == R.id.room_name_input_layout) {
            setError(errorMessage);
        }
    }

    @Override
    public void fillViews(RoomView updatedRoomView) {
        // The baseline is stored before the fields are set, so the text watchers fired by setText
        // compare against this room and leave apply disabled.
        this.displayingRoom = new RoomView(updatedRoomView);
        isPublicRoomSelected = updatedRoomView.isPublic();
        if (isPublicRoomSelected) {
            binding.publicChannel.setChecked(true);
        } else {
            binding.privateChannel.setChecked(true);
        }
        binding.editRoomName.setText(updatedRoomView.getName());
        binding.editRoomDescription.setText(updatedRoomView.getDescription());
        // The members label is formatted with the current member count.
        binding.membersLabel.setText(resourceUtils.getString(R.string.right_drawer_room_members,
            updatedRoomView.getMembers().size()));
    }

    private void setViewGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setEnabled(enabled);
        }
    }

    private void setError(String errorMessage) {
        binding.roomNameInputLayout.setError(errorMessage);
        // The error area is shown only for a non-empty message, so null or "" hides it.
        binding.roomNameInputLayout.setErrorEnabled(!TextUtils.isEmpty(errorMessage));
    }

    @Override
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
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
    protected TextView getSubheaderTitleView() {
        return binding.subheader.subheaderTitleView;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        return binding.subheader.subheaderStatusView;
    }

    @Override
    protected TextView getRoomNameView() {
        // Returns null because this screen has no room name view.
        return null;
    }
}
