package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

/**
 * Quote of a shared message: a header with the sender and time, the quoted text and the sender's
 * avatar, laid out by citation_view on top of the link preview's views.
 */
public class CitationView extends LinkPreview {

    public CitationView(Context context) {
        super(context);
    }

    public CitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.citation_view;
    }

    public TextView getHeader() {
        return mHeader;
    }

    public TextView getDescription() {
        return mDescription;
    }

    public void setHeader(String header) {
        mHeader.setText(header);
        mHeader.setVisibility(VISIBLE);
    }

    /**
     * Also fixes the header's height, in pixels.
     */
    public void setHeader(String header, int heightInPx) {
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        params.height = heightInPx;
        mHeader.setLayoutParams(params);
        setHeader(header);
    }

    public void setDescription(CharSequence description) {
        mDescription.setText(description);
        mDescription.setVisibility(VISIBLE);
    }

    /**
     * Shows the user's avatar, or hides the image for null.
     */
    public void setImage(UserEntity user) {
        if (user == null) {
            mPreview.setImageDrawable(null);
            mPreview.setVisibility(GONE);
        } else {
            mImageProvider.loadAvatar(user, mPreview, true, true);
            mPreview.setVisibility(VISIBLE);
        }
    }
}
