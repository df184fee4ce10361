/*
 * Shows one chat message on a detail screen, with actions to star, pin, share, copy, react to,
 * edit or delete it, and serves as the view for MessageDetailPresenter. The message arrives as a
 * Parcelable extra, and onStart hands it to the presenter. The presenter then drives the screen
 * through the view callbacks: it fills a ChatMessageAdapter whose shown message sits at position
 * 0, toggles menu items, and starts keyed timers that refresh the relative timestamp. Editing
 * replaces the room subheader with an edit toolbar and shows the message bar, and isInEditMode
 * decides whether back closes the screen and whether the menu appears. Child screens opened with
 * request code 9, and hashtag mentions, can hand a selected room back, which this activity passes
 * on to its caller before finishing.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.ChatMessageAdapter;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.databinding.ActivityMessageDetailsBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.SmileReactionDialog;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.MessageDetailPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPDetailView;
import com.alreto.aimprosoftchat.utils.ClipboardUtils;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.TimerUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.views.LinkPreview;
import com.alreto.aimprosoftchat.views.messagebar.MessageBarCallback;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.OnMentionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class MessageDetailActivity extends BaseUserActivity implements MVPDetailView,
        MessageAdapter.OnShowDetailViewsCallback,
        OnMentionCallback,
        AutoLinkOnClickListener,
        MessageBarCallback,
        LinkPreview.OnItemClickCallback,
        ChatMessageAdapter.ClickEventsHandler,
        TimerUtils.TimerCallback,
        SmileReactionDialog.OnClickReactionCallback,
        MessageAdapter.OnPlayAudioCallback,
        MessageAdapter.OnSeekBarAudioChangeCallback {

    /**
     * Extra key under which getStartActivityIntent stores the message and onStart reads it back.
     */
    public static final String CURRENT_MESSAGE = "current_message";
    /**
     * Request code shared by the image, video and YouTube detail screens; onActivityResult
     * finishes this screen when any of them returns with data.
     */
    public static final int START_IMAGE_DETAIL = 1005;
    /**
     * One instance is shared by all three media launch methods, so whatever gating SingleEvent
     * applies covers image, video and YouTube launches together.
     */
    private final SingleEvent singleEvent = SingleEvent.newInstance();
    @Inject
    MessageDetailPresenter messagePresenter;
    @Inject
    ToastUtils toastUtils;
    @Inject
    ResourceUtils resourceUtils;
    @Inject
    TimerUtils timerUtils;
    @Inject
    KeyboardUtils keyboardUtils;
    /**
     * Set to null in onDestroy, so any access after destruction throws.
     */
    private ActivityMessageDetailsBinding binding;
    private ChatMessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private MenuItem starView;
    private MenuItem shareView;
    private MenuItem pinView;
    private MenuItem editView;
    private MenuItem copyView;
    private MenuItem reactionView;
    private MenuItem deleteView;
    /**
     * True between onEditModeStarted and onEditModeCanceled; it decides what back does and whether
     * onCreateOptionsMenu shows the menu.
     */
    private boolean isInEditMode = false;

    /**
     * The cast requires the entity to be Parcelable, because it is stored as a Parcelable extra
     * and later read back with getParcelableExtra.
     */
    public static Intent getStartActivityIntent(final Context context, final MessageEntity message) {
        final Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(CURRENT_MESSAGE, (Parcelable) message);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The message bar stays hidden until edit mode starts, because this screen only shows it
        // for editing.
        super.onCreate(savedInstanceState);
        binding = ActivityMessageDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.messageBar.setMessageBarCallback(this);
        binding.messageBar.setVisibility(false);
        binding.btnCancelEditMode.setOnClickListener(v -> onEditModeCanceled());
    }

    @Override
    protected void onResume() {
        // onStop turned off detail mode on the adapter, so it is turned back on here, along with
        // the link callback and the connection listener.
        super.onResume();
        messagePresenter.setAutoLinkCallback(this);
        messagePresenter.setCurrentConnectionState();
        messagePresenter.addInternetConnectionListener();
        if (adapter != null) {
            adapter.setDetail(true);
        }
    }

    @Override
    protected void onStart() {
        // The extra is read again on every start, so returning from a child screen gives the
        // presenter the message again. The toolbar is set up even when the extra is missing.
        super.onStart();
        if (getIntent() != null) {
            final MessageEntity messageObj = getIntent().getParcelableExtra(CURRENT_MESSAGE);
            if (messageObj != null) {
                messagePresenter.onStart(messageObj);
            }
            initToolBar();
        }
    }

    @Override
    protected void onStop() {
        // Timers are stopped here so no timestamp refresh runs while the screen is hidden;
        // onResume and the presenter restart the work.
        super.onStop();
        timerUtils.stopAllTimer();
        if (adapter != null) {
            adapter.setDetail(false);
        }
        messagePresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public MessageAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return messagePresenter;
    }

    @Override
    public void initViews() {
        // Wires the adapter to this activity for every callback interface it uses, then asks the
        // presenter to fill it.
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(this);
        adapter.setOnPresenterCallback(this);
        adapter.setDetail(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnDetailReactionsClickCallback(this);
        adapter.setOnItemClickCallback(this);
        adapter.setClickEventsHandler(this);
        adapter.setOnSeekBarChangeCallback(this);
        adapter.setOnPlayAudioClickCallback(this);
        messagePresenter.setAutoLinkCallback(this);
        messagePresenter.setDataToAdapter();
    }

    @Override
    public void setPreviewCollapsed(final boolean isCollapsedPreview) {
        if (adapter != null) {
            adapter.setCollapsedPreview(isCollapsedPreview);
        }
    }

    @Override
    public void refreshUI() {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private void initToolBar() {
        binding.toolbar.setTitle("");
        messagePresenter.configureSubTitle();
        displayToolbar();
    }

    public void displayToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Item references are captured before the return value is decided, so the presenter's
     * visibility setters can reach them. Returning false while isInEditMode is true keeps the menu
     * hidden during editing.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.message_detail_menu, menu);
        initMenuItem(menu);
        messagePresenter.subscribeToMessageRepositoryChanges();
        return !isInEditMode && super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        messagePresenter.prepareMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        if (isInEditMode) {
            cancelEditMode();
        } else {
            finish();
        }
    }

    @Override
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return binding.subheader.subheaderView;
    }

    /**
     * This screen has no status icon in its subheader, so the base activity receives null here.
     */
    @Override
    protected ImageView getSubheaderStatusView() {
        return null;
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
    protected TextView getRoomNameView() {
        return binding.subheader.roomName;
    }

    /**
     * The dialog cannot be dismissed by a touch outside or by back, so the user must choose. A
     * pending message is removed locally through removePendingMessage, while a sent one is deleted
     * through deleteMessage. The screen closes after either choice.
     */
    private void showDeleteMessageDialog(final boolean isPending) {
        final AlertDialog dialog = new AlertDialog.Builder(MessageDetailActivity.this).create();
        dialog.setMessage(getString(R.string.empty_edit_dialog_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.empty_edit_dialog_delete_btn),
                (dialog1, which) -> {
                    if (isPending) {
                        messagePresenter.removePendingMessage();
                    } else {
                        messagePresenter.deleteMessage();
                    }
                    finish();
                    dialog1.dismiss();
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.empty_edit_dialog_cancel_btn),
                (dialog12, which) -> {
                    dialog12.dismiss();
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Copies the text of the presenter's current message, not the text of any row in the adapter.
     */
    private void copyToClipboard() {
        ClipboardUtils.copyToClipboard(MessageDetailActivity.this,
                messagePresenter.getMessage()
                        .getMessage());
        toastUtils.showShortToast(resourceUtils.getString(R.string.copied_to_clipboard));
    }

    /**
     * The references stay null until the menu is inflated, which is why each visibility and title
     * setter checks for null.
     */
    private void initMenuItem(final Menu menu) {
        starView = menu.findItem(R.id.action_star);
        shareView = menu.findItem(R.id.action_share);
        editView = menu.findItem(R.id.action_edit);
        pinView = menu.findItem(R.id.action_pin);
        copyView = menu.findItem(R.id.action_copy);
        reactionView = menu.findItem(R.id.action_add_reaction);
        deleteView = menu.findItem(R.id.action_delete);
    }

    /**
     * Items are matched against the saved references instead of by id, apart from home. Every
     * branch returns true, so the event is always treated as handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.equals(starView)) {
            messagePresenter.starMessage();
        } else if (item.equals(shareView)) {
            // Request code 9 makes onActivityResult relay a room chosen in the share screen back
            // to this screen's caller.
            final Intent shareToMessageIntent = ShareMessagesActivity.getStartActivityIntent(this,
                    messagePresenter.getMessage());
            startActivityForResult(shareToMessageIntent, 9);
        } else if (item.equals(editView)) {
            editMessage();
        } else if (item.equals(pinView)) {
            messagePresenter.pinMessage();
        } else if (item.equals(copyView)) {
            copyToClipboard();
        } else if (item.equals(reactionView)) {
            onShowReactionPopup(messagePresenter.getMessage());
        } else if (item.equals(deleteView)) {
            onShowEmptyEditMessageDialog();
        }
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                if (data != null && data.getExtras() != null) {
                    final Intent intent = new Intent();
                    final RoomView currentRoom = data.getExtras()
                            .getParcelable("selected_room");
                    final String category = data.getExtras()
                            .getString("room_category");
                    intent.putExtra("selected_room", currentRoom);
                    intent.putExtra("room_category", category);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case START_IMAGE_DETAIL:
                // A media screen that returns without data leaves this screen open; any returned
                // data closes it, without passing a result on.
                if (data == null) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateMessageAdapter(final MessageListViewModel dataSet) {
        if (adapter != null) {
            if (adapter.getItemPositionInDataSet(dataSet) >= 0) {
                adapter.updateItem(dataSet);
                adapter.notifyItemChanged(0, UpdatePayloadsType.ALL);
            } else {
                adapter.addItem(dataSet);
                adapter.notifyItemInserted(0);
            }
        }
    }

    @Override
    public void updateMessage(final MessageListViewModel viewModelFrom,
            final UpdatePayloadsType updateType) {
        if (adapter != null) {
            adapter.updateDisplayingItem(viewModelFrom, updateType);
        }
    }

    @Override
    public void setStarViewVisibility(final boolean isVisible) {
        if (starView != null) {
            starView.setVisible(isVisible);
        }
    }

    @Override
    public void setShareViewVisibility(final boolean isVisible) {
        if (shareView != null) {
            shareView.setVisible(isVisible);
        }
    }

    @Override
    public void setEditViewVisibility(final boolean isVisible) {
        if (editView != null) {
            editView.setVisible(isVisible);
        }
    }

    @Override
    public void setPinViewVisibility(final boolean isVisible) {
        if (pinView != null) {
            pinView.setVisible(isVisible);
        }
    }

    @Override
    public void setCopyViewVisibility(final boolean isVisible) {
        if (copyView != null) {
            copyView.setVisible(isVisible);
        }
    }

    @Override
    public void setReactionViewVisibility(final boolean isVisible) {
        if (reactionView != null) {
            reactionView.setVisible(isVisible);
        }
    }

    @Override
    public void setDeleteViewVisibility(final boolean isVisible) {
        if (deleteView != null) {
            deleteView.setVisible(isVisible);
        }
    }

    @Override
    public void pinViewSetTitle(final String title) {
        if (pinView != null) {
            pinView.setTitle(title);
        }
    }

    @Override
    public void starViewSetTitle(final String title, final int icon) {
        if (starView != null) {
            starView.setTitle(title);
            starView.setIcon(icon);
        }
    }

    @Override
    public void updateData() {
        timerUtils.stopAllTimer();
        messagePresenter.setupTimers();
    }

    @Override
    public void clearDataAndFinish() {
        binding.recyclerView.setAdapter(null);
        finish();
    }

    @Override
    public void startEditMode(final MessageEntity historyObj) {
        if (adapter != null) {
            adapter.editMessage(historyObj);
        }
        binding.messageBar.editMessageWithoutDelay(historyObj);
        onEditModeStarted();
    }

    @Override
    public void onShowViewSnippetDetailActivity(final MessageEntity historyObj) {
        startActivity(ViewSnippetActivity.createStartIntent(this, historyObj));
    }

    @Override
    public void onShowFileDownloadDetailActivity(final MessageEntity historyObj) {
        // Request code 3 has no case in onActivityResult, so whatever the download screen returns
        // is ignored.
        startActivityForResult(
                BaseDownloadActivity.createStartIntent(this, FileDownloadActivity.class, historyObj),
                3);
    }

    @Override
    public void onShowReactionPopup(final MessageEntity historyObj) {
        final FragmentManager fm = getSupportFragmentManager();
        final SmileReactionDialog dialog = SmileReactionDialog.newInstance(historyObj.getId());
        dialog.show(fm, "reactionPopup");
    }

    @Override
    public void onShowUserProfile(final long userId) {
        startActivityForResult(UserProfileActivity.getStartActivityIntent(this, userId),
                9);
    }

    @Override
    public void onShowUserProfileFromMention(final String matchedUsername) {
        messagePresenter.onShowUserProfileFromMention(matchedUsername);
    }

    @Override
    public void startUserProfileActivity(final long userId) {
        startActivityForResult(UserProfileActivity.getStartActivityIntent(this, userId),
                9);
    }

    @Override
    public void startActionViewIntent(final String url, final long messageId) {
    }

    @Override
    public void startTimer(final String timerKey, final long startDelay, final long tickTime) {
        timerUtils.setTimerCallback(this);
        timerUtils.startNewTimer(timerKey, startDelay, tickTime);
    }

    @Override
    public void stopTimer(final String timerKey) {
        timerUtils.stopTimer(timerKey);
    }

    @Override
    public void onShowRoomFromMention(final String matchedText) {
        final Intent intent = new Intent();
        final RoomView currentRoom = messagePresenter.getRoomByMention(matchedText);
        final String category = resourceUtils.getString(R.string.channels_rooms_header);
        intent.putExtra("selected_room", currentRoom);
        intent.putExtra("room_category", category);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStarBrowserByMessageLink(final String matchedURL) {
        startActivity(messagePresenter.getViewIntentWithUrl(matchedURL));
    }

    @Override
    public void changeMessageDraft(String message) {
    }

    @Override
    public View.OnClickListener getAddEmotionClickListener(final MessageEntity message) {
        // A null message means the click came from a row without its own entity, so the
        // presenter's current message is used instead.
        return v -> {
            if (message == null) {
                onShowReactionPopup(messagePresenter.getMessage());
            } else {
                onShowReactionPopup(message);
            }
        };
    }

    @Override
    public View.OnClickListener getToggleEmotionClickListener(final MessageEntity message,
            final String unicode) {
        return v -> messagePresenter.toggleReaction(message, unicode);
    }

    @Override
    public View.OnClickListener getThreeDotsClickListener(final MessageEntity historyObj,
            final List<EmojiButtonModel> reactionsViewModels) {
        return v -> showReactionsActivity(historyObj.getReactions());
    }

    @Override
    public View.OnLongClickListener getLongClickListener(final MessageEntity historyObj,
            final List<EmojiButtonModel> reactionsViewModels) {
        return v -> {
            showReactionsActivity(historyObj.getReactions());
            return true;
        };
    }

    /**
     * The history id of the first reaction identifies the message for the reactions screen. An
     * empty list does nothing, so a message with no reactions opens no screen.
     */
    private void showReactionsActivity(final List<ReactionView> reactionViews) {
        if (!reactionViews.isEmpty()) {
            final Intent reactionIntent = ReactionsDetailActivity.getStartActivityIntent(this,
                    reactionViews.get(0)
                                 .getHistoryId());
            startActivityForResult(reactionIntent, 9);
        }
    }

    private void editMessage() {
        messagePresenter.startEditMode();
    }

    @Override
    public void onShowEmptyEditMessageDialog() {
        showDeleteMessageDialog(messagePresenter.getMessage()
                                                .isPending());
    }

    @Override
    public void onPickAttachment() {
        //nothing now
    }

    @Override
    public void onStartCamera() {
        //nothing now
    }

    @Override
    public void onSendFile(final File attachment) {
        //nothing now
    }

    @Override
    public void onSendMessage(final String message) {
        //nothing now
    }

    @Override
    public void onDeleteMessage(final MessageEntity historyObj) {
        cancelEditMode();
        messagePresenter.deleteMessage();
    }

    @Override
    public void editMessage(final MessageEntity historyObj) {
        messagePresenter.editMessage(historyObj);
    }

    @Override
    public void cancelEditMode() {
        onEditModeCanceled();
    }

    public void onEditModeStarted() {
        // The flag is set before invalidateOptionsMenu, so the rebuilt menu sees edit mode and
        // stays hidden. The up arrow is turned off because the edit toolbar has its own cancel
        // button.
        isInEditMode = true;
        binding.messageBar.setVisibility(true);
        binding.subheader.roomHeaderContainer.setVisibility(View.GONE);
        binding.editMessageToolbarContainer.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        invalidateOptionsMenu();
        binding.messageBar.setFocusable(true);
        binding.messageBar.requestFocus();
        // Focus is requested on the bar before the keyboard is forced open, so typing goes into
        // the bar.
        keyboardUtils.showKeyboardForced();
    }

    public void onEditModeCanceled() {
        // Editing is cancelled on the adapter twice: once now, and once more on the next layout
        // pass of the list. The layout listener removes itself after its first call, so the second
        // cancel runs only once per call of this method.
        isInEditMode = false;
        binding.messageBar.setVisibility(false);
        binding.recyclerView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (adapter != null) {
                                        adapter.cancelMessageEditing();
                                    }
                                    binding.recyclerView.getViewTreeObserver()
                                                        .removeOnGlobalLayoutListener(this);
                                }
                            });
        if (adapter != null) {
            adapter.cancelMessageEditing();
            adapter.notifyDataSetChanged();
        }
        binding.editMessageToolbarContainer.setVisibility(View.GONE);
        binding.subheader.roomHeaderContainer.setVisibility(View.VISIBLE);
        final ActionBar actionBar = getSupportActionBar();
        // Throws if no support action bar is set; displayToolbar sets one in onStart, before
        // editing can begin.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        invalidateOptionsMenu();
    }

    @Override
    public MessageEntity getLastEditedMessage() {
        return null;
    }

    @Override
    public void requestReadStoragePermission() {

    }

    @Override
    public void onUserTyping() {

    }

    @Override
    public void startImageDetailActivity(final String imageUrl, final String from,
            final String imageTitle, final MessageEntity messageEntity) {
        singleEvent.run(
                () -> startActivityForResult(
                        ImageDetailActivity.getStartActivityIntent(this, imageUrl, from, imageTitle,
                                messageEntity), START_IMAGE_DETAIL));
    }

    @Override
    public void startVideoDetailActivity(final String videoPath, final String from,
            final String videoTitle, final MessageEntity messageEntity) {
        singleEvent.run(() -> {
            final Intent i = VideoDetailActivity.getStartActivityIntent(MessageDetailActivity.this,
                    videoPath, from, videoTitle, messageEntity);
            startActivityForResult(i, START_IMAGE_DETAIL);
        });
    }

    @Override
    public void startYouTubeDetailActivity(final String videoRoot, final String messageText,
            final String messageData, final MessageEntity messageEntity) {
        singleEvent.run(() -> {
            final Intent i = YouTubeDetailActivity.getStartActivityIntent(
                    MessageDetailActivity.this, videoRoot, messageText, messageData, messageEntity);
            startActivityForResult(i, START_IMAGE_DETAIL);
        });
    }

    @Override
    public void startLongClickDialog(final MessageEntity messageObj,
            final UserEntity currentUser, final RoomView roomByMessageObj, String url) {
        // long click is not supported here
    }

    @Override
    public void onUploadingCompleted() {

    }

    @Override
    public void scrollToLastItem() {

    }

    @Override
    public void scrollToEditedItem() {

    }

    @Override
    public void cancelUploading() {

    }

    @Override
    public void onCitationClicked(final MessageEntity citationObj) {
        messagePresenter.onCitationClicked(citationObj);
        clearDataAndFinish();
    }

    @Override
    public void timerIterationCallback(final String timerKey) {
        runOnUiThread(() -> {
            updateTime(layoutManager.findViewByPosition(0));
            updateData();
        });
        messagePresenter.timerIteration(timerKey);
    }

    @Override
    public void timerCancelCallback(String timerKey) {
        //nothing now
    }

    /**
     * Rewrites only the time_stamp view of the row at position 0, with a relative time as text and
     * the full date with year as tooltip. It does nothing if the data set is empty, its first item
     * or entity is null, the row is not laid out, or the row has no time_stamp view.
     */
    private void updateTime(final View v) {
        if (adapter != null && adapter.getDataSet() != null && !adapter.getDataSet()
                                                                       .isEmpty()
                && adapter.getDataSet()
                          .get(0) != null) {
            final MessageEntity m = adapter.getDataSet()
                                           .get(0)
                                           .getHistoryView();
            if (v != null && m != null) {
                final TextView timeStamp = v.findViewById(R.id.time_stamp);
                if (timeStamp != null) {
                    timeStamp.setText(FormatUtils.formatDateToRelativeDetail(this, m.getCreated()));
                    TooltipCompat.setTooltipText(timeStamp,
                            FormatUtils.getFullDateWithYear(this, m.getCreated()));
                }
            }
        }
    }

    @Override
    public void onClickReaction(final long messageId, final String reactionUnicode) {
        messagePresenter.onClickReaction(messageId, reactionUnicode);
    }

    @Override
    public void onAutoLinkTextClick(final AutoLinkMode autoLinkMode, final String matchedText) {
        if (getAdapter() != null && getAdapter().isClickEnabled() && autoLinkMode != null) {
            if (autoLinkMode.equals(AutoLinkMode.MODE_URL)) {
                onStarBrowserByMessageLink(matchedText);
            } else if (autoLinkMode.compareTo(AutoLinkMode.MODE_CUSTOM) == 0 ||
                    autoLinkMode.compareTo(AutoLinkMode.MODE_CURRENT_USER) == 0) {
                onShowUserProfileFromMention(matchedText);
            } else if (autoLinkMode.compareTo(AutoLinkMode.MODE_HASHTAG) == 0) {
                onShowRoomFromMention(matchedText);
            }
        }
    }

    @Override
    public void onPlayBtnClick(final MessageListViewModel messageObj) {
        messagePresenter.onPlayBtnClicked(messageObj);
    }

    @Override
    public void onStopTrackingTouch(final int progress, final MessageListViewModel messageObj) {
        messagePresenter.onSeekBarChange(progress, messageObj);
    }

}
