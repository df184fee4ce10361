/*
 * Runs the chat message screen and serves as the view for ChatPresenter. It shows a reversed
 * RecyclerView of messages inside a sectioned adapter, plus a message bar for text, attachments,
 * camera and editing, mention suggestion sheets and a typing indicator. The presenter calls
 * MVPChatView methods to add, update, remove and page messages. The Completable variants post each
 * change to the list and complete when a one-shot AdapterDataObserver sees the matching
 * notification. Scroll events drive paging and the scroll-down button through the presenter.
 * Host-level changes go through OnChatFragmentCallback, which the attaching context must
 * implement.
 */
package com.alreto.aimprosoftchat.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BaseDownloadActivity;
import com.alreto.aimprosoftchat.activities.FileDownloadActivity;
import com.alreto.aimprosoftchat.activities.ImageDetailActivity;
import com.alreto.aimprosoftchat.activities.ReactionsDetailActivity;
import com.alreto.aimprosoftchat.activities.ShareMessagesActivity;
import com.alreto.aimprosoftchat.activities.UrlDownloadActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.alreto.aimprosoftchat.activities.VideoDetailActivity;
import com.alreto.aimprosoftchat.activities.ViewSnippetActivity;
import com.alreto.aimprosoftchat.activities.YouTubeDetailActivity;
import com.alreto.aimprosoftchat.adapters.ChatMessageAdapter;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.adapters.RoomSuggestionListAdapter;
import com.alreto.aimprosoftchat.adapters.SimpleSectionedRecyclerViewAdapter;
import com.alreto.aimprosoftchat.adapters.UserSuggestionListAdapter;
import com.alreto.aimprosoftchat.adapters.layoutManager.CustomLayoutManager;
import com.alreto.aimprosoftchat.adapters.viewholders.DefaultMention;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser;
import com.alreto.aimprosoftchat.databinding.FragChatroomBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.SmileReactionDialog;
import com.alreto.aimprosoftchat.injectors.scopes.ChatScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.RoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.ChatPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPChatView;
import com.alreto.aimprosoftchat.utils.AnimationUtil;
import com.alreto.aimprosoftchat.utils.DefaultMentionsProvider;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.MentionUtils;
import com.alreto.aimprosoftchat.utils.PackageManagerHelper;
import com.alreto.aimprosoftchat.utils.RegexConstants;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.filter.CompositeFilter;
import com.alreto.aimprosoftchat.utils.filter.SupportedExtensionsFilter;
import com.alreto.aimprosoftchat.utils.mappers.DirectUserDataMapper;
import com.alreto.aimprosoftchat.utils.view.ToastUtils;
import com.alreto.aimprosoftchat.utils.view.picker.FilePickerActivity;
import com.alreto.aimprosoftchat.views.AbstractTextWatcher;
import com.alreto.aimprosoftchat.views.LinkPreview;
import com.alreto.aimprosoftchat.views.LongTapPopupDialog;
import com.alreto.aimprosoftchat.views.PreCachingLayoutManager;
import com.alreto.aimprosoftchat.views.messagebar.MessageBar;
import com.alreto.aimprosoftchat.views.messagebar.MessageBarCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.OnMentionCallback;

import dagger.android.support.DaggerFragment;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import permissions.dispatcher.PermissionRequest;

