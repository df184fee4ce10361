package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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
     * Also sets the header's text height, in pixels, so it matches the message stamp's.
     */
    public void setHeader(String header, int textHeightInPx) {
        mHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeightInPx);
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
