/*
 * Shows history messages in the right drawer by handing an injected HistoryMessagesPresenter to
 * the base fragment, which reads it through getPresenter in onAttach after injection. newInstance
 * stores both type strings as arguments for the base onCreate.
 */
package com.alreto.aimprosoftchat.fragments;

import android.os.Bundle;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryBasePresenter;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryMessagesPresenter;

import javax.inject.Inject;

public class RightDrawerHistoryMessagesFragment extends RightDrawerHistoryItemsBaseFragment {
  @Inject
  HistoryMessagesPresenter presenter;

  public static RightDrawerHistoryMessagesFragment newInstance(String pinnedTypeFragment, String dataType) {
    final RightDrawerHistoryMessagesFragment fragment = new RightDrawerHistoryMessagesFragment();
    final Bundle args = new Bundle();
    args.putString(ARG_TYPE, pinnedTypeFragment);
    args.putString(DATA_TYPE, dataType);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Uses the same mapping as the base version: starred, pinned and uploaded each get their own
   * string, and any other type gets the general empty-list text. typeData must be non-null, since
   * switching on a null String throws NullPointerException.
   */
  @Override
  public String getEmptyLabel() {
    String emptyLabel;
    emptyLabel = getString(R.string.empty_list);

    switch (typeData) {
      case "starred":
        emptyLabel = getString(R.string.empty_starred_messages_list);
        break;
      case "pinned":
        emptyLabel = getString(R.string.empty_pinned_messages);
        break;
      case "uploaded":
        emptyLabel = getString(R.string.empty_upload_all_list);
        break;
    }

    return emptyLabel;
  }

  @Override
  protected HistoryBasePresenter getPresenter() {
    return presenter;
  }
}
