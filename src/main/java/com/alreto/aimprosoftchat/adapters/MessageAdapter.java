package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.adapters.SimpleSectionedRecyclerViewAdapter.Section;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageCollapseListener;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageExpandListener;
import com.alreto.aimprosoftchat.adapters.viewholders.AudioFileViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseItemMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.FileMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.HeaderViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.ImageFileViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.SharedMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.SnippetFileViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.StickerMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.SystemMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.TextMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.TextWithPreviewViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.VideoFileViewHolder;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.DirectRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.MessageType;
import com.alreto.aimprosoftchat.mvp.models.PublicRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.RoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.DateUtil;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.views.LinkPreview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static int ITEM_VIEW_TYPE_HEADER_VERY_BEGINNING = 0xf;

    @SuppressWarnings("unused")
    private static final String LOG_TAG = MessageAdapter.class.getCanonicalName();
    protected final ResourceUtils resourceUtils;
    private RoomDataViewModel roomDataViewModel;
    private boolean isJoinButtonVisible;

    public enum NoMessagesInfoType {
        FIRST_INIT,
        NEW_MESSAGE,
        DELETE_MESSAGE
    }

    public interface OnSeekBarAudioChangeCallback {
        void onStopTrackingTouch(int fileProgress, MessageListViewModel messageObj);
    }

    public interface OnShowViewsCallback {
        void onShowFileDownloadActivity(MessageEntity historyView);

        void onShowUrlDownloadActivity(String url);

        void onShowDetailActivity(MessageEntity historyView);

        void onShowViewSnippetActivity(MessageEntity historyView);

        void onShowShareMessageActivity(MessageEntity historyView);

        void onShowLongTapDialog(MessageEntity messageEntity, UserEntity currentUser, RoomView roomObj, String url);

        void showReactionPopup(MessageEntity historyView);

        void onMessageStarOrPinChanged(MessageEntity historyView);

        void onPreviewExpanded(MessageEntity entity);

        void onShowReactionsActivity(ArrayList<ReactionView> reactions, List<EmojiButtonModel> emojiButtonViewsList);

        void onShowUserProfile(long currentUserId);
    }

    public interface OnShowDetailViewsCallback {
        void onShowFileDownloadDetailActivity(MessageEntity historyView);

        void onShowViewSnippetDetailActivity(MessageEntity historyView);

        void onShowReactionPopup(MessageEntity historyView);

        void onShowUserProfile(long currentUserId);
    }

    public interface OnPlayAudioCallback {
        void onPlayBtnClick(MessageListViewModel messageListViewModel);
    }

    public interface OnPresenterCallback {
        void setBorderedBackground(View view);

        void hideBorderedBackground(View view);

        void removePendingMessage(MessageEntity message);

        void loadAvatar(UserEntity entity, ImageView avatarView, boolean small, boolean isCurrentUser);

        void createEmoticonView(MessageListViewModel model, ViewGroup mReactionContainer, MessageEntity historyView, boolean showReactions);

        Drawable getEmotionDrawable(String emoticon, boolean showPlus);

        boolean isPreviewVisible();
    }

    protected ArrayList<MessageListViewModel> dataSet = new ArrayList<>();
    protected long unreadId = -1L;
    protected Set<Long> previewStatePositions = new HashSet<>();
    protected boolean showReactions = false;
    protected Context mContext;
    protected OnShowViewsCallback onShowViewsCallback;
    protected OnShowDetailViewsCallback onShowDetailViewsCallback;
    protected LinkPreview.OnItemClickCallback onItemClickCallback;
    protected LinkPreview.LinkPreviewCallbacks linkPreviewCallback;
    protected OnPresenterCallback onPresenterCallback;
    protected OnPlayAudioCallback onPlayAudioCallback;
    protected OnSeekBarAudioChangeCallback onSeekBarChangeCallback;
    protected View.OnClickListener mListener;
    boolean isDetail;
    private boolean isPreviewCollapsed = false;
    private boolean isScroll = false;
    private boolean isClickEnabled;
    private int highlightedItemPosition = -1;
    private boolean isReverseSort;
    private boolean showHeader = false;
    private boolean showUpperLoader = false;
    private boolean showLowerLoader = false;

    public MessageAdapter(Context context, boolean isReverseSort) {
        resourceUtils = new ResourceUtils(context);
        this.mContext = context;
        this.isClickEnabled = true;
        this.isReverseSort = isReverseSort;
    }

    public void onRepositoryUpdated(List<MessageListViewModel> data) {
        showLowerLoader = false;
        showUpperLoader = false;
        dataSet.clear();
        dataSet.addAll(new ArrayList<>(data));
        sortByType();
        notifyDataSetChanged();
    }

    public void addItem(final MessageListViewModel message) {
        dataSet.add(0, message);
        sortByType();
    }

    public void updateItemByIndex(final int index, final MessageListViewModel message) {
        if (index >= 0) {
            dataSet.set(index, message);
            sortByType();
        }
    }

    public int updateItem(final MessageListViewModel message) {
        int position = getPosition(message.getHistoryView().getId());
        if (position != -1) {
            dataSet.set(position, message);
        }

        return position;
    }

    public void updatePendingItem(final MessageListViewModel message) {
        int pendingPosition = getPendingPosition(message.getHistoryView().getHash());
        if (pendingPosition != -1) {
            dataSet.set(pendingPosition, message);
        }
    }

    public void removeItem(final MessageListViewModel message) {
        int position = getPosition(message.getHistoryView().getId());
        if (position != -1) {
            dataSet.remove(position);
        }
    }

    public void updateDeletedShared(MessageEntity historyView) {
        for (MessageListViewModel model : dataSet) {
            if (model.getHistoryView().getSharedMessage() != null &&
                    model.getHistoryView().getSharedMessage().getId() == historyView.getId()) {
                model.getHistoryView().setSharedMessage(null);
                notifyItemChanged(getPosition(model.getId()));
            }
        }
    }

    public List<MessageListViewModel> getMessagesContentEditedAsShared(MessageEntity editedMessage) {
        List<MessageListViewModel> messages = new ArrayList<>();

        for (MessageListViewModel model : dataSet) {
            if (model.getHistoryView().getSharedMessage() != null &&
                    model.getHistoryView().getSharedMessage().getId() == editedMessage.getId()) {
                messages.add(model);
            }
        }

        return messages;
    }

    public void removePendingItem(final MessageListViewModel message) {
        int pendingPosition = getPendingPosition(message.getHistoryView().getHash());
        if (pendingPosition != -1) {
            dataSet.remove(pendingPosition);
        }
    }


    public void clearAdapter() {
        showLowerLoader = false;
        showUpperLoader = false;
        dataSet.clear();
        notifyDataSetChanged();
    }

    private void sortByType() {
        Collections.sort(dataSet, getMessageStatusComparator());
    }

    private Comparator<MessageListViewModel> getMessageStatusComparator() {
        return (first, second) -> {
            if (isUndelivered(first) && isUndelivered(second)) {
                return Long.compare(second.getHistoryView().getCreated(), first.getHistoryView().getCreated());
            }

            if (isOutgoing(first) && isOutgoing(second)) {
                return Long.compare(second.getHistoryView().getCreated(), first.getHistoryView().getCreated());
            }

            if (isOutgoing(first) && isUndelivered(second)) {
                return 1;
            } else if (isUndelivered(first) && isOutgoing(second)) {
                return -1;
            }

            if (isOutgoing(first)) {
                return -1;
            }

            if (isOutgoing(second)) {
                return 1;
            }

            if (isUndelivered(first)) {
                return -1;
            }

            if (isUndelivered(second)) {
                return 1;
            }

            if (isReverseSort) {
                return Long.compare(second.getHistoryView().getCreated(), first.getHistoryView().getCreated());
            } else {
                return Long.compare(first.getHistoryView().getCreated(), second.getHistoryView().getCreated());
            }
        };
    }


    private boolean isUndelivered(MessageListViewModel message) {
        MessageEntity historyView;
        boolean isUndelivered = false;
        if (message != null && message.getHistoryView() != null) {
            historyView = message.getHistoryView();
            if (!TextUtils.isEmpty(historyView.getDeliveryStatus()) && historyView.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_UNDELIVERED.toString())) {
                isUndelivered = true;
            }
        }
        return isUndelivered;
    }

    private boolean isOutgoing(MessageListViewModel message) {
        MessageEntity historyView;
        boolean isOutgoing = false;
        if (message != null && message.getHistoryView() != null) {
            historyView = message.getHistoryView();
            if (!TextUtils.isEmpty(historyView.getDeliveryStatus()) && (historyView.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_OUTGOING.toString()) || historyView.getDeliveryStatus().equalsIgnoreCase(MessagesStatuses.MESSAGE_STATUS_AUTO_RENEW.toString()))) {
                isOutgoing = true;
            }
        }
        return isOutgoing;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (type == ITEM_VIEW_TYPE_HEADER_VERY_BEGINNING) {
            View rootView = inflater.inflate(R.layout.filler, viewGroup, false);
            holder = new HeaderViewHolder(rootView);
            ((HeaderViewHolder) holder).setOnShowViewsCallback(onShowViewsCallback);
        } else {
            MessageType messageType = MessageType.getTypeById(type);
            View rootView = inflater.inflate(R.layout.message_item_root, viewGroup, false);
            LinearLayout messageContainer = rootView.findViewById(R.id.messageContainer);

            switch (messageType) {
                case TEXT:
                    inflater.inflate(R.layout.item_message_text, messageContainer);
                    holder = new TextMessageViewHolder(rootView);
                    break;
                case STICKER:
                    inflater.inflate(R.layout.item_message_sticker, messageContainer);
                    holder = new StickerMessageViewHolder(rootView);
                    break;
                case SHARED:
                    inflater.inflate(R.layout.item_message_shared, messageContainer);
                    holder = new SharedMessageViewHolder(rootView);
                    break;
                case SYSTEM:
                    inflater.inflate(R.layout.item_message_text_system, messageContainer);
                    holder = new SystemMessageViewHolder(rootView);
                    break;
                case SNIPPET_FILE:
                    View snippetParent = inflater.inflate(R.layout.item_message_file, messageContainer);
                    inflater.inflate(R.layout.item_message_snippet_file, (LinearLayout) snippetParent.findViewById(R.id.extraFileData));
                    holder = new SnippetFileViewHolder(rootView);
                    break;
                case IMAGE_FILE:
                    View imageParent = inflater.inflate(R.layout.item_message_file, messageContainer);
                    inflater.inflate(R.layout.item_message_image_file, (LinearLayout) imageParent.findViewById(R.id.extraFileData));
                    holder = new ImageFileViewHolder(rootView);
                    break;
                case VIDEO_FILE:
                    View videoParent = inflater.inflate(R.layout.item_message_file, messageContainer);
                    inflater.inflate(R.layout.item_message_video_file, (LinearLayout) videoParent.findViewById(R.id.extraFileData));
                    holder = new VideoFileViewHolder(rootView);
                    break;
                case AUDIO_FILE:
                    View audioParent = inflater.inflate(R.layout.item_message_file, messageContainer);
                    inflater.inflate(R.layout.item_message_audio_file, (LinearLayout) audioParent.findViewById(R.id.extraFileData));
                    holder = new AudioFileViewHolder(rootView);
                    break;
                case FILE:
                    inflater.inflate(R.layout.item_message_file, messageContainer);
                    holder = new FileMessageViewHolder(rootView);
                    break;
                case TEXT_WITH_PREVIEW:
                    View textParent = inflater.inflate(R.layout.item_message_text, messageContainer);
                    inflater.inflate(R.layout.item_message_with_preview, (LinearLayout) textParent.findViewById(R.id.previewUrlContainer));
                    holder = new TextWithPreviewViewHolder(rootView);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown type of message " + messageType.getName());
            }
        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int size = dataSet != null ? dataSet.size() : 0;
        if (showHeader && position == size) {
            return ITEM_VIEW_TYPE_HEADER_VERY_BEGINNING;
        }

        if (dataSet != null && position < dataSet.size() && dataSet.get(position) != null && dataSet.get(position).getMessageType() != null) {
            return dataSet.get(position).getMessageType().getId();
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position >= getItemCount()) {
            ErrorReportingTool.report(new Exception("Message position is out of bounds"));
        } else if (holder instanceof HeaderViewHolder) {
            bindHeaderViewHolder((HeaderViewHolder) holder);
        } else if (holder instanceof BaseItemMessageViewHolder) {
            bindMessageViewHolder((BaseItemMessageViewHolder) holder, position, payloads);
        }
    }

    private void bindHeaderViewHolder(HeaderViewHolder holder) {
        if (roomDataViewModel != null) {
            holder.bind(roomDataViewModel);
        }
    }

    private void bindMessageViewHolder(BaseItemMessageViewHolder holder, int position, List<Object> payloads) {
        int realPosition = position;
        MessageListViewModel messageListViewModel = dataSet.get(realPosition);
        if (MessageType.SHARED.getName().equals(messageListViewModel.getHistoryView().getMessageType()) &&
                !MessageType.SHARED.equals(messageListViewModel.getMessageType())) {
            return;
        }
        MessageEntity historyObj = messageListViewModel.getHistoryView();

        if (messageListViewModel.getPinnedByUser() != null) {
            historyObj.setPinnedBy(messageListViewModel.getPinnedByUser().getId());
        }

        RoomView roomObj = messageListViewModel.getRoomView();
        UserEntity currentUser = messageListViewModel.getCurrentUser();
        holder.setReactionShown(showReactions() && (historyObj.getReactions() != null && !historyObj.getReactions().isEmpty()));

        boolean needAnimate = highlightedItemPosition != -1 && highlightedItemPosition == realPosition;
        holder.setNeedAnimate(needAnimate);
        if (needAnimate) {
            highlightedItemPosition = -1;
        }

        boolean needMerge = checkMergeMessage(realPosition, historyObj);
        holder.setNeedMergeMessage(needMerge);
        holder.setOnPresenterCallback(onPresenterCallback);
        holder.setOnAvatarClick(getShowUserClickListener(historyObj, messageListViewModel.getSender()));
        holder.setDetailClickListener(getDetailClickListener(historyObj, roomObj, currentUser, null));
        holder.setOnLongClickListener(getLongClickListener(historyObj, currentUser, roomObj, null));
        holder.setIsDetail(isDetail);

        holder.setIsClickEnabled(isClickEnabled);
        holder.setIsJoinButtonVisible(isJoinButtonVisible());
        if (previewStatePositions.contains(historyObj.getId())) {
            holder.setIsPreviewCollapsed(!isPreviewCollapsed);
        } else {
            holder.setIsPreviewCollapsed(isPreviewCollapsed);
        }

        holder.setItemPosition(position);
        switch (messageListViewModel.getMessageType()) {
            case STICKER:
                break;
            case FILE:
                ((FileMessageViewHolder) holder).setOnItemClickListener(getOnItemClickListener(historyObj, roomObj, currentUser));
                break;
            case SNIPPET_FILE:
                ((SnippetFileViewHolder) holder).setOnItemClickListener(getOnItemClickListener(historyObj, roomObj, currentUser));
                break;
            case IMAGE_FILE:
                ((ImageFileViewHolder) holder).setLinkPreviewCallback(linkPreviewCallback);
                ((ImageFileViewHolder) holder).setOnImagePreviewClick(onItemClickCallback);
                ((ImageFileViewHolder) holder).setOnItemClickListener(getOnItemClickListener(historyObj, roomObj, currentUser));
                ((ImageFileViewHolder) holder).setOnImageExpandListener(getOnImageExpandListener());
                ((ImageFileViewHolder) holder).setOnImageCollapseListener(geOnImageCollapseListener());
                break;
            case VIDEO_FILE:
                ((VideoFileViewHolder) holder).setLinkPreviewCallback(linkPreviewCallback);
                ((VideoFileViewHolder) holder).setOnImagePreviewClick(onItemClickCallback);
                ((VideoFileViewHolder) holder).setOnItemClickListener(getOnItemClickListener(historyObj, roomObj, currentUser));
                ((VideoFileViewHolder) holder).setOnImageExpandListener(getOnImageExpandListener());
                ((VideoFileViewHolder) holder).setOnImageCollapseListener(geOnImageCollapseListener());
                break;
            case AUDIO_FILE:
                ((AudioFileViewHolder) holder).onSeekBarChangeCallback(onSeekBarChangeCallback);
                ((AudioFileViewHolder) holder).setOnPlayAudioClick(getAudioPlayClickListener(messageListViewModel));
                ((AudioFileViewHolder) holder).setOnItemClickListener(getOnItemClickListener(historyObj, roomObj, currentUser));
                break;
            case TEXT:
                break;
            case TEXT_WITH_PREVIEW:
                ((TextWithPreviewViewHolder) holder).setOnImagePreviewClick(onItemClickCallback);
                ((TextWithPreviewViewHolder) holder).setLinkPreviewCallback(linkPreviewCallback);
                ((TextWithPreviewViewHolder) holder).setOnImageExpandListener(getOnImageExpandListener());
                ((TextWithPreviewViewHolder) holder).setOnImageCollapseListener(geOnImageCollapseListener());
                break;
            case SHARED:
                ((SharedMessageViewHolder) holder).setCitationClickListener(getCitationClickListener(historyObj));
                break;
            case SYSTEM:
                break;
            default:
                break;
        }

        List<Object> updatePayloadsTypes = new ArrayList<>();
        if (payloads.isEmpty()) {
            updatePayloadsTypes.add(UpdatePayloadsType.ALL);
        } else {
            updatePayloadsTypes.addAll(payloads);
        }

        holder.bind(messageListViewModel, updatePayloadsTypes);
    }

    public void setShowUpperLoader(boolean showUpperLoader) {
        this.showUpperLoader = showUpperLoader;
    }

    public boolean isUpperLoaderShown() {
        return showUpperLoader;
    }

    public void setShowLowerLoader(boolean showLowerLoader) {
        this.showLowerLoader = showLowerLoader;
    }

    public boolean isLowerLoaderShown() {
        return showLowerLoader;
    }

    public void setRoomData(RoomDataViewModel directData) {
        roomDataViewModel = directData;
    }

    private boolean checkMergeMessage(int position, MessageEntity historyObj) {
        boolean mergeMessage = false;
        if (position >= 0 && position + 1 <= dataSet.size() - 1) {
            MessageEntity nextObjHistoryObj = dataSet.get(position + 1).getHistoryView();
            if (mContext instanceof ChatActivity && isPreviousMessageHasSameSender(nextObjHistoryObj, historyObj)) {
                mergeMessage = historyObj.getCreated() - nextObjHistoryObj.getCreated() < 4 * 60 * 1000;
            }
        }
        return mergeMessage;
    }

    private boolean isPreviousMessageHasSameSender(MessageEntity other, MessageEntity current) {
        return other.getSender() == current.getSender() && !other.isSystem();
    }

    public int getItemPositionInDataSet(MessageListViewModel object) {
        return getPosition(object.getHistoryView().getId());
    }

    public int getPendingItemPositionInDataSet(String uid) {
        return getPendingPosition(uid);
    }

    @Override
    public int getItemCount() {
        int size = dataSet != null ? dataSet.size() : 0;
        if (showHeader) {
            size += 1;
        }
        return size;
    }

    public void animatePosition(MessageEntity entity) {
        if (entity != null) {
            highlightedItemPosition = getPosition(entity.getId());
            notifyItemChanged(highlightedItemPosition);
        }
    }

    public int getPosition(final long id) {
        MessageEntity historyEntity;
        for (int i = 0; i < dataSet.size(); i++) {
            historyEntity = dataSet.get(i).getHistoryView();
            if (historyEntity != null && historyEntity.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public int getPendingPosition(final String uid) {
        MessageEntity historyEntity;
        for (int i = dataSet.size() - 1; i >= 0; i--) {
            historyEntity = dataSet.get(i).getHistoryView();
            if (historyEntity != null && TextUtils.equals(historyEntity.getHash(), uid)) {
                return i;
            }
        }
        return -1;
    }

    public long getFirstUnreadMessageId() {
        return unreadId;
    }

    public void setFirstUnreadMessageId(long messageId) {
        if (this.unreadId != messageId) {
            this.unreadId = messageId;
            notifyDataSetChanged();
        }
    }

    protected boolean showReactions() {
        return showReactions;
    }

    protected View.OnLongClickListener getLongClickListener(final MessageEntity historyObj,
                                                            final UserEntity userObj,
                                                            final RoomView roomObj,
                                                            String extra) {
        return null;
    }

    protected View.OnClickListener getShowUserClickListener(final MessageEntity historyObj,
                                                           final UserEntity userObj) {
        return getOnItemClickListener(historyObj, null, userObj);
    }

    protected View.OnClickListener getCitationClickListener(MessageEntity historyObj) {

        return getOnItemClickListener(historyObj, null, null);
    }

    protected View.OnClickListener getDetailClickListener(MessageEntity historyObj, RoomView roomObj,
                                                          UserEntity userObj, String extra) {
        return getOnItemClickListener(historyObj, roomObj, null);
    }

    protected View.OnClickListener getOnItemClickListener(final MessageEntity historyObj,
                                                          final RoomView roomObj,
                                                          final UserEntity userObj) {
        return view -> {
            view.setTag(historyObj);
            if (mListener != null) {
                mListener.onClick(view);
            }
        };
    }

    private OnImageExpandListener getOnImageExpandListener() {
        return entity -> {
            long id = entity.getId();
            if (isPreviewCollapsed) {
                previewStatePositions.add(id);
            } else {
                previewStatePositions.remove(id);
            }
            if (null != onShowViewsCallback) {
                onShowViewsCallback.onPreviewExpanded(entity);
            }
        };
    }

    private OnImageCollapseListener geOnImageCollapseListener() {
        return entity -> {
            long id = entity.getId();

            if (isPreviewCollapsed) {
                previewStatePositions.remove(id);
            } else {
                previewStatePositions.add(id);
            }
        };
    }


    private View.OnClickListener getAudioPlayClickListener(final MessageListViewModel messageObj) {
        return isClickEnabled() ? view -> {
            if (onPlayAudioCallback != null) {
                onPlayAudioCallback.onPlayBtnClick(messageObj);
            }
        } : null;
    }

    public Context getContext() {
        return mContext;
    }

    public ArrayList<MessageListViewModel> getDataSet() {
        return dataSet;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    public void enableClick() {
        isClickEnabled = true;
    }

    public void disableClick() {
        isClickEnabled = false;
    }

    public boolean isClickEnabled() {
        return isClickEnabled;
    }

    boolean isScrolled() {
        return isScroll;
    }

    public boolean isJoinButtonVisible() {
        return isJoinButtonVisible;
    }

    public void setIsScrolled(boolean isScroll) {
        this.isScroll = isScroll;
    }

    public void setOnItemClickCallback(LinkPreview.OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public void setLinkPreviewCallback(LinkPreview.LinkPreviewCallbacks linkPreviewCallback) {
        this.linkPreviewCallback = linkPreviewCallback;
    }

    public void setOnReactionsUserClickedCallback(OnShowViewsCallback onShowViewsCallback) {
        this.onShowViewsCallback = onShowViewsCallback;
    }

    public void setOnDetailReactionsClickCallback(OnShowDetailViewsCallback onShowDetailViewsCallback) {
        this.onShowDetailViewsCallback = onShowDetailViewsCallback;
    }

    public void setOnPresenterCallback(OnPresenterCallback onPresenterCallback) {
        this.onPresenterCallback = onPresenterCallback;
    }

    public void setOnPlayAudioClickCallback(OnPlayAudioCallback onPlayAudioCallback) {
        this.onPlayAudioCallback = onPlayAudioCallback;
    }

    public void setOnSeekBarChangeCallback(OnSeekBarAudioChangeCallback onSeekBarChangeCallback) {
        this.onSeekBarChangeCallback = onSeekBarChangeCallback;
    }

    public void setShowHeader(boolean showHeader) {
        if (this.showHeader != showHeader) {
            this.showHeader = showHeader;
        }
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setCollapsedPreview(boolean collapsed) {
        isPreviewCollapsed = collapsed;
        previewStatePositions.clear();
    }

    public void setJoinButtonVisibility(boolean isJoinButtonVisible) {
        this.isJoinButtonVisible = isJoinButtonVisible;
    }


    public void notifyHeader() {
        int count = getItemCount();
        if (count > 0) {
            notifyItemInserted(count);
            notifyItemRangeChanged(count - 1, 2);
        } else {
            notifyDataSetChanged();
        }
    }

    public void notifyTheVeryBeginning(NoMessagesInfoType eventType) {
        int count = getItemCount();

        if (showHeader) {
            switch (eventType) {
                case FIRST_INIT:
                    setNoMessagesInfo(count, count <= 1);
                    break;
                case NEW_MESSAGE:
                    setNoMessagesInfo(count, false);
                    break;
                case DELETE_MESSAGE:
                    if (count == 1) {
                        setNoMessagesInfo(count, true);
                    }
                    break;
            }
        }
    }

    private void setNoMessagesInfo(int count, boolean noMessagesInfoIsNeeded) {
        int currentType = roomDataViewModel.getType();

        // type 0 is a direct room, type 1 a public room
        if (currentType == RoomDataViewModel.DIRECT_ROOM_VIEW_MODEL) {
            DirectRoomDataViewModel roomData = (DirectRoomDataViewModel) roomDataViewModel;
            if (roomData.isNoMessagesInfoNeeded() != noMessagesInfoIsNeeded) {
                roomData.setNoMessagesInfoNeeded(noMessagesInfoIsNeeded);
                notifyItemChanged(count - 1);
            }
        } else if (RoomDataViewModel.PUBLIC_ROOM_VIEW_MODEL == currentType) {
            PublicRoomDataViewModel roomData = (PublicRoomDataViewModel) roomDataViewModel;
            if (roomData.isNoMessagesInfoNeeded() != noMessagesInfoIsNeeded) {
                roomData.setNoMessagesInfoNeeded(noMessagesInfoIsNeeded);
                notifyItemChanged(count - 1);
            }
        }
    }

    private boolean isSeparatorAvailable(List<MessageListViewModel> messages, MessageEntity messageEntity, int index) {
        boolean isUnreadAvailable = unreadId > 0;
        boolean isUnreadMessage = messageEntity.getId() == unreadId;
        boolean isLastMessage = index == messages.size() - 1;
        boolean isOnePrecedingOfUnreadMessage =
                messages.size() > 1 && index == messages.size() - 2 && messages.get(messages.size() - 1).getId() == unreadId;

        return isUnreadAvailable && ((isUnreadMessage && !isLastMessage) || (isOnePrecedingOfUnreadMessage));
    }

    List<Section> getHeaderSections(List<MessageListViewModel> messages) {
        List<Section> sections = new ArrayList<>();
        String tempDate = "";
        long tempCreated = -1;

        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageEntity messageEntity = messages.get(i).getHistoryView();

            if (tempCreated == -1
                    || DateUtil.isDifferentDay(tempCreated, messages.get(i).getHistoryView().getCreated())
                    || DateUtils.isToday(messageEntity.getCreated())
                    || unreadId > 0) {
                String currentDate = FormatUtils.getFormattedDate(messageEntity.getCreated(), FormatUtils.DateFormat.YYMMDD);
                if (!TextUtils.equals(tempDate, currentDate)) {
                    tempDate = currentDate;
                    tempCreated = messageEntity.getCreated();
                    sections.add(new Section(i + 1, FormatUtils.formatDateToRelative(getContext(),
                            messageEntity.getCreated()), null, messageEntity.getId()));
                }

                if (isSeparatorAvailable(messages, messageEntity, i)) {
                    int msgPosition = i + 1;
                    if (sections.size() >= 1 && sections.get(sections.size() - 1).firstPosition == msgPosition) {
                        String newMessagesText = resourceUtils.getString(R.string.new_messages_title) + ", "
                                + FormatUtils.formatDateToRelative(getContext(), messageEntity.getCreated());
                        sections.set(sections.size() - 1, new Section(msgPosition, null, newMessagesText, messageEntity.getId()));
                    } else {
                        String newMessagesText = resourceUtils.getString(R.string.new_messages_title);
                        sections.add(new Section(msgPosition, null, newMessagesText, messageEntity.getId()));
                    }
                }
            }
            if (i == messages.size() - 1 && showUpperLoader) {
                sections.add(new Section(i + 1, "", "", messageEntity.getId(), false, true));
            }
            if (i == 0 && showLowerLoader) {
                sections.add(new Section(i, "", "", messageEntity.getId(), true, false));
            }
        }
        return sections;
    }

    public List<Section> getHeaderSections() {
        return getHeaderSections(dataSet);
    }
}
