/*
 * Shows one chat message's media full screen, either as an animated GIF or as a still bitmap,
 * inside the layout that BaseDetailActivity exposes as baseBinding. onCreate inflates the image
 * layout, tints both progress bars and hands url and previewUrl to ImageDetailPresenter. The
 * MVPImageDetailView methods displayGif, displayImage and setResizeBitmap then fill the screen.
 * Each display method first makes exactly one of the two containers visible. The progress dialog
 * that displayImage shows is dismissed in setResizeBitmap. The presenter is re-synced with the
 * connection state on every resume and detached on destroy.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BitmapCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ImageDetailLayoutBinding;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.BaseDetailPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.ImageDetailPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPImageDetailView;
import com.alreto.aimprosoftchat.utils.ViewCompatHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import javax.inject.Inject;

@ViewDetailScope
public class ImageDetailActivity extends BaseDetailActivity implements MVPImageDetailView {

    /**
     * Upper bound in bytes on a decoded bitmap's allocation: 100 × 1024 × 1024 = 104,857,600.
     * Anything larger is scaled to the screen before display; for example, a 6000 × 5000 ARGB_8888
     * image takes 120,000,000 bytes, so it is resized.
     */
    private static final long MAX_BITMAP_SIZE = 100 * 1024 * 1024;

    @Inject
    ImageDetailPresenter imagePresenter;

    private ImageDetailLayoutBinding binding;

    /**
     * The extra keys must match the keys the receiving side reads, so rename them on both sides
     * together. currentMessage is cast to Parcelable, so an instance that is not Parcelable throws
     * ClassCastException here, while null passes through as a null extra.
     */
    public static Intent getStartActivityIntent(Context context, String messageUrl, String previewUrl, String title, final MessageEntity currentMessage) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("URL_TEXT", messageUrl);
        intent.putExtra("PREVIEW_URL", previewUrl);
        intent.putExtra("current_message", (Parcelable) currentMessage);
        intent.putExtra("TITLE", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachToParent is true, so the image layout is added straight into the base layout's
        // root rather than replacing the content view.
        binding = ImageDetailLayoutBinding.inflate(getLayoutInflater(), baseBinding.getRoot(), true);

        // Both the main and the subheader progress bars get the accent color before the presenter
        // is asked to load anything.
        ViewCompatHelper.changeProgressBarColor(baseBinding.progressBar, ContextCompat.getColor(this, R.color.colorAccent));
        ViewCompatHelper.changeProgressBarColor(baseBinding.subheader.subheaderProgressView, ContextCompat.getColor(this, R.color.colorAccent));

        // This runs after binding is inflated, because the display methods it can lead to
        // dereference binding.
        imagePresenter.onViewCreated(url, previewUrl);

        // A tap toggles the extra data the same way whichever container is currently visible.
        binding.mediaContainer.setOnClickListener(view -> hideShowExtraData());
        binding.gifContainer.setOnClickListener(view -> hideShowExtraData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current state is set first and the listener is registered second, and both steps
        // repeat on every resume, not only the first.
        imagePresenter.setCurrentConnectionState();
        imagePresenter.addInternetConnectionListener();
    }

    private void showImageContainer() {
        binding.mediaContainer.setVisibility(View.VISIBLE);
        binding.gifContainer.setVisibility(View.GONE);
    }

    private void showGifContainer() {
        binding.mediaContainer.setVisibility(View.GONE);
        binding.gifContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayGif(String messageUrl) {
        showGifContainer();

        mImageProvider.loadGif(this, messageUrl, binding.gifContainer);
    }

    @Override
    public void displayImage(final String messageUrl, String previewUrl) {
        showProgressDialog();

        showImageContainer();

        // On success Glide hands the decoded bitmap to onResourceReady. Both branches end in
        // setResizeBitmap, which also dismisses the progress dialog shown above.
        mImageProvider.getDetailBitmap(this, messageUrl, previewUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // This checks the real allocation size, which for a reused bitmap can be larger
                // than width × height × bytes per pixel.
                if (BitmapCompat.getAllocationByteCount(resource) > MAX_BITMAP_SIZE) {
                    // Scaled against the default display, so only oversized bitmaps pay the extra
                    // resize cost.
                    Bitmap resizedBm = mImageProvider.resizeBitmapForPhoneScreen(resource, getWindowManager().getDefaultDisplay());

                    setResizeBitmap(resizedBm);
                } else {
                    setResizeBitmap(resource);
                }
            }
        });
    }

    @Override
    public void setResizeBitmap(Bitmap resource) {
        binding.mediaContainer.setImageBitmap(resource);

        // Dismissed only after the bitmap is set, so the spinner covers the whole load.
        dismissProgressDialog();
    }

    /**
     * getPresenter and providePresenter return the same injected instance, so both base types work
     * against one presenter.
     */
    @Override
    protected BaseDetailPresenter getPresenter() {
        return imagePresenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before binding is cleared and before super.onDestroy runs.
        imagePresenter.detachView();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return imagePresenter;
    }

    @Override
    public TextView getToolbarTitleView() {
        return baseBinding.subheader.toolbarTitleView;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        // This layout has no subheader status view, so null is returned.
        return null;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return baseBinding.subheader.subheaderView;
    }

    @Override
    protected ProgressBar getSubheaderProgressView() {
        return baseBinding.subheader.subheaderProgressView;
    }

    @Override
    protected TextView getSubheaderTitleView() {
        return baseBinding.subheader.subheaderTitleView;
    }

    @Override
    protected TextView getRoomNameView() {
        return baseBinding.subheader.roomName;
    }
}
