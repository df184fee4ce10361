package com.alreto.aimprosoftchat.mvp.models;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.LeftDrawerFlexibleRoomlistAdapter;
import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Row item for one room in a sectioned, filterable room list; it is grouped under a
 * LeftDrawerRoomlistHeaderItem and rebuilt in parts through LeftDrawerModelPayloads.
 */
public class GeneralRoomlistViewModel extends AbstractSectionableItem<GeneralRoomlistViewModel.LeftDrawerItemRoomlistHolder, LeftDrawerRoomlistHeaderItem> implements IFilterable<String> {

    private String roomName;
    private Drawable roomIcon;
    private RoomView room;
    private boolean isRoomDisabled;
    private boolean isRoomMuted;
    private boolean isContainsUnread;
    private boolean isSubscribedToRelatedRoom;
    private boolean isRelatedRoomDeleted;
    private UserEntity directInterlocutor;

    private int unreadMessagesCount;
    /**
     * -1 means no position has been recorded yet.
     */
    private int positionInsideHeaderBeforeRemoving = -1;

    private GeneralRoomListModelCallback generalRoomListModelCallback;

    private int mutedColor;
    private boolean isDirectLocked;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Drawable getRoomIcon() {
        return roomIcon;
    }

    public void setRoomIcon(Drawable roomIcon) {
        this.roomIcon = roomIcon;
    }

    public RoomView getRoom() {
        return room;
    }

    public void setRoom(RoomView room) {
        this.room = room;
    }

    public void setRoomDisabled(boolean roomDisabled) {
        this.isRoomDisabled = roomDisabled;
    }

    public boolean isRoomMuted() {
        return isRoomMuted;
    }

    public void setRoomMuted(boolean roomMuted) {
        isRoomMuted = roomMuted;
    }

    public int getMutedColor() {
        return mutedColor;
    }

    public void setMutedColor(int mutedColor) {
        this.mutedColor = mutedColor;
    }

    public boolean isContainsUnread() {
        return isContainsUnread;
    }

    public void setContainsUnread(boolean containsUnread) {
        isContainsUnread = containsUnread;
    }

    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    public void setUnreadMessagesCount(int unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    public GeneralRoomListModelCallback getGeneralRoomListModelCallback() {
        return generalRoomListModelCallback;
    }

    public GeneralRoomlistViewModel setGeneralRoomListModelCallback(GeneralRoomListModelCallback generalRoomListModelCallback) {
        this.generalRoomListModelCallback = generalRoomListModelCallback;
        return this;
    }

    public boolean isSubscribedToRelatedRoom() {
        return isSubscribedToRelatedRoom;
    }

    public GeneralRoomlistViewModel setSubscribedToRelatedRoom(boolean subscribedToRelatedRoom) {
        isSubscribedToRelatedRoom = subscribedToRelatedRoom;
        return this;
    }

    public boolean isRelatedRoomDeleted() {
        return isRelatedRoomDeleted;
    }

    public GeneralRoomlistViewModel setRelatedRoomDeleted(boolean relatedRoomDeleted) {
        isRelatedRoomDeleted = relatedRoomDeleted;
        return this;
    }

    public UserEntity getDirectInterlocutor() {
        return directInterlocutor;
    }

    public GeneralRoomlistViewModel setDirectInterlocutor(UserEntity directInterlocutor) {
        this.directInterlocutor = directInterlocutor;
        return this;
    }

    public int getPositionInsideHeaderBeforeRemoving() {
        return positionInsideHeaderBeforeRemoving;
    }

    public void setPositionInsideHeaderBeforeRemoving(int positionInsideHeaderBeforeRemoving) {
        this.positionInsideHeaderBeforeRemoving = positionInsideHeaderBeforeRemoving;
    }

    public GeneralRoomlistViewModel(LeftDrawerRoomlistHeaderItem header) {
        super(header);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof GeneralRoomlistViewModel)) return false;

        GeneralRoomlistViewModel c = (GeneralRoomlistViewModel) obj;

