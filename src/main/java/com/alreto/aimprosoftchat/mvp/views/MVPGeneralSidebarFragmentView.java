/*
 * Contract for the room list sidebar, built on FlexibleAdapter types, whose sections are
 * LeftDrawerRoomlistHeaderItem headers holding GeneralRoomlistViewModel rows. The presenter
 * creates the adapter from initial headers and moves or upserts rows by position with
 * LeftDrawerModelPayloads. It filters with IFlexible lists or a search string and updates the
 * current user's avatar, status, name, roles and team name.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.drawable.Drawable;

import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.List;

public interface MVPGeneralSidebarFragmentView {
    void createAdapterWithInitialData(ArrayList<LeftDrawerRoomlistHeaderItem> headerItems);

    void moveAdapterItemBetweenHeaders(LeftDrawerRoomlistHeaderItem destinationHeader, GeneralRoomlistViewModel model, int position);

    /**
     * Name kept as spelled; the result is a position in the whole adapter for the given row model.
     */
    int gelGlobalPositionInAdapter(GeneralRoomlistViewModel generalRoomlistViewModel);

    void filterItems(List<IFlexible> filteredItems);

    void setMuted(boolean muted, boolean isLongClick);

    void updateCurrentUserAvatar();

    void setCurrentUserStatus(Drawable status);

    void setUserTextData(String userName, String roles);

    void updateTeamName(String teamName);

    boolean isFiltering();

    void addOrUpdateItemAdapter(int position, GeneralRoomlistViewModel model, GeneralRoomlistViewModel.LeftDrawerModelPayloads payloads);

    void setRequiredHeaders(List<LeftDrawerRoomlistHeaderItem> requiredHeaders);

    void updateAdapter(List<LeftDrawerRoomlistHeaderItem> requiredHeaders, String searchStr);

    void updateDirectUserIds(List<Long> directUserIds);

    List<IHeader> getHeaderItems();
}
