/*
 * Handles content shared into the app from another app. On creation it asks the presenter whether
 * a user is logged in, then either opens the login screen for a result or builds a filterable room
 * list, which is filled through showAvailableRooms. Tapping a room stores it and goes through the
 * permission dispatcher, which calls uploadFile once storage permission is held. shareContent,
 * reached through the view interface, starts UploadFileService when the intent carried an
 * EXTRA_STREAM URI, and otherwise passes the EXTRA_TEXT link to the presenter. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.ShareFileRoomsAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.databinding.ActivityShareBinding;
import com.alreto.aimprosoftchat.injectors.scopes.ShareScope;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.presenters.ShareFilePresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPShareFileView;
import com.alreto.aimprosoftchat.services.UploadFileService;
import com.alreto.aimprosoftchat.utils.ContentResolverUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionRequest;

@ShareScope
public class ShareFileActivity extends BaseActivity implements MVPShareFileView, OnListItemClickListener<ShareFileRoomViewModel> {

    /**
     * Request code for the login screen; onActivityResult routes results with this code to
     * processLoginResult.
     */
    public static final int LOGIN_REQUEST_CODE = 1;

    @Inject
    ShareFilePresenter presenter;

    @Inject
    ToastUtils toastUtils;

    /**
     * Room last tapped in the list. It is set before the permission check so uploadFile can read
     * it even when the permission is granted later, through onRequestPermissionsResult.
     */
    private ShareFileRoomViewModel selectedShareRoom;
    /**
     * Null until populateRoomsAutocomplete runs, so typing in the search field before then filters
     * nothing, and showAvailableRooms depends on it having been created first.
     */
    private ShareFileRoomsAdapter roomsAdapter;

    private ActivityShareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupTextWatchers();

        // The view is attached before the login check so the presenter can call back into
        // startLoginActivity or populateRoomsAutocomplete.
        presenter.attachView(this);
        presenter.checkIfUserIsLoggedIn();

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.share_activity_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_close);
        }

        // A file path is resolved only when a stream URI was shared; text-only shares skip the
        // file check.
        String pathForUri = getPathForUri(getStreamUri());
        if (pathForUri != null) {
            presenter.checkSelectedFile(pathForUri);
        }
    }

    private void setupTextWatchers() {
        binding.shareRoomSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // no implementation
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onSearchFieldTextChanged(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // no implementation
                    }
                }
        );
    }

    public void onSearchFieldTextChanged(CharSequence s) {
        if (roomsAdapter != null) {
            roomsAdapter.getFilter().filter(s);
        }
    }

    @Nullable
    private Uri getStreamUri() {
        // Both the intent and its extras are checked, because calling get on missing extras would
        // throw; a missing EXTRA_STREAM key also yields null.
        return getIntent() != null && getIntent().getExtras() != null
                ? (Uri) getIntent().getExtras().get(Intent.EXTRA_STREAM)
                : null;
    }

    @Override
    public void showAvailableRooms(List<ShareFileRoomViewModel> roomViewModels) {
        roomsAdapter.setItems(roomViewModels);
    }

    @Override
    public void startLoginActivity() {
        Intent intent = new Intent(this, LaunchActivity.class);
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void populateRoomsAutocomplete() {
        roomsAdapter = new ShareFileRoomsAdapter(this);
        roomsAdapter.setListener(this);
        binding.shareRoomsList.setAdapter(roomsAdapter);
        presenter.getChatRooms();
    }

    @Override
    public void shareContent(RoomView selectedRoom) {
        // Choice of share path: a text share without EXTRA_STREAM sends its EXTRA_TEXT, or an
        // empty string, through the presenter and leaves the activity open, while a file share
        // starts the upload service and closes the activity at once.
        Uri streamUri = getStreamUri();
        if (streamUri == null) {
            String link = getLink();
            presenter.shareLink(link, selectedRoom);
        } else {
            Intent startIntent = UploadFileService
                    .createStartIntent(this, getPathForUri(streamUri), selectedRoom);
            startService(startIntent);

            finishShareActivity();
        }
    }

    private String getLink() {
        if (getIntent() != null) {
            String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    @Nullable
    private String getPathForUri(Uri streamUri) {
        // A null URI short-circuits to null; otherwise ContentResolverUtils turns the URI into a
        // path.
        return streamUri != null ? ContentResolverUtils.getPathFromUri(this, streamUri) : null;
    }

    @Override
    public void cannotShareFile() {
        toastUtils.showShortToast(getString(R.string.cannot_share_file));
        finishShareActivity();
    }

    @Override
    public void startChatActivity(long roomId) {
        Intent intent = new Intent(this, NotificationManagerActivity.class);
        // The room id travels as a string under the room-id key, not as a long.
        intent.putExtra("room-id", String.valueOf(roomId));
        startActivity(intent);
        finishShareActivity();
    }

    private void finishShareActivity() {
        // finishAndRemoveTask also removes the task from recents, so the share flow does not
        // linger there.
        finishAndRemoveTask();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // The binding is cleared after detaching the presenter, dropping view references once the
        // activity is gone.
        binding = null;
        super.onDestroy();
    }

    public void uploadFile() {
        // Does nothing if no room has been tapped; otherwise the room's primary text is what
        // switchRoom receives.
        if (selectedShareRoom != null) {
            presenter.switchRoom(selectedShareRoom.getPrimaryText());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which matches its own request code and either
        // uploads or reports the denial.
        ShareFileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the login request is handled here; every other code goes to the superclass.
        switch (requestCode) {
            case LOGIN_REQUEST_CODE: {
                processLoginResult(resultCode);
            }
            break;
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
            break;
        }
    }

    /**
     * Shown by the dispatcher when a rationale is due. The button labelled allow calls
     * request.proceed, which asks for the permission again, and the button labelled deny calls
     * request.cancel.
     */
    void showRationaleForExternalStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_explanation_share)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, which) -> request.proceed()
                ).setPositiveButton(R.string.permission_btn_deny, (dialog, which) -> request.cancel()
        ).show();
    }

    void onStoragePermissionDenied() {
        com.alreto.aimprosoftchat.utils.view.ToastUtils.showSnackbar(this, R.string.permission_storage_denied_share);
    }

    void onNeverAskStorage() {
        com.alreto.aimprosoftchat.utils.view.ToastUtils.showSnackbar(this, R.string.permission_storage_denied_never_ask);
    }

    private void processLoginResult(int resultCode) {
        // Cancelling login ends the share flow; any other result builds the room list and loads
        // the rooms.
        if (resultCode == RESULT_CANCELED) {
            finishShareActivity();
        } else {
            populateRoomsAutocomplete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both just finish, bypassing the default back handling.
        finish();
    }

    @Override
    public void onItemClicked(ShareFileRoomViewModel roomViewModel) {
        selectedShareRoom = roomViewModel;
        // The selection is stored first because uploadFile may run only later, after the
        // permission result arrives.
        ShareFileActivityPermissionsDispatcher.uploadFileWithPermissionCheck(this);
    }
}
