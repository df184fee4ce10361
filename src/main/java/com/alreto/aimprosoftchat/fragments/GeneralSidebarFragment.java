/*
 * Shows the left drawer's room list under a header with the current user, team name and mute
 * button, and filters the rooms by the text typed in the search field. Each keystroke goes into a
 * subject that is debounced and deduplicated before filterList either narrows the adapter's items
 * or has the presenter rebuild them. The presenter drives the view back through the view-interface
 * methods, such as createAdapterWithInitialData, updateAdapter, addOrUpdateItemAdapter and
 * filterItems. When filtering ends, onFilteringFinished opens a room that was tapped while a
 * filter was set. The host activity must implement GeneralSideBarInterface, and a local broadcast
 * receiver passes user-status updates to the presenter from onCreateView until onDestroy.
 */
package com.alreto.aimprosoftchat.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectDirectRoomActivity;
import com.alreto.aimprosoftchat.adapters.LeftDrawerFlexibleRoomlistAdapter;
import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.databinding.FragSidebarGeneralBinding;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.GeneralSidebarFragmentPresenter;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralSidebarFragmentView;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.diff.LeftDrawerRoomlistItemDiffCallback;
import com.alreto.aimprosoftchat.views.AbstractTextWatcher;
import com.alreto.aimprosoftchat.views.OnVerticalScrollDirectionListener;

