/*
 * Shows a filterable list of chatroom names and returns the chosen one to the activity that
 * started it. Callers build the launch intent with getStartActivityIntent, which carries a search
 * key and the names already selected. onCreate attaches the presenter and asks it for data using
 * the category, the search type and the selected room names. A row click goes to the presenter,
 * which ends the screen through finishWithResult with an OK result. The presenter is detached in
 * onDestroy.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.adapters.BaseFilterableRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.RoomNamesRecyclerAdapter;
import com.alreto.aimprosoftchat.injectors.scopes.SelectRoomScope;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.SelectRoomActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectRoomView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Manages UI to select a chatroom.
 */
@SelectRoomScope
public class SelectRoomActivity
        extends BaseSelectRoomActivity<RoomNamesModel>
        implements MVPSelectRoomView {

    @Inject
    SelectRoomActivityPresenterImpl presenter;

    /**
     * Created in provideAdapter. onSearchTextChanged relies on it already being set.
     */
    private RoomNamesRecyclerAdapter adapter;

    /**
     * Gets an intent for starting this activity.
     *
     * @param context  the context for creating an intent
     * @param keyString the search key for filtering chatroom names
     * @param list     the names of the already selected chatrooms
     * @return the intent of this activity
     */
    public static Intent getStartActivityIntent(Context context,
                                                String keyString,
                                                ArrayList<String> list) {
        Intent intent = new Intent(context, SelectRoomActivity.class);
        // The "SEARCH_TAG" and "SELECTED_ROOMS" extra keys must match whatever code reads this
        // intent back.
        intent.putExtra("SEARCH_TAG", keyString);
        intent.putStringArrayListExtra("SELECTED_ROOMS", list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before data is requested, so the presenter has a view to push its
        // results into.
        presenter.onAttachView(this);
        presenter.updateAdapterData(getCategory(), getSearchType(), getSelectedRoomsNames());
    }

    @Override
    protected void init() {
        // do nothing
    }

    @Override
    protected void onSearchTextChanged(CharSequence newText) {
        adapter.getFilter().filter(newText);
    }

    @Override
    protected BaseFilterableRecyclerAdapter provideAdapter(final List<RoomNamesModel> items) {
        // Unlike the direct-room screen, items are set without a diff callback, and the adapter
        // also gets resourceUtils.
        adapter = new RoomNamesRecyclerAdapter(this, resourceUtils);
        adapter.setListener(this);
        adapter.setItems(items);
        return adapter;
    }

    /**
     * No live updates are subscribed to, so the list only changes when the presenter calls
     * onItemsUpdate.
     */
    @Override
    protected void subscribeToDataChanging() {
        // do nothing
    }

    @Override
    public void onItemsUpdate(ArrayList<RoomNamesModel> objects) {
        // Only forwards the items to the base class.
        super.onItemsUpdate(objects);
    }

    @Override
    public void onItemClicked(RoomNamesModel item) {
        // The item is sent with the search type and category, so the presenter can work out the
        // result from these values.
        presenter.onItemClicked(item, getSearchType(), getCategory());
    }

    @Override
    public void finishWithResult(Intent intent) {
        // RESULT_OK is set with the presenter's intent before finishing, so the caller gets the
        // chosen room in its result callback.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setItemDecoration(LinearLayoutManager layoutManager) {
        // do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base cleanup. After this it no longer holds the
        // view.
        presenter.onDetachView();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenter;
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
