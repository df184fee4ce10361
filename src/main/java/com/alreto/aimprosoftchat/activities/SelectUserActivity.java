/*
 * Lets the user pick chat members from a searchable list and returns the choice to the calling
 * screen through setResult. The presenter loads the users from the launch intent and calls back
 * initRecyclerView, which builds the filterable adapter and attaches listeners to the ChipGroup.
 * Each selected user is shown as a chip. mSelectedUsers and the chip group's children are added
 * and removed together, so a user's list index is also its chip index. The hierarchy listener
 * keeps the adapter's check-state array and chipsCounter in step with the chips and reports the
 * count to the presenter. Apply returns the users and their ids with RESULT_OK. Closing, or
 * applying with nothing chosen, returns RESULT_CANCELED.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.SelectUserRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.databinding.ActivitySelectUserBinding;
import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.presenters.SelectUserPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;
import com.alreto.aimprosoftchat.utils.ChipsFactory;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.diff.RoomMembersDiffCallback;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

@SelectUserScope
public class SelectUserActivity extends BaseConnectionStatusActivity
    implements OnListItemClickListener<UserEntity>, MVPSelectUserView {

  public static final String ACTION_MEMBERS_INVITE = "action_room_members";
  public static final String ACTION_MEMBERS_CHOOSE = "action_room_members_choose";
  /**
   * Not-found result of getSelectedUserPositionInGroup. Any real index is greater than it, so
   * onItemClicked tests with position > NO_POSITION.
   */
  private static final int NO_POSITION = -1;
  /**
   * Holds the user-lookup subscriptions from onUserChipRemoved. It is cleared in onStop.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  @Inject
  CurrentUserRepository currentUserRepository;
  @Inject
  GetAllUsersUseCase getAllUsersUseCase;
  @Inject
  GetUserByNameUseCase getUserByNameUseCase;
  @Inject
  KeyboardUtils keyboardUtils;
  @Inject
  ChatroomsRepository mRooms;

  /**
   * Kept in the same order as the chips in binding.chipsInput, and the chip index lookup depends
   * on that.
   */
  private ArrayList<UserEntity> mSelectedUsers;
  private ActivitySelectUserBinding binding;
  private SelectUserRecyclerAdapter adapter;
  private String category;
  /**
   * Updated by the KeyboardVisibilityEvent listener registered in initRecyclerView and read by the
   * scroll listener.
   */
  private boolean softKeyboardVisible;
  /**
   * Number of chips currently in the group. It goes up and down only in the hierarchy listener, so
   * it counts chips added or removed by any path.
   */
  private int chipsCounter = 0;

  @Inject
  SelectUserPresenter selectUserPresenter;

  /**
   * Sets ACTION_MEMBERS_INVITE, for which initToolbar shows the invite title.
   */
  public static Intent createInviteIntent(Context context) {
    Intent intent = new Intent(context, SelectUserActivity.class);
    intent.setAction(ACTION_MEMBERS_INVITE);
    return intent;
  }

  /**
   * Sets no action, so initToolbar falls back to the invite title here too.
   */
  public static Intent createAddUsersToNewRoomIntent(Context context, long[] users) {
    Intent intent = new Intent(context, SelectUserActivity.class);
    intent.putExtra("members", users);
    intent.putExtra("request_code", 2);
    return intent;
  }

  /**
   * The SEARCH_TAG extra is read back by getSearchType and returned in both the OK and the cancel
   * result.
   */
  @NonNull
  public static Intent getStartActivityIntent(@NonNull Context context, @Nullable String keyString,
      ArrayList<String> selectedConversation) {
    Intent intent = new Intent(context, SelectUserActivity.class);
    intent.putExtra("SEARCH_TAG", keyString);
    intent.putStringArrayListExtra("SELECTED_ROOMS", selectedConversation);
    return intent;
  }

  public void onClearTextButtonClick() {
    clearSearchBox();
  }

  /**
   * An empty selection is treated as a cancel rather than returning an empty list. Example: with
   * users of ids 7 and 12 selected, the result carries both UserEntity objects and room_members =
   * [7, 12].
   */
  public void onButtonApplyClick() {
    if (mSelectedUsers == null || mSelectedUsers.isEmpty()) {
      resetCheckbox();
      return;
    }
    Intent data = new Intent();
    if (category != null) {
      data.putExtra("room_category", category);
    }
    String searchType = getSearchType();
    if (searchType != null) {
      data.putExtra("SEARCH_TAG", searchType);
    }
    data.putExtra("selected_user", getSelectedUsers());
    data.putExtra("room_members", getSelectedUsersIds());
    setResult(RESULT_OK, data);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySelectUserBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.clearTextButton.setOnClickListener(v -> onClearTextButtonClick());
    binding.applySelectUsersBtn.setOnClickListener(v -> onButtonApplyClick());
    setupTextWatchers();
    initToolbar();
    // The presenter's listeners are registered before the user request so that they are in place
    // before any results arrive.
    selectUserPresenter.addInternetConnectionListener();
    selectUserPresenter.usersQuantityListener();
    // Created before requestAllUsers, because the presenter's callbacks and item clicks use this
    // list.
    mSelectedUsers = new ArrayList<>();
    if (getIntent() != null) {
      category = getIntent().getStringExtra("category");
      selectUserPresenter.requestAllUsers(getIntent());
    }
  }

  private void initToolbar() {
    setSupportActionBar(binding.toolbarSelectUsers);
    binding.toolbarSelectUsers.setNavigationOnClickListener(view -> resetCheckbox());
    if (getSupportActionBar() != null) {
      // Only ACTION_MEMBERS_CHOOSE gets the choose title. The invite action and intents with no
      // action both get the invite title.
      int title = ACTION_MEMBERS_CHOOSE.equals(getIntent().getAction())
          ? R.string.search_choose_users_toolbar
          : R.string.invite_choose_users_toolbar;
      getSupportActionBar().setTitle(title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      binding.toolbarSelectUsers.setNavigationIcon(R.drawable.ic_menu_close);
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

  @SuppressWarnings("WeakerAccess")
  public void onUserNameSearchTextChanged(CharSequence text) {
    // The adapter exists only after initRecyclerView, so typing before the users load filters
    // nothing.
    if (adapter != null) {
      adapter.getFilter().filter(text);
    }
  }

  private ViewGroup.OnHierarchyChangeListener createChipsHierarchyChangeListener() {
    return new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        // Assumes every child added to the group is a Chip. It marks the adapter row found by the
        // chip's label as checked, then reports the new count.
        String name = ((Chip) child).getText().toString();
        adapter.getCheckStates()[adapter.getRealPosition(name)] = true;
        adapter.notifyDataSetChanged();
        chipsCounter++;
        selectUserPresenter.updateStatusOnChipsClick(chipsCounter);
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        // Reports the count after removal, whichever path removed the chip (close icon or a tap on
        // the list item).
        onUserChipRemoved((Chip) child);
        chipsCounter--;
        selectUserPresenter.updateStatusOnChipsClick(chipsCounter);
      }
    };
  }

  private ChipGroup.OnCheckedChangeListener createChipsCheckedChangeListener() {
    return (group, checkedId) -> adapter.notifyDataSetChanged();
  }

  private RecyclerView.OnScrollListener getScrollListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is the distance scrolled in this callback. A move of at least 5 pixels toward the end
        // of the list hides an open keyboard, and smaller moves are ignored.
        if (dy >= 5 && softKeyboardVisible) {
          keyboardUtils.hideKeyboard();
        }
      }
    };
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (compositeDisposable != null) {
      // clear() disposes the current subscriptions but leaves the container usable, so lookups
      // started after a restart still work.
      compositeDisposable.clear();
    }
  }

  private void onUserChipRemoved(final Chip chip) {
    String label = chip.getText().toString();
    // The user is looked up by the chip's label. The chip and list are then updated according to
    // the adapter row's check state, and that row is unchecked last, after the user arrives.
    // Errors go to ErrorReportingTool.
    compositeDisposable.add(
            getUserByNameUseCase.execute(label)
                    .subscribe(user -> {
                      changeStatusChipByLabel(chip, user, isItemSelected(adapter.getRealPosition(user.getUsername())));
                      adapter.getCheckStates()[adapter.getRealPosition(label)] = false;
                      adapter.notifyDataSetChanged();

                    }, ErrorReportingTool::report));
  }

  protected boolean isItemSelected(int position) {
    return adapter.getCheckStates()[position];
  }

  /**
   * The chip view and mSelectedUsers are always changed together, which keeps the list index and
   * the chip index aligned.
   */
  protected void changeStatusChipByLabel(Chip chip, UserEntity user, boolean isAlreadyAdded) {
    if (isAlreadyAdded) {
      binding.chipsInput.removeView(chip);
      getSelectedUsers().remove(user);
    } else {
      binding.chipsInput.addView(chip);
      getSelectedUsers().add(user);
    }
  }

  protected String getSearchType() {
    return getIntent().getStringExtra("SEARCH_TAG");
  }

  protected ArrayList<UserEntity> getSelectedUsers() {
    return mSelectedUsers;
  }

  /**
   * Copies ids in selection order. An empty selection gives an empty array, but onButtonApplyClick
   * returns before calling this when nothing is selected.
   */
  private long[] getSelectedUsersIds() {
    ArrayList<Long> ids = new ArrayList<>();
    for (UserEntity user : mSelectedUsers) {
      ids.add(user.getId());
    }
    long[] idsArr = new long[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      idsArr[i] = ids.get(i);
    }
    return idsArr;
  }

  /**
   * Used both for the toolbar navigation (close) button and for applying with no selection. It
   * passes SEARCH_TAG back so the caller can tell which search started it.
   */
  private void resetCheckbox() {
    String searchType = getSearchType();
    Intent data = new Intent();
    if (searchType != null) {
      data.putExtra("SEARCH_TAG", searchType);
    }
    setResult(RESULT_CANCELED, data);
    finish();
  }

  @Override
  public void onItemClicked(UserEntity userView) {
    // Relies on the alignment of mSelectedUsers with the chip children: index i in the list is
    // child i of the group.
    int position = getSelectedUserPositionInGroup(userView.getUsername());
    if (position > NO_POSITION) {
      changeStatusChipByLabel((Chip) binding.chipsInput.getChildAt(position), userView, true);
    } else {
      changeStatusChipByLabel(createChip(userView), userView, false);
    }
    // Clearing the text fires the text watcher with an empty string, which resets the adapter
    // filter to the full list.
    clearSearchBoxText();
  }

  private Chip createChip(UserEntity item) {
    Chip chip = ChipsFactory.createChip(this, item);
    chip.setOnCloseIconClickListener(
        v -> {
          binding.chipsInput.removeView(chip);
          getSelectedUsers().remove(item);
        });
    return chip;
  }

  private int getSelectedUserPositionInGroup(String label) {
    for (int i = 0; i < mSelectedUsers.size(); i++) {
      if (label.equals(mSelectedUsers.get(i).getUsername())) {
        return i;
      }
    }
    return NO_POSITION;
  }

  /**
   * Called by the presenter once the users are loaded. The chip listeners are attached only after
   * the adapter exists, because both of them use it.
   */
  @Override
  public void initRecyclerView(ArrayList<UserEntity> users) {
    KeyboardVisibilityEvent.setEventListener(this,
            isOpen -> softKeyboardVisible = isOpen);
    binding.userlist.setHasFixedSize(true);
    binding.userlist.addOnScrollListener(getScrollListener());
    adapter = new SelectUserRecyclerAdapter(this);
    adapter.setListener(SelectUserActivity.this);
    // Uses the adapter's current items as the old list for the diff. On a new adapter every user
    // is an insertion.
    adapter.setItems(users, new RoomMembersDiffCallback(adapter.getItems(), users));
    binding.userlist.setLayoutManager(new LinearLayoutManager(this));
    binding.userlist.setAdapter(adapter);
    binding.chipsInput.setOnHierarchyChangeListener(createChipsHierarchyChangeListener());
    binding.chipsInput.setOnCheckedChangeListener(createChipsCheckedChangeListener());
    // Hands the total user count to the presenter, which drives the subheader through
    // provideSubheader.
    selectUserPresenter.setUsersCountAndUpdate(users.size());
  }

  @Override
  public void showProgressBar() {
    binding.loadingProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    binding.loadingProgress.setVisibility(View.GONE);
  }

  private void clearSearchBoxText() {
    binding.usernameSearch.getText().clear();
  }

  private void clearSearchBox() {
    clearSearchBoxText();
    binding.usernameSearch.clearFocus();
    hideKeyboard();
  }

  private void hideKeyboard() {
    keyboardUtils.hideKeyboard(binding.usernameSearch);
  }

  @Override
  public void onBackPressed() {
    // A first back press with the search box focused only clears the search. The next press leaves
    // the screen.
    if (binding.usernameSearch.hasFocus()) {
      clearSearchBox();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected String provideSubheader(Integer quantity) {
    return resourceUtils.getString(R.string.subheader_select_user, String.valueOf(quantity));
  }

  @Override
  protected void onDestroy() {
    // The presenter is told to shut down before the binding reference is dropped and before the
    // base class finishes.
    selectUserPresenter.onDestroy();
    binding = null;
    super.onDestroy();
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

  /**
   * This screen has no room-name view, so it returns null.
   */
  @Override
  protected TextView getRoomNameView() {
    return null;
  }

  /**
   * This screen has no status view in the subheader, so it returns null.
   */
  @Override
  protected ImageView getSubheaderStatusView() {
    return null;
  }
}
