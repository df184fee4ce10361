/*
 * Screen that downloads a single file given by URL, showing its name and a type icon, while an
 * injected presenter tracks the current user and the connection state. init reads the file name
 * from the URL, then has the presenter load the user state, apply the connection state, listen for
 * connectivity changes and subscribe to the user repository. initiateLoading passes the URL to a
 * download manager wrapper, which getDownloadManager fetches lazily from the application
 * component, and then calls suspend. The presenter is handed to the base class through
 * providePresenter and is torn down in onDestroy after the base class's own cleanup.
 */
package com.alreto.aimprosoftchat.activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.UrlDownloadPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPUrlDownloadView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;

import javax.inject.Inject;

@FileDownloadScope
public class UrlDownloadActivity extends BaseDownloadActivity implements MVPUrlDownloadView {

    /**
     * Not marked for injection; it stays null until the first getDownloadManager call fills it.
     */
    DownloadManagerWrapper mDownloadManager;

    @Inject
    UrlDownloadPresenter presenter;

    @Override
    protected void init() {
        // With an empty URL the name and icon views are left as the layout defines them.
        if (!fileUrl.isEmpty()) {
            binding.filename.setText(getFileName(fileUrl));
            binding.downloadIcon.setImageResource(FileTypeUtils.getFileType(filename).getIcon());
        }

        presenter.initCurrentUserState();
        presenter.setCurrentConnectionState();
        presenter.addInternetConnectionListener();
        presenter.subscribeCurrentUserRepository();
    }

    /**
     * Takes the text after the last slash and drops everything from the last question mark, so
     * "files/report.pdf?x=1" gives "report.pdf"; a URL ending in a slash gives an empty name and
     * falls back to the image string resource.
     */
    private String getFileName(String url) {

        // If there is no slash, lastIndexOf returns -1, so the substring starts at 0 and the whole
        // URL is kept.
        String result = url.substring(url.lastIndexOf('/') + 1);
        if (result.contains("?")) {
            result = result.substring(0, result.lastIndexOf('?'));
        }

        if (StringUtils.isEmpty(result)) {
            result = getResources().getString(R.string.image);
        }

        return result;
    }

    @Override
    protected DownloadManagerWrapper getDownloadManager() {
        // The first call casts the Application to AimChatApplication and asks its component for
        // the wrapper; later calls reuse the cached one.
        if (mDownloadManager == null) {
            mDownloadManager = ((AimChatApplication) getApplication()).getAppComponent().getDownloadManagerWrapper();
        }

        return mDownloadManager;
    }

    @Override
    void initiateLoading() {
        // Only the URL carries real data here; the other two arguments are passed as null and 0L.
        getDownloadManager().loadFile(fileUrl, null, 0L);
        suspend();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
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
        // Returns null because this screen's binding supplies no room name view.
        return null;
    }
}
