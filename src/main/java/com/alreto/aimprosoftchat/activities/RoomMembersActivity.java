/*
 * Shows the member list of a chat room and lets the user invite people, open a member's profile or
 * open per-member actions. onCreate builds the view binding, the search watcher, the toolbar and a
 * RoomMembersAdapter wrapped in a RoomMembersSectionAdapter. onStart hands control to the injected
 * RoomMembersPresenter, which calls back through the MVPRoomMembersView methods to replace or
 * patch list rows, toggle the invite button, show the reassign dialog and update the connection
 * subheader. The invite and profile screens are started for a result, and onActivityResult either
 * sends the invited ids to the presenter or passes a chosen room back to this screen's caller.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.RoomMembersAdapter;
import com.alreto.aimprosoftchat.adapters.RoomMembersSectionAdapter;
import com.alreto.aimprosoftchat.adapters.layoutManager.CustomLayoutManager;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.databinding.ActivityRoomMembersBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ReassignRightsDialog;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.UserSubheaderModel;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.RoomMembersPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomMembersView;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.diff.RoomMembersDiffCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Member of RoomMembersScope. Its presenter and ToastUtils are set by
 * RoomMembersActivity_MembersInjector before onCreate reads them.
 */
@RoomMembersScope
public class RoomMembersActivity extends BaseUserActivity implements MVPRoomMembersView,
        OnListItemClickListener<UserEntity>,
        View.OnClickListener {

    /**
     * The two request codes tell onActivityResult which child screen answered, so they must stay
     * different. androidx FragmentActivity only accepts request codes that fit in the lower 16
     * bits, up to 65535, and both values fit.
     */
    public final static int CODE_MEMBERS_INVITE = 42734;
    public static final int REQUEST_START_PROFILE = 30001;

    private ActivityRoomMembersBinding binding;
    private RoomMembersAdapter adapter;

    @Inject
    RoomMembersPresenter roomMembersPresenter;

    @Inject
    ToastUtils toastUtils;

    /**
     * Holds the list last passed to setAdapterItems and is read by getUserListSize.
     * updateAdapterItems changes adapter rows without touching this list.
     */
    private ArrayList<UserEntity> userList;

    /**
     * Both child-screen launches, invite and profile, go through singleEvent.run instead of
     * starting the activity directly.
     */
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    /**
     * Extra key under which the invite screen returns a long[] of user ids, read in
     * onActivityResult.
     */
    public final static String KEY_MEMBERS_INVITED = "room_members";

    public void onInviteBtnClick() {
        singleEvent.run(() -> {
            Intent intent = SelectUserActivity.createInviteIntent(this);
            startActivityForResult(intent, CODE_MEMBERS_INVITE);
        });
    }

    /**
     * Re-filters the adapter with the full current search text on every change, not just the typed
     * characters.
     */
    public void onUserNameSearchTextChanged(CharSequence s) {
        adapter.getFilter().filter(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is valid from here until onDestroy sets it to null. Every view accessor below
        // reads through it.
        binding = ActivityRoomMembersBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.inviteMembersFab.setOnClickListener(view1 -> onInviteBtnClick());

        setupTextWatchers();

        initToolbar();

        // The list must exist before onStart, because the presenter may call setAdapterItems,
        // which calls clear() on it.
        userList = new ArrayList<>();

        // The adapter gets the admin ids, owner id and current user once here. setAdapterItems and
        // updateAdapterItems later refresh only the admin and owner ids.
        adapter = new RoomMembersAdapter(this,
                roomMembersPresenter.getAdminsId(),
                roomMembersPresenter.getRoomOwnerId(),
                roomMembersPresenter.getCurrentUser());
        // The more-actions button reports to onClick with the member in the view tag, and a row
        // click reports to onItemClicked.
        adapter.setOnMoreClickListener(this);
        adapter.setListener(this);
        // The section adapter wraps the member adapter and draws divider rows using the given
        // divider layout and view ids.
        RoomMembersSectionAdapter sectionAdapter = new RoomMembersSectionAdapter(this,
                R.layout.item_roommembers_divider,
                R.id.divider_container,
                R.id.message_divider_text,
                R.id.new_message_divider_container,
                R.id.new_message_divider_text,
                adapter);

        CustomLayoutManager manager = new CustomLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(sectionAdapter);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarRoomMembers);
        // Tapping the toolbar navigation icon behaves like the back button.
        binding.toolbarRoomMembers.setNavigationOnClickListener(view -> onBackPressed());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is left empty. The visible title is the subheader's
            // toolbarTitleView, which statusRoomOnLine updates through the presenter.
            getSupportActionBar().setTitle("");
        }
    }

    private void setupTextWatchers() {
        binding.usernameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onUserNameSearchTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Presenter start comes first, then the invite button visibility. The current connection
        // state is applied once before the listener is added, so the subheader shows a state even
        // if no change event ever arrives.
        roomMembersPresenter.onStart();
        roomMembersPresenter.setVisibilityFAB();

        roomMembersPresenter.setCurrentConnectionState();
        roomMembersPresenter.addInternetConnectionListener();
    }

    @Override
    public void updateAdapterItem(final UserEntity userView) {
        // Replaces one row's data, then redraws every row, not just the changed one.
        adapter.updateItem(userView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapterItems(List<UserEntity> listUsers) {
        userList.clear();
        // Copies the incoming list into a new ArrayList, so later changes to the presenter's list
        // do not change userList.
        userList = new ArrayList<>(listUsers);
        // Roles are refreshed before setItems so the new rows bind with the current admin and
        // owner ids.
        adapter.setAdminsId(roomMembersPresenter.getAdminsId());
        adapter.setOwnerId(roomMembersPresenter.getRoomOwnerId());
        // The diff callback compares the adapter's current items with the new list.
        // notifyDataSetChanged then redraws all rows anyway.
        adapter.setItems(userList, new RoomMembersDiffCallback(adapter.getItems(), userList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAdapterItems(List<UserEntity> userList) {
        adapter.setAdminsId(roomMembersPresenter.getAdminsId());
        adapter.setOwnerId(roomMembersPresenter.getRoomOwnerId());
        for (UserEntity user : userList) {
            adapter.updateItem(user);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getUserListSize() {
        // Returns 0 before onCreate has created the list.
        return userList != null ? userList.size() : 0;
    }

    @Override
    public void showFab() {
        binding.inviteMembersFab.show();
    }

    @Override
    public void hideFab() {
        binding.inviteMembersFab.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An invite result carries the ids as a long[]. commons-lang3 ArrayUtils.toObject turns
        // {5, 9} into Long[]{5L, 9L} and returns null for null input, so the presenter is called
        // only when at least one id came back.
        if (requestCode == CODE_MEMBERS_INVITE && resultCode == Activity.RESULT_OK) {
            long[] idsArray = data.getLongArrayExtra(KEY_MEMBERS_INVITED);
            Long[] newUsersId = ArrayUtils.toObject(idsArray);

            if (idsArray != null && idsArray.length > 0) {
                roomMembersPresenter.editRoomMembers(newUsersId);
            }
        } else if (requestCode == REQUEST_START_PROFILE && resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                finishWithResult((RoomView) data.getExtras().get("selected_room"), data.getStringExtra("room_category"));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the binding is cleared and before the base class's
        // onDestroy.
        roomMembersPresenter.onDestroy();
        binding = null;

        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return roomMembersPresenter;
    }

    @Override
    public void onItemClicked(UserEntity item) {
        singleEvent.run(
                () -> startActivityForResult(
                        UserProfileActivity.getStartActivityIntent(this, item.getId()),
                        REQUEST_START_PROFILE
                )
        );
    }

    @Override
    public void finishWithResult(RoomView selectedRoom, String roomCategory) {
        // Uses the same extra keys that onActivityResult reads, so a room chosen deeper in the
        // flow reaches the caller unchanged.
        Intent roomListIntent = new Intent();
        roomListIntent.putExtra("selected_room", selectedRoom);
        roomListIntent.putExtra("room_category", roomCategory);
        setResult(Activity.RESULT_OK, roomListIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Views without a tag are ignored. A tag that is not a UserEntity would throw
        // ClassCastException.
        if (view.getTag() != null) {
            roomMembersPresenter.onClickMoreActions(((UserEntity) view.getTag()));
        }
    }

    @Override
    public void showRightsReassignDialog(RoomView selectedItem, UserEntity user) {
        ReassignRightsDialog dialog = ReassignRightsDialog.newInstance(selectedItem, user);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "rights");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved. The cost is that the dialog may be missing if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showErrorToast(String msg) {
        toastUtils.showLongToast(msg);
    }

    @Override
    protected TextView getRoomNameView() {
        return null;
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
    public void statusRoomOnLine(UserSubheaderModel userSubheaderModel) {
        // The title is set first, then the subheader, its status icon and title are shown and the
        // progress bar is hidden. For example, online with quantity 3 shows the online icon and
        // formats subheader_main_room_online with the text "3". Offline uses the do-not-disturb
        // icon and the offline string with the same count.
        roomMembersPresenter.setToolbarTitle();

        binding.subheader.subheaderView.setVisibility(View.VISIBLE);
        binding.subheader.subheaderProgressView.setVisibility(View.GONE);
        binding.subheader.subheaderStatusView.setVisibility(View.VISIBLE);
        if (userSubheaderModel.isOnline()) {
            binding.subheader.subheaderStatusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_status));
            binding.subheader.subheaderTitleView.setText(resourceUtils.getString(R.string.subheader_main_room_online, String.valueOf(userSubheaderModel.getQuantity())));
        } else {
            binding.subheader.subheaderStatusView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_status_dnd));
            binding.subheader.subheaderTitleView.setText(resourceUtils.getString(R.string.subheader_main_room_offline, String.valueOf(userSubheaderModel.getQuantity())));
        }
    }

    @Override
    public void statusRoomConnecting() {
        // Connecting and offline states are drawn by the base class's shared subheader logic.
        super.statusConnecting();
    }

    @Override
    public void statusRoomOffLine() {
        super.statusOffLine();
    }
}
