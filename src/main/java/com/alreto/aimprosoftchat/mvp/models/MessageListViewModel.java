/*
 * Wraps one chat message entity together with what a list row needs to show it: the users
 * involved, the room, parsed text, reaction buttons, link previews, and file or sticker data. It
 * can be passed between Android components as a Parcelable. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so the two methods must always be changed together.
 * Identity comes from the wrapped MessageEntity: getId falls back to -1 when there is none, and
 * equals and hashCode delegate to it.
 */
package com.alreto.aimprosoftchat.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.repositories.Identifiable;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel для сообщений в списке сообщений.
 */
public class MessageListViewModel implements Parcelable, Identifiable {
    /**
     * The wrapped message that getId, equals and hashCode all read, so equals and hashCode need it
     * to be set before they are called.
     */
    private MessageEntity historyView;

    private UserEntity sender;
    private UserEntity currentUser;
    private UserEntity sharedMessageSender;
    private UserEntity pinnedByUser;
    private RoomView roomView;

    /**
     * Written to the parcel as its getName string and restored with MessageType.valueOf. This
     * round trip works because each constant's name string equals its Java name (FILE writes
     * "FILE"). It must be non-null when the model is parcelled, since getName is called on it.
     */
    private MessageType messageType;
    /**
     * Written with TextUtils.writeToParcel, which keeps its spans, and read back through
     * TextUtils.CHAR_SEQUENCE_CREATOR.
     */
    private SpannableString parsedMessage;
    /**
     * Not written to the parcel, so a copy restored from a Parcel starts with this null.
     */
    private SpannableString parsedSharedText;
    private int maxVisibleReactionCount;
    private String fileSizeText;

    /**
     * Written with an empty list in place of null and read into a fresh ArrayList, so after
     * unparcelling it is never null; hasPreview tests it.
     */
    private List<PreviewModel> previewList;

    /**
     * Список {@link EmojiButtonModel}.
     */
    private List<EmojiButtonModel> reactionsViewModels;
    private EmojiButtonModel addBtnReactionViewModel;
    private EmojiButtonModel dotsBtnReactionViewModel;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false; reading treats any nonzero byte as
     * true.
     */
    private boolean isMessagePendingAndNotUndelivered;

    private String stickerUrl;
    private String fileUrl;
    private String filePreviewUrl;
    private int fileIconResource;

    @Override
    public long getId() {
        // -1 stands for a model with no message yet, so Identifiable callers still get a value
        // before setHistoryView is called.
        return getHistoryView() == null ? -1L : getHistoryView().getId();
    }

    /**
     * Android looks up this field by its CREATOR name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<MessageListViewModel> CREATOR = new Parcelable.Creator<MessageListViewModel>() {
        @Override
        public MessageListViewModel createFromParcel(Parcel source) {
            return new MessageListViewModel(source);
        }

        @Override
        public MessageListViewModel[] newArray(int size) {
            return new MessageListViewModel[size];
        }
    };

    /**
     * Leaves every field at its default, so historyView is null and getId returns -1 until
     * setHistoryView is called.
     */
    public MessageListViewModel() {
    }

    /**
     * Reads back in writeToParcel's order: six parcelables, four strings, the icon int, the type
     * name, the reaction list, two serializable buttons, the pending byte, the parsed text, the
     * preview list and the reaction count. Reordering either side alone shifts every later read.
     */
    protected MessageListViewModel(Parcel in) {
        this.historyView = in.readParcelable(MessageEntity.class.getClassLoader());
        this.sender = in.readParcelable(UserEntity.class.getClassLoader());
        this.currentUser = in.readParcelable(UserEntity.class.getClassLoader());
        this.sharedMessageSender = in.readParcelable(UserEntity.class.getClassLoader());
        this.pinnedByUser = in.readParcelable(UserEntity.class.getClassLoader());
        this.roomView = in.readParcelable(RoomView.class.getClassLoader());

        this.stickerUrl = in.readString();
        this.fileUrl = in.readString();
        this.filePreviewUrl = in.readString();
        this.fileSizeText = in.readString();
        this.fileIconResource = in.readInt();
        this.messageType = MessageType.valueOf(in.readString());

        // Read into a new list, so the field is non-null even when an empty list was written in
        // place of null.
        this.reactionsViewModels = new ArrayList<>();
        in.readList(reactionsViewModels, EmojiButtonModel.class.getClassLoader());
        // written with writeSerializable, so read back the same way
        this.addBtnReactionViewModel = (EmojiButtonModel) in.readSerializable();
        this.dotsBtnReactionViewModel = (EmojiButtonModel) in.readSerializable();

        this.isMessagePendingAndNotUndelivered = in.readByte() != 0;
        this.parsedMessage = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);

