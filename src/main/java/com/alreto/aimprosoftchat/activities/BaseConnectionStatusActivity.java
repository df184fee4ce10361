/*
 * Drives a toolbar that shows either a room name or a connection subheader, plus a user status
 * line. Subclasses supply the views through the abstract getters. Every view except the toolbar
 * title may be null, and each method then skips that view. The status methods switch between the
 * online, connecting and offline layouts, the show*Status methods set the status text and icon,
 * and the subtitle setters put a composed span into the room name view. The getters are called
 * again on each use rather than cached.
 */
package com.alreto.aimprosoftchat.activities;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.views.MVPToolbarTitleVIew;
import com.alreto.aimprosoftchat.mvp.views.MVPUserStatusView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import javax.inject.Inject;

public abstract class BaseConnectionStatusActivity extends BaseActivity
        implements MVPUserStatusView, MVPToolbarTitleVIew {

    @Inject
    ResourceUtils resourceUtils;
    @Inject
    ToolbarTitleComposer titleComposer;

    public abstract TextView getToolbarTitleView();

    protected abstract TextView getRoomNameView();

    protected abstract LinearLayout getSubheaderView();

    protected abstract ImageView getSubheaderStatusView();

    protected abstract TextView getSubheaderTitleView();

    protected abstract ProgressBar getSubheaderProgressView();

    /**
     * Hook for the online subheader text. The default null leaves the current text as it is, so a
     * subclass overrides it to show, for example, an unread count.
     */
    protected String provideSubheader(Integer unreadMessagesCount) {
        return null;
    }

    /**
     * Shows the status icon and hides the progress spinner. When both the room name and subheader
     * views exist, the room name is shown and the subheader, made visible just above, ends up
     * hidden. If the room name view is null, the subheader stays visible; its text comes from
     * provideSubheader.
     */
    public void statusOnLine(Integer unreadMessagesCount) {
        if (getSubheaderView() != null) {
            getSubheaderView().setVisibility(View.VISIBLE);
        }
        if (getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.GONE);
        }
        if (getSubheaderStatusView() != null) {
            getSubheaderStatusView().setVisibility(View.VISIBLE);
        }
        if (getRoomNameView() != null && getSubheaderView() != null) {
            getRoomNameView().setVisibility(View.VISIBLE);
            getSubheaderView().setVisibility(View.GONE);
        }
        if (getSubheaderTitleView() != null) {
            String subheaderText = provideSubheader(unreadMessagesCount);

            if (subheaderText != null) {
                getSubheaderTitleView().setText(subheaderText);
            }
        }
    }

    /**
     * Hides the room name and status icon and shows the spinner with the connecting text, so the
     * subheader takes the place of the room name while reconnecting.
     */
    public void statusConnecting() {
        if (getSubheaderView() != null) {
            getSubheaderView().setVisibility(View.VISIBLE);
        }
        if (getSubheaderStatusView() != null) {
            getSubheaderStatusView().setVisibility(View.GONE);
        }
        if (getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.VISIBLE);
        }
        if (getRoomNameView() != null) {
            getRoomNameView().setVisibility(View.GONE);
        }
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(resourceUtils.getString(R.string.subheader_conncecting));
        }
    }

    /**
     * Same layout as statusConnecting but with neither spinner nor icon, only the no-internet
     * text.
     */
    public void statusOffLine() {
        if (getSubheaderView() != null) {
            getSubheaderView().setVisibility(View.VISIBLE);
        }
        if (getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.GONE);
        }
        if (getSubheaderStatusView() != null) {
            getSubheaderStatusView().setVisibility(View.GONE);
        }
        if (getRoomNameView() != null) {
            getRoomNameView().setVisibility(View.GONE);
        }
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(resourceUtils.getString(R.string.subheader_no_internet));
        }
    }

    @Override
    public void setDirectToolbarSubtitle(String userName) {
        if (getRoomNameView() != null) {
            getRoomNameView().setText(getDirectWithTitle(userName));
        }
    }

    @Override
    public void setPublicToolbarSubtitle(String roomTitle) {
        if (getRoomNameView() != null) {
            getRoomNameView().setText(getInPublicRoomTitle(roomTitle));
        }
    }

    @Override
    public void setPrivateToolbarSubtitle(String roomTitle) {
        if (getRoomNameView() != null) {
            getRoomNameView().setText(getInPrivateRoomTitle(roomTitle));
        }
    }

    /**
     * Protected so a subclass can change the span for each room type; the setters above always go
     * through these methods.
     */
    protected SpannableString getDirectWithTitle(String title) {
        return titleComposer.getInDirectWithTitle(title);
    }

    protected SpannableString getInPublicRoomTitle(String title) {
        return titleComposer.getInPublicRoomTitle(title);
    }

    protected SpannableString getInPrivateRoomTitle(String title) {
        return titleComposer.getInPrivateRoomTitle(title);
    }

    @Override
    public void showUnknownTitle() {
        updateTitle(resourceUtils.getString(R.string.toolbar_unknown_room));
    }

    /**
     * Unlike the other updates this has no null check, so getToolbarTitleView must return a view
     * whenever a title is set, including from showUnknownTitle.
     */
    @Override
    public void updateTitle(String title) {
        getToolbarTitleView().setText(title);
    }

    @Override
    public void showOnlineStatus() {
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(R.string.status_online);
        }
        if (getSubheaderStatusView() != null && getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.GONE);
            getSubheaderStatusView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_status));
            getSubheaderStatusView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOfflineStatus() {
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(R.string.status_offline);
        }
        if (getSubheaderStatusView() != null && getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.GONE);
            getSubheaderStatusView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_nonactive_status));
            getSubheaderStatusView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDndStatus() {
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(R.string.status_dnd);
        }
        if (getSubheaderStatusView() != null && getSubheaderProgressView() != null) {
            getSubheaderProgressView().setVisibility(View.GONE);
            getSubheaderStatusView().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_status_dnd));
            getSubheaderStatusView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLockedStatus() {
        if (getSubheaderStatusView() != null) {
            getSubheaderStatusView().setVisibility(View.GONE);
        }
        if (getSubheaderTitleView() != null) {
            getSubheaderTitleView().setText(getString(R.string.status_locked));
        }
    }
}
