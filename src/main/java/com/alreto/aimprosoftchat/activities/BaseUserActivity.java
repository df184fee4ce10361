/*
 * Shared base for chat activities that show message reactions and respond to room-level events. On
 * each onStart it settles on a presenter (the subclass's providePresenter() result, or else the
 * injected BaseUserActivityPresenterImpl), calls the presenter's onStart, registers one local
 * broadcast receiver, and attaches itself to the subclass's MessageAdapter as its callback. The
 * adapter calls back into loadAvatar, getEmotionDrawable and createEmoticonView, which build
 * reaction chips through ImageProvider and wire them to listeners that subclasses supply by
 * overriding the null-returning hooks at the end. Dismiss, unsubscribe and remove-room broadcasts
 * are forwarded to the presenter. The "no longer available" dialog methods lead, on OK, to the
 * default room or to a refresh of the current room through ChatroomsRepository.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.fragments.dialogs.NoLongerAvailableDialog;
import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPBaseUserActivityView;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.views.AimReactionView;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseUserActivity extends BaseConnectionStatusActivity implements MessageAdapter.OnPresenterCallback, MVPBaseUserActivityView,
        NoLongerAvailableDialog.OnConfirmListener {

    /**
     * Dialog type keys meant for the presenter; within this class only DIALOG_TYPE_UNSUBSCRIBE is
     * sent, from the unsubscribe broadcast handler.
     */
    public static final String DIALOG_TYPE_DISMISS = "dismiss type";
    public static final String DIALOG_TYPE_UNSUBSCRIBE = "unsubscribe type";
    public static final String DIALOG_TYPE_REMOVE = "delete type";
    public static final String DIALOG_TYPE_ACCESS_LOST = "access lost";

    private static final String TAG = BaseUserActivity.class.getSimpleName();
    @Inject
    ImageProvider imageProvider;
    /**
     * The presenter every call goes through; set once by initPresenter on the first onStart and
     * kept across later stop/start cycles.
     */
    protected BaseUserActivityPresenter baseUserActivityPresenter;
    @Inject
    BaseUserActivityPresenterImpl basePresenterImpl;
    @Inject
    ChatroomsRepository roomsRepository;
    /**
     * Non-null while registered; the null check in initBroadcastReceiver keeps repeated onStart
     * calls from registering a second receiver.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter must exist before its onStart(this) call; the adapter callback is
        // re-attached on every start and skipped when getAdapter() keeps its default null.
        initPresenter();
        baseUserActivityPresenter.onStart(this);
        initBroadcastReceiver();
        if (getAdapter() != null) {
            getAdapter().setOnPresenterCallback(this);
        }
    }

    private void initPresenter() {
        // Runs its body only while no presenter is set, so a later onStart keeps the presenter
        // chosen first.
        if (baseUserActivityPresenter == null) {
            BaseUserActivityPresenter basePresenter = providePresenter();
            if (basePresenter != null) {
                baseUserActivityPresenter = basePresenter;
                basePresenterImpl = null;
            } else {
                baseUserActivityPresenter = basePresenterImpl;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Guards against onStop arriving when initPresenter left the presenter null because both
        // providePresenter() and the injected fallback were null.
        if (baseUserActivityPresenter != null) {
            baseUserActivityPresenter.onStop();
        }
    }

    @Override
    public void loadAvatar(UserEntity sender, ImageView imageView, boolean isAuthor, boolean isImagePreviewVisible) {
        imageProvider.loadAvatar(sender, imageView, isAuthor, isImagePreviewVisible);
    }

    @Override
    public boolean isPreviewVisible() {
        return imageProvider.isPreviewVisible();
    }

    @Override
    public Drawable getEmotionDrawable(String id, boolean isSharedMessage) {
        // A drawable has no size until setBounds is called, so the chosen dimension is applied
        // here; a null result from ImageProvider is returned unchanged.
        Drawable drawable = imageProvider.getSmile(getResources(), id, getPackageName());
        int smileSize = isSharedMessage ? getResources().getDimensionPixelSize(R.dimen.msg_shared_smile_size) : getResources().getDimensionPixelSize(R.dimen.msg_smile_size);
        if (drawable != null) {
            drawable.setBounds(0, 0, smileSize, smileSize);
        }
        return drawable;
    }

    @Override
    public void createEmoticonView(MessageListViewModel model, ViewGroup container, MessageEntity msgData, boolean isDetailedActivity) {
        // The capped layout is used only off the details screen and only when the reaction count
        // reaches the model's maximum. E.g. with a maximum of 5, a message with 5 or more
        // reactions gets the capped row, one with 3 gets the full list, and the details screen
        // always gets the full list.
        if (model.getReactionsViewModels().size() >= model.getMaxVisibleReactionCount() && !isDetailedActivity) {
            createEmoticons(model, container, msgData);
        } else {
            createEmoticonsForDetails(model, container, msgData);
        }
    }

    /**
     * Rebinds existing AimReactionView children in place rather than rebuilding the row. The
     * tagged add and dots buttons are detached first, so that child index i lines up with reaction
     * i.
     */
    private void createEmoticonsForDetails(MessageListViewModel model, ViewGroup container, MessageEntity msgData) {
        int itemCount = model.getReactionsViewModels().size();
        View addButton = container.findViewWithTag("ADD_REACTION_BUTTON_TAG");
        View dotsButton = container.findViewWithTag("DOTS_REACTION_BUTTON_TAG");
        container.removeView(addButton);
        container.removeView(dotsButton);

        // Trims leftover chips from an earlier, longer list. E.g. four chips plus an add button
        // and now two reactions: the add button is removed, children drop from 5 to 4, then
        // removeViews(2, 2) leaves two chips to rebind.
        if (container.getChildCount() > itemCount) {
            int viewsCount = container.getChildCount() - itemCount;
            container.removeViews(itemCount, viewsCount);
        }

        for (int i = 0; i < itemCount; i++) {
            EmojiButtonModel buttonModel = model.getReactionsViewModels().get(i);
            final View childAt = container.getChildAt(i);
            // A reused chip gets fresh listeners as well as the new model, because the old ones
            // captured the previous message and reaction list.
            if (childAt instanceof AimReactionView) {
                ((AimReactionView) childAt).setReaction(buttonModel);
                childAt.setOnClickListener(getToggleEmotionClickListener(msgData, buttonModel.getUnicode()));
                childAt.setOnLongClickListener(getLongClickListener(msgData, model.getReactionsViewModels()));
            } else {
                final View createEmoticon = createEmoticon(buttonModel);
                createEmoticon.setOnClickListener(getToggleEmotionClickListener(msgData, buttonModel.getUnicode()));
                createEmoticon.setOnLongClickListener(getLongClickListener(msgData, model.getReactionsViewModels()));
                container.addView(createEmoticon);
            }
        }

        // The add button is appended after all chips, so it always ends the row.
        if (model.getAddBtnReactionViewModel() != null) {
            final FrameLayout addReactionButton = imageProvider.getAdditionalReactionButton(model.getAddBtnReactionViewModel(), false);
            addReactionButton.setOnClickListener(getAddEmotionClickListener(msgData));
            container.addView(addReactionButton);
        }
    }

    /**
     * Lays out slots 0 to max. Slot max holds the add button, slot max-1 holds the dots button
     * when the model has one, and the lower slots hold reactions. E.g. with max 4, six reactions
     * and both buttons: reactions at 0–2, dots at 3, add at 4, and reactions 3–5 are reachable
     * only through the dots listener, which receives the full list.
     */
    private void createEmoticons(MessageListViewModel model, ViewGroup container, MessageEntity msgData) {
        View addButton = container.findViewWithTag("ADD_REACTION_BUTTON_TAG");
        View dotsButton = container.findViewWithTag("DOTS_REACTION_BUTTON_TAG");
        container.removeView(addButton);
        container.removeView(dotsButton);

        // Keeps at most max children after the buttons are gone; these are the chips that slots 0
        // to max-1 may reuse.
        if (container.getChildCount() > model.getMaxVisibleReactionCount()) {
            int viewsCount = container.getChildCount() - model.getMaxVisibleReactionCount();
            container.removeViews(model.getMaxVisibleReactionCount(), viewsCount);
        }

        for (int i = 0; i <= model.getMaxVisibleReactionCount(); i++) {
            if (i == model.getMaxVisibleReactionCount() && model.getAddBtnReactionViewModel() != null) {
                final FrameLayout addReactionButton = imageProvider.getAdditionalReactionButton(model.getAddBtnReactionViewModel(), false);
                addReactionButton.setOnClickListener(getAddEmotionClickListener(msgData));
                container.addView(addReactionButton);
            } else if (i == (model.getMaxVisibleReactionCount() - 1) && model.getDotsBtnReactionViewModel() != null) {
                final FrameLayout threeDotsButton = imageProvider.getAdditionalReactionButton(model.getDotsBtnReactionViewModel(), true);
                threeDotsButton.setOnClickListener(getThreeDotsClickListener(msgData, model.getReactionsViewModels()));
                container.addView(threeDotsButton);
            } else if (i < model.getReactionsViewModels().size()) {
                EmojiButtonModel buttonModel = model.getReactionsViewModels().get(i);
                final View childAt = container.getChildAt(i);
                if (childAt instanceof AimReactionView) {
                    ((AimReactionView) childAt).setReaction(buttonModel);
                    childAt.setOnClickListener(getToggleEmotionClickListener(msgData, buttonModel.getUnicode()));
                    childAt.setOnLongClickListener(getLongClickListener(msgData, model.getReactionsViewModels()));
                } else {
                    final View createEmoticon = createEmoticon(buttonModel);
                    createEmoticon.setOnClickListener(getToggleEmotionClickListener(msgData, buttonModel.getUnicode()));
                    createEmoticon.setOnLongClickListener(getLongClickListener(msgData, model.getReactionsViewModels()));
                    container.addView(createEmoticon);
                }
            }
        }
    }

    /**
     * Builds a fresh chip bound to the model; the caller attaches the listeners.
     */
    private View createEmoticon(EmojiButtonModel buttonModel) {
        final AimReactionView childView = new AimReactionView(this);
        childView.setReaction(buttonModel);
        return childView;
    }

    @Override
    public void setBorderedBackground(View view) {
        view.setBackground(resourceUtils.getDrawableFromResource(R.drawable.background_emotion));
    }

    @Override
    public void hideBorderedBackground(View view) {
        // Resource id 0 removes any background, undoing setBorderedBackground.
        view.setBackgroundResource(0);
    }

    private void initBroadcastReceiver() {
        // The receiver goes through LocalBroadcastManager, so it only gets in-app broadcasts for
        // the three actions added to the filter.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(AimChatEvent.EVENT_DISMISS_LOCAL.getName());
            filter.addAction(AimChatEvent.EVENT_UNSUBSCRIBE_LOCAL.getName());
            filter.addAction(AimChatEvent.EVENT_REMOVE_ROOM_DIALOG.getName());

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each registered action name maps back to its AimChatEvent, and the switch
                    // sends it to the matching handler.
                    AimChatEvent event = AimChatEvent.getEvent(intent.getAction());

                    switch (event) {
                        case EVENT_DISMISS_LOCAL:
                            handleEventDismiss(intent);
                            break;
                        case EVENT_UNSUBSCRIBE_LOCAL:
                            handleEventUnsubscribeLocal(intent);
                            break;
                        case EVENT_REMOVE_ROOM_DIALOG:
                            handleEventRemoveRoomDialog(intent);
                            break;
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void showDialog(final DialogFragment dialog) {
        // A dialog is shown only when this activity is the top activity of its task, so an
        // instance still alive beneath another activity shows nothing; every dialog uses the tag
        // "no_longer_available".
        if (isCurrentActivityFromTop()) {
            dialog.show(getSupportFragmentManager(), "no_longer_available");
        }
    }

    /**
     * Compares the top activity's class name in the most recent running task with this object's
     * runtime class, so a subclass matches only itself; when ActivityManager is unavailable the
     * name stays empty and the result is false.
     */
    private boolean isCurrentActivityFromTop() {
        boolean isSameClass = false;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        String className = "";
        if (am != null) {
            className = am.getRunningTasks(1).get(0).topActivity.getClassName();
        }
        if (!TextUtils.isEmpty(className) && TextUtils.equals(className, getClass().getName())) {
            isSameClass = true;
        }
        return isSameClass;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters through the application context; the receiver is matched by instance, and
        // clearing the field lets a new registration happen later.
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(receiver);
        receiver = null;
    }

    public void dismissActivity() {
        // When started for a result, the caller gets RESULT_OK with KICK_ROOM=true; otherwise the
        // activity finishes unless it is a ChatActivity, which stays open.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("KICK_ROOM", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (!(this instanceof ChatActivity)) {
            finish();
        }
    }

    private void handleEventDismiss(Intent intent) {
        // The payload extras are passed to the presenter as read, null included.
        DismissView dismissedUser = intent.getParcelableExtra("messagePayload");
        RoomView roomView = intent.getParcelableExtra("messagePayloadLocal");
        if (baseUserActivityPresenter != null) {
            baseUserActivityPresenter.onDismissed(dismissedUser, roomView);
        }
    }

    private void handleEventUnsubscribeLocal(Intent intent) {
        SubscribeView subscribeView = intent.getParcelableExtra("messagePayload");
        if (baseUserActivityPresenter != null) {
            baseUserActivityPresenter.onRoomSubscriptionChanged(DIALOG_TYPE_UNSUBSCRIBE, subscribeView);
        }
    }

    private void handleEventRemoveRoomDialog(Intent intent) {
        Room room = intent.getParcelableExtra("messagePayload");
        // Does nothing without a Room payload; otherwise wraps it in a RoomView and also tells the
        // presenter whether the app is in the foreground.
        if (baseUserActivityPresenter != null && room != null) {
            RoomView roomView = new RoomView(room);
            baseUserActivityPresenter.onRoomRemoved(roomView, appBridge.isInForeground());
        }
    }

    @Override
    public void showRoomIsNoLongerAvailableDialog() {
        // Shows the room dialog at most once for the same room in a row, and never for the default
        // room. E.g. current room 7 with stored id 7 shows nothing; current room 8 stores 8 and
        // then shows it.
        if (roomsRepository.getCurrentRoom() != null) {
            long currentRoomId = roomsRepository.getCurrentRoom().getId();
            if (currentRoomId != roomsRepository.getLastNotAvailableDialogRoomId() && currentRoomId != roomsRepository.getDefaultRoom().getId()) {
                roomsRepository.setLastNotAvailableDialogRoomId(currentRoomId);
                showDialog(getRoomIsNoLongerAvailableDialog());
            }
        }
    }

    private NoLongerAvailableDialog getRoomIsNoLongerAvailableDialog() {
        // The no_longer_available format string gets the localized word for "room" as its
        // argument, and the subtitle names the default room the user will be sent to.
        String title = String.format(resourceUtils.getString(R.string.no_longer_available), resourceUtils.getString(R.string.room_string));
        final String subTitle = resourceUtils.getString(R.string.go_to_default_room_name, StringUtils.getRoomNameInText(roomsRepository.getDefaultRoom()));
        NoLongerAvailableDialog.DialogInfo dialogInfo = new NoLongerAvailableDialog.DialogInfo(title, subTitle);
        // true marks this as the room dialog, and the flag comes back as isRoom in
        // onNoLongerAvailableConfirmed.
        return NoLongerAvailableDialog.newInstance(dialogInfo, true);
    }

    /**
     * The OK of a "no longer available" dialog, also of one the framework made anew after a rotation.
     */
    @Override
    public void onNoLongerAvailableConfirmed(boolean isRoom) {
        // true (room dialog) switches to the default room; false (message dialog) reloads the
        // current room.
        if (isRoom) {
            showDefaultRoom();
        } else {
            getBackToCurrentRoom();
        }
    }

    private void showDefaultRoom() {
        // Sets the repository's current room to the default room before asking the repository to
        // show it.
        roomsRepository.setCurrentRoom(roomsRepository.getDefaultRoom());
        roomsRepository.showRoom(roomsRepository.getDefaultRoom());
    }

    @Override
    public void showMessageIsNoLongerAvailableDialog() {
        showDialog(getMessageIsNoLongerAvailableDialog());
    }

    private NoLongerAvailableDialog getMessageIsNoLongerAvailableDialog() {
        String roomName;
        // The subtitle names the destination room when one is set, otherwise the current room; the
        // false flag passed below routes OK to getBackToCurrentRoom.
        if (roomsRepository.getDestinationRoom() != null) {
            roomName = StringUtils.getRoomNameInText(roomsRepository.getDestinationRoom());
        } else {
            roomName = StringUtils.getRoomNameInText(roomsRepository.getCurrentRoom());
        }

        String title = String.format(resourceUtils.getString(R.string.no_longer_available), resourceUtils.getString(R.string.message_string));
        final String subTitle = resourceUtils.getString(R.string.back_to_room, roomName);
        NoLongerAvailableDialog.DialogInfo dialogInfo = new NoLongerAvailableDialog.DialogInfo(title, subTitle);
        return NoLongerAvailableDialog.newInstance(dialogInfo, false);
    }

    private void getBackToCurrentRoom() {
        roomsRepository.refreshCurrentRoom();
    }

    /**
     * Return null to use the injected BaseUserActivityPresenterImpl; a non-null result replaces it
     * for the life of this instance.
     */
    protected abstract BaseUserActivityPresenter providePresenter();

    /**
     * Defaults for activities without a message list. A null adapter skips callback wiring in
     * onStart, and the null listeners below leave reaction chips with no click or long-click
     * handling.
     */
    public MessageAdapter getAdapter() {
        return null;
    }

    public View.OnClickListener getToggleEmotionClickListener(MessageEntity item, String id) {
        return null;
    }

    public View.OnLongClickListener getLongClickListener(MessageEntity item, List<EmojiButtonModel> reactionsViewModels) {
        return null;
    }

    public View.OnClickListener getAddEmotionClickListener(MessageEntity item) {
        return null;
    }

    public View.OnClickListener getThreeDotsClickListener(MessageEntity item, List<EmojiButtonModel> reactionsViewModels) {
        return null;
    }

    @Override
    public void removePendingMessage(MessageEntity item) {

    }
}
