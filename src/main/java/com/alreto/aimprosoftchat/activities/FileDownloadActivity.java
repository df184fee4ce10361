/*
 * Shows a file that can be downloaded, with its name, readable size and type icon, and runs the
 * download presenter's user and connection setup. The base download activity supplies the binding,
 * filename and size and calls the hooks here: init, getDownloadManager and providePresenter. The
 * download manager isn't injected; it is fetched from the application's component when first
 * needed and then reused.
 */
package com.alreto.aimprosoftchat.activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.DownloadPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPFileDownloadView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;
import com.alreto.aimprosoftchat.utils.FileUtils;

import javax.inject.Inject;

public class FileDownloadActivity extends BaseDownloadActivity implements
    MVPFileDownloadView {

    /**
     * Not injected; getDownloadManager fills it from the application component on first use.
     */
    DownloadManagerWrapper mDownloadManager;

    @Inject
    DownloadPresenter downloadPresenter;

    @Override
    protected void init() {
        // Size is shown in brackets after the name, for example " (2 MB)" if getReadableFileSize
        // returns "2 MB".
        String fileSizeText = " (" + FileUtils.getReadableFileSize(fileSize) + ")";
        binding.filename.setText(filename);
        binding.filesize.setText(fileSizeText);
        binding.downloadIcon.setImageResource(FileTypeUtils.getFileType(filename).getIcon());
        // Same presenter startup sequence as the room editor: user state, current connection
        // state, a connection listener, then the current user subscription.
        downloadPresenter.initCurrentUserState();
        downloadPresenter.setCurrentConnectionState();
        downloadPresenter.addInternetConnectionListener();
        downloadPresenter.subscribeCurrentUserRepository();
    }

    @Override
    protected DownloadManagerWrapper getDownloadManager() {
        // Lazy lookup: the first call casts the application to AimChatApplication and caches the
        // wrapper, and later calls return the cached wrapper.
        if (mDownloadManager == null) {
            mDownloadManager = ((AimChatApplication) getApplication())
                .getAppComponent()
                .getDownloadManagerWrapper();
        }
        return mDownloadManager;
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return downloadPresenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down.
        downloadPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return binding.subheader.subheaderView;
    }

    @Override
    protected ProgressBar getSubheaderProgressView() {
        return binding.subheader.subheaderProgressView;
    }

    @Override
    protected TextView getSubheaderTitleView() {
        return binding.subheader.subheaderTitleView;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        return binding.subheader.subheaderStatusView;
    }

    @Override
    protected TextView getRoomNameView() {
        // Returns null because this screen has no room name view.
        return null;
    }
}
