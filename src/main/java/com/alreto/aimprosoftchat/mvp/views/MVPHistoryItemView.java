/*
 * Paged history list contract: shows message pages, reports whether more exist plus an initial
 * total, resets a loading flag, and shows a loader or empty label.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;

import java.util.List;

public interface MVPHistoryItemView {
    void showHistoryData(List<MessageListViewModel> messages);

    void finishParentActivity();

    void showLoadingFragment();

    void hideLoadingFragment();

    void updatePagingData(boolean hasMore, int initTotal);

    void resetLoadingFlag();

    void showEmptyLabel();
}
