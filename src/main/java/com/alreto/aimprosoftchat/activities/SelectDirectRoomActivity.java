/*
 * Shows a filterable list of users and lets the user pick one to open a direct chat with, on top
 * of BaseSelectRoomActivity's list and subheader handling. The injected presenter is started in
 * onStart and stopped in onStop. It pushes data back through updateUsers, which hands it to the
 * base onItemsUpdate, and through updateAdapterData and updateAdapterItems, which patch single
 * rows. A row click sends only the username to the presenter, and the presenter can close the
 * screen through finishView.
 */
package com.alreto.aimprosoftchat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BaseFilterableRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.SelectUserRecyclerAdapter;
import com.alreto.aimprosoftchat.injectors.scopes.SelectDirectScope;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.SelectDirectRoomActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectDirectRoomView;
import com.alreto.aimprosoftchat.utils.diff.RoomMembersDiffCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Manages UI to select a direct chatroom.
 */
@SelectDirectScope
public class SelectDirectRoomActivity
        extends BaseSelectRoomActivity<UserEntity>
        implements MVPSelectDirectRoomView {

    /**
     * Set by SelectDirectRoomActivity_MembersInjector.injectPresenter. It also serves as the base
     * class's presenter through providePresenter.
     */
    @Inject
    SelectDirectRoomActivityPresenterImpl presenter;

    /**
     * Stays null until provideAdapter runs. The update methods check for this, but
     * onSearchTextChanged assumes an adapter already exists.
     */
    private SelectUserRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search view and the username field get the same user-select hint, and the
        // create-room button is hidden on this screen.
        binding.searchView.setHint(R.string.prompt_user_select);
        binding.usernameSearch.setHint(R.string.prompt_user_select);
        binding.createRoomBtn.hide();
    }

    @Override
    protected void init() {
        // do nothing
    }

    @Override
    protected void setItemDecoration(LinearLayoutManager layoutManager) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void onSearchTextChanged(CharSequence newText) {
        // Android's Filter runs filtering off the calling thread and publishes the result later,
        // so the list does not change within this call.
        adapter.getFilter().filter(newText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected String getCategory() {
        return getString(R.string.direct_rooms_header);
    }

    @Override
    protected BaseFilterableRecyclerAdapter provideAdapter(final List<UserEntity> items) {
        // A new adapter is built on each call and replaces the field. The diff callback compares
        // the adapter's current items with the incoming list, so setItems can update the rows.
        adapter = new SelectUserRecyclerAdapter(this);
        adapter.setListener(this);
        adapter.setItems(items, new RoomMembersDiffCallback(adapter.getItems(), items));
        return adapter;
    }

    @Override
    protected void subscribeToDataChanging() {
        presenter.onSubscribeToDataChanging();
    }

    @Override
    public void updateAdapterData(final List<UserEntity> users) {
        // Updates are applied one user at a time through updateItem. If no adapter has been
        // created yet, the list is ignored and nothing is kept for later.
        if (adapter != null) {
            for (UserEntity user : users) {
                adapter.updateItem(user);
            }
        }
    }

    @Override
    public void updateAdapterItems(final List<UserEntity> users) {
        // Does the same per-user updateItem loop as updateAdapterData.
        if (adapter != null) {
            for (UserEntity user : users) {
                adapter.updateItem(user);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        binding.loadingProgress.setVisibility(View.GONE);

        // Connection tracking starts only once loading has finished. The listener is registered
        // first, and then the current state is applied.
        presenter.addInternetConnectionListener();
        presenter.setCurrentConnectionState();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    public void updateUsers(final List<UserEntity> users) {
        super.onItemsUpdate(users);
    }

    @Override
    public void onItemClicked(UserEntity item) {
        String username = item.getUsername();
        // Only the username reaches the presenter; the rest of the UserEntity is not passed on.
        presenter.onItemClicked(username);
    }

    @Override
    protected String provideSubheader(Integer userCount) {
        // The count is turned into text and placed into the subheader string; a count of 5 becomes
        // "5".
        return resourceUtils.getString(R.string.subheader_start_direct, String.valueOf(userCount));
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
        // This screen has no room-name view, so null is returned.
        return null;
    }
}
