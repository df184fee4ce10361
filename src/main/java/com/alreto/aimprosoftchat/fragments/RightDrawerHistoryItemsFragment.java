/*
 * Shows all history items in the right drawer by handing an injected HistoryAllItemsPresenter to
 * the base fragment. The base fragment reads the presenter through getPresenter in onAttach, after
 * injection.
 */
package com.alreto.aimprosoftchat.fragments;

import android.os.Bundle;

import com.alreto.aimprosoftchat.mvp.presenters.HistoryAllItemsPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryBasePresenter;

import javax.inject.Inject;

public class RightDrawerHistoryItemsFragment extends RightDrawerHistoryItemsBaseFragment {
  @Inject
  HistoryAllItemsPresenter presenter;

  /**
   * Stores both type strings as arguments, which the base onCreate reads back when there is no
   * saved state.
   */
  public static RightDrawerHistoryItemsFragment newInstance(String pinnedTypeFragment, String dataType) {
    final RightDrawerHistoryItemsFragment fragment = new RightDrawerHistoryItemsFragment();
    final Bundle args = new Bundle();
    args.putString(ARG_TYPE, pinnedTypeFragment);
    args.putString(DATA_TYPE, dataType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected HistoryBasePresenter getPresenter() {
    return presenter;
  }
}
