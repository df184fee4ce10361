/*
 * Browse-rooms list that hands the base class an injected BrowseRoomJoinedPresenter; all screen
 * behaviour comes from BrowseRoomBaseFragment.
 */
package com.alreto.aimprosoftchat.fragments;

import com.alreto.aimprosoftchat.adapters.listenersContracts.OnClickBrowseRoomListener;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomBasePresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomJoinedPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseItemView;

import javax.inject.Inject;

@BrowseRoomScope
public class BrowseRoomJoinedFragment extends BrowseRoomBaseFragment implements OnClickBrowseRoomListener<BrowseRoomViewModel>
        , MVPBrowseItemView {

    /**
     * A separate field from the base class's private presenter; the base copies it through
     * getPresenter in onAttach.
     */
    @Inject
    BrowseRoomJoinedPresenter presenter;

    @Override
    protected BrowseRoomBasePresenter getPresenter() {
        return presenter;
    }
}