        // Temporary rooms are matched by name and all others by room id. The room must be set, or
        // this throws.
        if (getRoom().isTemp()) {
            return Objects.equals(roomName, c.roomName);
        } else {
            return Objects.equals(room.getId(), c.getRoom().getId());
        }
    }

    @Override
    public LeftDrawerItemRoomlistHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LeftDrawerItemRoomlistHolder(view, (LeftDrawerFlexibleRoomlistAdapter) adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LeftDrawerItemRoomlistHolder holder, int position, List<Object> payloads) {

        Context context = holder.itemView.getContext();
        RoomView room = getRoom();
        String name = room.getName();

        // Holders are reused, so the background is cleared on every bind, including partial ones.
        holder.itemView.setBackground(null);

        // A null or empty payload list means a full bind. Otherwise only the parts named in the
        // payloads are rebound, and the rest of the row keeps what it showed before.
        if (isPayloadsNullOrEmpty(payloads) || payloads.contains(LeftDrawerModelPayloads.CURRENT_ROOM_INDICATOR)) {
            // The callback must be set before binding. It is called here without a null check.
            if (getGeneralRoomListModelCallback().isCurrentRoom(room.getId())) {
                holder.selectedRoom.setVisibility(View.VISIBLE);
            } else {
                holder.selectedRoom.setVisibility(View.INVISIBLE);
            }

        }

        if (isPayloadsNullOrEmpty(payloads) || payloads.contains(LeftDrawerModelPayloads.ICON_UNREAD)) {

            // The counter is hidden and its width reset first, so a reused holder does not keep an
            // earlier counter or its wrap-content width.
            holder.iconUnread.setVisibility(View.INVISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.iconUnread.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.msg_count_icon_width);
            holder.iconUnread.setLayoutParams(params);

            if (isContainsUnread()) {
                configureUnreadCounter(context, holder, params);
            }
        }

        if (isPayloadsNullOrEmpty(payloads) || payloads.contains(LeftDrawerModelPayloads.ROOM_NAME)) {

            // The trimmed name can be replaced just below by the current-user title.
            holder.roomName.setText(name.trim());

            // Typeface and colour are reset before the locked and muted checks, since a reused
            // holder may still be bold or grey.
            holder.roomName.setTypeface(null, Typeface.NORMAL);

            if (isDirectLocked()) {
                holder.roomName.setTextColor(getMutedColor());
            } else {
                holder.roomName.setTextColor(context.getResources().getColor(R.color.colorWhiteText));
            }

            if (getGeneralRoomListModelCallback().isCurrentUser(name)) {
                String userTitle = context.getResources().getString(R.string.current_user_room_header);
                String finalUserTitle = String.format(Locale.getDefault(), context.getString(R.string.current_user_title_template), name, userTitle);
                holder.roomName.setText(finalUserTitle);
            }

            // Muted is applied after the locked and default colours, so it wins. Bold is used only
            // when the room is both muted and has unread messages.
            if (isRoomMuted()) {
                holder.roomName.setTextColor(getMutedColor());
                if (isContainsUnread()) {
                    holder.roomName.setTypeface(null, Typeface.BOLD);
                }
            }
        }

        if (isPayloadsNullOrEmpty(payloads) || payloads.contains(LeftDrawerModelPayloads.ITEM_ICON)) {

            Drawable icon;

            // Only muted public or private rooms that are not direct get the muted icons. All
            // other rooms use the icon stored on this model.
            if (room.isPublic() && isRoomMuted() && !room.isDirect()) {
                icon = ContextCompat.getDrawable(context, R.drawable.ic_hashtag_mute);
            } else if (room.isPrivate() && isRoomMuted() && !room.isDirect()) {
                icon = ContextCompat.getDrawable(context, R.drawable.ic_lock_mute);
            } else {
                icon = getRoomIcon();
            }

            holder.itemIcon.setImageDrawable(icon);

        }

        // The description and click listener are set only on a full bind. The lambda captures the
        // room from that bind, and partial updates keep it.
        if (isPayloadsNullOrEmpty(payloads)) {
            holder.itemView.setContentDescription(name);
            holder.itemView.setOnClickListener(view -> {
                if (holder.listener != null) {
                    holder.listener.onItemClick(room);
                }
            });
        }
    }

    private boolean isPayloadsNullOrEmpty(List<Object> payloads) {
        return payloads == null || payloads.isEmpty();
    }

    private void configureUnreadCounter(Context context, LeftDrawerItemRoomlistHolder holder, RelativeLayout.LayoutParams params) {
        Drawable drawable;
        int textColor;
        if (isMuted(this)) {
            drawable = ContextCompat.getDrawable(context, R.drawable.bordered_bg_counter_gray);
            textColor = ContextCompat.getColor(context, R.color.muteNotificationCounterText);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.bordered_bg_counter);
            textColor = ContextCompat.getColor(context, R.color.colorWhiteText);
        }

        // The counter is made visible only inside this check. Otherwise it stays hidden from the
        // reset in bindViewHolder.
        if (drawable != null && textColor != -1) {

            holder.iconUnread.setVisibility(View.VISIBLE);

            // 1000 or more needs four or more digits, so the fixed width gives way to
            // wrap-content.
            if (getUnreadMessagesCount() > 999) {
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                holder.iconUnread.setLayoutParams(params);
            }
            holder.iconUnread.setBackground(drawable);
            holder.iconUnread.setTextColor(textColor);
            holder.iconUnread.setText(String.valueOf(getUnreadMessagesCount()));

        }
    }

    private boolean isMuted(GeneralRoomlistViewModel roomEntity) {
        return roomEntity.isRoomMuted();
    }

    @Override
    public int hashCode() {
        return Objects.hash(room.getId()) +
                Objects.hash(roomName) +
                Objects.hash(isRoomMuted) +
                Objects.hash(isSubscribedToRelatedRoom) +
                Objects.hash(unreadMessagesCount);
    }

    public boolean isDirectLocked() {
        return isDirectLocked;
    }

    public void setDirectLocked(boolean directLocked) {
        isDirectLocked = directLocked;
    }

    /**
     * A null room never matches. Private rooms the user is not subscribed to are always filtered
     * out.
     */
    @Override
    public boolean filter(String constraint) {

        RoomView room = getRoom();

        if (room != null) {

            if (getRoom().isPrivate() && !isSubscribedToRelatedRoom) {
                return false;
            }

            // The constraint is quoted so regex symbols match literally, and matching ignores
            // case.
            Pattern pattern = Pattern.compile(Pattern.quote(constraint), Pattern.CASE_INSENSITIVE);

            boolean contains = pattern.matcher(getRoomName()).find();

            // A direct room with a known interlocutor matches only on first name, last name or
            // username. Its room name result is discarded.
            if (getRoom().isDirect() && getDirectInterlocutor() != null) {

                boolean firstNameMatches = getDirectInterlocutor().getFirstName() != null ? pattern.matcher(getDirectInterlocutor().getFirstName()).find() : false;
                boolean lastNameMatches = getDirectInterlocutor().getLastName() != null ? pattern.matcher(getDirectInterlocutor().getLastName()).find() : false;
                boolean usernameMatches = getDirectInterlocutor().getUsername() != null ? pattern.matcher(getDirectInterlocutor().getUsername()).find() : false;

                contains = firstNameMatches || lastNameMatches || usernameMatches;
            }

            return contains;
        }

        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_roomlist;
    }

    /**
     * The click listener is read from the adapter once, when the holder is created.
     */
    static final class LeftDrawerItemRoomlistHolder extends FlexibleViewHolder {

        View itemView;
        TextView roomName;
        TextView iconUnread;
        ImageView itemIcon;
        ImageView selectedRoom;

        LeftDrawerFlexibleRoomlistAdapter.OnFlexibleListItemClick listener;

        public LeftDrawerItemRoomlistHolder(View view, LeftDrawerFlexibleRoomlistAdapter adapter) {
            super(view, adapter, true);

            this.itemView = view;
            this.roomName = view.findViewById(R.id.roomName);
            this.iconUnread = itemView.findViewById(R.id.icon_new_messages);
            this.itemIcon = itemView.findViewById(R.id.item_icon);
            this.selectedRoom = itemView.findViewById(R.id.room_state);

            this.listener = adapter.getListItemClickListener();
        }
    }

    /**
     * Each value names one part of the row that bindViewHolder rebinds on a partial update.
     */
    public enum LeftDrawerModelPayloads {
        ROOM_NAME, ICON_UNREAD, ITEM_ICON, CURRENT_ROOM_INDICATOR
    }

    /**
     * Supplies the list-wide state this row cannot know on its own: the current room and the
     * current user.
     */
    public interface GeneralRoomListModelCallback {
        boolean isCurrentRoom(long id);

        boolean isCurrentUser(String name);
    }
}
