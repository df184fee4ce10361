/*
 * Full-screen detail view for a single chat message's media, with a toolbar, an author panel and a
 * menu of message actions. Each action is delegated to the presenter the subclass returns from
 * getPresenter. onCreate inflates the binding and reads the URL, preview URL, title and message
 * from the intent. onCreateOptionsMenu captures the menu items and subscribes the presenter.
 * onStart attaches the presenter and builds the toolbar, and onStop unsubscribes and detaches it.
 * The presenter drives the view back through the MVPBaseDetailView setters. The menu-item setters
 * use fields that are null until onCreateOptionsMenu has run.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityImageDetailBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.BaseDetailPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseDetailView;
import com.alreto.aimprosoftchat.utils.view.ToastUtils;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseDetailActivity extends BaseUserActivity implements MVPBaseDetailView {
    /**
     * Intent extra keys that callers must use as constants. The value behind URL is "URL_TEXT",
     * not the constant's name.
     */
    public static final String KICK_ROOM = "KICK_ROOM";
    public static final String URL = "URL_TEXT";
    public static final String PREVIEW_URL = "PREVIEW_URL";
    public static final String TITLE = "TITLE";
    @Inject
    ImageProvider mImageProvider;
    protected ActivityImageDetailBinding baseBinding;
    protected String previewUrl;
    protected String url;
    protected String title;
    /**
     * Whether the toolbar and author panel are meant to be on screen. hideShowExtraData reads it
     * to choose hide or show.
     */
    boolean isToolbarVisible;
    protected MessageEntity message;
    /**
     * Called from the menu, lifecycle and dialog callbacks, so a subclass must return a usable
     * presenter by the time the menu is created and onStart runs.
     */
    protected abstract BaseDetailPresenter getPresenter();
    protected MenuItem downloadView;
    protected MenuItem shareView;
    protected MenuItem starView;
    protected MenuItem pinView;
    protected MenuItem deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseBinding = ActivityImageDetailBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());

        // Any of these extras may be null when the intent lacks them. createToolbarTitle and the
        // delete path handle that case, while startFileLoading passes url on unchanged.
        url = getIntent().getStringExtra(URL);
        previewUrl = getIntent().getStringExtra(PREVIEW_URL);
        message = getIntent().getParcelableExtra("current_message");
        title = getIntent().getStringExtra(TITLE);
    }

    /**
     * findItem returns null for an id that is missing from the menu, and the visibility setters
     * below would then throw.
     */
    private void initMenuItem(Menu menu) {
        downloadView = menu.findItem(R.id.action_download);
        shareView = menu.findItem(R.id.action_share);
        starView = menu.findItem(R.id.action_star);
        pinView = menu.findItem(R.id.action_pin);
        deleteView = menu.findItem(R.id.action_delete);
    }

    private void initToolbar() {
        setSupportActionBar(baseBinding.toolbarShowMedia);
        baseBinding.toolbarShowMedia.setNavigationOnClickListener((view) -> finishActivity());
        if (getSupportActionBar() != null) {
            // The action bar title is cleared because the visible title is the subheader's text
            // view, set by setToolbarTitle.
            getSupportActionBar().setTitle("");
            getPresenter().configureSubTitle();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            baseBinding.toolbarShowMedia.setNavigationIcon(R.drawable.ic_menu_close);
            isToolbarVisible = true;
        }
    }

    /**
     * Toggles between the two states. Tapping twice restores the original layout.
     */
    public void hideShowExtraData() {
        if (isToolbarVisible) {
            hideExtraData();
        } else {
            showExtraData();
        }
    }

    public void setIsVideo(boolean isVideo) {
        getPresenter().setIsVideo(isVideo);
    }

    public void hideAuthorView() {
        baseBinding.authorView.setVisibility(View.GONE);
    }

    public void hideExtraData() {
        // The toolbar slides up by its own bottom coordinate. For example, a bottom of 56px gives
        // translationY -56, which moves it fully off the top. The author panel slides down a fixed
        // 300px.
        baseBinding.toolbarShowMedia.animate()
                .translationY(-baseBinding.toolbarShowMedia.getBottom())
                .setInterpolator(new AccelerateInterpolator()).start();
        baseBinding.authorView.animate()
                .translationY(300)
                .setInterpolator(new AccelerateInterpolator()).start();
        isToolbarVisible = false;
        // Visibility is set to GONE at once rather than when the animation ends.
        baseBinding.toolbarShowMedia.setVisibility(View.GONE);
    }

    public void showExtraData() {
        // Both views return to translationY 0, their laid-out positions.
        baseBinding.toolbarShowMedia.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        baseBinding.authorView.animate().translationY(0).setInterpolator(new AccelerateInterpolator()).start();
        isToolbarVisible = true;
        baseBinding.toolbarShowMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_detail_menu, menu);
        initMenuItem(menu);
        // Runs each time the menu is created. onStop undoes it with unSubscribeToRepository.
        getPresenter().subscribeToRepositoriesChanges();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The presenter uses this hook to call the item visibility and title setters before the
        // menu is drawn.
        getPresenter().prepareMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setToolbarTitle(String title) {
        baseBinding.subheader.toolbarTitleView.setText(title);
    }

    @Override
    public void starViewIsVisible(boolean isVisible) {
        // This and the setters below it dereference the menu item fields, so the presenter may
        // call them only after onCreateOptionsMenu.
        starView.setVisible(isVisible);
    }

    @Override
    public void shareViewIsVisible(boolean isVisible) {
        shareView.setVisible(isVisible);
    }

    @Override
    public void downloadViewIsVisible(boolean isVisible) {
        downloadView.setVisible(isVisible);
    }

    @Override
    public void pinViewIsVisible(boolean isVisible) {
        pinView.setVisible(isVisible);
    }

    @Override
    public void deleteViewIsVisible(boolean isVisible) {
        deleteView.setVisible(isVisible);
    }

    @Override
    public void pinViewSetState(String title) {
        pinView.setTitle(title);
    }

    @Override
    public void starViewSetTitle(String title) {
        starView.setTitle(title);
    }

    @Override
    public void loadAvatar(UserEntity userEntity) {
        mImageProvider.loadAvatar(userEntity, true, false, baseBinding.author.avatarView, true, null);
    }

    @Override
    public void setIconUserStatus(Drawable drawable) {
        baseBinding.author.iconStatusView.setImageDrawable(drawable);
    }

    @Override
    public void setUserName(String username) {
        baseBinding.author.userNameView.setText(username);
    }

    @Override
    public void setTextUserStatus(String whatIDo) {
        baseBinding.author.textStatusView.setText(whatIDo);
    }

    @Override
    public void setDate(String date) {
        baseBinding.messageDateView.setText(date);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items are matched against the stored MenuItem objects. Every item, including an
        // unmatched one, returns true and counts as handled. The close icon is handled separately
        // by the navigation listener set in initToolbar.
        if (item.equals(downloadView)) {
            BaseDetailActivityPermissionsDispatcher.startFileLoadingWithPermissionCheck(this);
        } else if (item.equals(starView)) {
            getPresenter().starMessage();
        } else if (item.equals(shareView)) {
            // Opens the share screen for this message with request code 1.
            startActivityForResult(ShareMessagesActivity.getStartActivityIntent(this, message), 1);
        } else if (item.equals(pinView)) {
            getPresenter().pinMessage();
        } else if (item.equals(deleteView)) {
            // The message comes from the presenter, not the intent extra. If it is null, nothing
            // happens.
            MessageEntity messageToDelete = getPresenter().getMessage();
            if (messageToDelete != null) {
                showDeleteMessageDialog(messageToDelete.isPending());
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * isPending picks between removePendingMessage and deleteMessage. The dialog cannot be
     * cancelled by back or an outside tap, so only its two buttons close it.
     */
    private void showDeleteMessageDialog(boolean isPending) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.empty_edit_dialog_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.empty_edit_dialog_delete_btn), (di, i) -> {
            if (isPending) {
                getPresenter().removePendingMessage();
            } else {
                getPresenter().deleteMessage();
            }
            di.dismiss();
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.empty_edit_dialog_cancel_btn), (di, i) -> di.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is attached first because initToolbar calls configureSubTitle on it.
        getPresenter().onAttachView(this, message);
        if (getIntent() != null) {
            initToolbar();
            createToolbarTitle();
        }
    }

    /**
     * An explicit title wins. Otherwise the file name is taken from the URL, so "/files/photo.jpg"
     * becomes "photo.jpg". If both are empty or null, the subheader text is left as it was.
     */
    private void createToolbarTitle() {
        String toolbarTitle = null;
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle = title;
        } else {
            toolbarTitle = FilenameUtils.getName(url);
        }
        if (!TextUtils.isEmpty(toolbarTitle)) {
            setToolbarTitle(toolbarTitle);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reverses onCreateOptionsMenu and onStart: the subscription is dropped before the view is
        // detached.
        getPresenter().unSubscribeToRepository();
        getPresenter().onDetachView();
    }

    @Override
    protected void onDestroy() {
        // The binding is released before super.onDestroy, so any later callback that touches
        // baseBinding would fail.
        baseBinding = null;
        super.onDestroy();
    }

    public void dismissProgressDialog() {
        // The author panel and toolbar are shown again whatever state hideExtraData left them in.
        baseBinding.authorView.setVisibility(View.VISIBLE);
        baseBinding.toolbarShowMedia.setVisibility(View.VISIBLE);
        baseBinding.progressBar.setVisibility(View.GONE);
    }

    public void showProgressDialog() {
        baseBinding.authorView.setVisibility(View.GONE);
        baseBinding.toolbarShowMedia.setVisibility(View.GONE);
        baseBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called by BaseDetailActivityPermissionsDispatcher only once the storage permission is
     * granted. It passes the intent's url, which may be null.
     */
    public void startFileLoading() {
        getPresenter().onFileLoadingRequired(url);
    }

    /**
     * Package-private so the dispatcher can call it. The button labelled allow proceeds, which
     * re-requests the permission. The button labelled deny cancels, which ends in
     * onStoragePermissionDenied.
     */
    void showRationaleForExternalStorage(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_explanation_download)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, i) -> request.proceed())
                .setPositiveButton(R.string.permission_btn_deny, (dialog, i) -> request.cancel())
                .show();
    }

    /**
     * Shown when the user denies the permission but it can still be asked for again.
     */
    void onStoragePermissionDenied() {
        ToastUtils.showSnackbar(this, R.string.permission_storage_denied_download);
    }

    /**
     * Shown when the system will not show the permission prompt again, so only the app settings
     * can grant it.
     */
    void onNeverAskStorage() {
        ToastUtils.showSnackbar(this, R.string.permission_storage_denied_never_ask_download);
    }

}
