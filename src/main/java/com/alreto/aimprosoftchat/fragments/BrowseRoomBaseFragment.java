/*
 * Shared list screen for browsing rooms, built around a presenter that each subclass supplies.
 * onAttach fetches the presenter. onCreateView inflates the layout, attaches this fragment as the
 * presenter's view, sets up the RecyclerView adapter and has the presenter load and subscribe to
 * data. The presenter calls back into the data, progress and dialog methods, adapter clicks go
 * back to the presenter, and a stored search string keeps later data updates filtered the same
 * way.
 */
package com.alreto.aimprosoftchat.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BrowseRoomsAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnClickBrowseRoomListener;
import com.alreto.aimprosoftchat.databinding.FragmentBrowseRoomBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomBasePresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseItemView;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public abstract class BrowseRoomBaseFragment extends DaggerFragment implements MVPBrowseItemView
        , OnClickBrowseRoomListener<BrowseRoomViewModel> {

    @Inject
    ToastUtils toastUtils;

    /**
     * Null until onAttach; onCreateView and every later use depend on onAttach having run first.
     */
    private BrowseRoomBasePresenter presenter;

    private FragmentBrowseRoomBinding binding;
    protected BrowseRoomsAdapter adapter;
    private ProgressDialogFragment progressDialogFragment;
    protected String currentSearchRequest;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and the presenter attached before the adapter exists;
        // initRecyclerView then triggers initData, and only after that does the presenter
        // subscribe to updates.
        binding = FragmentBrowseRoomBinding.inflate(inflater, container, false);
        presenter.attachView(this);
        initRecyclerView();
        presenter.subscribeToUpdateData();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        adapter = new BrowseRoomsAdapter(getLifecycleActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        presenter.initData();
    }

    public void setSearchResult(final String newText) {
        // Kept so updateAdapterData can reapply the filter when new data arrives.
        currentSearchRequest = newText;
        adapter.getFilter().filter(newText);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach();
    }

    /**
     * Drops the binding so its views are not held after the view tree is gone; the adapter field
     * is kept.
     */
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs the DaggerFragment injection that fills the subclass's presenter
        // field, so getPresenter must be called after it.
        super.onAttach(context);
        presenter = getPresenter();
    }

    @Override
    public void showErrorToast(String message) {
        toastUtils.showLongToast(message);
    }

    protected abstract BrowseRoomBasePresenter getPresenter();

    @Override
    public void updateAdapterData(final List<BrowseRoomViewModel> browseRoomViewModels) {
        // With a search active, say "dev", the new rooms go in through updateRooms and the "dev"
        // filter is rerun so the list stays narrowed; with a null or empty search, setData
        // replaces the list as is.
        if (!TextUtils.isEmpty(currentSearchRequest)) {
            adapter.updateRooms(browseRoomViewModels);
            adapter.getFilter().filter(currentSearchRequest);
        } else {
            adapter.setData(browseRoomViewModels);
        }
    }

    @Override
    public void unsubscribeAlertDialog(RoomView clickedRoom) {
        if (getLifecycleActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
            builder.setTitle(R.string.leave_private_room_title)
                    .setMessage(R.string.leave_private_room_msg)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel_button_upper_text,
                            (dialog, id) -> dialog.dismiss())
                    .setPositiveButton(R.string.user_subscribed,
                            (dialog, id) -> presenter.roomUnsubscribe(clickedRoom));
            builder.create()
                    .show();
        }
    }

    @Override
    public void setData(final List<BrowseRoomViewModel> data) {
        // Guards against calls that arrive before onCreateView has created the adapter.
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @Override
    public void showProgressDialog() {
        // One dialog instance is reused until hideProgressDialog clears it.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }

        // Prevents adding the same fragment twice when show is called repeatedly.
        if (progressDialogFragment.isAdded()) {
            return;
        }
        if (getLifecycleActivity() != null) {
            // commitAllowingStateLoss lets the dialog be added even after the activity's state was
            // saved, where a plain commit would throw.
            getLifecycleActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(progressDialogFragment, null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
            // Clearing the reference makes the next showProgressDialog build a fresh dialog.
            progressDialogFragment = null;
        }
    }

    @Override
    public void onRoomStatusClicked(final BrowseRoomViewModel item) {
        presenter.onRoomStatusItemClicked(item);
    }

    @Override
    public void onRoomClicked(final BrowseRoomViewModel item) {
        presenter.onRoomClicked(item);
    }

    @Override
    public void finish() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    /**
     * Returns null while the fragment is not attached, which is why several callers check it.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
