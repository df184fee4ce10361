/*
 * Renders what a chat message links to in one of three forms: a sticker, an image or video
 * preview, or a page card with title and description, all sharing one preview ImageView filled
 * through Glide. Before each load the view is reset by setEmpty, which cancels the pending load,
 * hides the text and restores the preview layout recorded by init, so a recycled view carries
 * nothing over. Clicks are routed to OnItemClickCallback by link type. After an image loads inside
 * ChatActivity, LinkPreviewCallbacks decide whether the chat scrolls to its bottom.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageLinkType;
import com.alreto.aimprosoftchat.mvp.models.MessageLinkView;
import com.alreto.aimprosoftchat.mvp.models.PreviewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.FitPreviewTransform;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URL;
import java.util.concurrent.TimeUnit;

public class LinkPreview extends RelativeLayout {
    private static final String LOG_TAG = LinkPreview.class.getName();

    /**
     * Read when a click happens, not when the listener is built, so the callback most recently set
     * on this view is the one used.
     */
    protected OnItemClickCallback onItemClickCallback;

    protected String mLink;
    protected TextView mMediaMark;
    protected TextView mHeader;
    protected EmojiAppCompatTextView mDescription;

    protected int containerPosition;

    protected ImageView mPreview;
    protected ImageView mBorder;

    private LinkPreviewCallbacks callback;

    /**
     * The setters set this to true for images, videos and stickers, and to false for page links.
     */
    boolean isImage = false;

    protected ImageProvider mImageProvider;
    protected ResourceUtils resourceUtils;

    /**
     * Preview size, gravity and scale type as inflated, recorded by init so restorePreviewLayout
     * can undo the sticker layout.
     */
    private int defaultPreviewWidth;
    private int defaultPreviewHeight;
    private int defaultPreviewGravity;
    private ImageView.ScaleType defaultPreviewScaleType;

    /**
     * getOnClickListener calls one of the first three methods according to link type; the
     * long-click listener calls startLongClickDialog.
     */
    public interface OnItemClickCallback {
        void startYouTubeDetailActivity(String link, String previewUrl, String title, MessageEntity message);

        void startVideoDetailActivity(String link, String previewUrl, String title, MessageEntity message);

        void startImageDetailActivity(String link, String previewUrl, String title, MessageEntity message);

        void startActionViewIntent(String link, long messageId);

        void startLongClickDialog(MessageEntity message, UserEntity user, RoomView roomView, String videFileUrl);
    }

    /**
     * Host hooks asked after an image loads whether to scroll the chat down, and told by
     * setFileOrPagePreview when an image URL cannot be parsed.
     */
    public interface LinkPreviewCallbacks {
        boolean isRoomHaveUnreadHeader();

        boolean isChatScrolling();

        boolean isLastItemVisibleAfterLoadMedia();

        boolean isLastItemCompletelyVisibleAfterLoadMedia();

        void scrollToBottomAfterLoadMedia();

        void onPreviewLoadingError(long historyId);

        void updateCurrentMessageAfterLoadMedia(int currentMessagePosition);

        void setScrollToBottomAfterLoadMedia(boolean value);
    }

    public LinkPreview(Context context) {
        super(context);
        init();
    }

    public LinkPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkPreview(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        init();
    }

    /**
     * Inflation must come first, since every findViewById below and the closing setEmpty need the
     * inflated children. Gravity is recorded only when the preview sits in a FrameLayout;
     * otherwise it stays 0.
     */
    protected void init() {
        inflate(getContext(), getLayout(), this);

        mImageProvider = ((AppBridge) getContext().getApplicationContext()).getAppComponent().getImageProvider();
        resourceUtils = new ResourceUtils(getContext());

        mBorder = (ImageView) findViewById(R.id.border);
        mPreview = (ImageView) findViewById(R.id.preview);
        final ViewGroup.LayoutParams defaultParams = mPreview.getLayoutParams();
        defaultPreviewWidth = defaultParams.width;
        defaultPreviewHeight = defaultParams.height;
        if (defaultParams instanceof FrameLayout.LayoutParams) {
            defaultPreviewGravity = ((FrameLayout.LayoutParams) defaultParams).gravity;
        }
        defaultPreviewScaleType = mPreview.getScaleType();
        mMediaMark = (TextView) findViewById(R.id.media_mark);
        mHeader = (TextView) findViewById(R.id.link_header);
        mHeader.setTextSize(18);
        mDescription = (EmojiAppCompatTextView) findViewById(R.id.link_description);

        mPreview.setColorFilter(null);

        setEmpty();
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.onItemClickCallback = callback;
    }

    public void setLinkPreviewCallback(LinkPreviewCallbacks callback) {
        this.callback = callback;
    }

    public ImageView getImageView() {
        return mPreview;
    }

    /**
     * Shows a sticker at a fixed size aligned to the start, with border, header and description
     * hidden.
     */
    public void setSticker(String stickerLink, int messageHistoryId) {
        try {
            // Parsing only decides whether to clear the preview early; the sticker load below runs
            // either way.
            new URL(stickerLink);
        } catch (Exception e) {
            Glide.with(mPreview.getContext()).clear(mPreview);
            mPreview.setImageBitmap(null);
        }

        setEmpty();
        mPreview.setImageBitmap(null);
        mPreview.setVisibility(VISIBLE);
        isImage = true;

        loadStickerIntoView(stickerLink);

        mBorder.setVisibility(GONE);
        mHeader.setVisibility(GONE);
        mDescription.setVisibility(GONE);
    }

    /**
     * Returns false and reports onPreviewLoadingError with the message's history id when the image
     * content URL is null or unparsable; the callbacks are registered first so the report reaches
     * this model's host. With isNeedUpdateItemWithPayload true the current bitmap stays and only
     * listeners and visibility are refreshed.
     */
    public boolean setFileOrPagePreview(PreviewModel previewModel, boolean isNeedUpdateItemWithPayload) {
        setOnItemClickCallback(previewModel.getOnItemClickCallback());
        setLinkPreviewCallback(previewModel.getLinkPreviewCallback());

        try {
            new URL(previewModel.getLinkView().getImageContentUrl());
        } catch (Exception e) {
            Glide.with(mPreview.getContext()).clear(mPreview);
            mPreview.setImageBitmap(null);
            if (callback != null) {
                callback.onPreviewLoadingError(previewModel.getHistoryObj().getId());
            }
            return false;
        }

        final String link = previewModel.getLinkView().getUrl();
        final String previewURL = previewModel.getLinkView().getImageContentUrl();

        MessageLinkView linkView = new MessageLinkView();
        linkView.setUrl(link);
        linkView.setImageContentUrl(previewURL);

        mPreview.setVisibility(VISIBLE);
        mPreview.setOnClickListener(getOnClickListener(previewModel));
        mPreview.setOnLongClickListener(getOnLongClickListener(previewModel.getHistoryObj(), previewModel.getUser(),
                previewModel.getRoom(), previewURL));

        isImage = true;

        if (!isNeedUpdateItemWithPayload) {
            mPreview.setImageBitmap(null);
            loadImageIntoView(previewURL, previewModel.getLinkType());
        }

        mBorder.setVisibility(GONE);
        mHeader.setVisibility(GONE);
        mDescription.setVisibility(GONE);
        return true;
    }

    /**
     * An image or video link shows only the preview, any other link shows a page card. If the URL
     * cannot be parsed it logs and returns false, and unlike setFileOrPagePreview it reports
     * nothing to the host.
     */
    public boolean setLink(PreviewModel previewModel, boolean isNeedUpdateItemWithPayload) {
        String linkText;
        URL url;

        if (!isNeedUpdateItemWithPayload) {
            setEmpty();
        }

        setOnItemClickCallback(previewModel.getOnItemClickCallback());
        setLinkPreviewCallback(previewModel.getLinkPreviewCallback());

        try {
            linkText = previewModel.getLinkView().getUrl();
            url = new URL(linkText);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Malformed link view: " + previewModel.getLinkView());
            Glide.with(mPreview.getContext()).clear(mPreview);
            return false;
        }

        // Only the path is tested below, so a query string cannot hide the file extension.
        final String link = url.getPath();
        mLink = link;
        containerPosition = previewModel.getContainerPosition();
        mPreview.setVisibility(VISIBLE);
        mPreview.setOnClickListener(getOnClickListener(previewModel));

        final MessageLinkView linkView = previewModel.getLinkView();

        // The whole path must end in one of these letter runs, matched case-sensitively:
        // /a/cat.jpg qualifies, /a/cat.JPG does not. A VIDEO link type qualifies whatever the
        // path.
        if (link.matches(".*(jpg|png|bmp|gif|jpeg)") || previewModel.getLinkType() == MessageLinkType.VIDEO) {
            mPreview.setOnLongClickListener(getOnLongClickListener(previewModel.getHistoryObj(), previewModel.getUser(),
                    previewModel.getRoom(), linkView.getUrl()));
            isImage = true;

            if (!isNeedUpdateItemWithPayload) {
                mPreview.setImageBitmap(null);
                loadImageIntoView(previewModel.getLinkView().getUrl(), previewModel.getLinkType());
            }

            mHeader.setVisibility(GONE);
            mDescription.setVisibility(GONE);

        } else {
            mHeader.setOnClickListener(getOnClickListener(previewModel));

            mPreview.setOnLongClickListener(getOnLongClickListener(previewModel.getHistoryObj(), previewModel.getUser(),
                    previewModel.getRoom(), null));
            isImage = false;

            mHeader.setVisibility(VISIBLE);
            mDescription.setVisibility(VISIBLE);
            mBorder.setVisibility(INVISIBLE);

            mDescription.setLines(0);

            mHeader.setText(linkView.getTitle());
            mBorder.setVisibility(GONE);
            mDescription.setText(linkView.getDescription());
            if (!StringUtils.isEmpty(linkView.getDescription())) {
                mDescription.setLines(5);
            }

            if (!isNeedUpdateItemWithPayload) {
                mPreview.setImageBitmap(null);
                loadStoredLinkIntoView(previewModel.getLinkView().getImageContentUrl());
                // loadStoredLinkIntoView calls setEmpty, which hides header and description, so
                // they are shown again after it.
                mHeader.setVisibility(VISIBLE);
                mDescription.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * setEmpty runs first and hides the media mark, which setMediaMarkVisibility then shows again
     * for typed links.
     */
    protected void loadImageIntoView(String imgUrl, MessageLinkType linkType) {
        setEmpty();

        if (linkType == MessageLinkType.VIDEO) {
            loadVideoFrame(imgUrl, linkType);
        } else {
            // Main request: the real image, fitted by FitPreviewTransform, decoded at 150 x 150,
            // with its source data kept in the disk cache.
            RequestOptions requestOptionsTempalte = new RequestOptions()
                    .transform(new FitPreviewTransform(getContext().getApplicationContext()))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(150, 150);

            // Thumbnail request: the bundled placeholder at 150 x 500, not disk cached, shown
            // until the main image arrives.
            RequestOptions requestOptionsTempalteHigh = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(150, 500);

            RequestBuilder<Bitmap> requestBuilderTemplate = Glide.with(getContext())
                    .asBitmap()
                    .apply(requestOptionsTempalteHigh)
                    .load(R.drawable.placeholder_image);

            Glide.with(getContext())
                    .asBitmap()
                    .apply(requestOptionsTempalte)
                    .load(imgUrl)
                    .thumbnail(requestBuilderTemplate)
                    .into(new BitmapImageViewTarget(mPreview) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            mPreview.setImageBitmap(resource);
                            if (!(getContext() instanceof ChatActivity)) {
                                return;
                            }

                            if (callback != null && callback.isLastItemVisibleAfterLoadMedia() && !callback.isChatScrolling()) {
                                // The check is repeated after 500 ms on the main thread because
                                // the list may have moved meanwhile; the chat scrolls down only if
                                // the last item is still partly, but not completely, visible.
                                Observable.just(true)
                                        .delay(500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aBoolean -> {
                                            if (callback.isLastItemVisibleAfterLoadMedia() && !callback.isChatScrolling()
                                                    && !callback.isLastItemCompletelyVisibleAfterLoadMedia()) {
                                                callback.setScrollToBottomAfterLoadMedia(true);
                                                callback.scrollToBottomAfterLoadMedia();
                                            }
                                        }, ErrorReportingTool::report);
                            }
                        }
                    });

            setMediaMarkVisibility(linkType);
        }
    }

    /**
     * The cast requires the preview to sit in a FrameLayout. setEmpty restores the default layout
     * first, then the size is replaced by the sticker dimension.
     */
    private void loadStickerIntoView(String stickerLink) {
        setEmpty();
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPreview.getLayoutParams();

        layoutParams.width = (int) getResources().getDimension(R.dimen.msg_sticker_preview_size);
        layoutParams.height = (int) getResources().getDimension(R.dimen.msg_sticker_preview_size);
        layoutParams.gravity = GravityCompat.START;

        mPreview.setLayoutParams(layoutParams);
        mPreview.setScaleType(ImageView.ScaleType.FIT_START);

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(getContext())
                .asBitmap()
                .load(stickerLink)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(mPreview));
    }

    /**
     * Loads the page image fitted to the center, with no placeholder thumbnail and no size
     * override.
     */
    protected void loadStoredLinkIntoView(String imgUrl) {
        setEmpty();
        final RequestOptions requestOptions = new RequestOptions()
                .fitCenter();

        Glide.with(getContext())
                .load(imgUrl)
                .apply(requestOptions)
                .into(mPreview);
    }

    /**
     * YOU_TUBE and VIDEO open their own detail screens; every other link type, plain pages
     * included, opens the image detail screen. Nothing happens while the callback or the model is
     * null.
     */
    protected View.OnClickListener getOnClickListener(final PreviewModel previewModel) {
        return view -> {
            if (onItemClickCallback == null || previewModel == null) {
                return;
            }

            MessageLinkView linkView = previewModel.getLinkView();
            switch (previewModel.getLinkType()) {
                case YOU_TUBE:
                    onItemClickCallback.startYouTubeDetailActivity(linkView.getUrl(),
                            linkView.getImageContentUrl(), previewModel.getTitle(), previewModel.getHistoryObj());
                    break;
                case VIDEO:
                    onItemClickCallback.startVideoDetailActivity(linkView.getUrl(),
                            linkView.getImageContentUrl(), previewModel.getTitle(), previewModel.getHistoryObj());
                    break;
                default:
                    onItemClickCallback.startImageDetailActivity(linkView.getUrl(),
                            linkView.getImageContentUrl(), previewModel.getTitle(), previewModel.getHistoryObj());
                    break;
            }
        };
    }

    /**
     * The arguments are fixed at bind time, the callback is read at click time.
     */
    protected View.OnLongClickListener getOnLongClickListener(MessageEntity message, UserEntity user, RoomView room, String videFileUrl) {
        return view -> {
            if (onItemClickCallback != null) {
                onItemClickCallback.startLongClickDialog(message, user, room, videFileUrl);
            }
            // Returning true reports the long click as consumed.
            return true;
        };
    }

    public boolean isImage() {
        return isImage;
    }

    /**
     * Resets the view for reuse. mMediaMark is null-checked because findViewById returns null when
     * the inflated layout has no media_mark view.
     */
    public void setEmpty() {
        if (mMediaMark != null) {
            mMediaMark.setVisibility(GONE);
        }

        Glide.with(mPreview.getContext()).clear(mPreview);
        mPreview.setImageBitmap(null);
        mHeader.setVisibility(GONE);
        mDescription.setVisibility(GONE);
        restorePreviewLayout();
    }

    private void restorePreviewLayout() {
        final ViewGroup.LayoutParams layoutParams = mPreview.getLayoutParams();
        layoutParams.width = defaultPreviewWidth;
        layoutParams.height = defaultPreviewHeight;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = defaultPreviewGravity;
        }
        mPreview.setLayoutParams(layoutParams);
        mPreview.setScaleType(defaultPreviewScaleType);
    }

    /**
     * frame(999999) asks Glide for the frame at 999,999 microseconds, just under one second in.
     * The placeholder shows until that frame is decoded, and ALL caches both the source and the
     * transformed result.
     */
    private void loadVideoFrame(String videoUrl, MessageLinkType linkType) {
        RequestOptions requestOptionsTemplate = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 500);

        RequestBuilder<Bitmap> requestBuilderTemplate = Glide.with(getContext())
                .asBitmap()
                .apply(requestOptionsTemplate)
                .load(R.drawable.placeholder_image);

        RequestOptions requestOptions = new RequestOptions()
                .frame(999999)
                .transform(new FitPreviewTransform(getContext().getApplicationContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(150, 150);

        Glide.with(getContext())
                .asBitmap()
                .apply(requestOptions)
                .load(videoUrl)
                .thumbnail(requestBuilderTemplate)
                .into(mPreview);

        setMediaMarkVisibility(linkType);
    }

    private void setMediaMarkVisibility(MessageLinkType linkType) {
        // A null or NONE type hides the mark; any other type shows its name.
        if (linkType == null || linkType == MessageLinkType.NONE) {
            mMediaMark.setVisibility(GONE);
        } else {
            mMediaMark.setText(linkType.getName());
            mMediaMark.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // A one-dp strip at the left edge: density 3.0 gives 3 px, and the cast truncates 1.5 to 1
        // px. It runs from the top down to b.
        int borderWidth = (int) (1 * getContext().getResources().getDisplayMetrics().density);
        mBorder.layout(0, 0, borderWidth, b);
    }

    /**
     * init calls this during construction, so a subclass override runs before that subclass's own
     * fields are initialized and must not rely on them.
     */
    protected int getLayout() {
        return R.layout.link_preview;
    }
}
