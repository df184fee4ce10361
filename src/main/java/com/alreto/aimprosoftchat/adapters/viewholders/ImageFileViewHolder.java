/*
 * Extends the file message row with an image preview and a collapsible extra-data area. bind runs
 * FileMessageViewHolder.bind, then clears the preview for a full (ALL) update. When the model has
 * a first preview model, bind gives it the row position, the click callback (only when clicks are
 * enabled) and the link-preview callback, hands it to LinkPreview and shows the collapse toggle.
 * Tapping the toggle flips extraFileData. After the next layout pass it notifies the expand or
 * collapse listener according to the new state.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageCollapseListener;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageExpandListener;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.PreviewModel;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.views.LinkPreview;

import java.util.List;

public class ImageFileViewHolder extends FileMessageViewHolder {

    LinkPreview imagePreview;
    private LinkPreview.OnItemClickCallback onPreviewClickCallback;
    private LinkPreview.LinkPreviewCallbacks linkPreviewCallback;
    private OnImageCollapseListener onImageCollapseListener;
    private OnImageExpandListener onImageExpandListener;

    public ImageFileViewHolder(View itemView) {
        super(itemView);
        imagePreview = itemView.findViewById(R.id.preview_layout);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);

        // True unless ALL is among the payloads, so an empty payload list also counts as a limited
        // update. The flag is passed on to setFileOrPagePreview.
        boolean isLimitOneElement = !payloads.contains(UpdatePayloadsType.ALL);

        if (!isLimitOneElement) {
            imagePreview.setEmpty();
        }

        // Hidden by default; it is shown again only when a preview exists and the row is not
        // collapsed.
        extraFileData.setVisibility(View.GONE);
        List<PreviewModel> previewList = messageModel.getPreviewList();

        // A null or empty list, or a null first entry, takes the else branch. The preview is then
        // cleared and hidden, and the toggle stays hidden from super.bind.
        if (previewList != null
            && previewList.size() > 0
            && messageModel.getPreviewList().get(0) != null) {

            PreviewModel previewModel = messageModel.getPreviewList().get(0);
            // itemPosition, isClickEnabled and isPreviewCollapsed are inherited from
            // BaseItemMessageViewHolder. When clicks are disabled, the preview gets a null click
            // callback.
            previewModel.setContainerPosition(itemPosition);
            previewModel.setOnItemClickCallback(isClickEnabled ? onPreviewClickCallback : null);
            previewModel.setLinkPreviewCallback(linkPreviewCallback);

            imagePreview.setFileOrPagePreview(previewModel, isLimitOneElement);
            imagePreview.setOnLongClickListener(longClickListener);
            imagePreview.setVisibility(View.VISIBLE);

            // Collapsed means the extra area is hidden and the toggle shows icon_expanded;
            // expanded means the area is visible and the toggle shows icon_collapsed.
            extraFileData.setVisibility(isPreviewCollapsed ? View.GONE : View.VISIBLE);
            collapsedIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), isPreviewCollapsed ? R.drawable.icon_expanded : R.drawable.icon_collapsed));
            // A new listener is built on each bind so that it holds the entity of the message now
            // in this row.
            collapsedIcon.setOnClickListener(getOnCollapsedIconClick(collapsedIcon, extraFileData, messageModel.getHistoryView()));
            collapsedIcon.setVisibility(View.VISIBLE);
        } else {
            imagePreview.setEmpty();
            imagePreview.setVisibility(View.GONE);
        }
    }

    public void setLinkPreviewCallback(LinkPreview.LinkPreviewCallbacks callback) {
        linkPreviewCallback = callback;
    }

    public void setOnImagePreviewClick(LinkPreview.OnItemClickCallback onPreviewClickCallback) {
        this.onPreviewClickCallback = onPreviewClickCallback;
    }

    public void setOnImageExpandListener(final OnImageExpandListener onImageExpandListener) {
        this.onImageExpandListener = onImageExpandListener;
    }

    public void setOnImageCollapseListener(final OnImageCollapseListener onImageCollapseListener) {
        this.onImageCollapseListener = onImageCollapseListener;
    }

    /**
     * The icon is picked from the visibility before the toggle: a hidden area gets icon_collapsed,
     * because it is about to open. A one-shot global-layout listener is registered before the
     * visibility change so that it catches the layout pass the change triggers. It then removes
     * itself so it fires once per tap.
     */
    private View.OnClickListener getOnCollapsedIconClick(final ImageView collapsedIcon, View collapsedView, final MessageEntity message) {
        return v -> {
            collapsedIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), !collapsedView.isShown() ? R.drawable.icon_collapsed : R.drawable.icon_expanded));
            // notify listeners once the new visibility has been laid out
            collapsedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after layout, so invokeSubscription sees the new visibility. The only
                    // caller passes extraFileData as collapsedView, which is the view
                    // invokeSubscription checks.
                    invokeSubscription(message);
                    collapsedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // isShown also checks ancestors. If a parent is hidden, a VISIBLE area counts as not
            // shown and is set VISIBLE again rather than GONE.
            collapsedView.setVisibility(collapsedView.isShown() ? View.GONE : View.VISIBLE);
        };
    }

    /**
     * A shown extra area goes to the expand listener and anything else to the collapse listener. A
     * listener that is not set is skipped.
     */
    final void invokeSubscription(MessageEntity messageEntity) {
        if (extraFileData.isShown()) {
            if (onImageExpandListener != null) {
                onImageExpandListener.onImageExpand(messageEntity);
            }
        } else {
            if (onImageCollapseListener != null) {
                onImageCollapseListener.onImageCollapse(messageEntity);
            }
        }
    }
}
