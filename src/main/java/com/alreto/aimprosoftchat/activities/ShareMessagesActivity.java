/*
 * Forwards a chat message to a room chosen by the user. The message arrives as a Parcelable extra
 * built by getStartActivityIntent and is handed to the presenter in onCreate, which then requests
 * users. The presenter answers through initRoomNamesAdapter, selectRoom, resetSelectedRoom and the
 * progress methods. The search field filters the room list once the adapter exists, a tapped room
 * goes to the presenter together with the adapter's selection flag, and the send button passes the
 * typed text. finishWithResult returns the chosen room to the caller with RESULT_OK.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.RoomNamesRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.databinding.ActivityShareMsgBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.injectors.scopes.ShareMessagesScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.ShareMessageActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.views.MVPShareMessageActivityView;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.util.List;

import javax.inject.Inject;

@ShareMessagesScope
public class ShareMessagesActivity extends BaseUserActivity implements MVPShareMessageActivityView,
        OnListItemClickListener<RoomNamesModel> {

    /**
     * Extra key shared by getStartActivityIntent when writing the message and by onCreate when
     * reading it.
     */
    private static final String SHARE_MESSAGE_KEY = "shareMessage";

    @Inject
    KeyboardUtils keyboardUtil;

    @Inject
    ResourceUtils resourceUtils;

    @Inject
    ShareMessageActivityPresenterImpl presenterImpl;

    private ProgressDialogFragment progressDialogFragment;
    private RoomNamesRecyclerAdapter adapter;

    private ActivityShareMsgBinding binding;

    public static Intent getStartActivityIntent(Context context, MessageEntity message) {
        final Intent intent = new Intent(context, ShareMessagesActivity.class);
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // onCreate.
        intent.putExtra(SHARE_MESSAGE_KEY, (Parcelable) message);
        return intent;
    }

    public void onSendBtnClick() {
        // Hides the keyboard, anchored on the send button, before handing the typed text to the
        // presenter.
        keyboardUtil.hideKeyboard(binding.applySelectRoomBtn);
        presenterImpl.onSendBtnClick(binding.msgText.getText().toString());
    }

    @Override
    public void setRoomNameSearchError() {
        binding.roomNameSearch.setError(getString(R.string.no_such_room_error));
        binding.roomNameSearch.requestFocus();
    }

    /**
     * The adapter is created only in initRoomNamesAdapter; typing before that does not filter
     * anything.
     */
    public void onRoomSearchTextChanged(CharSequence s) {
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }

    @Override
    public void onBackPressed() {
        keyboardUtil.hideKeyboard();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Toolbar, click and text listeners are set before the presenter is attached, so presenter
        // callbacks find a ready view.
        initToolbar();
        setupClickListeners();
        setupTextWatchers();

        // Attaching comes first so the presenter already holds this view when the later calls in
        // onCreate run.
        presenterImpl.onAttachView(this);

        if (getIntent() != null) {
            // If the extra is absent, getParcelableExtra gives null and the presenter receives
            // null.
            presenterImpl.setSharedMessage((MessageEntity) getIntent().getParcelableExtra(SHARE_MESSAGE_KEY));
        }

        presenterImpl.addInternetConnectionListener();
        presenterImpl.setCurrentConnectionState();

        requestAllUsers();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarSelectRoom);
        // The navigation icon goes through onBackPressed, so the keyboard is hidden on close as
        // well.
        binding.toolbarSelectRoom.setNavigationOnClickListener(view -> onBackPressed());
        if (getSupportActionBar() != null) {
            // The action-bar title is blanked because the visible title is the subheader text
            // view, set below.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbarSelectRoom.setNavigationIcon(R.drawable.ic_menu_close);
        }

        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.forward));
    }

    private void setupClickListeners() {
        binding.applySelectRoomBtn.setOnClickListener(view -> onSendBtnClick());
    }

    private void setupTextWatchers() {
        binding.roomNameSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // no implementation
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onRoomSearchTextChanged(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // no implementation
                    }
                }
        );
    }

    @Override
    public void initRoomNamesAdapter(final List<RoomNamesModel> roomNamesModels) {
        // From this point onRoomSearchTextChanged filters and item taps reach onItemClicked. Each
        // call builds a fresh adapter and adds another divider decoration.
        adapter = new RoomNamesRecyclerAdapter(this, resourceUtils);
        adapter.setItems(roomNamesModels);
        adapter.setListener(this);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.usersAndRoomsList.getContext(),
                mLayoutManager.getOrientation());
        binding.usersAndRoomsList.addItemDecoration(dividerItemDecoration);
        binding.usersAndRoomsList.setLayoutManager(mLayoutManager);
        binding.usersAndRoomsList.setAdapter(adapter);
        setFocusToRoomField();
    }

    private void requestAllUsers() {
        presenterImpl.requestAllUsers();
    }

    @Override
    protected void onDestroy() {
        presenterImpl.onDetachView();
        // Detaches first, then lets the presenter release its own resources, and only then clears
        // the binding.
        presenterImpl.onDestroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenterImpl;
    }

    @Override
    public void finishWithResult(RoomView selectedRoom) {
        final Intent intent = new Intent();
        // The room category is always the direct-rooms header string, whichever room was picked.
        intent.putExtra("selected_room", selectedRoom);
        intent.putExtra("room_category", getString(R.string.direct_rooms_header));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClicked(RoomNamesModel item) {
        // The adapter's selection flag is passed with the item, since selectRoom and
        // resetSelectedRoom keep that flag in the adapter.
        presenterImpl.onItemClicked(adapter.isItemSelected(), item);
    }

    @Override
    public void selectRoom(RoomNamesModel roomName) {
        adapter.setItemSelected(true);
        adapter.setCurrentItem(roomName);
        // The search field is hidden while a room is selected; resetSelectedRoom clears it and
        // shows it again.
        binding.roomNameSearch.setVisibility(View.GONE);
    }

    @Override
    public void resetSelectedRoom() {
        adapter.setItemSelected(false);
        binding.roomNameSearch.setText("");
        binding.roomNameSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        // The send button is re-enabled even when no dialog is showing, undoing blockSendButton
        // from showProgressDialog.
        activateSendButton();
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
            progressDialogFragment = null;
        }
    }

    @Override
    public void showProgressDialog() {
        blockSendButton();
        // The fragment is created once and reused; if it is already added the method returns, so
        // repeated calls do not add it twice.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }
        if (progressDialogFragment.isAdded()) {
            return;
        }
        if (!progressDialogFragment.isVisible() && !progressDialogFragment.isAdded()) {
            // commitAllowingStateLoss lets this run after the activity state has been saved, at
            // the cost of the transaction possibly being lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(progressDialogFragment, null).commitAllowingStateLoss();
        }
    }

    /**
     * Clickable, focusable and enabled are all switched off so the button cannot be triggered
     * while the progress dialog is up.
     */
    private void blockSendButton() {
        binding.applySelectRoomBtn.setClickable(false);
        binding.applySelectRoomBtn.setFocusable(false);
        binding.applySelectRoomBtn.setEnabled(false);
    }

    private void activateSendButton() {
        binding.applySelectRoomBtn.setClickable(true);
        binding.applySelectRoomBtn.setFocusable(true);
        binding.applySelectRoomBtn.setEnabled(true);
    }

    /**
     * When enabled, the field shows the direct-room hint; when disabled, it shows the
     * current-room-only hint with a lock icon and 8 px of padding. The enabled branch does not
     * remove an icon set by an earlier disabled call.
     */
    public void configureSelectRoomField(boolean isEnable) {
        binding.roomNameSearch.setEnabled(isEnable);
        if (isEnable) {
            binding.roomNameSearch.setHint(getString(R.string.froward_select_room_direct));
        } else {
            binding.roomNameSearch.setHint(getString(R.string.forward_just_in_current));
            binding.roomNameSearch.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_lock_detail_toolbar)
                    , null, null, null);
            binding.roomNameSearch.setCompoundDrawablePadding(8);
        }
    }

    @Override
    public void setupShareToPrivateRoom() {
        // For a private room the list is hidden and the room field locked, so focus moves to the
        // message field.
        binding.usersAndRoomsList.setVisibility(View.GONE);
        configureSelectRoomField(false);
        setFocusToMessageField();
    }

    @Override
    public void setFocusToMessageField() {
        binding.msgText.requestFocus();
    }

    @Override
    public void setFocusToRoomField() {
        binding.roomNameSearch.requestFocus();
    }

    @Override
    public void statusOnLine(final Integer stringId) {
        // Base handling runs first, then the subheader title is overwritten with the share-message
        // text.
        super.statusOnLine(stringId);
        binding.subheader.subheaderTitleView.setText(resourceUtils.getString(R.string.subheader_share_message));
    }

    @NonNull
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
    protected TextView getRoomNameView() {
        // Returns null to the base class for the room-name view, and does the same for the status
        // view below.
        return null;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        return null;
    }
}
