/*
 * Shows one user's profile and wires its buttons and fields to a presenter, acting as the view
 * half of an MVP pair. The target user id comes in as an Intent extra and is kept in userId;
 * onStart asks the presenter to load that user, and the presenter calls back into the set/hide
 * methods to fill or collapse each row. Taps open email, a phone call, a direct dialog or the edit
 * screen, and long presses copy a field to the clipboard. Calls go through
 * UserProfileActivityPermissionsDispatcher so CALL_PHONE is requested first, and the result is
 * routed back to it. The base class builds the connection-status subheader from the views returned
 * by the get...View overrides.
 */
package com.alreto.aimprosoftchat.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityUserProfileBinding;
import com.alreto.aimprosoftchat.injectors.scopes.UserProfileScope;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.UserProfilePresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPUserProfileView;
import com.alreto.aimprosoftchat.utils.ClipboardUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import javax.inject.Inject;

import permissions.dispatcher.PermissionRequest;

@UserProfileScope
public class UserProfileActivity extends BaseUserActivity implements MVPUserProfileView, View.OnLongClickListener {

    /**
     * Unused in the shown code; it holds the fully qualified class name for use as a log tag.
     */
    public static final String LOG_TAG = UserProfileActivity.class.getCanonicalName();
    /**
     * Intent extra key for the profile's user id; it is written by getStartActivityIntent and read
     * in onCreate, so both must use this same constant.
     */
    public static final String PROFILE_SELECTED_USER_ID = "ProfileSelectedUserId";

    /**
     * Set in onCreate and cleared in onDestroy; any view callback that runs after onDestroy would
     * hit a null binding.
     */
    private ActivityUserProfileBinding binding;

    /**
     * Field injection is done by UserProfileActivity_MembersInjector writing this field directly,
     * so it must stay non-private.
     */
    @Inject
    UserProfilePresenter presenter;
    @Inject
    ToastUtils toastUtils;

    /**
     * -1 is the "no user" sentinel: it stays -1 if the Intent lacks the extra, and onStart then
     * skips loading.
     */
    private long userId = -1;

    /**
     * Builds the launch Intent carrying the user id under PROFILE_SELECTED_USER_ID, e.g. userId 42
     * gives an Intent whose extra reads back as 42 in onCreate.
     */
    public static Intent getStartActivityIntent(Context context, long userId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(PROFILE_SELECTED_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger injection of presenter and toastUtils happens inside super.onCreate, so
        // initSubheader below must not run before this call.
        super.onCreate(savedInstanceState);

        // Inflation must come first because initToolBar and the listener setup all reach views
        // through binding.
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initToolBar();

        // Read after the views exist but before onStart, which is the first place the id is used
        // to load the profile.
        userId = getIntent().getLongExtra(PROFILE_SELECTED_USER_ID, -1);

        setupLongClickListeners();
        setupClickListeners();
        initSubheader();
    }

    /**
     * Shows the current connection state first, then registers for changes so later updates modify
     * that initial state.
     */
    private void initSubheader() {
        presenter.setCurrentConnectionState();
        presenter.addInternetConnectionListener();
    }

    /**
     * All of these are TextViews, which onLongClick relies on when it casts the view.
     */
    private void setupLongClickListeners() {
        binding.content.firstName.setOnLongClickListener(this);
        binding.content.lastName.setOnLongClickListener(this);
        binding.content.timezone.setOnLongClickListener(this);
        binding.content.email.setOnLongClickListener(this);
        binding.content.skype.setOnLongClickListener(this);
        binding.content.position.setOnLongClickListener(this);
        binding.content.whatIDo.setOnLongClickListener(this);
        binding.content.whereIAm.setOnLongClickListener(this);
        binding.content.phoneNumber.setOnLongClickListener(this);
    }

    /**
     * email and phoneNumber get both a click and a long-click listener: a tap acts on the value,
     * while a long press only copies it because onLongClick consumes the event.
     */
    private void setupClickListeners() {
        binding.dialogBtn.setOnClickListener(view -> onClickDialogBtn());
        binding.editBtn.setOnClickListener(view -> onClickEditBtn());
        binding.content.email.setOnClickListener(view -> onClickEmailBtn());
        binding.content.phoneNumber.setOnClickListener(view -> onClickPhoneBtn());
    }

    /**
     * The toolbar's up arrow closes this screen; the item is still passed to super so other menu
     * items keep their default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the foreground, so edits made in EditProfileActivity are reloaded;
     * with no user id (-1) nothing is requested.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (userId != -1) {
            presenter.updateProfileInfo(userId);
        }
    }

    /**
     * Returns -1 when the screen was started without a user id.
     */
    public long getProfileUserId() {
        return userId;
    }

    public void onClickDialogBtn() {
        presenter.onClickDialog(userId);
    }

    public void onClickEditBtn() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    public void onClickEmailBtn() {
        String email = binding.content.email.getText().toString();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));