        this.previewList = new ArrayList<>();
        in.readList(previewList, PreviewModel.class.getClassLoader());
        this.maxVisibleReactionCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class, so readParcelable can rebuild it
        // with the class loader passed on the reading side.
        dest.writeParcelable(this.historyView, flags);
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.currentUser, flags);
        dest.writeParcelable(this.sharedMessageSender, flags);
        dest.writeParcelable(this.pinnedByUser, flags);
        dest.writeParcelable(this.roomView, flags);

        dest.writeString(this.stickerUrl);
        dest.writeString(this.fileUrl);
        dest.writeString(this.filePreviewUrl);
        dest.writeString(this.fileSizeText);
        dest.writeInt(this.fileIconResource);
        dest.writeString(this.messageType.getName());

        // An empty list stands in for null, so the reader, which always expects a list at this
        // point, stays in step.
        dest.writeList(this.reactionsViewModels == null ? new ArrayList<>() : reactionsViewModels);
        dest.writeSerializable(this.addBtnReactionViewModel);
        dest.writeSerializable(this.dotsBtnReactionViewModel);
        dest.writeByte(this.isMessagePendingAndNotUndelivered ? (byte) 1 : (byte) 0);

        TextUtils.writeToParcel(this.parsedMessage, dest, flags);
        dest.writeList(previewList == null ? new ArrayList<>() : previewList);
        dest.writeInt(maxVisibleReactionCount);
    }

    public MessageEntity getHistoryView() {
        return historyView;
    }

    public void setHistoryView(MessageEntity historyView) {
        this.historyView = historyView;
    }

    public List<EmojiButtonModel> getReactionsViewModels() {
        return reactionsViewModels;
    }

    public void setReactionsViewModels(List<EmojiButtonModel> reactionsViewModels) {
        this.reactionsViewModels = reactionsViewModels;
    }

    public EmojiButtonModel getAddBtnReactionViewModel() {
        return addBtnReactionViewModel;
    }

    public void setAddBtnReactionViewModel(EmojiButtonModel addBtnReactionViewModel) {
        this.addBtnReactionViewModel = addBtnReactionViewModel;
    }

    public EmojiButtonModel getDotsBtnReactionViewModel() {
        return dotsBtnReactionViewModel;
    }

    public void setDotsBtnReactionViewModel(EmojiButtonModel dotsBtnReactionViewModel) {
        this.dotsBtnReactionViewModel = dotsBtnReactionViewModel;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    public int getFileIconResource() {
        return fileIconResource;
    }

    public void setFileIconResource(int fileIconResource) {
        this.fileIconResource = fileIconResource;
    }

    public String getFilePreviewUrl() {
        return filePreviewUrl;
    }

    public void setFilePreviewUrl(String filePreviewUrl) {
        this.filePreviewUrl = filePreviewUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public UserEntity getSender() {
        return sender;
    }

    public void setSender(UserEntity sender) {
        this.sender = sender;
    }

    public UserEntity getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserEntity currentUser) {
        this.currentUser = currentUser;
    }

    public UserEntity getSharedMessageSender() {
        return sharedMessageSender;
    }

    public void setSharedMessageSender(UserEntity sharedMessageSender) {
        this.sharedMessageSender = sharedMessageSender;
    }

    public UserEntity getPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(UserEntity pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }

    public RoomView getRoomView() {
        return roomView;
    }

    public void setRoomView(RoomView roomView) {
        this.roomView = roomView;
    }

    public int getMaxVisibleReactionCount() {
        return maxVisibleReactionCount;
    }

    public void setMaxVisibleReactionCount(int maxVisibleReactionCount) {
        this.maxVisibleReactionCount = maxVisibleReactionCount;
    }

    public boolean isMessagePendingAndNotUndelivered() {
        return isMessagePendingAndNotUndelivered;
    }

    public void setMessagePendingAndNotUndelivered(boolean messagePendingAndNotUndelivered) {
        isMessagePendingAndNotUndelivered = messagePendingAndNotUndelivered;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public SpannableString getParsedMessage() {
        return parsedMessage;
    }

    public void setParsedMessage(SpannableString parsedMessage) {
        this.parsedMessage = parsedMessage;
    }

    public SpannableString getParsedSharedText() {
        return parsedSharedText;
    }

    public void setParsedSharedText(SpannableString parsedSharedText) {
        this.parsedSharedText = parsedSharedText;
    }

    public List<PreviewModel> getPreviewList() {
        return previewList;
    }

    public void setPreviewList(List<PreviewModel> previewList) {
        this.previewList = previewList;
    }

    public String getFileSizeText() {
        return fileSizeText;
    }

    public void setFileSizeText(String fileSizeText) {
        this.fileSizeText = fileSizeText;
    }

    /**
     * True only for a non-null list with at least one element; an empty list restored from a
     * parcel gives false.
     */
    public boolean hasPreview() {
        return getPreviewList() != null && getPreviewList().size() > 0;
    }

    @Override
    public boolean equals(Object model) {
        if (this == model) return true;
        if (model == null || getClass() != model.getClass()) return false;
        MessageListViewModel viewModel = (MessageListViewModel) model;
        // Two models are equal when their wrapped messages are equal by MessageEntity.equals;
        // reactions, parsed text and the other fields are ignored.
        return getHistoryView().equals(viewModel.getHistoryView());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit message id into an int by XOR of its high and low halves, then mixes in
        // the message text's hash with the usual 31 multiplier. For example, id 5 gives 5 ^ 0 = 5,
        // and the result is then 31 * 5 plus the text hash.
        int result = (int) (getHistoryView().getId() ^ (getHistoryView().getId() >>> 32));
        result = 31 * result + getHistoryView().getMessage().hashCode();
        return result;
    }
}