@ChatScope
public class ChatFragment extends DaggerFragment implements MVPChatView,
        MessageAdapter.OnShowViewsCallback,
        LinkPreview.OnItemClickCallback,
        LinkPreview.LinkPreviewCallbacks,
        LongTapPopupDialog.LongTapDialogCallback,
        MessageBarCallback, MessageAdapter.OnPlayAudioCallback,
        MessageAdapter.OnSeekBarAudioChangeCallback,
        ChatMessageAdapter.ClickEventsHandler,
        AutoLinkOnClickListener,
        ChatMessageAdapter.PageDropListener {

    private static final String LOG_TAG = ChatFragment.class.getName();

    private static final String LONGTAP_DIALOG_TAG = "long_tap_dialog";
    /**
     * Pixel offset that scrollToLastItem uses when position 0 is the only completely visible item.
     */
    private static final int HEADER_SCROLL_OFFSET = 10;

    @Inject
    SharedPreferencesProvider sharedPreferences;

    @Inject
    AimChatApplication aimChatApplication;

    @Inject
    ResourceUtils resourceUtils;

    @Inject
    ImageProvider mImageProvider;

    @Inject
    DirectUserDataMapper directUserDataMapper;

    @Inject
    ChatPresenter mPresenter;

    @Inject
    ChatroomsRepository chatroomsRepository;

    @Inject
    KeyboardUtils keyboardUtil;

    @Inject
    PackageManagerHelper packageManagerHelper;

    /**
     * Holds the message rows. The RecyclerView itself gets mSectionedAdapter, which wraps this
     * adapter and adds divider rows, so positions in the two adapters can differ. Data changes in
     * this class are made and notified on mAdapter.
     */
    ChatMessageAdapter mAdapter;

    /**
     * Set in onCreateView and cleared in onDestroyView. Every method that touches views through it
     * must run only while the view exists.
     */
    private FragChatroomBinding binding;

    private final CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Gate for scrollToBottom(boolean), which acts only while this is true. Explicit scrolls such
     * as scrollToMessage, scrollToNewestMessage and scrollToEditedMessage reset it to false.
     * addPendingItemToAdapter sets it back to true. A restored state also sets it to false so the
     * saved position is kept.
     */
    private boolean scrollToBottom = true;

    /**
     * Kept current by the KeyboardVisibilityEvent listener. Both mention text watchers return
     * early while it is false, and the scroll listener dismisses the message bar only when it is
     * true.
     */
    private boolean softKeyboardVisible;

    private UserSuggestionListAdapter userSuggestionAdapter;
    private RoomSuggestionListAdapter roomSuggestionsAdapter;
    /**
     * Sources for the mention suggestion sheets. rooms comes from the presenter and is re-sorted
     * after each insert. users is whatever list setSuggestions received, and later additions are
     * made to that same list. Both are mutated in place by the onSimplified* callbacks.
     */
    private List<SimplifiedRoom> rooms;
    private List<SimplifiedUser> users;
    private List<DefaultMention> defaultMentions;

    /**
     * Wraps mAdapter with date and new-message divider rows. sectionedPositionToPosition converts
     * its list positions back into mAdapter data indexes.
     */
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter;

    private PreCachingLayoutManager mLayoutManager;

    /**
     * End listener with an empty body, passed to translateVerticalAnimation by setUserIsTyping.
     */
    private final AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {

        }
    };

    private LongTapPopupDialog longTapPopupDialog;

    /**
     * The dot animation that is currently running. setUserIsTyping cancels it before starting a
     * new one or clearing it.
     */
    private AnimatorSet typingAnimator;

    private OnChatFragmentCallback onChatFragmentCallback;
    /**
     * Recomputed by saveNewestVisibleItem and saveOldestVisibleItem on every onScrolled call.
     * scrollToNewestMessage and scrollToOldestMessage read them to return to those messages.
     */
    private MessageListViewModel newestVisibleItem;
    private MessageListViewModel oldestVisibleItem;
    /**
     * True from the moment the long-tap dialog is shown until onDismissLongTapDialog runs. While
     * it is true, onShowDetailActivity does nothing.
     */
    private boolean isContextMenuDisplaying;

    /**
     * Stores the URL from onFileByLinkSent across the permission check, so initiateLoading can
     * pass it to onShowUrlDownloadActivity.
     */
    private String linkUrl;
    /**
     * Read and reset to 0 in onScrollStateChanged. While it is 0 or below, an idle list with the
     * keyboard open dismisses the message bar.
     */
    private int stateScroll;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    /**
     * Profile, image, video and YouTube screens are started through singleEvent.run rather than
     * directly.
     */
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    private OnMentionCallback onMentionCallback;

    /**
     * The cast throws ClassCastException when the host does not implement OnChatFragmentCallback.
     * The presenter receives this fragment as its view before the cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter.onAttach(this);
        onChatFragmentCallback = (OnChatFragmentCallback) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mPresenter.onAttach(this);
        onChatFragmentCallback = (OnChatFragmentCallback) activity;
    }

    /**
     * Clearing the callback is why every host-facing method in this class checks it for null
     * first.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onChatFragmentCallback = null;
    }

    /**
     * Saves the layout state, the adapter item count, the first visible position, the pixel offset
     * of the first child, the message being edited and the bar's current text.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("layout",
                mLayoutManager.onSaveInstanceState());
        outState.putInt("msg_history_count", mAdapter.getItemCount());
        outState.putInt("position",
                mLayoutManager.findFirstVisibleItemPosition());

        // The offset is measured from the inner padding. Example: a child top of 48 px with 16 px
        // top padding stores 32. When there are no children it stores 0.
        View startView = mLayoutManager.getChildAt(0);
        int topView = (startView != null ? startView.getTop()
                - mLayoutManager.getPaddingTop() : 0);
        outState.putInt("margin", topView);
        outState.putParcelable("last_edited_message",
                mPresenter.getLastEditedMessage());
        outState.putString("drafted_message",
                binding.msgBar.getMsgInputField().getText().toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragChatroomBinding.inflate(inflater, container, false);
        View mContentView = binding.getRoot();
        mContentView.setTag(LOG_TAG);
        // Shared by the root view and the section dividers. A tap hides the keyboard unless the
        // tapped view carries a tag under R.id.avatar_icon.
        View.OnClickListener clickListener = v -> {
            if (v.getTag(R.id.avatar_icon) == null) {
                keyboardUtil.hideKeyboard(binding.msgBar);
            }
        };
        mContentView.setOnClickListener(clickListener);
        binding.scrollDownFab.setOnClickListener(v -> mPresenter.onFabButtonClicked());
        binding.msgBar.setMessageBarCallback(this);
        binding.chatlist.setHasFixedSize(true);
        // With a reversed LinearLayoutManager, position 0 is drawn at the bottom. That is why
        // "first visible position == 0" means the newest end is on screen throughout this class.
        boolean reverseLayout = true;
        mLayoutManager = new PreCachingLayoutManager(getLifecycleActivity(), reverseLayout);
        binding.chatlist.setLayoutManager(mLayoutManager);
        // Registers this fragment for every adapter callback. setOnPresenterCallback casts the
        // activity, which throws ClassCastException if the host does not implement
        // MessageAdapter.OnPresenterCallback.
        mAdapter = new ChatMessageAdapter(getLifecycleActivity());
        mAdapter.setOnReactionsUserClickedCallback(this);
        mAdapter.setPageDropListener(this);
        mAdapter.setOnItemClickCallback(this);
        mAdapter.setOnPlayAudioClickCallback(this);
        mAdapter.setOnSeekBarChangeCallback(this);
        mAdapter.setLinkPreviewCallback(this);
        mAdapter.setClickEventsHandler(this);
        mAdapter.setOnPresenterCallback((MessageAdapter.OnPresenterCallback) getLifecycleActivity());
        // The divider and new-message layouts passed here are the rows that mSectionedAdapter
        // inserts between messages.
        mSectionedAdapter = new SimpleSectionedRecyclerViewAdapter(getLifecycleActivity(),
                R.layout.item_chatroom_datedivider,
                R.id.divider_container,
                R.id.message_divider_text,
                R.id.new_message_divider_container,
                R.id.new_message_divider_text,
                mAdapter);
        mSectionedAdapter.setSectionClickListener(clickListener);
        binding.chatlist.setAdapter(mSectionedAdapter);
        // Each getScrollListener call builds a new listener. scrollToLastItem later removes all
        // listeners and adds a fresh one.
        binding.chatlist.addOnScrollListener(getScrollListener());

        if (getLifecycleActivity() != null) {
            // Closing the keyboard hides both suggestion sheets. Opening it re-checks the current
            // input so that a half-typed mention shows its sheet again.
            KeyboardVisibilityEvent.setEventListener(getLifecycleActivity(), isOpen -> {
                softKeyboardVisible = isOpen;
                if (!isOpen) {
                    hideSuggestionContainers();
                } else {
                    showSuggestionContainerOnKeyboardOpen();
                }
            });
        }

        return mContentView;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collections.sort orders the presenter's list in place by SimplifiedRoom's natural
        // ordering. Later inserts in onSimplifiedRoomUpdated re-sort the same list.
        rooms = mPresenter.getAvailableSimplifiedRooms();
        Collections.sort(rooms);
        binding.mentionRoomContainer.mentionRoomSuggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        roomSuggestionsAdapter = new RoomSuggestionListAdapter(binding.msgBar);
        binding.mentionRoomContainer.mentionRoomSuggestionsList.setAdapter(roomSuggestionsAdapter);
        // The user list uses CustomLayoutManager and stable ids, while the room list uses a plain
        // LinearLayoutManager. Both suggestion adapters write the chosen item into msgBar.
        binding.mentionUserContainer.mentionSuggestionsList.setLayoutManager(new CustomLayoutManager(getContext()));
        userSuggestionAdapter = new UserSuggestionListAdapter(binding.msgBar);
        userSuggestionAdapter.setHasStableIds(true);
        binding.mentionUserContainer.mentionSuggestionsList.setAdapter(userSuggestionAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here. The message bar is set up and the preloader shown before the
        // presenter starts. On restore, auto-scrolling is turned off before the layout state is
        // applied, so the saved position is not overridden. The draft goes through the presenter,
        // and the mention watchers are attached only after this restore.
        super.onActivityCreated(savedInstanceState);
        mPresenter.setupMessageBar();
        showLoadingPreloader(true);
        mPresenter.onActivityCreated();
        if (savedInstanceState != null) {
            setScrollToBottom(false);
            mPresenter.setLastEditedMessage(savedInstanceState
                    .getParcelable("last_edited_message"));
            mLayoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(
                    "layout"));
            final String draftedMsg = savedInstanceState.getString("drafted_message");
            changeMessageDraft(draftedMsg);
        }
        binding.msgBar.setTextWatchers(roomMentioning, userMentioning);
        binding.joinButton.setOnClickListener(v -> mPresenter.subscribeOnCurrentRoom());
    }

    /**
     * Called on every onResume. If the host does not implement OnMentionCallback, the previous
     * value is kept and onAutoLinkTextClick ignores the click while it is null.
     */
    public void setOnMentionCallback() {
        if (getLifecycleActivity() != null && getLifecycleActivity() instanceof OnMentionCallback) {
            onMentionCallback = (OnMentionCallback) getLifecycleActivity();
        }
    }

    private void showUserProfileActivity(final long userId) {
        if (getLifecycleActivity() != null) {
            singleEvent.run(() -> getLifecycleActivity()
                    .startActivityForResult(UserProfileActivity.getStartActivityIntent(getLifecycleActivity(), userId),
                            1));
        }
    }

    /**
     * Returns null when the image file cannot be created, so startCamera launches nothing. The
     * loop does not break, so if several packages contain "camera" the last one listed wins. If
     * none matches, no package is set and the implicit intent resolves normally. EXTRA_OUTPUT
     * points the camera at a FileProvider URI for that file.
     */
    private Intent getCaptureIntent(final PackageManager manager) {
        final Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = mImageProvider.createImageFile();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Couldn't create photo file:" + e.toString());
        }
        if (photoFile == null) {
            return null;
        }

        List<ResolveInfo> allPackages = manager.queryIntentActivities(intentCapture, 0);
        for (ResolveInfo info : allPackages) {
            String packageName = info.activityInfo.packageName;
            if (packageName.contains("camera")) {
                intentCapture.setPackage(packageName);
            }
        }

        if (getLifecycleActivity() != null) {
            final Uri capturePhotoUri = FileProvider.getUriForFile(getLifecycleActivity(),
                    "com.alreto.aimchat.provider", photoFile);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, capturePhotoUri);
        }

        return intentCapture;
    }

    /**
     * Request code 5 is the value onActivityResult matches to read the chosen file path. The
     * picker shows only files accepted by SupportedExtensionsFilter.
     */
    void pickAttachment() {
        if (getLifecycleActivity() != null) {
            CompositeFilter compositeFilter = new CompositeFilter();
            compositeFilter.addFilters(new SupportedExtensionsFilter());
            Intent action = FilePickerActivity.createStartIntent(getLifecycleActivity(),
                    resourceUtils.getString(R.string.file_picker_title),
                    compositeFilter);
            getLifecycleActivity().startActivityForResult(action,
                    5);
        }
    }

    void onPermissionDenied() {
        ToastUtils.showSnackbar(binding.chatlist, R.string.permission_storage_denied);
    }

    void onNeverAskStorage() {
        ToastUtils.showSnackbar(binding.chatlist, R.string.permission_storage_denied_never_ask_again);
    }

    /**
     * One button calls request.proceed() and the other calls request.cancel(). The dialog has no
     * cancel listener, so dismissing it another way settles neither.
     */
    void showRationaleForExternalStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setMessage(R.string.permission_storage_explanation)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, button) -> request.proceed())
                .setPositiveButton(R.string.permission_btn_deny, (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Request code 6 is the value onActivityResult matches to take
     * mImageProvider.getLastPhotoPath().
     */
    void startCamera() {
        if (getLifecycleActivity() != null) {
            Intent cameraIntent = getCaptureIntent(getLifecycleActivity().getPackageManager());
            if (cameraIntent != null) {
                getLifecycleActivity().startActivityForResult(cameraIntent, 6);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scroll-down button starts hidden on every start. The scroll listener shows it again
        // later.
        hideFloatingButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Context-menu registration is paired with unregistration in onPause.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().registerForContextMenu(binding.chatlist);
        }
        mPresenter.onResume();
        mPresenter.setAutoLinkCallback(this);
        setOnMentionCallback();
        // Restores the text saved by onPause while the bar was in edit mode, so an unfinished edit
        // survives a pause.
        if (binding.msgBar.isMessageEditing() && sharedPreferences != null) {
            binding.msgBar.getMsgInputField().setText(sharedPreferences.getEditMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.msgBar.isMessageEditing() && sharedPreferences != null) {
            final String message = binding.msgBar.getMsgInputField().getText().toString();
            sharedPreferences.saveEditMessage(message);
        }
        mPresenter.onPause();
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().unregisterForContextMenu(binding.chatlist);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes subscriptions and clears the sectioned adapter before the presenter is
        // destroyed.
        mSubscriptions.dispose();
        mSectionedAdapter.clear();
        mPresenter.onDestroy();
    }

    @Override
    public boolean isScrollToBottom() {
        return scrollToBottom;
    }

    @Override
    public void setScrollToBottom(boolean scrollToBottom) {
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public boolean isScrolling() {
        // True for both dragging and settling, that is, any state other than idle.
        return binding.chatlist.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public Completable scrollToBottomAfterInitAsync() {
        // Posting defers the jump to position 0 until pending layout has run. The Completable
        // completes once the jump is requested, not when it finishes drawing.
        return Completable.create(emitter ->
                binding.chatlist.post(() -> {
                    binding.chatlist.scrollToPosition(0);
                    emitter.onComplete();
                })).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void scrollToMessage(final MessageEntity messageToShow,
                                final boolean isSmooth, final boolean animateMessage) {
        // The whole body is posted, so positions are read after any pending adapter change is laid
        // out. A null message targets position 0, the newest end.
        binding.chatlist.post(() -> {
            int position = messageToShow == null
                    ? 0
                    : mSectionedAdapter.getItemPosition(messageToShow.getId());

            // When the target is the room's first unread message and the room has more than one
            // unread, the target moves one position further from 0. Example: 7 becomes 8.
            if (messageToShow != null && messageToShow.getId() == mAdapter.getFirstUnreadMessageId()
                    && chatroomsRepository.getRoom(messageToShow.getRoomId()).getUnreadMessages() > 1) {
                position++;
            }

            // getItemPosition returns NO_POSITION (-1) for an id that is not in the list, and that
            // falls back to the newest end.
            if (position == RecyclerView.NO_POSITION) {
                position = 0;
            }

            // Despite its name, this holds the first completely visible position, or the first
            // partly visible one when no item is fully visible.
            final int lastVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition() !=
                    RecyclerView.NO_POSITION ?
                    mLayoutManager.findFirstCompletelyVisibleItemPosition() :
                    mLayoutManager.findFirstVisibleItemPosition();

            if (getLifecycleActivity() != null && isSmooth) {
                // calculateSpeedPerPixel returns milliseconds per pixel. At 480 dpi that is
                // 150/480 = 0.3125 ms, so 1000 px takes about 313 ms. The highlight runs in
                // onStop, after the scroll ends.
                scrollToPositionWithDelay(position, new LinearSmoothScroller(getLifecycleActivity()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 150f / displayMetrics.densityDpi;
                    }

                    @Override
                    protected void onStop() {
                        if (messageToShow != null && animateMessage) {
                            mAdapter.animatePosition(messageToShow);
                        }
                    }
                });
            } else {
                // When the current position is at or below the target, the code scrolls to
                // position+1 with offset getOffset(position) to align the target. Example: current
                // 2, target 10 calls scrollToPositionWithOffset(11, height - itemOffset(10)).
                // Otherwise it calls a plain scrollToPosition. In both cases the highlight waits
                // 500 ms.
                if (lastVisibleItemPosition <= position) {
                    mLayoutManager.scrollToPositionWithOffset(position + 1, getOffset(position));
                    if (messageToShow != null && animateMessage) {
                        binding.chatlist.postDelayed(() -> mAdapter.animatePosition(messageToShow),
                                500L);
                    }
                } else {
                    mLayoutManager.scrollToPosition(position);
                    if (messageToShow != null && animateMessage) {
                        binding.chatlist.postDelayed(() -> mAdapter.animatePosition(messageToShow),
                                500L);
                    }
                }
            }

            // Any explicit scroll turns off automatic scroll-to-bottom until something sets it
            // again.
            scrollToBottom = false;
        });
    }

    /**
     * Waits 1000 ms before starting the smooth scroll toward scrollPosition.
     */
    private void scrollToPositionWithDelay(int scrollPosition, final RecyclerView.SmoothScroller smoothScroller) {
        binding.chatlist.postDelayed(() -> {
            smoothScroller.setTargetPosition(scrollPosition);
            mLayoutManager.startSmoothScroll(smoothScroller);
        }, 1000);
    }

    @Override
    public void scrollToOldestMessage() {
        // Does nothing until a scroll has recorded oldestVisibleItem. The jump is instant and has
        // no highlight.
        if (oldestVisibleItem != null) {
            scrollToMessage(oldestVisibleItem.getHistoryView(), false, false);
        }
    }

    @Override
    public void scrollToNewestMessage() {
        if (newestVisibleItem != null) {
            final MessageEntity newestMessage = newestVisibleItem.getHistoryView();
            // Same position lookup as scrollToMessage, but without the unread adjustment. Offset 0
            // pins the message to the layout's starting edge.
            binding.chatlist.post(() -> {
                int position = newestMessage == null
                        ? 0
                        : mSectionedAdapter.getItemPosition(newestMessage.getId());

                if (position == RecyclerView.NO_POSITION) {
                    position = 0;
                }
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                scrollToBottom = false;
            });
        }
    }

    /**
     * Distance from the list's top edge to the item's offset. Example: a 1800 px list and an item
     * offset of 300 give 1500.
     */
    private int getOffset(int scrollPosition) {
        return binding.chatlist.getHeight() - mSectionedAdapter.getItemOffset(scrollPosition);
    }

    /**
     * Runs synchronously, unlike scrollToMessage. A null message targets getItemCount() - 1, the
     * farthest position from the bottom in this reversed list. An unknown id falls back to 0.
     */
    private void scrollToEditedMessage(MessageEntity message) {
        int position = message == null
                ? (mSectionedAdapter.getItemCount() - 1)
                : mSectionedAdapter.getItemPosition(message.getId());

        if (position == RecyclerView.NO_POSITION) {
            position = 0;
        }

        mLayoutManager.scrollToPosition(position);
        scrollToBottom = false;
    }

    @Override
    public void onPickAttachment() {
        // Attachment picking, camera and gallery loading all go through
        // ChatFragmentPermissionsDispatcher rather than calling pickAttachment, startCamera or
        // loadGalleryData directly.
        ChatFragmentPermissionsDispatcher.pickAttachmentWithPermissionCheck(this);
    }

    @Override
    public void scrollToBottom(final boolean smooth) {
        // Does nothing unless the flag is true. Passes a null message, so scrollToMessage targets
        // position 0.
        if (scrollToBottom) {
            scrollToMessage(null, smooth, false);
        }
    }

    @Override
    public void setFirstUnreadId(long messageId) {
        if (mAdapter != null) {
            mAdapter.setFirstUnreadMessageId(messageId);
        }
    }

    @Override
    public void onUploadingStarted() {
        binding.msgBar.onUploadingStarted();
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.disableMainFunctionality();
        }
        toggleClickInAdapter(false);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new click state reaches the rows already on
     * screen.
     */
    private void toggleClickInAdapter(boolean click) {
        if (click) {
            mAdapter.enableClick();
        } else {
            mAdapter.disableClick();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadingCompleted(File file) {
        binding.msgBar.onUploadingCompleted(file);
    }

    @Override
    public void showUploadingRetry() {
        binding.msgBar.showRetryButton();
    }

    @Override
    public boolean isLastItemVisible() {
        // In the reversed layout, position 0 is the bottom row, so this means the newest row is at
        // least partly on screen.
        return mLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isLastItemCompletelyVisible() {
        return mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public boolean lastNItemsVisible(int n) {
        // Example with n = 4: a first visible position of 3 returns true and 5 returns false.
        // Callers use 4 as the number of rows the message bar may cover.
        return mLayoutManager.findFirstVisibleItemPosition() <= n;
    }

    @Override
    public void onUploadingProgress(int percentage) {
        getMessageBar().updateUploadingProgress(percentage);
    }

    @Override
    public void showHeader() {
        mAdapter.setShowHeader(true);
    }

    @Override
    public void hideHeader() {
        mAdapter.setShowHeader(false);
    }

    @Override
    public void showUpperLoader() {
        // Flips the flag and then notifies an insertion at the index equal to the sectioned item
        // count, which is the far end of the reversed list. The work is posted so it runs after
        // pending layout.
        binding.chatlist.post(() -> {
            mAdapter.setShowUpperLoader(true);
            mAdapter.notifyItemInserted(mSectionedAdapter.getItemCount());
        });
    }

    @Override
    public void hideUpperLoader() {
        binding.chatlist.post(() -> {
            mAdapter.setShowUpperLoader(false);
            mAdapter.notifyItemRemoved(mSectionedAdapter.getItemCount());
        });
    }

    @Override
    public void showLowerLoader() {
        // The lower loader is inserted at position 0. After that insert, the presenter learns
        // whether position 0 is the first visible row.
        binding.chatlist.post(() -> {
            mAdapter.setShowLowerLoader(true);
            mAdapter.notifyItemInserted(0);
            final int lastVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            mPresenter.finishAddOrUpdateItem(lastVisibleItemPosition == 0);
        });
    }

    @Override
    public void hideLowerLoader() {
        binding.chatlist.post(() -> {
            mAdapter.setShowLowerLoader(false);
            mAdapter.notifyItemRemoved(0);
        });
    }

    @Override
    public void notifyHeader() {
        mAdapter.notifyHeader();
    }

    @Override
    public void notifyTheVeryBeginning(MessageAdapter.NoMessagesInfoType infoType) {
        mAdapter.notifyTheVeryBeginning(infoType);
    }

    private RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every state change marks the adapter as scrolled and closes the long-tap dialog.
                // Only the idle state clears the flag and turns clicks back on.
                super.onScrollStateChanged(recyclerView, newState);
                mAdapter.setIsScrolled(true);
                onDismissLongTapDialog();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.setIsScrolled(false);
                    mAdapter.enableClick();
                    // A value of 0 or below, with the keyboard open, dismisses the message bar
                    // when scrolling stops. A positive value is only reset to 0.
                    if (stateScroll <= 0) {
                        if (softKeyboardVisible) {
                            dismissMessageBar();
                        }
                    } else {
                        stateScroll = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sets how close to the oldest end triggers loading older messages. Example: 120
                // items and a last visible position of 101 gives 101 >= 100, so a request is made.
                final int treeIntReversePos = 20;
                final int itemCount = mAdapter.getDataSetSize();
                int firstVisibleItemPosition;
                // Prefers completely visible positions and falls back to partly visible ones when
                // no item is fully shown.
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                } else {
                    firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                }
                int lastVisibleItemPosition;
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    lastVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                } else {
                    lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                }

                // The visible-item snapshots are refreshed before the presenter sees the new
                // range.
                saveOldestVisibleItem();
                saveNewestVisibleItem();

                mPresenter.onScroll(firstVisibleItemPosition, lastVisibleItemPosition);

                // A positive dy of at least 5 px moves toward position 0, the newest end, in this
                // reversed layout. It always dismisses the message bar.
                if (dy >= 5) {
                    dismissMessageBar();

                    // Within 5 rows of the bottom, with the newest page loaded, the button hides.
                    // Otherwise it is shown with a refreshed counter, but not while position 0
                    // itself is first.
                    if (firstVisibleItemPosition <= 5 && mPresenter.isNewestMessageLoaded()) {
                        if (binding.scrollDownFab.getVisibility() == View.VISIBLE) {
                            hideFloatingButton();
                        }
                    } else {
                        if (binding.scrollDownFab.getVisibility() != View.VISIBLE &&
                                firstVisibleItemPosition != 0) {
                            mPresenter.updateFab();
                            showFloatingButton();
                        }
                    }

                    // Asks for newer messages when within 30 rows of the bottom, nothing is
                    // loading and the newest page is missing. Data item 0, the newest loaded
                    // message, is the anchor. Example: first visible 25 requests a page.
                    if (firstVisibleItemPosition <= 30
                            && !mPresenter.isLoading()
                            && !mPresenter.isNewestMessageLoaded()) {
                        final MessageEntity message = mAdapter.getDataSetWithoutPending().get(0).getHistoryView();
                        mPresenter.updateChatOnReverseScroll(message);
                    }
                }

                // A dy below -2 moves toward older messages. It hides the button and, if the
                // keyboard is up, the bar. It then requests older messages anchored on the last
                // data item, itemCount - 1.
                if (dy < -2) {
                    if (binding.scrollDownFab.getVisibility() == View.VISIBLE) {
                        hideFloatingButton();
                    }
                    if (softKeyboardVisible) {
                        dismissMessageBar();
                    }
                    if (!mPresenter.isOldestMessageLoaded() && !mPresenter.isLoading()
                            && lastVisibleItemPosition >= (itemCount - treeIntReversePos)) {
                        final MessageEntity message = mAdapter
                                .getDataSetWithoutPending().get(itemCount - 1).getHistoryView();
                        mPresenter.updateChatOnScroll(message);
                    }
                }
            }
        };
    }

    public MessageBar getMessageBar() {
        return binding.msgBar;
    }

    /**
     * When the bar was disabled, disable() runs again after dismissAll so the bar ends in the
     * state it started in.
     */
    public void dismissMessageBar() {
        if (binding.msgBar.isDisabled()) {
            binding.msgBar.dismissAll();
            binding.msgBar.disable();
        } else {
            binding.msgBar.dismissAll();
        }
    }

    @Override
    public void refreshUI() {
        // Refreshes the button counter through the presenter and then rebinds every row.
        refreshFab();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshFab() {
        mPresenter.updateFab();
    }

    /**
     * The draft goes through the presenter. setMessageDraft is the method that writes text into
     * the bar.
     */
    @Override
    public void changeMessageDraft(String draftedMsg) {
        mPresenter.changeDraft(draftedMsg);
    }

    @Override
    public MessageEntity getLastEditedMessage() {
        return mPresenter.getLastEditedMessage();
    }

    private void setLastEditedMessage(MessageEntity message) {
        mPresenter.setLastEditedMessage(message);
    }

    @Override
    public void setMessageDraft(final String draftedMessage) {
        binding.msgBar.setMessageDraft(draftedMessage);
    }

    @Override
    public void setDirectFiller(final RoomDataViewModel directData) {
        mAdapter.setRoomData(directData);
    }

    @Override
    public void setDefaultFiller(final RoomDataViewModel defaultData) {
        mAdapter.setRoomData(defaultData);
    }

    @Override
    public void updateRightSideFragment() {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.updateFragment();
        }
    }

    @Override
    public void updateTitle(RoomView room) {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.updateRoomTitle(room);
        }
    }

    @Override
    public void setEnabledRightFragment(boolean enable) {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.setEnabledRightFragment(enable);
        }
    }

    @Override
    public void closeMenuDialog() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().closeOptionsMenu();
            getLifecycleActivity().closeContextMenu();
        }
    }

    /**
     * The observer is registered before updateData, so the onChanged that updateData triggers
     * completes the Completable. A null adapter is reported as an IllegalStateException instead.
     */
    @Override
    public Completable displayInitMessagesAsync(final List<MessageListViewModel> items) {
        return Completable.create(emitter ->
        {
            if (mAdapter != null) {
                completeOnNextChange(emitter);
                displayInitMessages(items);
            } else {
                ErrorReportingTool.report(new IllegalStateException("Null adapter"));
            }
        });
    }

    @Override
    public void displayInitMessages(final List<MessageListViewModel> items) {
        mAdapter.updateData(items);
    }

    /**
     * Keeps the caller's list by reference. onSimplifiedUsersUpdated later adds to it and sorts it
     * in place.
     */
    @Override
    public void setSuggestions(final List<SimplifiedUser> simplifiedUsers) {
        defaultMentions = DefaultMentionsProvider.getDefaultMentions();
        users = simplifiedUsers;
    }

    @Override
    public void attachFile(File attachment) {
        binding.msgBar.setAttachment(attachment);
    }

    /**
     * After the warning, the bar leaves attachment mode, so the oversized file is not kept
     * attached.
     */
    @Override
    public void showAttachmentSizeWarning() {
        ToastUtils.showSnackbar(binding.chatlist, R.string.attachment_size_warning);
        binding.msgBar.cancelAttachmentMode(false);
    }

    /**
     * Turning editing off also leaves edit mode in the bar and fires the bar's cancel-edit
     * callback.
     */
    @Override
    public void setMessageEditing(boolean messageEditing) {
        binding.msgBar.setMessageEditing(messageEditing);
        if (!messageEditing) {
            binding.msgBar.cancelEditMode();
            binding.msgBar.sendCallbackCancelEdit();
        }
    }

    /**
     * Shows the bar, hides the join button in both the layout and the adapter, and restores host
     * toolbar and drawer actions. The button root margin returns to 0.
     */
    @Override
    public void updateUIForSubscribedUser() {
        binding.msgBar.setVisibility(true);
        binding.joinButton.setVisibility(View.GONE);
        mAdapter.setJoinButtonVisibility(false);
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.enableToolbarTitleClick();
            onChatFragmentCallback.enableRightDrawerSettings();
        }
        setFabLayoutMargin(0);
    }

    /**
     * The reverse of updateUIForSubscribedUser. It also raises the button root by a 200 px bottom
     * margin.
     */
    @Override
    public void updateUIForNotSubscribedUser() {
        binding.msgBar.setVisibility(false);
        binding.joinButton.setVisibility(View.VISIBLE);
        mAdapter.setJoinButtonVisibility(true);
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.disableToolbarTitleClick();
            onChatFragmentCallback.disableRightDrawerSettings();
        }
        setFabLayoutMargin(200);
    }

    /**
     * Margins are set in pixels. The cast requires the root's parent to supply MarginLayoutParams,
     * otherwise it throws ClassCastException.
     */
    private void setFabLayoutMargin(int marginBottom) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.fabRootView.getLayoutParams();
        params.setMargins(0, 0, 0, marginBottom);
        binding.fabRootView.setLayoutParams(params);
    }

    @Override
    public void showLoadingPreloader(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.changeVisibilityPreloader(visibility);
        }
    }

    @Override
    public void hideFloatingButton() {
        binding.fabImage.setVisibility(View.GONE);
        binding.counterUnreadMessage.setVisibility(View.GONE);
        binding.scrollDownFab.hide();
    }

    private void showFloatingButton() {
        // The unread counter appears only when it has text, so an empty counter stays hidden while
        // the button shows.
        if (binding.counterUnreadMessage.getText().toString().length() > 0) {
            binding.counterUnreadMessage.setVisibility(View.VISIBLE);
        }
        binding.fabImage.setVisibility(View.VISIBLE);
        binding.scrollDownFab.show();
    }

    /**
     * The text is always stored. The counter becomes visible only if the button is visible and the
     * text is non-empty, so a later showFloatingButton can reveal text stored now.
     */
    @Override
    public void updateFloatingButton(String counterText) {
        binding.counterUnreadMessage.setText(counterText);
        if (binding.scrollDownFab.getVisibility() == View.VISIBLE) {
            if (binding.counterUnreadMessage.getText().toString().length() > 0) {
                binding.counterUnreadMessage.setVisibility(View.VISIBLE);
            } else {
                binding.counterUnreadMessage.setVisibility(View.GONE);
            }
        } else {
            binding.counterUnreadMessage.setVisibility(View.GONE);
        }
    }

    /**
     * The position is passed straight to mAdapter.notifyItemChanged.
     */
    private void updateCurrentMessage(int containerPosition) {
        mAdapter.notifyItemChanged(containerPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 reads the file path extra and code 6 reads the last photo path. Any
        // non-null path goes to the presenter's size check. A non-OK result cancels the matching
        // bar mode instead.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            if (requestCode == 5) {
                filePath = data.getStringExtra("com.alreto.aimprosoftchat.extras.SELECTED_FILE_PATH");
            } else if (requestCode == 6) {
                filePath = mImageProvider.getLastPhotoPath();
            }

            if (filePath != null) {
                mPresenter.checkAttachmentSize(filePath);
            }
        } else {
            if (requestCode == 5) {
                binding.msgBar.cancelAttachmentMode(false);
            } else if (requestCode == 6) {
                binding.msgBar.cancelPhotoMode();
            }
        }
    }

    @Override
    public void cancelUploading() {
        if (mPresenter != null) {
            mPresenter.cancelUploading();
        }
    }

    @Override
    public void requestReadStoragePermission() {
        ChatFragmentPermissionsDispatcher.loadGalleryDataWithPermissionCheck(this);
    }

    void loadGalleryData() {
        binding.msgBar.loadGalleryData();
    }

    void onReadStoragePermissionDenied() {
        ToastUtils.showSnackbar(binding.chatlist, R.string.permission_storage_denied_gallery);
    }

    void onNeverAskReadStorage() {
        ToastUtils.showSnackbar(binding.chatlist, R.string.permission_storage_denied_gallery_never_ask);
    }

    void showRationaleForReadExternalStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setMessage(R.string.permission_storage_explanation_gallery)
                .setNegativeButton(R.string.permission_btn_allow, (dialog, button) -> request.proceed())
                .setPositiveButton(R.string.permission_btn_deny, (dialog, button) -> request.cancel())
                .show();
    }

    @Override
    public void scrollToLastItem() {
        // Both positions are read before the listeners are cleared, so the check inside post uses
        // the layout as it was when the method was called.
        int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        int freeMessageBarSpaceCount = 4;
        // Jumps to position 0 if the bottom is within 4 rows, otherwise stays at the first
        // completely visible row. Example: first visible 3 jumps to 0, and 9 stays at that first
        // completely visible row.
        int pos = lastNItemsVisible(freeMessageBarSpaceCount) ? 0 : mLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Removes every scroll listener so this jump does not trigger paging, button or bar logic.
        // A new listener is added after the posted scroll.
        binding.chatlist.clearOnScrollListeners();
        binding.chatlist.requestLayout();
        binding.chatlist.post(() -> {
            if (binding.scrollDownFab.isShown()) {
                hideFloatingButton();
            }

            // When position 0 is the only completely visible row, the jump keeps a
            // HEADER_SCROLL_OFFSET (10 px) offset rather than a plain scrollToPosition.
            if (pos == 0 && firstPosition == 0 && firstPosition == lastPosition) {
                mLayoutManager.scrollToPositionWithOffset(pos, HEADER_SCROLL_OFFSET);
            } else {
                mLayoutManager.scrollToPosition(pos);
            }

            binding.chatlist.addOnScrollListener(getScrollListener());
        });
    }

    @Override
    public void scrollToEditedItem() {
        boolean scrollToEditedMessage;
        MessageEntity editedMessage = mAdapter.getEditedMessage();
        List<MessageListViewModel> displayingMessages = getDisplayingMessages();
        MessageListViewModel lastDisplayedMessage = displayingMessages.isEmpty()
                ? null
                : displayingMessages.get(displayingMessages.size() - 1);
        // Scrolls when there are no displayed messages or when the last displayed message has
        // message links.
        scrollToEditedMessage = (lastDisplayedMessage == null || !lastDisplayedMessage.getHistoryView().getMessageLinks().isEmpty());
        if (editedMessage != null && scrollToEditedMessage) {
            scrollToEditedMessage(editedMessage);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadingCompleted() {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.enableMainFunctionality();
        }
        toggleClickInAdapter(true);
    }

    @Override
    public void onUserTyping() {
        mPresenter.sendUserIsTyping();
    }

    /**
     * Clears the host's edit mode and the highlight on the edited message. cancelMessageEditing
     * runs again after the next layout pass. The listener removes itself, so that second call
     * happens once.
     */
    @Override
    public void cancelEditMode() {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.onCancelEditMode();
        }
        final MessageEntity currentEditedMsg = mAdapter.getEditedMessage();
        if (currentEditedMsg != null) {
            mAdapter.cancelMessageEditing();
            mPresenter.onDeleteHighlightSelectedMessage(currentEditedMsg);
        }
        binding.chatlist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAdapter.cancelMessageEditing();
                binding.chatlist.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void displayHighlightedMessageDeletedState(final MessageListViewModel item) {
        updateItemDataUI(item, UpdatePayloadsType.ALL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Unlike cancelEditMode, this does not call the host and does not cancel editing in the
     * adapter.
     */
    public void clearEditMode() {
        binding.msgBar.cancelEditMode();
        final MessageEntity message = mAdapter.getEditedMessage();
        if (message != null) {
            mPresenter.onDeleteHighlightSelectedMessage(message);
        }
        binding.msgBar.sendCallbackCancelEdit();
    }

    /**
     * Only the history id of the first reaction is used. An empty list opens nothing.
     */
    @Override
    public void onShowReactionsActivity(ArrayList<ReactionView> reactionViewModels,
                                        List<EmojiButtonModel> list) {
        if (getLifecycleActivity() != null) {
            if (!reactionViewModels.isEmpty()) {
                getLifecycleActivity().startActivityForResult(ReactionsDetailActivity.getStartActivityIntent(getLifecycleActivity(),
                        reactionViewModels.get(0).getHistoryId()), 1);
            }
        }
    }

    @Override
    public void onShowShareMessageActivity(final MessageEntity message) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().startActivityForResult(ShareMessagesActivity
                            .getStartActivityIntent(getLifecycleActivity(), message),
                    1);
        }
    }

    @Override
    public void onShowUserProfile(long userId) {
        keyboardUtil.hideKeyboard(binding.msgBar);
        showUserProfileActivity(userId);
    }

    @Override
    public void onShowViewSnippetActivity(MessageEntity item) {
        if (getLifecycleActivity() != null) {
            startActivity(ViewSnippetActivity.createStartIntent(getLifecycleActivity(), item));
        }
    }

    @Override
    public void onShowFileDownloadActivity(MessageEntity item) {
        if (getLifecycleActivity() != null) {
            // Request code 3 is shared by file downloads and URL downloads.
            getLifecycleActivity().startActivityForResult(BaseDownloadActivity.createStartIntent(getLifecycleActivity(),
                    FileDownloadActivity.class, item),
                    3);
        }
    }

    @Override
    public void onShowUrlDownloadActivity(String url) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().startActivityForResult(BaseDownloadActivity.createStartIntentUrl(getLifecycleActivity(),
                    UrlDownloadActivity.class, url),
                    3);
        }
    }

    @Override
    public void showReactionPopup(final MessageEntity message) {
        // getFragmentManager returns null when the fragment is not attached, and then no popup is
        // shown.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            SmileReactionDialog
                    .newInstance(message.getId())
                    .show(fragmentManager, "reactionPopup");
        }
    }

    @Override
    public void onShowLongTapDialog(MessageEntity item, UserEntity sender, RoomView currentRoom,
                                    String position) {
        // Options come from the presenter for this message, sender and position. The keyboard is
        // hidden before the dialog shows. Setting isContextMenuDisplaying blocks detail screens
        // until the dialog is dismissed.
        if (getFragmentManager() != null && item != null) {
            longTapPopupDialog = LongTapPopupDialog.newInstance(item, currentRoom,
                    mPresenter.getOptionsArray(item, sender, position),
                    item.isPending(), position, item.hasFile());
            longTapPopupDialog.setCallback(this);
            keyboardUtil.hideKeyboard(binding.msgBar);
            longTapPopupDialog.show(getFragmentManager(), LONGTAP_DIALOG_TAG);
            isContextMenuDisplaying = true;
        }
    }

    @Override
    public void onMessageStarOrPinChanged(final MessageEntity messageEntity) {
        mPresenter.onMessageStarOrPinChanged(messageEntity);
    }

    @Override
    public void onPreviewExpanded(final MessageEntity message) {
        // Converts the first visible list position to a data index. A divider row gives
        // NO_POSITION, and then nothing scrolls.
        int topItemPosition = mSectionedAdapter.sectionedPositionToPosition(mLayoutManager.findFirstVisibleItemPosition());
        final boolean isTopItem = topItemPosition != RecyclerView.NO_POSITION &&
                getDisplayingMessages()
                        .get(topItemPosition)
                        .getHistoryView()
                        .getId() == message.getId();
        // If the expanded message is that row, it is pinned with offset 0 so the expansion does
        // not move it.
        if (isTopItem) {
            int position = mSectionedAdapter.getItemPosition(message.getId());
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onShowDetailActivity(final MessageEntity message) {
        // Ignored while the long-tap dialog is up. Otherwise the dialog is closed before the host
        // opens the detail screen.
        if (!isContextMenuDisplaying) {
            onDismissLongTapDialog();
            onChatFragmentCallback.startMessageDetailActivity(message);
            mPresenter.handleOnShowDetailsClick();
        }
    }

    @Override
    public void startImageDetailActivity(String imagePath, String imageUrl, String type,
                                         final MessageEntity historyObj) {
        singleEvent
                .run(() -> startActivity(ImageDetailActivity.getStartActivityIntent(getLifecycleActivity(),
                        imagePath, imageUrl, type, historyObj)));
    }

    @Override
    public void startVideoDetailActivity(String imagePath, String imageUrl, String type,
                                         final MessageEntity historyObj) {
        singleEvent
                .run(() -> startActivity(VideoDetailActivity.getStartActivityIntent(getLifecycleActivity(),
                        imagePath, imageUrl, type, historyObj)));
    }

    @Override
    public void startYouTubeDetailActivity(String imagePath, String imageUrl, String type,
                                           final MessageEntity historyObj) {
        singleEvent
                .run(() -> startActivity(YouTubeDetailActivity.getStartActivityIntent(getLifecycleActivity(),
                        imagePath, imageUrl, type, historyObj)));
    }

    @Override
    public void startActionViewIntent(String link, long id) {
        // Opens the link with whatever app handles ACTION_VIEW. If no app handles it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(link)));
    }

    @Override
    public void startLongClickDialog(MessageEntity historyObj, UserEntity threadAuthor,
                                     RoomView currentRoom, String position) {
        // Long taps do nothing while the join button is shown, that is, for a room the user has
        // not joined.
        if (!mAdapter.isJoinButtonVisible()) {
            onShowLongTapDialog(historyObj, threadAuthor, currentRoom, position);
        }
    }

    @Override
    public void scrollToBottomAfterLoadMedia() {
        mPresenter.scrollToBottomAfterLoadMedia();
    }

    @Override
    public void setScrollToBottomAfterLoadMedia(boolean scrollToBottomAfterLoadMedia) {
        setScrollToBottom(scrollToBottomAfterLoadMedia);
    }

    @Override
    public void updateCurrentMessageAfterLoadMedia(int containerPosition) {
        updateCurrentMessage(containerPosition);
    }

    @Override
    public boolean isLastItemVisibleAfterLoadMedia() {
        return isLastItemVisible();
    }

    @Override
    public boolean isLastItemCompletelyVisibleAfterLoadMedia() {
        return isLastItemCompletelyVisible();
    }

    @Override
    public boolean isRoomHaveUnreadHeader() {
        // True when the sections beyond the adapter's header sections number exactly one. Example:
        // 4 sections and 3 header sections gives true.
        return mSectionedAdapter.getSectionsSize() - mAdapter.getHeaderSections().size() == 1;
    }

    @Override
    public boolean isChatScrolling() {
        return isScrolling();
    }

    @Override
    public void onMarkMessageUnread(final MessageEntity item) {
        mPresenter.onMarkMessageUnreadAction(item);
    }

    @Override
    public void markMessageUnread(final MessageEntity item) {
        // Moves the unread marker to this message first, then jumps to it instantly with a
        // highlight.
        setFirstUnreadId(item.getId());
        scrollToMessage(item, false, true);
    }

    @Override
    public void onEditMessage(final MessageEntity historyObj) {
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.onStartEditMode();
        }
        mPresenter.onEditMessage(historyObj);
    }

    @Override
    public void displayEditMessageState(MessageListViewModel item) {
        // Order matters: the adapter enters edit mode and the row is rebound, the message is
        // stored, and the bar loads it. Only then is the draft cleared, so the edit text is not
        // mixed with the draft.
        mAdapter.editMessage(item.getHistoryView());
        updateItemDataUI(item, UpdatePayloadsType.ALL);
        setLastEditedMessage(item.getHistoryView());
        getMessageBar().editMessage(item.getHistoryView());
        changeMessageDraft("");
    }

    @Override
    public void onCopyToClipboard(final MessageEntity message) {
        mAdapter.copyToClipboard(message);
    }

    @Override
    public void onAddReaction(final MessageEntity message) {
        showReactionPopup(message);
    }

    @Override
    public void onStarMessage(final MessageEntity message) {
        mPresenter.onStarMessage(message);
    }

    @Override
    public void removeStarFromMessage(final MessageEntity message) {
        mAdapter.removeStar(message);
    }

    @Override
    public void onPinMessage(final MessageEntity message) {
        mPresenter.onPinMessage(message);
    }

    @Override
    public void pinMessage(final MessageEntity message) {
        mAdapter.pinMessage(message);
    }

    @Override
    public void showUserIsTyping(String username) {
        setUserIsTyping(username);
    }

    @Override
    public void hideUserIsTyping() {
        setUserIsTyping(null);
    }

    private void setUserIsTyping(String username) {
        AnimationUtil animationUtil = new AnimationUtil();
        boolean show;
        final int typingViewHeight = resourceUtils.getDimenPixelsOffset(R.dimen.user_is_typing_view_height);

        // A null or empty name hides the indicator. A name makes the container visible and sets
        // its text.
        if (!StringUtils.isEmpty(username)) {
            if (!binding.typingContainer.isShown()) {
                binding.typingContainer.setVisibility(View.VISIBLE);
            }
            show = true;
            binding.messageBarIsTypingView.setText(username);
        } else {
            show = false;
        }

        if (show) {
            // Any running animation is cancelled before a new one starts, so at most one set of
            // dots animates.
            if (typingAnimator != null) {
                typingAnimator.cancel();
            }
            typingAnimator = animationUtil
                    .typingAnimation(binding.firstDot, binding.secondDot, binding.thirdDot);
            typingAnimator.start();
        } else if (typingAnimator != null) {
            typingAnimator.cancel();
            typingAnimator = null;
        }

        // The slide runs in both cases, and the show flag picks its direction.
        animationUtil
                .translateVerticalAnimation(show,
                        binding.typingContainer, typingViewHeight, 0,
                        animatorListenerAdapter);
    }

    @Override
    public void onShareMessage(final MessageEntity message) {
        mAdapter.startShareMessageActivity(message);
    }

    @Override
    public void onResendPendingMessage(final MessageEntity message) {
        mPresenter.resendMessage(message);
    }

    private void showEmptyEditMessageDialog() {
        // Modal edit dialog. The bar is disabled right after the dialog shows, and each button
        // re-enables it. Delete also removes the edit and leaves edit mode; cancel reopens the
        // keyboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        final AlertDialog alertDialog = builder.create();
        final String dialogMessage = resourceUtils
                .getString(R.string.empty_edit_dialog_message);
        alertDialog.setMessage(dialogMessage);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                resourceUtils.getString(R.string.empty_edit_dialog_delete_btn), (dialog, which) -> {
                    dialog.dismiss();
                    binding.msgBar.deleteEditMessage();
                    binding.msgBar.cancelEditMode();
                    binding.msgBar.sendCallbackCancelEdit();
                    binding.msgBar.enable();
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                resourceUtils.getString(R.string.empty_edit_dialog_cancel_btn), (dialog, which) -> {
                    dialog.dismiss();
                    binding.msgBar.enable();
                    binding.msgBar.showKeyboard();
                });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        binding.msgBar.disable();
    }

    @Override
    public void onDeleteMessage(final MessageEntity message, final RoomView room, final boolean isPending) {
        // Uses the same strings as the empty-edit dialog. Only the positive button passes the
        // deletion to the presenter. It cannot be dismissed by touching outside or pressing back.
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        final AlertDialog alertDialog = builder.create();
        final String dialogMessage = resourceUtils
                .getString(R.string.empty_edit_dialog_message);
        alertDialog.setMessage(dialogMessage);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                resourceUtils.getString(R.string.empty_edit_dialog_delete_btn), (dialog, which) -> {
                    mPresenter.onMessageDeleteConfirmed(message, isPending);
                    dialog.dismiss();
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                resourceUtils.getString(R.string.empty_edit_dialog_cancel_btn), (dialog, which) -> dialog.dismiss());
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onFileSent(final MessageEntity fileEntity) {
        onShowFileDownloadActivity(fileEntity);
    }

    @Override
    public void onFileByLinkSent(final String url) {
        // The URL must be stored before the permission check, because initiateLoading reads it
        // from the field.
        linkUrl = url;
        ChatFragmentPermissionsDispatcher.initiateLoadingWithPermissionCheck(this);
    }

    @Override
    public void onDismissLongTapDialog() {
        // Resets the flag even when no dialog exists, and drops the reference so a new dialog is
        // built next time.
        isContextMenuDisplaying = false;
        if (longTapPopupDialog != null && longTapPopupDialog.isVisible()) {
            longTapPopupDialog.dismiss();
        }
        longTapPopupDialog = null;
    }

    public void initiateLoading() {
        onShowUrlDownloadActivity(linkUrl);
    }

    public MessageAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSendMessage(String msgText) {
        mPresenter.sendMessage(msgText, false);
    }

    @Override
    public void onSendFile(File attachment) {
        // The host is disabled before the upload starts. It is re-enabled in
        // onUploadingCompleted().
        if (onChatFragmentCallback != null) {
            onChatFragmentCallback.disableMainFunctionality();
        }
        mPresenter.uploadFile(attachment);
    }

    @Override
    public void onStartCamera() {
        ChatFragmentPermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    @Override
    public void onShowEmptyEditMessageDialog() {
        showEmptyEditMessageDialog();
    }

    @Override
    public void onDeleteMessage(MessageEntity message) {
        mPresenter.deleteMessage(message);
    }

    @Override
    public void editMessage(MessageEntity editedMessage) {
        mPresenter.editMessage(editedMessage);
    }

    @Override
    public void onPlayBtnClick(MessageListViewModel message) {
        mPresenter.onPlayBtnClick(message);
    }

    @Override
    public void onStopTrackingTouch(int progress, MessageListViewModel message) {
        mPresenter.onSeekBarChange(progress, message);
    }

    @Override
    public Completable addOrUpdatePendingMessageAsync(final MessageListViewModel item) {
        return Completable.create(emitter ->
        {
            // Pending messages are matched by hash. If one is already listed, the Completable
            // completes on its change notification; otherwise it completes on the insertion. Each
            // observer is registered before the update and removes itself after the first
            // callback.
            if (mAdapter.getPendingItemPositionInDataSet(item.getHistoryView().getHash()) >= 0) {
                binding.chatlist.post(() -> {
                    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeChanged(int positionStart, int itemCount) {
                            super.onItemRangeChanged(positionStart, itemCount);
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                            mAdapter.unregisterAdapterDataObserver(this);
                        }
                    };
                    mAdapter.registerAdapterDataObserver(observer);
                    updatePendingItemUI(item);
                });
            } else {
                binding.chatlist.post(() -> {
                    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                            mAdapter.unregisterAdapterDataObserver(this);
                        }
                    };
                    mAdapter.registerAdapterDataObserver(observer);
                    addPendingItemToAdapter(item);
                });
            }
        });
    }

    @Override
    public Completable updateDisplayingPendingMessageAsync(final MessageListViewModel item) {
        // Completes at once when no pending item has this hash, so callers do not wait for a
        // notification that will not come.
        if (mAdapter.getPendingItemPositionInDataSet(item.getHistoryView().getHash()) >= 0) {
            return createItemRangeChangedCompletable(() -> updatePendingItemUI(item));
        } else {
            return Completable.complete();
        }
    }

    /**
     * Registers a one-shot change observer, then runs updateData on the list's message queue. The
     * Completable completes on the first onItemRangeChanged.
     */
    private Completable createItemRangeChangedCompletable(final Runnable updateData) {
        return Completable.create(emitter -> binding.chatlist.post(() -> {
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    mAdapter.unregisterAdapterDataObserver(this);
                }
            };
            mAdapter.registerAdapterDataObserver(observer);
            updateData.run();
        }));
    }

    @Override
    public void updatePendingItemUI(MessageListViewModel message) {
        // A hash that is not listed (a negative position) leaves the adapter untouched.
        int position = mAdapter.getPendingItemPositionInDataSet(message.getHistoryView().getHash());

        if (mSectionedAdapter != null && position >= 0) {
            mAdapter.updatePendingItem(message);
            mAdapter.notifyItemChanged(position);
        }
    }

    private void addPendingItemToAdapter(MessageListViewModel message) {
        if (message != null) {
            // If the added item is found by hash, its insert is notified and auto-scroll is forced
            // on so the list jumps to the bottom. Otherwise the adapter reloads from the
            // repository and the presenter is told whether the bottom 4 rows are visible.
            mAdapter.addItem(message);
            int pos = mAdapter.getPendingItemPositionInDataSet(message.getHistoryView().getHash());

            if (pos >= 0) {
                mAdapter.notifyItemInserted(pos);
                scrollToBottom = true;
                scrollToBottom(false);
            } else {
                mPresenter.updateAdapterFromRepository();
                int freeMessageBarSpaceCount = 4;
                mPresenter.finishAddOrUpdateItem(lastNItemsVisible(freeMessageBarSpaceCount));
            }
        }
    }

    @Override
    public void updateDisplayingMessages(final List<MessageListViewModel> items) {
        mAdapter.updateDisplayingItems(items);
    }

    @Override
    public Completable updateDisplayingMessagesAsync(final List<MessageListViewModel> items) {
        return Completable.create(emitter -> binding.chatlist.post(() -> {
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    mAdapter.unregisterAdapterDataObserver(this);
                }
            };

            mAdapter.registerAdapterDataObserver(observer);
            mAdapter.updateDisplayingItems(items);
        }));
    }

    @Override
    public void updateDisplayingMessageWithPayload(final MessageListViewModel item,
                                                   UpdatePayloadsType payloadType) {
        mAdapter.updateDisplayingItem(item, payloadType);
    }

    @Override
    public void addOrUpdateItemAdapter(MessageListViewModel item) {
        // A null item is ignored. An item already in the data set is rebound in full; otherwise it
        // is inserted.
        if (item == null) {
            return;
        }
        final int positionInAdapter = mAdapter.getItemPositionInDataSet(item);

        if (positionInAdapter >= 0) {
            updateItemDataUI(item, UpdatePayloadsType.ALL);
        } else {
            addItemToAdapter(item);
        }
    }

    @Override
    public void updateItemDataUI(MessageListViewModel item, UpdatePayloadsType payloadType) {
        // A missing item makes the presenter reload from the repository. Only a change at index 0
        // reports back to the presenter.
        int position = mAdapter.getItemPositionInDataSet(item);

        if (mAdapter != null && mSectionedAdapter != null) {
            if (position >= 0) {
                mAdapter.updateItem(item);
                mAdapter.notifyItemChanged(position, payloadType);
            } else {
                mPresenter.updateAdapterFromRepository();
            }
            if (position == 0) {
                final int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // The presenter is asked to update only when the bottom row is visible and the
                // change is not just a reaction. Example: a reaction on the bottom message passes
                // false.
                boolean needToUpdateAdapter = (firstVisibleItemPosition == 0 && payloadType != UpdatePayloadsType.REACTION);
                mPresenter.finishAddOrUpdateItem(needToUpdateAdapter);
            }
        }
    }

    @Override
    public void addItemToAdapter(MessageListViewModel item) {
        if (item != null && mSectionedAdapter != null) {
            mAdapter.addItem(item);
            int position = -1;
            final ArrayList<MessageListViewModel> dataSet = mAdapter.getDataSet();
            long firstMessageId = -1;

            if (dataSet != null && dataSet.size() > 0) {
                firstMessageId = dataSet.get(0).getHistoryView().getId();
            }

            // When the new item is now data item 0, the newest, the lookup is skipped. Otherwise
            // its index is searched, and a negative result sends no insert notification.
            if (firstMessageId == item.getHistoryView().getId()) {
                position = 0;
            } else {
                position = mAdapter.getItemPositionInDataSet(item);
            }

            if (position >= 0) {
                mAdapter.notifyItemInserted(position);
            }

            int freeMessageBarSpaceCount = 4;
            mPresenter.finishAddOrUpdateItem(lastNItemsVisible(freeMessageBarSpaceCount));
        }
    }

    @Override
    public void updateListDataUI() {
        if (mAdapter != null && mSectionedAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Completable updateListDataUIAsync() {
        // Posted so the change happens after pending layout. The observer is attached before
        // notifyDataSetChanged, so that call's onChanged completes the Completable.
        return Completable.create(emitter -> binding.chatlist.post(() -> {
            completeOnNextChange(emitter);
            updateListDataUI();
        }));
    }

    /**
     * Completes the emitter on the adapter's next onChanged callback; the observer removes itself
     * after that one call.
     */
    private void completeOnNextChange(final CompletableEmitter emitter) {
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
                mAdapter.unregisterAdapterDataObserver(this);
            }
        });
    }

    @Override
    public void clearAdapter() {
        mAdapter.clearAdapter();
    }

    @Override
    public void lockMessageBar() {
        binding.msgBar.disable();
    }

    @Override
    public void unlockMessageBar() {
        binding.msgBar.enable();
    }

    @Override
    public void setMessageBarHint(String hint) {
        binding.msgBar.setMessageHint(hint);
    }

    @Override
    public void showMessageInAdapter(MessageEntity message) {
        // Scrolls with a highlight only when the message is already in the adapter. An unknown
        // message does nothing.
        if (mAdapter.getPosition(message.getId()) >= 0) {
            scrollToMessage(message, false, true);
        }
    }

    @Override
    public List<MessageListViewModel> getDisplayingMessages() {
        return mAdapter.getDataSetWithoutPending();
    }

    @Override
    public Completable displayMessagesPageAsync(List<MessageListViewModel> page) {
        return Completable.create(emitter -> {
            // An empty page completes at once. Otherwise the Completable completes on the first
            // onItemRangeMoved notification after displayMessagesPage runs.
            if (!page.isEmpty()) {
                binding.chatlist.post(() -> {
                    RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                            mAdapter.unregisterAdapterDataObserver(this);
                        }
                    };

                    mAdapter.registerAdapterDataObserver(adapterDataObserver);
                    mAdapter.displayMessagesPage(page);
                });
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }

    private void saveOldestVisibleItem() {
        // In the reversed layout, the last visible position is the top row. If that row is the
        // upper loader, the code steps back one to skip it.
        int topItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (topItemPosition == mLayoutManager.getItemCount() - 1) {
            if (mAdapter.isUpperLoaderShown()) {
                topItemPosition -= 1;
            }
        }
        int position = mSectionedAdapter.sectionedPositionToPosition(topItemPosition);
        List<MessageListViewModel> messages = mAdapter.getDataSet();

        // A divider row maps to NO_POSITION, so the neighbouring row toward 0 is tried. That
        // fallback keeps the old value when it maps to index 0 or less.
        if (position == RecyclerView.NO_POSITION) {
            position = mSectionedAdapter.sectionedPositionToPosition(topItemPosition - 1);
            if (position > 0) {
                oldestVisibleItem = messages.size() > position ? messages.get(position) : null;
            }
        } else if (position >= 0) {
            oldestVisibleItem = messages.size() > position ? messages.get(position) : null;
        }
    }

    private void saveNewestVisibleItem() {
        // Mirrors saveOldestVisibleItem for the bottom row. It skips the lower loader at 0 and, on
        // a divider, tries the next row away from 0.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0) {
            if (mAdapter.isLowerLoaderShown()) {
                firstVisibleItemPosition += 1;
            }
        }
        int position = mSectionedAdapter.sectionedPositionToPosition(firstVisibleItemPosition);
        List<MessageListViewModel> messages = mAdapter.getDataSet();

        if (position == RecyclerView.NO_POSITION) {
            position = mSectionedAdapter.sectionedPositionToPosition(firstVisibleItemPosition + 1);
            if (position > 0) {
                newestVisibleItem = messages.size() > position ? messages.get(position) : null;
            }
        } else if (position >= 0) {
            newestVisibleItem = messages.size() > position ? messages.get(position) : null;
        }
    }

    @Override
    public Completable displayNewMessage(MessageListViewModel item) {
        // The observer listens only for an insertion notification. addOrUpdateItemAdapter sends
        // one only when the item is new.
        return Completable.create(emitter -> binding.chatlist.post(() -> {
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                    mAdapter.unregisterAdapterDataObserver(this);
                }
            };
            mAdapter.registerAdapterDataObserver(observer);
            addOrUpdateItemAdapter(item);
        }));
    }

    @Override
    public int getMessagePositionInAdapter(long messageId) {
        // Returns -1 when mAdapter is null; otherwise it returns the sectioned position.
        return mAdapter != null ? mSectionedAdapter.getItemPosition(messageId) : -1;
    }

    @Override
    public void setPreviewCollapsed(boolean collapsed) {
        mAdapter.setCollapsedPreview(collapsed);
    }

    @Override
    public void removeItemFromAdapter(final MessageListViewModel item) {
        int position = mAdapter.getItemPositionInDataSet(item);

        // If the removed item was the first unread one, the marker moves to the nearest newer
        // message not sent by the current user, or -1 if there is none. Example: removing index 3
        // where index 2 is the user's own message and index 1 is not gives index 1's id.
        if (mAdapter.getFirstUnreadMessageId() == item.getId()) {
            long unreadMessageId = -1L;
            if (position > 0) {
                for (int i = position; i > 0; i--) {
                    if (mAdapter.getDataSet().get(i - 1).getSender().getId() != item.getCurrentUser().getId()) {
                        unreadMessageId = mAdapter.getDataSet().get(i - 1).getId();
                        break;
                    }
                }
                mAdapter.setFirstUnreadMessageId(unreadMessageId);
                mPresenter.onFirstUnreadMessageUpdated(unreadMessageId);
            } else {
                mAdapter.setFirstUnreadMessageId(unreadMessageId);
                mPresenter.onFirstUnreadMessageUpdated(unreadMessageId);
            }
        }

        mAdapter.removeItem(item);
        if (mSectionedAdapter != null && position >= 0) {
            // The neighbour at position - 1 is rebound before the removal is announced.
            if (position > 0) {
                mAdapter.notifyItemRangeChanged(position - 1, 1);
            }
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void updateDeletedSharedMessage(MessageEntity messageEntity) {
        mAdapter.updateDeletedShared(messageEntity);
    }

    @Override
    public List<MessageListViewModel> getMessagesContentEditedAsShared(MessageEntity messageEntity) {
        return mAdapter.getMessagesContentEditedAsShared(messageEntity);
    }

    @Override
    public Completable updatePendingItemToDeliveredInAdapterAsync(final MessageListViewModel message) {
        return Completable.create(emitter -> {
            if (mSectionedAdapter != null) {
                binding.chatlist.post(() -> {
                    RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                            if (!emitter.isDisposed()) {
                                emitter.onComplete();
                            }
                            mAdapter.unregisterAdapterDataObserver(this);
                        }
                    };
                    mAdapter.registerAdapterDataObserver(observer);
                    // Positions are read before and after updateItemByIndex, so a change plus a
                    // move can be notified. If either position is missing, the observer is removed
                    // and the Completable completes without a notification.
                    int prevPos = mAdapter.getPendingItemPositionInDataSet(message.getHistoryView().getHash());
                    mAdapter.updateItemByIndex(mAdapter.getPendingPosition(message.getHistoryView().getHash()), message);
                    int nextPos = mAdapter.getPendingItemPositionInDataSet(message.getHistoryView().getHash());

                    if (prevPos >= 0 && nextPos >= 0) {
                        mAdapter.notifyItemChanged(prevPos);
                        mAdapter.notifyItemMoved(prevPos, nextPos);
                    } else {
                        mAdapter.unregisterAdapterDataObserver(observer);
                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void removePendingItemFromAdapter(final MessageListViewModel item) {
        binding.chatlist.post(() -> {
            // Acts only while the message still has pending delivery status. Its position is read
            // before removal, and the neighbour at position - 1 is rebound.
            if (item.getHistoryView().isDeliveryStatusPending()) {
                int position = mAdapter.getPendingItemPositionInDataSet(item.getHistoryView().getHash());
                mAdapter.removePendingItem(item);
                if (mSectionedAdapter != null && position >= 0) {
                    if (position > 0) {
                        mAdapter.notifyItemRangeChanged(position - 1, 1);
                    }
                    mAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    @Override
    public void onCitationClicked(final MessageEntity historyObj) {
        mPresenter.onCitationClicked(historyObj);
    }

    @Override
    public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
        // Ignored while clicks are disabled, during uploads or scrolling, or when no mention
        // callback is set. URLs open the browser; custom and current-user mentions open a profile;
        // hashtags open a room.
        if (onMentionCallback != null && mAdapter.isClickEnabled() && autoLinkMode != null) {
            if (autoLinkMode.equals(AutoLinkMode.MODE_URL)) {
                onMentionCallback.onStarBrowserByMessageLink(matchedText);
            } else if (autoLinkMode.compareTo(AutoLinkMode.MODE_CUSTOM) == 0
                    || autoLinkMode.compareTo(AutoLinkMode.MODE_CURRENT_USER) == 0) {
                onMentionCallback.onShowUserProfileFromMention(matchedText);
            } else if (autoLinkMode.compareTo(AutoLinkMode.MODE_HASHTAG) == 0) {
                onMentionCallback.onShowRoomFromMention(matchedText);
            }
        }
    }

    @Override
    public void onSimplifiedRoomUpdated(SimplifiedRoom simplifiedRoom) {
        // An existing room, matched by equals, has its name, member count and visibility copied in
        // place, and the suggestion row is rebound. A new room is added and sorted, and a visible
        // list is refilled using currentRoomFilter.
        if (rooms.contains(simplifiedRoom)) {
            for (SimplifiedRoom room : rooms) {
                if (room.equals(simplifiedRoom)) {
                    if (!room.getName().equals(simplifiedRoom.getName()))
                        room.setName(simplifiedRoom.getName());
                    if (room.getMembersCount() != simplifiedRoom.getMembersCount())
                        room.setMembersCount(simplifiedRoom.getMembersCount());
                    if (room.isPublic() != simplifiedRoom.isPublic())
                        room.setPublic(simplifiedRoom.isPublic());
                }
            }
            roomSuggestionsAdapter.updateRoom(simplifiedRoom);
            int position = roomSuggestionsAdapter.getItemPosition(simplifiedRoom);
            roomSuggestionsAdapter.notifyItemChanged(position);
        } else {
            rooms.add(simplifiedRoom);
            Collections.sort(rooms);
            if (binding.mentionRoomContainer.mentionRoomSuggestionsContainer.getVisibility() == View.VISIBLE) {
                List<SimplifiedRoom> roomsToShow = StringUtils.isEmpty(currentRoomFilter) ? rooms : MentionUtils.INSTANCE.getFilteredRooms(rooms, currentRoomFilter);
                roomSuggestionsAdapter.setRooms(roomsToShow);
                roomSuggestionsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSimplifiedRoomDeleted(long roomId) {
        // If no room has this id, the variable stays null and List.remove(null) finds nothing in a
        // list without nulls.
        SimplifiedRoom simplifiedRoom = null;
        for (SimplifiedRoom room : rooms) {
            if (room.getId() == roomId) {
                simplifiedRoom = room;
                break;
            }
        }
        rooms.remove(simplifiedRoom);
        if (binding.mentionRoomContainer.mentionRoomSuggestionsContainer.getVisibility() == View.VISIBLE) {
            int position = roomSuggestionsAdapter.getItemPosition(simplifiedRoom);
            if (position >= 0) {
                roomSuggestionsAdapter.removeRoom(simplifiedRoom);
                roomSuggestionsAdapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void onSimplifiedUsersUpdated(List<SimplifiedUser> users) {
        // Known users are updated in place by id. New users are appended and the whole list is
        // re-sorted after each one.
        for (SimplifiedUser user : users) {
            if (this.users.contains(user)) {
                for (SimplifiedUser simplifiedUser : this.users) {
                    if (simplifiedUser.getId() == user.getId()) {
                        MentionUtils.INSTANCE.updateWith(simplifiedUser, user);
                    }
                }
            } else {
                this.users.add(user);
                Collections.sort(this.users);
            }
        }
    }

    @Override
    public void onPageDrop() {
        // The newest page is marked as not loaded, so scrolling toward the bottom requests it
        // again.
        mPresenter.setNewestMessageLoaded(false);
    }

    @Override
    public void closeMessageBarBottomPanel() {
        binding.msgBar.reset();
    }

    private void hideSuggestionContainers() {
        if (binding.mentionRoomContainer.mentionRoomSuggestionsContainer.getVisibility() == View.VISIBLE) {
            binding.mentionRoomContainer.mentionRoomSuggestionsContainer.setVisibility(View.GONE);
        }
        if (binding.mentionUserContainer.mentionUserSuggestionsContainer.getVisibility() == View.VISIBLE) {
            binding.mentionUserContainer.mentionUserSuggestionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The filter text last applied to the room sheet. It is empty when the sheet shows all rooms
     * or is hidden. onSimplifiedRoomUpdated reapplies it.
     */
    private String currentRoomFilter = "";

    private final TextWatcher roomMentioning = new AbstractTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!softKeyboardVisible) return;
            // Group 2 of the match is the text typed after the room mention marker. When it is
            // empty, every room is shown.
            Matcher roomMentionMatcher = RegexConstants.ROOM_MENTION_PATTERN.matcher(charSequence);
            if (roomMentionMatcher.find()) {
                String suggestionForFilter = roomMentionMatcher.group(2);
                if (TextUtils.isEmpty(suggestionForFilter)) {
                    roomSuggestionsAdapter.setRooms(rooms);
                    roomSuggestionsAdapter.notifyDataSetChanged();
                    showRoomSuggestionContainer();
                    currentRoomFilter = "";
                } else {
                    List<SimplifiedRoom> filteredRooms = MentionUtils.INSTANCE.getFilteredRooms(rooms, suggestionForFilter);
                    // When no room matches the filter, the sheet hides rather than showing an
                    // empty list.
                    if (!filteredRooms.isEmpty()) {
                        roomSuggestionsAdapter.setRooms(filteredRooms);
                        roomSuggestionsAdapter.notifyDataSetChanged();
                        showRoomSuggestionContainer();
                        currentRoomFilter = suggestionForFilter;
                    } else {
                        hideRoomSuggestionContainer();
                        currentRoomFilter = "";
                    }
                }
            } else {
                hideRoomSuggestionContainer();
                currentRoomFilter = "";
            }
        }

        private void hideRoomSuggestionContainer() {
            binding.mentionRoomContainer.mentionRoomSuggestionsContainer.setVisibility(View.GONE);
        }

        private void showRoomSuggestionContainer() {
            // Scrolls back to the first row and forces the bottom sheet to expand each time it is
            // shown.
            binding.mentionRoomContainer.mentionRoomSuggestionsList.scrollToPosition(0);
            binding.mentionRoomContainer.mentionRoomSuggestionsContainer.setVisibility(View.VISIBLE);
            BottomSheetBehavior.from(binding.mentionRoomContainer.mentionRoomSuggestionsContainer)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    private final TextWatcher userMentioning = new AbstractTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!softKeyboardVisible) return;
            Matcher userMentionMatcher = RegexConstants.USER_MENTION_PATTERN.matcher(charSequence);
            List<SimplifiedUser> members = new ArrayList<>();
            List<SimplifiedUser> otherUsers = new ArrayList<>();
            // Throws NullPointerException when there is no current room. Users are split on every
            // keystroke into members of the current room and everyone else.
            List<Long> membersRef = Objects.requireNonNull(chatroomsRepository.getCurrentRoom()).getMembers();

            for (SimplifiedUser user : users) {
                if (membersRef.contains(user.getId())) {
                    members.add(user);
                } else {
                    otherUsers.add(user);
                }
            }

            if (userMentionMatcher.find()) {
                String suggestionForFilter = userMentionMatcher.group(2);
                if (TextUtils.isEmpty(suggestionForFilter)) {
                    // Direct rooms list every user in one group. Other rooms group members, other
                    // users and default mentions, and the sheet hides only if all three filtered
                    // groups are empty.
                    if (chatroomsRepository.getCurrentRoom().isDirect()) {
                        userSuggestionAdapter.setUsersForDirect(users);
                    } else {
                        userSuggestionAdapter.setUsersForRoom(members, otherUsers, defaultMentions);
                    }
                    userSuggestionAdapter.notifyDataSetChanged();
                    showUserSuggestionContainer();
                } else {
                    if (chatroomsRepository.getCurrentRoom().isDirect()) {
                        List<SimplifiedUser> filteredDirectUser = MentionUtils.INSTANCE.getFilteredUsers(users, suggestionForFilter);
                        if (!filteredDirectUser.isEmpty()) {
                            userSuggestionAdapter.updateUsersForDirect(filteredDirectUser);
                            userSuggestionAdapter.notifyDataSetChanged();
                            showUserSuggestionContainer();
                        } else {
                            hideUserSuggestionsContainer();
                        }
                    } else {
                        List<DefaultMention> filteredDefaultMentions = DefaultMentionsProvider.getFilteredDefaultMentions(suggestionForFilter);
                        List<SimplifiedUser> filteredMembers = MentionUtils.INSTANCE.getFilteredUsers(members, suggestionForFilter);
                        List<SimplifiedUser> filteredCommon = MentionUtils.INSTANCE.getFilteredUsers(otherUsers, suggestionForFilter);

                        if (filteredDefaultMentions.isEmpty() && filteredMembers.isEmpty() && filteredCommon.isEmpty()) {
                            hideUserSuggestionsContainer();
                        } else {
                            userSuggestionAdapter.updateUsersForRoom(filteredMembers, filteredCommon, filteredDefaultMentions);
                            userSuggestionAdapter.notifyDataSetChanged();
                            showUserSuggestionContainer();
                        }
                    }
                }
            } else {
                hideUserSuggestionsContainer();
            }
        }

        private void hideUserSuggestionsContainer() {
            binding.mentionUserContainer.mentionUserSuggestionsContainer.setVisibility(View.GONE);
        }

        private void showUserSuggestionContainer() {
            binding.mentionUserContainer.mentionSuggestionsList.scrollToPosition(0);
            binding.mentionUserContainer.mentionUserSuggestionsContainer.setVisibility(View.VISIBLE);
            BottomSheetBehavior.from(binding.mentionUserContainer.mentionUserSuggestionsContainer)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    };

    private void showSuggestionContainerOnKeyboardOpen() {
        // Checks both patterns against the bar's current text. The bar re-runs its suggestion
        // logic only if either pattern matches.
        final String currentInputValue = binding.msgBar.getCurrentText();
        final Matcher roomMention = RegexConstants.ROOM_MENTION_PATTERN.matcher(currentInputValue);
        final Matcher userMention = RegexConstants.USER_MENTION_PATTERN.matcher(currentInputValue);
        if (roomMention.find() || userMention.find()) {
            binding.msgBar.triggerMentionSuggestion();
        }
    }

    @Override
    public void showUploadingFileErrorDialog() {
        // Does nothing while detached. The dialog closes on OK or on cancel.
        if (getLifecycleActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        builder.setTitle(R.string.upload_files_not_allowed)
                .setMessage(getString(R.string.uploaded_files_limit_exceeded))
                .setCancelable(true)
                .setPositiveButton("OK",
                        (dialog, id) -> dialog.dismiss()
                );

        builder.create().show();
    }

    @Override
    public void updateUserMentioning() {
        // Runs the user watcher by hand on the current text. Its three int arguments are unused,
        // so zeros are passed. Empty input is skipped.
        String input = binding.msgBar.getMsgInputField().getText().toString();
        if (!StringUtils.isEmpty(input)) {
            userMentioning.onTextChanged(input, 0, 0, 0);
        }
    }

    @Override
    public void onPreviewLoadingError(long messageId) {

    }

    /**
     * What the hosting activity must provide: preloader visibility, toolbar and drawer actions,
     * locking during uploads, edit-mode notices, the detail screen, and the right-hand fragment
     * and title.
     */
    public interface OnChatFragmentCallback {
        void changeVisibilityPreloader(int visibility);

        void enableToolbarTitleClick();

        void enableRightDrawerSettings();

        void disableToolbarTitleClick();

        void disableRightDrawerSettings();

        void enableMainFunctionality();

        void disableMainFunctionality();

        void onCancelEditMode();

        void onStartEditMode();

        void startMessageDetailActivity(MessageEntity message);

        void updateFragment();

        void updateRoomTitle(RoomView mSelectedRoom);

        void setEnabledRightFragment(boolean enabled);
    }

    /**
     * Returns getActivity(), which is null when the fragment is not attached. Many callers check
     * for null before using it.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
