/*
 * Browse-rooms list backed by an injected BrowseRoomAllPresenter, which the base class picks up
 * through getPresenter in onAttach.
 */
package com.alreto.aimprosoftchat.fragments;

import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomAllPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomBasePresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseItemView;

import javax.inject.Inject;

public class BrowseRoomAllFragment extends BrowseRoomBaseFragment implements MVPBrowseItemView {

    @Inject
    BrowseRoomAllPresenter presenter;

    @Override
    protected BrowseRoomBasePresenter getPresenter() {
        return presenter;
    }
}
