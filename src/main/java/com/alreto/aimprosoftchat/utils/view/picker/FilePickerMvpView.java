/*
 * Contract the file picker presenter drives: showListFiles receives each directory listing,
 * directories first, and four methods switch the shown user status.
 */
package com.alreto.aimprosoftchat.utils.view.picker;

import com.alreto.aimprosoftchat.mvp.views.MVPBaseStatusView;
import com.alreto.aimprosoftchat.utils.view.picker.viewmodel.FileViewModel;

import java.util.List;

public interface FilePickerMvpView extends MVPBaseStatusView {

    void showListFiles(List<FileViewModel> files);

    void showOfflineStatus();

    void showLockedStatus();

    void showOnlineStatus();

    void showDndStatus();
}