import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GeneralSidebarFragment extends AbstractSidebarFragment implements
        MVPGeneralSidebarFragmentView, LeftDrawerFlexibleRoomlistAdapter.OnFlexibleListItemClick {

    @Inject
    GeneralSidebarFragmentPresenter presenter;
    @Inject
    ResourceUtils resourceUtils;
    @Inject
    SharedPreferencesProvider sharedPreferencesProvider;

    private LeftDrawerFlexibleRoomlistAdapter flexibleRoomlistAdapter;
    private FragSidebarGeneralBinding         binding;
    /**
     * Receives every text change from the search field; a new subject is created on each
     * onCreateView.
     */
    private PublishSubject<String>            textWatcherObserver;
    /**
     * Last text handed to filterList, passed to presenter.updateList after each adapter update; it
     * is the empty string once the search field is cleared.
     */
    private String                            currentFilter;
    /**
     * Room tapped while a non-empty filter was set; it is held until onFilteringFinished sees the
     * filter gone, opens it and resets this to null.
     */
    private RoomView                          clickedRoomWhileFiltering;
    /**
     * Only ever grows through updateDirectUserIds; nothing in this class removes ids.
     */
    private final Set<Long>                   directUserIds        = new HashSet<>();
    /**
     * Marker filter text compared in filterList and onFilteringFinished.
     */
    private final String                      ITEM_CLICKED_WHILE_FILTERING = "on_item_clicked_while_filtering";
    /**
     * Host activity cast in onAttach and set to null in onDetach, so onItemClick and the scroll
     * listener assume the fragment is attached.
     */
    private GeneralSideBarInterface           listener;
    private BroadcastReceiver                 userStatusesReceiver;

    //SingleEvent = click event will occur only once per event.run()
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    public static AbstractSidebarFragment newInstance() {
        return new GeneralSidebarFragment();
    }

    /**
     * Does nothing while detached; otherwise hands the activity's fragment manager to the
     * presenter.
     */
    public void onMuteUnmuteAction() {
        if (getLifecycleActivity() != null) {
            presenter.roomMuteAction(getLifecycleActivity().getSupportFragmentManager());
        }
    }

    public void onTeamNameOrUserInfoClick() {
        if (getLifecycleActivity() != null) {
            presenter.teamNameAction(getLifecycleActivity().getSupportFragmentManager());
        }
    }

    /**
     * Contract the host activity must fulfil; onAttach casts the host to it.
     */
    public interface GeneralSideBarInterface {
        void setDrawerLockMode(int lockMode);

        void closeDrawer();

        void onRoomClicked();

        boolean isDrawerFullyOpened();
    }

    /**
     * A host that does not implement GeneralSideBarInterface fails here with a ClassCastException;
     * both onAttach overloads store the same host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (GeneralSideBarInterface) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (GeneralSideBarInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new container per view creation; it is cleared in onDestroy, which also ends the
        // search subscription.
        mSubscriptions = new CompositeDisposable();

        binding = FragSidebarGeneralBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        binding.roomslist.setLayoutManager(layoutManager);

        // flexibleRoomlistAdapter is assigned only in createAdapterWithInitialData, so the
        // presenter must have called it during this call, before the next line uses the adapter.
        presenter.initCreatingAdapterAndSetInitialData();
        // Runs after each adapter update: it expands all headers, reports the visible items and
        // the current filter to the presenter, and hides the progress shown by filterList.
        flexibleRoomlistAdapter.addListener(count -> {
            flexibleRoomlistAdapter.expandAll();
            presenter.updateList(flexibleRoomlistAdapter.getCurrentItems(), currentFilter);
            hideSearchProgress();
        });
        flexibleRoomlistAdapter.setDiffUtilCallback(new LeftDrawerRoomlistItemDiffCallback());
        flexibleRoomlistAdapter.setListItemClickListener(this);
        flexibleRoomlistAdapter.expandItemsAtStartUp().setStickyHeaders(true);
        binding.roomslist.setAdapter(flexibleRoomlistAdapter);
        binding.roomslist.addOnScrollListener(getScrollListener());

        textWatcherObserver = PublishSubject.create();

        // Typing "a", "ab", "abc" within 600 ms emits only "abc"; if the settled text later
        // returns to "abc", distinctUntilChanged drops it. Results are observed on the main thread
        // because filterList touches views.
        mSubscriptions.add(textWatcherObserver
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> filterList(str), ErrorReportingTool::report));

        // Text set from code, such as the setText("") in onItemClick, also passes through this
        // watcher and so reaches filterList.
        binding.sidebarHeader.searchField.addTextChangedListener(getTextWatcher());
        binding.sidebarHeader.searchField.setFocusable(true);
        binding.sidebarHeader.searchField.setClickable(true);

        presenter.onCreateView();

        updateCurrentUserAvatar();

        initBroadcastReceiver();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.sidebarHeader.notificationButton.setOnClickListener(v -> onMuteUnmuteAction());
        binding.sidebarHeader.buttonsLayout.setOnClickListener(v -> onTeamNameOrUserInfoClick());
        binding.sidebarHeader.teamName.setOnClickListener(v -> onTeamNameOrUserInfoClick());
    }

    /**
     * The null check keeps a second onCreateView from registering a second receiver; onDestroy
     * unregisters it and resets the field.
     */
    private void initBroadcastReceiver() {
        if (userStatusesReceiver == null) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(AimChatEvent.EVENT_USERS_STATUS_UPDATED_LOCAL.getName());

            userStatusesReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    presenter.onUserStatusUpdated(intent);
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(userStatusesReceiver, intentFilter);
        }
    }

    /**
     * The text always comes from CharSequence.toString(), so it is never null here. A new
     * non-empty filter either narrows the shown items or has the presenter re-sort the rooms;
     * empty or unchanged text clears the filter.
     */
    private void filterList(String filter) {
        showSearchProgress();
        currentFilter = filter;
        boolean isOnItemClicked = TextUtils.equals(filter, ITEM_CLICKED_WHILE_FILTERING);
        // The search flag follows only whether the text is non-empty, before any adapter check.
        presenter.setSearchResult(!filter.isEmpty());
        if (!TextUtils.isEmpty(filter) && flexibleRoomlistAdapter.hasNewFilter(filter)) {
            // Going from no filter to a filter drops the full list and its headers, so the first
            // filtered result is built from the presenter's sorting.
            if (!flexibleRoomlistAdapter.hasFilter()) {
                flexibleRoomlistAdapter.updateDataSet(null);
                presenter.clearHeaders();
            }

            String prevFilter = (String) flexibleRoomlistAdapter.getFilter(String.class);
            // True when the new text is shorter than the previous filter, e.g. "abc" to "ab"; the
            // current items then may lack matches, so the else branch has the presenter rebuild
            // them.
            boolean isChangedToNarrow = prevFilter != null && prevFilter.length() > filter.length();
            flexibleRoomlistAdapter.setFilter(filter);

            // A longer or equal text, e.g. "ab" to "abc", only refines the items already shown; an
            // empty item list is rebuilt by the presenter instead.
            if (!flexibleRoomlistAdapter.getCurrentItems().isEmpty() && !isChangedToNarrow) {
                flexibleRoomlistAdapter.filterItems();
            } else {
                presenter.sortRoomsAsLeftDrawerModel(true);
            }
        } else {
            // Clearing the filter rebuilds from scratch, at once: the filter is set to null first
            // (with a filter set, the adapter would filter the dropped data later, over the rebuilt
            // list), data and headers are dropped and the rooms are re-sorted without the search flag.
            flexibleRoomlistAdapter.setFilter(null);
            flexibleRoomlistAdapter.updateDataSet(null);
            presenter.clearHeaders();
            presenter.sortRoomsAsLeftDrawerModel(false);
            // A run without a filter makes the adapter forget the last filtered text, which
            // hasNewFilter compares with: the same text typed again is then new.
            flexibleRoomlistAdapter.filterItems();
            // Hidden right away because the clearing path shows progress at the top of filterList.
            hideSearchProgress();
        }
    }

    private TextWatcher getTextWatcher() {
        return new AbstractTextWatcher() {

            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
                // Pushed on every change; debouncing happens downstream in the subscription.
                textWatcherObserver.onNext(charSequence.toString());
            }
        };
    }

    @Override
    public void filterItems(List<IFlexible> newItems) {
        flexibleRoomlistAdapter.filterItems(newItems);
    }

    @Override
    public void createAdapterWithInitialData(ArrayList<LeftDrawerRoomlistHeaderItem> headerItemsData) {
        flexibleRoomlistAdapter = new LeftDrawerFlexibleRoomlistAdapter(headerItemsData);
    }

    @Override
    public boolean isFiltering() {
        return flexibleRoomlistAdapter.hasFilter();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void setUserTextData(String fullname, String username) {
        if (!TextUtils.isEmpty(fullname)) {
            binding.sidebarHeader.fullName.setText(fullname);
        }
        binding.sidebarHeader.userName.setText(username);
    }

    @Override
    public void updateTeamName(String teamName) {
        binding.sidebarHeader.teamName.setText(teamName);
    }

    @Override
    public void setCurrentUserStatus(Drawable statusIcon) {
        binding.sidebarHeader.statusIcon.setImageDrawable(statusIcon);
    }

    @Override
    public void setMuted(boolean isMuted, boolean isNotifyChanged) {
        Drawable drawable;
        drawable = resourceUtils.getDrawableFromResource(isNotifyChanged ? R.drawable.ic_menu_dnd : isMuted ?
                R.drawable.ic_menu_muted : R.drawable.ic_menu_unmuted);
        binding.sidebarHeader.notificationButton.setImageDrawable(drawable);
    }

    @Override
    public synchronized void updateAdapter(final List<LeftDrawerRoomlistHeaderItem> list, final String teamName) {
        flexibleRoomlistAdapter.clear();
        flexibleRoomlistAdapter.updateDataSet(list, false);
    }

    @Override
    public void addOrUpdateItemAdapter(int positionNew, GeneralRoomlistViewModel changedItem,
                                       GeneralRoomlistViewModel.LeftDrawerModelPayloads updatePayload) {
        if (flexibleRoomlistAdapter.contains(changedItem)) {
            flexibleRoomlistAdapter.updateItemAdapter(positionNew, changedItem, updatePayload);
        } else if (positionNew > -1 && !flexibleRoomlistAdapter.hasFilter()) {
            // The header is expanded and shown first, so the sub-item inserted below is visible.
            changedItem.getHeader().setExpanded(true);
            changedItem.getHeader().setHidden(false);
            if (changedItem.getHeader().getSubItems() != null
                    && changedItem.getHeader().getSubItems().contains(changedItem)) {
                flexibleRoomlistAdapter.addHeaderAccordingToType(changedItem);
            }

            // An index beyond the current item count is skipped, so no insert is made past the
            // end.
            if (positionNew < flexibleRoomlistAdapter.getCurrentItems().size()) {
                flexibleRoomlistAdapter.addSubItem(flexibleRoomlistAdapter.getGlobalPositionOf(changedItem.getHeader()),
                        positionNew, changedItem, true, Payload.ADD_SUB_ITEM);
            }
        } else if (positionNew == -1 && changedItem.getPositionInsideHeaderBeforeRemoving() > -1) {
            // The row is found from the header's global position plus the recorded offset, e.g.
            // header at 4 and offset 2 give position 6.
            flexibleRoomlistAdapter.removeItem(
                    flexibleRoomlistAdapter.getGlobalPositionOf(changedItem.getHeader())
                            + changedItem.getPositionInsideHeaderBeforeRemoving());
        }
    }

    @Nullable
    @Override
    public RoomView getRoomByPosition(int positionInAdapter) {
        return flexibleRoomlistAdapter.getItem(positionInAdapter) instanceof GeneralRoomlistViewModel
                ? ((GeneralRoomlistViewModel) flexibleRoomlistAdapter.getItem(positionInAdapter)).getRoom()
                : null;
    }

    @Override
    public int gelGlobalPositionInAdapter(GeneralRoomlistViewModel changedItem) {
        return flexibleRoomlistAdapter.getGlobalPositionOf(changedItem);
    }

    @Override
    public void closeDialogs() {
        presenter.detachDialogs();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        // The presenter is told first, while the listener is still set, then the listener is
        // dropped.
        presenter.onDetach();
        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // After this the binding is null, so the view methods that read binding must not be called
        // afterwards.
        closeDialogs();
        mSubscriptions.clear();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userStatusesReceiver);
        userStatusesReceiver = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setVisibilityProgressBar(int visibility) {
        binding.updatingSidebar.setVisibility(visibility);
    }

    @Override
    public void updateCurrentUserAvatar() {
        presenter.updateCurrentUserAvatar(binding.sidebarHeader.currentUserAvatar);
    }

    @Override
    public List<IHeader> getHeaderItems() {
        return flexibleRoomlistAdapter.getHeaderItems();
    }

    @Override
    public void setRequiredHeaders(List<LeftDrawerRoomlistHeaderItem> headers) {
        flexibleRoomlistAdapter.setRequiredHeaders(headers);
    }

    @Override
    public synchronized void moveAdapterItemBetweenHeaders(LeftDrawerRoomlistHeaderItem previousHeader,
                                                             GeneralRoomlistViewModel changedItem,
                                                             int positionNew) {
        flexibleRoomlistAdapter.moveAdapterItemBetweenHeaders(previousHeader, changedItem, positionNew);
    }

    @Override
    public void updateDirectUserIds(List<Long> directUserIds) {
        // Ids are added to the set, so repeated ids are stored once.
        this.directUserIds.addAll(directUserIds);
    }

    /**
     * The state checks keep the collapse and expand animations from being restarted while already
     * in that state.
     */
    public void hideAnimUserInfo() {
        if (binding.sidebarHeader.userExpandable.isExpanded()) {
            binding.sidebarHeader.userExpandable.collapse();
        }
    }

    public void showAnimUserInfo() {
        if (!binding.sidebarHeader.userExpandable.isExpanded()) {
            binding.sidebarHeader.userExpandable.expand();
        }
    }

    @Override
    public void onItemClick(RoomView clickedRoom) {
        if (flexibleRoomlistAdapter.getFilter(String.class) != null
                && !TextUtils.isEmpty(flexibleRoomlistAdapter.getFilter(String.class).toString())) {
            binding.sidebarHeader.searchField.setText("");
            clickedRoomWhileFiltering = clickedRoom;
            if (listener.isDrawerFullyOpened()) {
                listener.closeDrawer();
            }
        } else if (listener.isDrawerFullyOpened()) {
            if (!presenter.isCurrentRoom(clickedRoom.getId())) {
                listener.onRoomClicked();
                presenter.showRoom(clickedRoom);
            } else {
                listener.closeDrawer();
            }
        }
    }

    /**
     * While the list can scroll, scrolling down away from the top collapses the user info, and
     * reaching the top expands it; both lock the drawer closed. Scrolling up short of the top
     * changes nothing. A list that cannot scroll, or a change of overall direction, unlocks the
     * drawer.
     */
    private RecyclerView.OnScrollListener getScrollListener() {
        return new OnVerticalScrollDirectionListener() {

            @Override
            public void onVerticalDirectionChanged(ListenerArgs args) {
                if (args.isScrollable()) {
                    if (!args.isTopItemReached()) {
                        if (!args.isScrollingUp()) {
                            hideAnimUserInfo();
                            listener.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        }
                    } else {
                        showAnimUserInfo();
                        listener.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                } else {
                    listener.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
            }

            @Override
            public void onDirectionChanged(ListenerArgs args) {
                listener.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        };
    }

    /**
     * The checks are in priority order, so a room that is both unread and favorite gets the
     * mark-read title.
     */
    public String getContextItemTitle(RoomView room) {
        if (room.getOldestUnreadMessageId() != 0) {
            return resourceUtils.getString(R.string.mark_read_option);
        }
        if (room.isFavorite()) {
            return resourceUtils.getString(R.string.remove_favorite_option);
        }
        if (room.isDirect()) {
            return resourceUtils.getString(R.string.hide_direct_option);
        }
        return resourceUtils.getString(R.string.unsubscribe_option);
    }

    @Override
    public void onHeaderClick(int position, String headerName) {
        boolean onDirectHeaderClick = TextUtils.equals(headerName, getString(R.string.direct_rooms_header));
        boolean onChannelHeaderClick = TextUtils.equals(headerName, getString(R.string.channels_rooms_header));

        if (onDirectHeaderClick || onChannelHeaderClick) {
            Intent roomsIntent = new Intent(getLifecycleActivity(),
                    onDirectHeaderClick ? SelectDirectRoomActivity.class
                            : BrowseRoomActivity.class);
            roomsIntent.putExtra("category", headerName);
            roomsIntent.putExtra("request_code", 1);
            if (getLifecycleActivity() != null) {
                singleEvent.run(() -> getLifecycleActivity()
                        .startActivityForResult(roomsIntent, 1));
            }
        }
    }

    @Override
    public void onHeaderLongClick(int position, ContextMenu menu, String headerName) {
        if (TextUtils.equals(headerName, getString(R.string.unread_rooms_header))) {
            menu.add(Menu.NONE, position, Menu.NONE, resourceUtils.getString(R.string.mark_all_read_option));
        }
    }

    @Override
    public void onFilteringFinished() {
        // The room is opened only once filtering has stopped and the filter is either cleared or
        // the marker text, then the pending room is reset so it opens once.
        if (clickedRoomWhileFiltering != null && !flexibleRoomlistAdapter.isFiltering()
                && (flexibleRoomlistAdapter.getFilter(String.class) == null ||
                TextUtils.equals(ITEM_CLICKED_WHILE_FILTERING, flexibleRoomlistAdapter.getFilter(String.class).toString()))) {
            presenter.showRoom(clickedRoomWhileFiltering);
            clickedRoomWhileFiltering = null;
        }
    }

    /**
     * Show search progress bar
     */
    private void showSearchProgress() {
        binding.leftDrawerSearchProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hide search progress bar
     */
    private void hideSearchProgress() {
        binding.leftDrawerSearchProgress.setVisibility(View.GONE);
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
