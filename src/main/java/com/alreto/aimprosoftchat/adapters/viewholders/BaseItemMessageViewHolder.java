/*
 * Binds one chat message row. bind copies the message, sender, current user and room out of a
 * MessageListViewModel, then sets up, in order, click handling, pending dimming, a timed highlight
 * fade, the pinned/starred banner, the sender header, reactions and the edited stamp. The display
 * flags set through the setters stay in fields and are read by the next bind, so the adapter sets
 * them before calling it. Avatar loading, reaction views, emoticon drawables and bordered
 * backgrounds go through an optional presenter callback, and each such call is skipped when that
 * callback is null.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;
import com.alreto.aimprosoftchat.views.BorderedLayout;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base holder for chat message items
 */
public class BaseItemMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * These four are overwritten from the model at the start of every bind; sender may be null,
     * and then the name stamp is left empty.
     */
    protected UserEntity currentUser;
    protected MessageEntity historyObj;
    protected UserEntity sender;
    protected RoomView room;
    /**
     * Length of the highlight fade, 3 seconds or 3000 ms, passed to the animator.
     */
    private final long HIGHLIGHT_DURATION = TimeUnit.SECONDS.toMillis(3);

    //layout observable items
    TextView stampView;
         TextView timestampView;
    ImageView avatarView;
    FlexboxLayout reactionsView;
    ImageView pinnedIcon;
    ImageView starredIcon;
    BorderedLayout borderLayoutView;
    RelativeLayout messageRootLayout;
    RelativeLayout stampLayoutView;
    TextView pinnedStarredDescription;
    RelativeLayout pinnedStarredContainer;
    ImageView pinnedStarredBorder;
    ImageView pendingStatusView;
    TextView editedDetailView;
    LinearLayout messageContainer;
    boolean isClickEnabled = true;
    boolean isPreviewCollapsed = false;
    /**
     * In detail mode reactions wrap, the banner can name who pinned the message, the time shows as
     * a relative date with a full-date tooltip, and the edited stamp can appear.
     */
    boolean isDetail;
    int itemPosition;

    /**
     * Click and long click listeners set on the item root
     */
    View.OnClickListener detailClickListener;
    View.OnLongClickListener longClickListener;

    /**
     * The running highlight fade, or null. It is set to null when cancelled and when the update
     * listener reaches the end color, so a non-null value means a fade may still be painting root.
     */
    private ValueAnimator messageAnimation;

    private View.OnClickListener onAvatarClick;

    MessageAdapter.OnPresenterCallback onPresenterCallback;

    View root;

    /**
     * bind reads these flags but never resets them, so each must be set for the current item, or
     * it carries over from the item this recycled holder showed before.
     */
    private boolean isNeedMergeMessage = false;
    private boolean isNeedAnimate = false;
    private boolean isReactionShown = true;
    private boolean isJoinButtonVisible = false;


    /**
     * Looks up the child views once; root is the item view itself, so bind and
     * highlightEditedMessage paint the same view.
     */
    public BaseItemMessageViewHolder(View itemView) {
        super(itemView);
        stampView = itemView.findViewById(R.id.chat_stamp);
        timestampView = itemView.findViewById(R.id.time_stamp);
        avatarView = itemView.findViewById(R.id.avatar_icon);
        reactionsView = itemView.findViewById(R.id.msg_reactions);
        pinnedIcon = itemView.findViewById(R.id.pinned_icon);
        starredIcon = itemView.findViewById(R.id.starred_icon);
        borderLayoutView = itemView.findViewById(R.id.borderLayoutView);
        messageRootLayout = itemView.findViewById(R.id.message_root_layout);
        stampLayoutView = itemView.findViewById(R.id.stamp_layout);
        pinnedStarredDescription = itemView.findViewById(R.id.pinned_starred_desr);
        pinnedStarredContainer = itemView.findViewById(R.id.pinned_starred_container);
        pinnedStarredBorder = itemView.findViewById(R.id.pinned_starred_border);
        pendingStatusView = itemView.findViewById(R.id.pending_status);
        editedDetailView = itemView.findViewById(R.id.edited_detail_stamp);
        messageContainer = itemView.findViewById(R.id.messageContainer);
        root = itemView;
    }

    /**
     * The order of steps matters: later steps override earlier ones, for example the last block
     * removes the click listeners set near the start.
     */
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        MessageEntity previousHistoryObj = this.historyObj;
        this.historyObj = messageModel.getHistoryView();
        this.sender = messageModel.getSender();
        this.currentUser = messageModel.getCurrentUser();
        this.room = messageModel.getRoomView();

        // Clears any color left by a previous pending, undelivered, highlighted or edited state
        // before this item picks its own background.
        root.setBackground(null);
        pendingStatusView.setVisibility(View.GONE);
        reactionsView.setFlexWrap(isDetail ? FlexWrap.WRAP : FlexWrap.NOWRAP);
        // System messages skip click handling, pending dimming, highlighting, the banner and the
        // sender header below.
        if (!historyObj.isSystem()) {
            root.setOnClickListener(detailClickListener);
            root.setOnLongClickListener(longClickListener);
            // getBackgroundPending always returns a resource id, so this branch depends only on
            // isPending(). Pending rows are dimmed to 0.6 for avatar and name and 0.36 for the
            // body; the else branch restores full opacity on a recycled row.
            Integer pending = getBackgroundPending();
            if (pending != null && historyObj.isPending()) {
                setUpPendingStatus(historyObj.getDeliveryStatus(), root, pendingStatusView, isNeedMergeMessage);
                avatarView.setAlpha(0.6f);
                stampView.setAlpha(0.6f);
                borderLayoutView.setAlpha(0.36f);
            } else {
                avatarView.setAlpha(1f);
                stampView.setAlpha(1);
                borderLayoutView.setAlpha(1);
            }
            // When isNeedAnimate is set, animateItem replaces any running fade. Otherwise a fade
            // still running for another message would keep repainting this recycled root over the
            // background cleared above.
            boolean checkHighlight = isNeedAnimate;
            if (checkHighlight) {
                animateItem();
            } else if (messageAnimation != null && previousHistoryObj.getId() != historyObj.getId()) {
                // A fade left running by another message is stopped; a rebind of the highlighted
                // message itself lets it finish.
                messageAnimation.cancel();
                messageAnimation = null;
            }
            // Exactly one branch below runs. In detail mode with a known pinner, the text names
            // that user, or uses the current-user header string when the pinner's id equals the
            // current user's id; for example, a message pinned and starred by someone else gets
            // pinned_and_starred_string_detail filled with that user's name.
            if (historyObj.isStarred() || historyObj.isPinned()) {
                CharSequence starredPinnedText = "";
                if (historyObj.isPinned() && historyObj.isStarred()) {
                    if (isDetail && messageModel.getPinnedByUser() != null) {
                        if (messageModel.getPinnedByUser().getId() == currentUser.getId()) {
                            starredPinnedText = getResources().getString(R.string.pinned_and_starred_string_detail,
                                    getResources().getString(R.string.current_user_room_header));
                        } else {
                            starredPinnedText = getResources().getString(R.string.pinned_and_starred_string_detail, messageModel.getPinnedByUser().getUsername());
                        }
                    } else {
                        starredPinnedText = getResources().getString(R.string.pinned_and_starred_string);
                    }
                    pinnedIcon.setVisibility(View.VISIBLE);
                    starredIcon.setVisibility(View.VISIBLE);
                } else if (historyObj.isStarred()) {
                    starredPinnedText = getResources().getString(R.string.starred_string);
                    pinnedIcon.setVisibility(View.GONE);
                    starredIcon.setVisibility(View.VISIBLE);
                } else if (historyObj.isPinned()) {
                    if (isDetail && messageModel.getPinnedByUser() != null) {
                        if (messageModel.getPinnedByUser().getId() == currentUser.getId()) {
                            starredPinnedText = getResources().getString(R.string.pinned_string_detail,
                                    getResources().getString(R.string.current_user_room_header));
                        } else {
                            starredPinnedText = getResources().getString(R.string.pinned_string_detail, messageModel.getPinnedByUser().getUsername());
                        }
                    } else {
                        starredPinnedText = getResources().getString(R.string.pinned_string);
                    }
                    pinnedIcon.setVisibility(View.VISIBLE);
                    starredIcon.setVisibility(View.GONE);
                }

                pinnedStarredDescription.setText(starredPinnedText);
                pinnedStarredDescription.setVisibility(View.VISIBLE);
                pinnedStarredBorder.setVisibility(View.VISIBLE);
                pinnedStarredContainer.setVisibility(View.VISIBLE);


            } else {

            pinnedStarredBorder.setVisibility(View.GONE);
            pinnedStarredContainer.setVisibility(View.GONE);
            starredIcon.setVisibility(View.GONE);
            pinnedIcon.setVisibility(View.GONE);

        }
        // A merged row hides name, time and avatar. Clearing the Glide target cancels an avatar
        // load still in flight, so it cannot land in this hidden, recycled view.
        if (isNeedMergeMessage) {
            stampView.setVisibility(View.GONE);
            timestampView.setVisibility(View.GONE);
            Glide.with(avatarView.getContext()).clear(avatarView);
            avatarView.setImageBitmap(null);
            avatarView.setVisibility(View.GONE);
        } else if (!historyObj.isSystem()) {
            stampView.setVisibility(View.VISIBLE);
            timestampView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            CharSequence stamp = "";
            stamp = sender != null ? sender.getUsername() : stamp;
            stampView.setText(stamp);

            // Detail rows show a relative date with the full date as a tooltip; list rows show
            // only the time.
            if (isDetail) {
                timestampView.setText(FormatUtils.formatDateToRelativeDetail(getContext(), historyObj.getCreated()));
                TooltipCompat.setTooltipText(timestampView, FormatUtils.getFullDateWithYear(getContext(), historyObj.getCreated()));
            } else {
                final String timeFormat = FormatUtils.getFormattedDate(historyObj.getCreated(), FormatUtils.DateFormat.TIME);
                timestampView.setText(timeFormat);
            }
            if (onPresenterCallback != null) {
                // During audio playback the avatar is loaded only if the view has no drawable yet,
                // so rebinds keep the image already shown.
                if (historyObj.isAudioPlay()) {
                    if (avatarView.getDrawable() == null) {
                        onPresenterCallback.loadAvatar(sender, avatarView, true, true);
                    }
                } else {
                    onPresenterCallback.loadAvatar(sender, avatarView, true, true);
                }
            }
            // A listener from an earlier bind leaves the avatar clickable, so pending rows and
            // rows with no handler turn clickable off explicitly.
            if (!historyObj.isPending() && onAvatarClick != null) {
                avatarView.setOnClickListener(onAvatarClick);
            } else {
                avatarView.setOnClickListener(null);
                avatarView.setClickable(false);
            }
        }
        avatarView.setTag(R.id.avatar_icon, sender);
        // Reactions start hidden. When shown, the callback fills the layout; when not, the child
        // views are removed so old reactions do not remain.
        reactionsView.setVisibility(View.GONE);
        if (isReactionShown) {
            if (null != onPresenterCallback) {
                onPresenterCallback.createEmoticonView(messageModel, reactionsView, historyObj, isDetail);
            }
            reactionsView.setVisibility(View.VISIBLE);
        } else {
            reactionsView.removeAllViewsInLayout();
            reactionsView.setVisibility(View.GONE);
        }
        // The stamp appears only in detail mode when the updated value differs from the created
        // one. The relative date is lowercased to follow the prefix, so an input of Today at 10:00
        // becomes today at 10:00.
        if (isDetail && historyObj.getCreated() != historyObj.getUpdated()) {
            String editedString = getResources().getString(R.string.detail_edited) + " " + uncapitalizeFirstLetter(FormatUtils.formatDateToRelativeDetail(getContext(), historyObj.getUpdated()));
            editedDetailView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_detail_edit, 0, 0, 0);
            editedDetailView.setText(editedString);
            editedDetailView.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(editedDetailView, FormatUtils.getFullDateWithYear(getContext(), historyObj.getUpdated()));
        } else {
            editedDetailView.setVisibility(View.GONE);
        }

        // The fields are nulled as well as the view listeners, so later binds attach nothing at
        // the top until the setters supply new listeners.
        if (this.isJoinButtonVisible || messageModel.isMessagePendingAndNotUndelivered()) {
            root.setOnClickListener(null);
            root.setOnLongClickListener(null);
            this.detailClickListener = null;
            this.longClickListener = null;
        }
    }
}

    /**
     * Lowercases only the first character; null and empty strings come back unchanged.
     */
    public String uncapitalizeFirstLetter(String s) {
        if (s == null || s.length() == 0)
            return s;
        return s.substring(0, 1).toLowerCase() + s.substring(1);
    }


    public Resources getResources() {
        return getContext().getResources();
    }

    public Context getContext() {
        return root.getContext();
    }

    /**
     * Always returns the pending color resource, so bind's null check on it always passes.
     */
    private Integer getBackgroundPending() {
        return R.color.colorBgPending;
    }


    /**
     * The status string is mapped to a MessagesStatuses event: auto-renew shows the autorenew
     * icon, and undelivered shows an error icon plus the undelivered background. mergeBlock
     * suppresses only the icon, so a merged undelivered row is still colored. Other events leave
     * the row as bind reset it.
     */
    private void setUpPendingStatus(String status, View root, ImageView pendingStatus, boolean mergeBlock) {
        MessagesStatuses statusEvent = MessagesStatuses.getEvent(status);
        switch (statusEvent) {
            case MESSAGE_STATUS_AUTO_RENEW:
                if (!mergeBlock) {
                    pendingStatus.setVisibility(View.VISIBLE);
                    pendingStatus.setImageDrawable(ContextCompat.getDrawable(root.getContext(), R.drawable.ic_autorenew_16dp));
                }
                break;
            case MESSAGE_STATUS_UNDELIVERED:
                if (!mergeBlock) {
                    pendingStatus.setVisibility(View.VISIBLE);
                    pendingStatus.setImageDrawable(ContextCompat.getDrawable(root.getContext(), R.drawable.ic_error_16dp));
                }
                root.setBackgroundColor(root.getContext().getResources().getColor(R.color.colorItemUndeliveredMessage));
                break;
        }
    }


    /**
     * Cancels any running fade first, so at most one animator per holder paints root.
     */
    private void animateItem() {
        if (messageAnimation != null) {
            messageAnimation.cancel();
            messageAnimation = null;
        }
        startBackgroundAnimation(root);
    }

    public Drawable getEmotionDrawable(String name, boolean needUpdate) {
        Drawable drawable = null;
        if (onPresenterCallback != null) {
            drawable = onPresenterCallback.getEmotionDrawable(name, needUpdate);
        }
        return drawable;
    }

    /**
     * Wraps the URL as the single-quoted src of an HTML img element.
     */
    public String getSourceStr(String url) {
        return "<img src='" + url + "'/>";
    }

    /**
     * Applies the start color at once, then animates the ARGB value toward the end color over
     * HIGHLIGHT_DURATION. The listener drops the field when the end color is reached, which lets
     * bind tell a finished fade from a running one.
     */
    private void startBackgroundAnimation(View view) {
        int colorStart = view.getContext().getResources().getColor(R.color.colorHighlightedMessage);
        int colorEnd = view.getContext().getResources().getColor(R.color.colorHighlightedMessageEnd);

        view.setBackgroundColor(colorStart);
        messageAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);
        messageAnimation.setDuration(HIGHLIGHT_DURATION);

        messageAnimation.addUpdateListener(animator -> {
            int color = ((int) animator.getAnimatedValue());
            view.setBackgroundColor(color);
            if (color == colorEnd) {
                messageAnimation = null;
            }
        });

        messageAnimation.start();
    }

    public void setNeedMergeMessage(boolean needMergeMessage) {
        this.isNeedMergeMessage = needMergeMessage;
    }

    public void setNeedAnimate(boolean needAnimate) {
        this.isNeedAnimate = needAnimate;
    }

    public void setReactionShown(boolean reactionShown) {
        isReactionShown = reactionShown;
    }

    public void setOnPresenterCallback(MessageAdapter.OnPresenterCallback onPresenterCallback) {
        this.onPresenterCallback = onPresenterCallback;
    }

    public void setOnAvatarClick(View.OnClickListener onAvatarClick) {
        this.onAvatarClick = onAvatarClick;
    }

    public void setDetailClickListener(View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public void setIsClickEnabled(boolean enabled) {
        this.isClickEnabled = enabled;
    }

    /**
     * Without a callback the view keeps its current visibility and background.
     */
    void setBorderedBackground(View root) {
        if (onPresenterCallback != null) {
            root.setVisibility(View.VISIBLE);
            onPresenterCallback.setBorderedBackground(root);
        }
    }

    /**
     * bind clears this background, so call this after bind.
     */
    public void highlightEditedMessage(boolean isBeingEdited) {
        if (isBeingEdited) {
            itemView.setBackgroundColor(getResources().getColor(R.color.edited_message_background));
        } else {
            itemView.setBackground(null);
        }
    }

    public void setIsJoinButtonVisible(boolean joinButtonVisible) {
        isJoinButtonVisible = joinButtonVisible;
    }

    public void setIsPreviewCollapsed(boolean isPreviewCollapsed) {
        this.isPreviewCollapsed = isPreviewCollapsed;
    }

    public void setItemPosition(int position) {
        this.itemPosition = position;
    }
}
