/*
 * Shows a screen for one chat-history file and downloads that file when asked. The file's ids,
 * name, size, creation time and URL arrive as intent extras built by the two static factories, or
 * come from saved state when the screen is recreated. onCreate copies them into fields, and
 * onSaveInstanceState writes those fields back under the same keys. The button and the download
 * menu item both go through the permission dispatcher, which calls initiateLoading once write
 * access to external storage is held. initiateLoading builds the file's path, hands it to the
 * subclass's download manager and closes the screen. Subclasses supply init and the download
 * manager.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityDownloadBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.utils.view.ToastUtils;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseDownloadActivity extends BaseUserActivity {

    /**
     * Default for missing id and date extras, so a screen opened without them holds -1 in fileId,
     * roomId and createdAt; a missing file size becomes 0 instead.
     */
    public static final int NO_VALUE = -1;
    public static final String HISTORY_ROOM_ID = "com.alreto.aimprosoftchat.extra.HISTORY_ROOM_ID";
    public static final String HISTORY_FILE_ID = "com.alreto.aimprosoftchat.extra.HISTORY_FILE_ID";
    public static final String HISTORY_FILE_NAME = "com.alreto.aimprosoftchat.extra.HISTORY_FILE_NAME";
    public static final String HISTORY_FILE_SIZE = "com.alreto.aimprosoftchat.extra.HISTORY_FILE_SIZE";
    public static final String HISTORY_CREATE_DATE = "com.alreto.aimprosoftchat.extra.HISTORY_CREATE_DATE";
    public static final String HISTORY_FILE_URL = "com.alreto.aimprosoftchat.extra.HISTORY_FILE_URL";

    protected ActivityDownloadBinding binding;

    protected long fileId;
    protected long roomId;
    protected long createdAt;
    protected String filename;
    protected String fileUrl;
    protected long fileSize;

    /**
     * With a null message no extras are added, so every field takes its default. The URL extra is
     * never set here, while createStartIntentUrl sets only the URL and leaves both ids at -1.
     */
    public static Intent createStartIntent(Context context, Class<? extends BaseActivity> clazz, MessageEntity historyView) {
        Intent intent = new Intent(context, clazz);
        if (historyView != null) {
            intent.putExtra(HISTORY_ROOM_ID, historyView.getRoomId());
            intent.putExtra(HISTORY_FILE_ID, historyView.getFileId());
            intent.putExtra(HISTORY_FILE_NAME, historyView.getFileName());
            intent.putExtra(HISTORY_CREATE_DATE, historyView.getCreated());
            intent.putExtra(HISTORY_FILE_SIZE, historyView.getFileSize());
        }
        return intent;
    }

    public static Intent createStartIntentUrl(Context context, Class<? extends BaseActivity> clazz, String url) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(HISTORY_FILE_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.downloadButton.setOnClickListener(v -> downloadFile());

        // On first launch there is no saved state, so the intent extras are read instead; both
        // bundles use the same keys, so the same getters serve either path.
        if (savedInstanceState == null){
            savedInstanceState = getIntent().getExtras();
        }

        createdAt = getCreated(savedInstanceState);
        fileId = getFileId(savedInstanceState);
        roomId = getRoomId(savedInstanceState);
        filename = getFileName(savedInstanceState);
        fileSize = getFileSize(savedInstanceState);
        fileUrl = getFileUrl(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Subclasses may override getTitleString. init runs last, so subclasses see every field
        // and the binding already set.
        binding.subheader.toolbarTitleView.setText(getTitleString());
        init();
    }

    protected abstract void init();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_menu, menu);
        return true;
    }

    protected String getTitleString(){
        return getString(R.string.download_button_text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones it does not handle, so no item reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        else if (item.getItemId() == R.id.option_download) {
            downloadFile();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both the button and the menu item end here; loading never starts directly, only through the
     * dispatcher's permission check.
     */
    public void downloadFile() {
        BaseDownloadActivityPermissionsDispatcher.initiateLoadingWithPermissionCheck(this);
    }

    /**
     * Called by the dispatcher once the storage permission is granted. For roomId 12 and fileId 34
     * the path is the API base URL followed by histories/12/file/34; with missing extras it
     * becomes histories/-1/file/-1.
     */
    void initiateLoading() {
        final String urlPath = HttpUtils.getApiBaseUrl() + "histories/" +
                roomId + "/file/" + fileId ;

        getDownloadManager().loadFile(urlPath, filename, fileSize);
        // The activity closes right after handing off the download, so nothing in this class
        // follows the transfer's progress.
        suspend();
    }

    protected abstract DownloadManagerWrapper getDownloadManager();

    /**
     * Called when the system says a rationale should be shown. The allow label sits on the
     * negative button and calls proceed, which asks for the permission again; the deny label sits
     * on the positive button and calls cancel, which shows the denial message.
     */
    void showRationaleForExternalStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_explanation_download)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, which) -> request.proceed())
                .setPositiveButton(R.string.permission_btn_deny, (dialog, which) -> request.cancel())
                .show();
    }

    void onStoragePermissionDenied() {
        ToastUtils.showSnackbar(this, R.string.permission_storage_denied_download);
    }

    void onNeverAskStorage() {
        ToastUtils.showSnackbar(this, R.string.permission_storage_denied_never_ask_download);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass runs first; the dispatcher then handles its own request code and ignores
        // all others.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseDownloadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    protected void suspend() {
        // Reports result code 3 to the caller with an empty intent, then finishes.
        setResult(3, new Intent());
        finish();
    }

    protected long getFileId(Bundle bundle) {
        return bundle != null? bundle.getLong(HISTORY_FILE_ID, NO_VALUE) : NO_VALUE;
    }

    protected long getRoomId(Bundle bundle) {
        return bundle != null ? bundle.getLong(HISTORY_ROOM_ID, NO_VALUE) : NO_VALUE;
    }

    protected String getFileName(Bundle bundle) {
        return bundle != null ? bundle.getString(HISTORY_FILE_NAME) : null;
    }

    protected String getFileUrl(Bundle bundle) {
        return bundle != null ? bundle.getString(HISTORY_FILE_URL) : null;
    }

    protected long getFileSize(Bundle bundle) {
        // Unlike the id and date getters, a missing size defaults to 0 rather than NO_VALUE.
        return bundle != null ? bundle.getLong(HISTORY_FILE_SIZE, 0L) : 0L;
    }

    protected long getCreated(Bundle bundle) {
        return bundle != null? bundle.getLong(HISTORY_CREATE_DATE, NO_VALUE) : NO_VALUE;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // All six fields are stored under the extra keys, so a recreated screen reads them back
        // through the same getters used on first launch.
        super.onSaveInstanceState(outState);
        outState.putLong(HISTORY_FILE_ID, fileId);
        outState.putLong(HISTORY_ROOM_ID, roomId);
        outState.putLong(HISTORY_CREATE_DATE, createdAt);
        outState.putLong(HISTORY_FILE_SIZE, fileSize);
        outState.putString(HISTORY_FILE_NAME, filename);
        outState.putString(HISTORY_FILE_URL, fileUrl);
    }

}