        Intent openInChooser = Intent.createChooser(intent, getResources().getString(R.string.chooser_title));

        startActivity(openInChooser);
    }

    /**
     * Does not call makeCall directly; the dispatcher first checks CALL_PHONE and may show a
     * rationale or a system request.
     */
    public void onClickPhoneBtn() {
        UserProfileActivityPermissionsDispatcher.makeCallWithPermissionCheck(this);
    }

    /**
     * Forwards every permission result to the dispatcher, which acts only on its own request code
     * and ignores the rest.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the dispatcher in this package can call it after permission is granted.
     * The number is read back from the displayed text, which setPhone has already prefixed with
     * "+".
     */
    void makeCall() {
        String phone = binding.content.phoneNumber.getText().toString();

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));

        // ACTION_CALL needs CALL_PHONE, so the call starts only when it is granted; otherwise the
        // method returns silently.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Reached both from a denied system request and from the Deny button of the rationale dialog.
     */
    void onPermissionDenied() {
        toastUtils.showShortToast(getResources().getString(R.string.permission_call_denied));
    }

    void onNeverAsk() {
        toastUtils.showShortToast(getResources().getString(R.string.permission_call_neverask));
    }

    /**
     * Lets the user decide before the system dialog appears: Allow calls request.proceed(), which
     * requests the permission, and Deny calls request.cancel(), which ends in onPermissionDenied.
     */
    void onShowRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_call_rationale)
                .setPositiveButton(getResources().getString(R.string.permission_btn_allow),
                        (dialog, which) -> request.proceed())
                .setNegativeButton(getResources().getString(R.string.permission_btn_deny),
                        (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * The built-in title is hidden because the user name is shown in the subheader's
     * toolbarTitleView by setToolbarUserName.
     */
    private void initToolBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public void showUserLockIcon() {
        // Shows the status icon with the archived drawable for a locked user; hideUserLockIcon
        // collapses it again.
        binding.subheader.subheaderStatusView.setImageDrawable(getDrawable(R.drawable.archived));
        binding.subheader.subheaderStatusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUserLockIcon() {
        binding.subheader.subheaderStatusView.setVisibility(View.GONE);
    }

    /**
     * Each setter fills its field and makes its row visible, while the matching hide method
     * removes the row with GONE so it takes no space.
     */
    @Override
    public void setFirstName(String firstName) {
        binding.content.firstName.setText(firstName);
        binding.content.firstNameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLastName(String lastName) {
        binding.content.lastName.setText(lastName);
        binding.content.lastNameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmail(String email) {
        binding.content.email.setText(email);
        binding.content.emailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSkype(String skype) {
        binding.content.skype.setText(skype);
        binding.content.skypeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requires non-null input, because startsWith would throw on null. It makes sure the shown
     * number starts with "+": "12345" becomes "+12345" and "+12345" is kept as is. makeCall then
     * dials that shown text.
     */
    @Override
    public void setPhone(String phone) {
        String number;
        if (!phone.startsWith("+")) {
            number = "+" + phone;
        } else {
            number = phone;
        }
        binding.content.phoneNumber.setText(number);
        binding.content.phoneLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWhatIDo(String whatIDo) {
        binding.content.whatIDo.setText(whatIDo);
        binding.content.whatIdoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimezone(String timezone) {
        binding.content.timezone.setText(timezone);
        binding.content.timezoneLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWhereIAm(String whereIAm) {
        binding.content.whereIAm.setText(whereIAm);
        binding.content.whereIAmLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFirstName() {
        binding.content.firstNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLastName() {
        binding.content.lastNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideEmail() {
        binding.content.emailLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSkype() {
        binding.content.skypeLayout.setVisibility(View.GONE);
    }

    @Override
    public void hidePhone() {
        binding.content.phoneLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideWhatIDo() {
        binding.content.whatIdoLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideTimezone() {
        binding.content.timezoneLayout.setVisibility(View.GONE);
    }

    /**
     * Collapses the whereIAm row, in the same way as the other hide methods.
     */
    @Override
    public void hieWhereIAm() {
        binding.content.whereIAmLayout.setVisibility(View.GONE);
    }

    /**
     * The presenter draws the avatar into avatarContainer, and the container background is then
     * set to white.
     */
    @Override
    public void setAvatar() {
        presenter.loadAvatar(binding.avatarContainer);
        binding.avatarContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhiteText));
    }

    /**
     * The end margin depends on whether editBtn is already visible, so setVisibleEditButton must
     * be called before this for the wider margin to apply. The margin is recomputed on each call.
     */
    @Override
    public void setToolbarUserName(String username) {
        Toolbar.LayoutParams layoutParams =
                (Toolbar.LayoutParams) binding.subheader.baseSubheaderStatusLayout.getLayoutParams();

        int endMarginRes = binding.editBtn.getVisibility() == View.VISIBLE
                ? R.dimen.toolbar_current_user_name_dimens_end_margin
                : R.dimen.toolbar_user_name_dimens_end_margin;
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(endMarginRes);
        binding.subheader.baseSubheaderStatusLayout.setLayoutParams(layoutParams);

        binding.subheader.baseSubheaderStatusLayout.setVisibility(View.VISIBLE);
        binding.subheader.toolbarTitleView.setText(username);
    }

    @Override
    public void setVisibleEditButton() {
        binding.editBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the chosen room to the caller with RESULT_OK under the keys "selected_room" and
     * "room_category", then closes this screen; the caller has to read these exact keys.
     */
    @Override
    public void finishActivity(RoomView selectedRoom, String roomCategory) {
        Intent intent = new Intent();
        intent.putExtra("selected_room", selectedRoom);
        intent.putExtra("room_category", roomCategory);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideCreateDirect() {
        binding.dialogBtn.setVisibility(View.GONE);
    }

    @Override
    public void setUserNameColorLock() {
        binding.subheader.subheaderTitleView.setTextColor(getResources().getColor(R.color.colorItemHeaderText));
    }

    @Override
    public void setUserNameColorActive() {
        binding.subheader.subheaderTitleView.setTextColor(getResources().getColor(R.color.whiteText));
    }

    /**
     * The presenter is shut down while binding is still set, so any view call it makes during
     * teardown still finds the views; binding is cleared afterwards to release the view tree.
     */
    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    /**
     * These overrides hand the base class the presenter and the subheader views it drives for
     * connection status.
     */
    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenter;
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
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
    }

    /**
     * This screen provides no room-name view, so it returns null to the base class.
     */
    @Override
    protected TextView getRoomNameView() {
        return null;
    }

    /**
     * Copies the pressed field's text and confirms with a toast. Returning true consumes the long
     * press, so the tap action on email or phone does not also fire.
     */
    @Override
    public boolean onLongClick(View view) {
        String text = ((TextView) view).getText().toString();
        ClipboardUtils.copyToClipboard(this, text);
        toastUtils.showShortToast(getResources().getString(R.string.copied));
        return true;
    }

    /**
     * Hides the subheader spinner and lets the presenter refresh the online status; the status
     * argument is not read here.
     */
    @Override
    public void statusOnLine(Integer status) {
        binding.subheader.subheaderProgressView.setVisibility(View.GONE);
        presenter.updateStatusOnLine();
    }
}
