/*
 * Extends the text message row with a link preview block for each preview in the message. The
 * first preview fills the static views in the layout; each later one inflates its own
 * url_preview_item and is appended to allPreviewRoot, so a message with three previews gets the
 * static block plus two inflated blocks. Before each bind the static fields are hidden and the
 * appended blocks are removed, because holders are recycled. Every block has a collapse button
 * that toggles its details and, after the next layout pass, reports the change to the expand or
 * collapse listener. Callbacks must be set through the setters before bind to reach the preview
 * models.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageCollapseListener;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnImageExpandListener;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.PreviewModel;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.views.LinkPreview;

import java.util.List;

public class TextWithPreviewViewHolder extends TextMessageViewHolder {


    LinkPreview previewView;
    TextView urlView;
    TextView titleView;
    TextView descriptionView;
    RelativeLayout nonCollapsedLayout;
    RelativeLayout collapsedLayout;
    ImageView collapsedButton;
    LinearLayout allPreviewRoot;
    RelativeLayout previewRoot;
    /**
     * Listeners called by invokeSubscription once a details block has been shown or hidden. Either
     * may stay null, and then that change is not reported.
     */
    private OnImageExpandListener onImageExpandListener;
    private OnImageCollapseListener onImageCollapseListener;
    /**
     * Handed to every PreviewModel during bind, so taps and preview callbacks from any block reach
     * the same handlers.
     */
    private LinkPreview.OnItemClickCallback onPreviewClickCallback;
    private LinkPreview.LinkPreviewCallbacks linkPreviewCallback;

    public TextWithPreviewViewHolder(View itemView) {
        super(itemView);
        allPreviewRoot = itemView.findViewById(R.id.allPreviewRoot);
        previewRoot = itemView.findViewById(R.id.previewRoot);
        previewView = itemView.findViewById(R.id.preview_layout);
        descriptionView = itemView.findViewById(R.id.description_page);
        urlView = itemView.findViewById(R.id.url_page);
        titleView = itemView.findViewById(R.id.title_page);
        nonCollapsedLayout = itemView.findViewById(R.id.nonCollapsedData);
        collapsedLayout = itemView.findViewById(R.id.collapsedData);
        collapsedButton = itemView.findViewById(R.id.collapsedIcon);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        // Only an explicit ALL payload counts as a full update. Any other payload list, including
        // an empty one, is passed to setLink or setFileOrPagePreview with partialUpdate set to
        // true.
        boolean partialUpdate = !(payloads.contains(UpdatePayloadsType.ALL));
        // The reset runs before the visibility check, so a holder reused from a message with
        // previews shows none of that old content even when no previews are built now.
        clearStates();
        clearPreviewImages();
        // Previews are built only when a presenter callback exists and reports previews as
        // visible, and the model has previews.
        if (isPreviewVisible() && messageModel.hasPreview()) {
            List<PreviewModel> previewList = messageModel.getPreviewList();
            for (int i = 0; i < previewList.size(); i++) {
                PreviewModel previewModel = previewList.get(i);
                // Each model gets the row position and the holder's callbacks before its view is
                // bound.
                previewModel.setContainerPosition(itemPosition);
                previewModel.setLinkPreviewCallback(linkPreviewCallback);
                previewModel.setOnItemClickCallback(onPreviewClickCallback);
                if (i == 0) {
                    if (!StringUtils.isEmpty(previewModel.getUrlTitle())) {
                        urlView.setText(previewModel.getUrlTitle());
                        urlView.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(previewModel.getTitle())) {
                        titleView.setText(previewModel.getTitle());
                        titleView.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(previewModel.getDescription())) {
                        descriptionView.setText(previewModel.getDescription());
                        descriptionView.setVisibility(View.VISIBLE);
                    }

                    // Sets image if exists
                    if (previewModel.isPageLink() ? previewView.setFileOrPagePreview(previewModel, partialUpdate) : previewView.setLink(previewModel, partialUpdate)) {
                        previewView.setVisibility(View.VISIBLE);
                    } else {
                        previewView.setVisibility(View.GONE);
                    }

                    // The details block starts collapsed or expanded per isPreviewCollapsed. The
                    // button shows icon_expanded while collapsed and icon_collapsed while
                    // expanded.
                    collapsedLayout.setVisibility(isPreviewCollapsed ? View.GONE : View.VISIBLE);
                    collapsedButton.setImageDrawable(ContextCompat.getDrawable(getContext(), isPreviewCollapsed ? R.drawable.icon_expanded : R.drawable.icon_collapsed));
                    collapsedButton.setOnClickListener(getOnCollapsedIconClick(collapsedButton, collapsedLayout, messageModel.getHistoryView()));

                    setBorderedBackground(previewRoot);
                } else {
                    // Each later preview gets a freshly inflated block with the same text fields
                    // and collapse behaviour, and its LinkPreview is bound the same way as the
                    // first.
                    View view = prepareNewUrlView(previewModel.getUrlTitle(), previewModel.getTitle(), previewModel.getDescription(), messageModel.getHistoryView());
                    LinkPreview preview = view.findViewById(R.id.preview_layout);

                    if (previewModel.isPageLink() ? preview.setFileOrPagePreview(previewModel, partialUpdate) : preview.setLink(previewModel, partialUpdate)) {
                        preview.setVisibility(View.VISIBLE);
                    } else {
                        preview.setVisibility(View.GONE);
                    }
                    allPreviewRoot.addView(view);
                }
            }
            // Reopens the container that the parent bind hid.
            previewUrlContainer.setVisibility(View.VISIBLE);
        }
    }

    private void clearStates() {
        urlView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
    }

    /**
     * Index 0 of allPreviewRoot is kept as the static first block; every child after it came from
     * prepareNewUrlView and is removed. For example, four children give removeViews(1, 3).
     */
    private void clearPreviewImages() {
        previewView.setEmpty();
        if (this.allPreviewRoot.getChildCount() > 1) {
            allPreviewRoot.removeViews(1, allPreviewRoot.getChildCount() - 1);
        }
    }

    private View prepareNewUrlView(String pageUrl, String title, String description, MessageEntity message) {
        // Inflated without a parent, so bind attaches it with addView. Inflating with a null root
        // does not apply the layout parameters of the item's root element.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.url_preview_item, null);

        ImageView collapsedButton;

        TextView urlView;
        TextView titleView;
        TextView descriptionView;
        RelativeLayout collapsedLayout;

        collapsedButton = view.findViewById(R.id.collapsedIcon);
        urlView = view.findViewById(R.id.url_page);
        titleView = view.findViewById(R.id.title_page);
        descriptionView = view.findViewById(R.id.description_page);
        collapsedLayout = view.findViewById(R.id.collapsedData);

        // A text field is filled and made visible only when its value is non-empty.
        if (!StringUtils.isEmpty(pageUrl)) {
            urlView.setText(pageUrl);
            urlView.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }

        collapsedLayout.setVisibility(isPreviewCollapsed ? View.GONE : View.VISIBLE);
        collapsedButton.setImageDrawable(ContextCompat.getDrawable(getContext(), isPreviewCollapsed ? R.drawable.icon_expanded : R.drawable.icon_collapsed));
        collapsedButton.setOnClickListener(getOnCollapsedIconClick(collapsedButton, collapsedLayout, message));
        setBorderedBackground(view);

        return view;
    }

    private boolean isPreviewVisible() {
        // With no presenter callback attached, previews count as hidden.
        return onPresenterCallback != null && onPresenterCallback.isPreviewVisible();
    }

    /**
     * Builds the toggle for one block, capturing that block's own button and details view, so each
     * block toggles on its own.
     */
    private View.OnClickListener getOnCollapsedIconClick(final ImageView collapsedButton, View collapsedLayout, final MessageEntity message) {
        return view -> {
            // The icon is chosen from the state before the toggle: a hidden block is about to
            // open, so it gets icon_collapsed.
            collapsedButton.setImageDrawable(ContextCompat.getDrawable(getContext(), !collapsedLayout.isShown()
                    ? R.drawable.icon_collapsed
                    : R.drawable.icon_expanded));
            // A one-shot layout listener is added before visibility changes, so it fires on the
            // layout pass that the change triggers and reads the new state. It then removes itself
            // so later layouts send no further events.
            collapsedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    invokeSubscription(collapsedLayout, message);
                    collapsedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // isShown also checks the ancestors, so a block inside a hidden parent counts as
            // hidden and is set to VISIBLE.
            collapsedLayout.setVisibility(collapsedLayout.isShown() ? View.GONE : View.VISIBLE);
        };
    }

    public void setOnImagePreviewClick(LinkPreview.OnItemClickCallback onPreviewClickCallback) {
        this.onPreviewClickCallback = onPreviewClickCallback;
    }

    public void setLinkPreviewCallback(LinkPreview.LinkPreviewCallbacks linkPreviewCallback) {
        this.linkPreviewCallback = linkPreviewCallback;
    }

    public void setOnImageExpandListener(OnImageExpandListener onImageExpandListener) {
        this.onImageExpandListener = onImageExpandListener;
    }

    public void setOnImageCollapseListener(final OnImageCollapseListener onImageCollapseListener) {
        this.onImageCollapseListener = onImageCollapseListener;
    }

    /**
     * Reports the state after the toggle: a shown block counts as expanded and goes to the expand
     * listener, otherwise to the collapse listener. A null listener skips the call.
     */
    final void invokeSubscription(View collapsedLayout, MessageEntity message) {
        if (collapsedLayout.isShown()) {
            if (onImageExpandListener != null) {
                onImageExpandListener.onImageExpand(message);
            }
        } else {
            if (onImageCollapseListener != null) {
                onImageCollapseListener.onImageCollapse(message);
            }
        }
    }
}
