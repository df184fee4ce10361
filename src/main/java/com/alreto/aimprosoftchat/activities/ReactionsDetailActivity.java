/*
 * Shows the reactions on one chat history item: a horizontal list of reactions at the top and,
 * below it, the users who gave the selected reaction. The activity is the view half of an MVP
 * pair. onCreate builds both adapters, attaches itself to the injected presenter and asks it to
 * load data for the history id from the launch intent. The presenter answers through
 * updateReactionAdapter, updateUsersAdapter and the empty-message methods. Clicks change the
 * selected reaction and ask the presenter for that reaction's users, while long clicks and the
 * add-reaction dialog send reactions to the presenter.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.ReactionUsersAdapter;
import com.alreto.aimprosoftchat.adapters.ReactionsAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionClickListener;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionUserClickListener;
import com.alreto.aimprosoftchat.databinding.ActivityReactionDetailBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.SmileReactionDialog;
import com.alreto.aimprosoftchat.injectors.scopes.ReactionScope;
import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.ReactionsUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.views.MVPReactionsUserActivityView;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ReactionScope
public class ReactionsDetailActivity extends BaseUserActivity implements
        MVPReactionsUserActivityView,
        OnReactionClickListener,
        OnReactionUserClickListener,
        SmileReactionDialog.OnClickReactionCallback{

    /**
     * Extra key written by getStartActivityIntent and read by getHistoryId; both must use it for
     * the id to arrive.
     */
    private static final String REACTION_HISTORY_ID = "reaction_history_id";

    private ActivityReactionDetailBinding binding;

    @Inject ReactionsUserActivityPresenterImpl reactionsUserActivityPresenter;

    @Inject ToolbarTitleComposer toolbarTitleComposer;
    /**
     * One SingleEvent per activity; removeReaction passes its presenter call through it.
     */
    private final SingleEvent singleEvent = SingleEvent.newInstance();
    private ReactionsAdapter reactionsAdapter;
    private ReactionUsersAdapter reactionUsersAdapter;
    /**
     * Read once in onCreate and reused when the add-reaction dialog opens; holds -1 when no id was
     * passed.
     */
    private long historyId;

    public static Intent getStartActivityIntent(Context context, long historyId) {
        Intent intent = new Intent(context, ReactionsDetailActivity.class);
        intent.putExtra(REACTION_HISTORY_ID, historyId);
        return intent;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityReactionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both adapters and lists are set up before the presenter is attached, because the
        // presenter's callbacks write straight into these adapters.
        reactionsAdapter = new ReactionsAdapter(this);
        reactionsAdapter.setListener(this);
        // Reactions form one horizontal row; nested scrolling is turned off on both lists.
        binding.reactionsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.reactionsList.setNestedScrollingEnabled(false);
        binding.reactionsList.setAdapter(reactionsAdapter);
        reactionUsersAdapter = new ReactionUsersAdapter(this);
        reactionUsersAdapter.setListener(this);
        binding.userDetailList.setLayoutManager(new LinearLayoutManager(this));
        binding.userDetailList.setNestedScrollingEnabled(false);
        binding.userDetailList.setAdapter(reactionUsersAdapter);

        // The view must be attached before initReactionsAndUsers, which leads to calls back into
        // this activity.
        reactionsUserActivityPresenter.onAttachView(this);

        historyId = getHistoryId();
        reactionsUserActivityPresenter.initReactionsAndUsers(historyId);
        reactionsUserActivityPresenter.configureSubTitle();
        reactionsUserActivityPresenter.subscribeToChanges();
        initToolbar();
        setupClickListeners();
        reactionsUserActivityPresenter.setCurrentConnectionState();
        reactionsUserActivityPresenter.addInternetConnectionListener();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarReactions);
        // The navigation button acts as back; below, its icon is replaced by the close drawable.
        binding.toolbarReactions.setNavigationOnClickListener((view) -> onBackPressed());
        if (getSupportActionBar() != null){
            // The action bar title is left empty because the visible title is the subheader text
            // view set just after.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbarReactions.setNavigationIcon(R.drawable.ic_menu_close);
        }
            binding.subheader.toolbarTitleView.setText(R.string.reactions_toolbar);
        reactionsUserActivityPresenter.configureSubTitle();
    }

    private void setupClickListeners() {
        binding.addReactionBtn.setOnClickListener((v)-> onAddReactionButtonClicked());
    }


    private long getHistoryId() {
        // Returns -1 both when there is no intent and when the extra is missing.
        return getIntent() != null ? getIntent().getLongExtra(REACTION_HISTORY_ID, -1) : -1;
    }

    /**
     * Opens a profile with request code 1, the only code onActivityResult handles.
     */
    public void showProfile(long userId) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("ProfileSelectedUserId", userId);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before binding is cleared, since the view methods dereference
        // binding.
        reactionsUserActivityPresenter.onDetachView();
        binding = null;
        super.onDestroy();
    }

    public void onAddReactionButtonClicked() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog gets the history id; this activity implements the dialog's
        // OnClickReactionCallback through onClickReaction.
        SmileReactionDialog smileReactionDialog = SmileReactionDialog.newInstance(historyId);
        smileReactionDialog.show(fragmentManager, "reactionPopup");
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return reactionsUserActivityPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from showProfile that carries extras is handled. The selected room and its
        // category are copied into this activity's own result, and it finishes, so the choice
        // reaches whoever opened it. With no data the screen stays open.
        if (requestCode == 1 && data != null && data.getExtras() != null){
            Intent intent = new Intent();
            RoomView selectedRoom = data.getExtras().getParcelable("selected_room");
            String roomCategory =  data.getExtras().getString("room_category");
            intent.putExtra("selected_room", selectedRoom);
            intent.putExtra("room_category", roomCategory);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void requestForUpdateUsersAdapter() {
        // If the stored selected position equals the item count, it points one past the last
        // reaction, as after the last reaction was removed. For example, selection 2 with a count
        // now of 2 becomes 1 through onReactionClicked, which also reloads users. Otherwise users
        // are reloaded for the current selection.
        int selectedPosition = reactionsAdapter.getSelectedPosition();
        if (selectedPosition == reactionsAdapter.getItemCount()){
            onReactionClicked(--selectedPosition);
        }else {
            reactionsUserActivityPresenter.updateUsersForSelectedReaction(getSelectedReaction());
        }
    }

    @Override
    public void updateUsersAdapter(List<ReactionUserViewModel> reactionUserViewModels) {
        reactionUsersAdapter.updateData(reactionUserViewModels);
    }



    private ReactionViewModel getSelectedReaction(){
        return reactionsAdapter.getSelectedReaction();
    }

    @Override
    public void updateReactionAdapter(List<ReactionViewModel> reactions) {
        // When nothing is selected yet (position -1 and no unicode) and the list is not empty, the
        // first reaction is selected before the data goes in, so the user list has a reaction to
        // show. An empty list leaves the selection unset.
        if (reactionsAdapter.getSelectedPosition() == -1 &&
                (reactionsAdapter.getSelectedUnicodeReaction() == null) && !reactions.isEmpty()) {
            reactionsAdapter.setSelectedParams(0,reactions.get(0).getReactionUnicode());
        }
        reactionsAdapter.updateData(reactions);
    }

    @Override
    public void showEmptyReactionsMsg() {
        // Clears both lists and shows a count of 0 in the title before revealing the empty
        // message.
        updateUsersAdapter(new ArrayList<>());
        updateReactionAdapter(new ArrayList<>());
        updateTitle(resourceUtils.getString(R.string.reactions_toolbar, 0));
        binding.emptyReactionsMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyReactionsMsg() {
        binding.emptyReactionsMessage.setVisibility(View.GONE);
    }

    @Override
    public void onReactionClicked(int position) {
        // The adapter moves its selection first, so getSelectedReaction returns the clicked
        // reaction.
        reactionsAdapter.itemClicked(position);
        reactionsUserActivityPresenter.updateUsersForSelectedReaction(reactionsAdapter.getSelectedReaction());
    }

    @Override
    public ReactionViewModel getCurrentSelectedReaction() {
        return reactionsAdapter.getSelectedReaction();
    }

    @Override
    public void onReactionLongClicked(ReactionViewModel itemPosition) {
        // The argument is a reaction model despite its name; the long-pressed reaction is sent to
        // the presenter as an added reaction.
        reactionsUserActivityPresenter.addReaction(itemPosition);
    }

    @Override
    public void showUser(long userId) {
        showProfile(userId);
    }

    @Override
    public void removeReaction(ReactionUserViewModel reactionUserViewModel) {
        singleEvent.run(()->reactionsUserActivityPresenter.removeReaction(reactionUserViewModel));
    }

    @Override
    public void onClickReaction(long messageId, String reactionUnicode) {
        // Builds a reaction model from the message id and unicode reported by the dialog.
        reactionsUserActivityPresenter.addReaction(new ReactionViewModel(messageId, reactionUnicode));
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
    protected TextView getRoomNameView() {
        return binding.subheader.roomName;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        // This layout has no status icon view, so the base class gets null.
        return null;
    }
}
