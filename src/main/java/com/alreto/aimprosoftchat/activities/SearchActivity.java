/*
 * Runs a two-page search screen: one pager page lists message results and the other file results,
 * and a panel of filter tags adds qualifiers to the typed query. Tag callbacks either open a user
 * or room picker or hand over a picked date. onActivityResult turns each choice into an entry in
 * mSearchFilters and marks its tag checked. On submit, buildRequestText joins the query text with
 * the qualifiers of checked tags, both pages show loading, and the presenter starts the search. It
 * reports back through displayPage or displaySearchError, whose flag picks the message or file
 * page.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivitySearchMessageBinding;
import com.alreto.aimprosoftchat.fragments.SearchPageFragment;
import com.alreto.aimprosoftchat.injectors.scopes.SearchScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.SearchActivityPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.SearchActivityView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.views.search.BaseSearchTag;
import com.alreto.aimprosoftchat.views.search.CurrentRoomSearchTag;
import com.alreto.aimprosoftchat.views.search.CurrentUserItemsSearchTag;
import com.alreto.aimprosoftchat.views.search.DateSearchTag;
import com.alreto.aimprosoftchat.views.search.FromSearchTag;
import com.alreto.aimprosoftchat.views.search.InSearchTag;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.lapism.searchview.Search;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

@SearchScope
public class SearchActivity extends BaseUserActivity implements BaseSearchTag.TagsCallbacks, SearchPageFragment.OnSearchFragmentCallback, SearchActivityView {

    /**
     * Request codes. The two date codes never start another activity: datePicked passes them
     * straight into onActivityResult.
     */
    public static final int FROM_USER_SELECT = 1001;
    public static final int IN_ROOM_SELECT = 1002;
    public static final int DATE_BEFORE_SELECT = 1003;
    public static final int DATE_AFTER_SELECT = 1004;

    /**
     * Intent extra key that carries the name of the tag a picker result belongs to, so the result
     * can be matched back to that tag.
     */
    public static final String SEARCH_TAG = "SEARCH_TAG";
    /**
     * These three values are only switch keys in isNeedIncreaseDescrCount and select which
     * description line to refresh.
     */
    public static final String RESULT_MESSAGES_TAG = "RESULT_MESSAGES_TAG";
    public static final String RESULT_FILES_TAG = "RESULT_FILES_TAG";
    public static final String SEARCH_FILTERS_TAG = "SEARCH_FILTERS_TAG";
    public static final String SELECTED_ROOMS = "SELECTED_ROOMS";

    /**
     * -1 means that page has no result yet, so the tab handlers leave the description text
     * unchanged until displayPage stores a count.
     */
    protected int countResultMessages = -1;
    protected int countResultFiles = -1;

    /**
     * Filter key to query qualifier. The key is the tag name, followed by a space and the user or
     * room name for picker filters. Entries are only added or overwritten, never removed, so an
     * unchecked tag's entries are skipped by the isChecked test in buildRequestText rather than
     * deleted.
     */
    private final HashMap<String, String> mSearchFilters = new HashMap<>();

    @Inject
    KeyboardUtils keyboardUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    SearchActivityPresenter searchActivityPresenter;
    @Inject
    ErrorMessageHelper errorMessageHelper;
    @Inject
    ChatroomsRepository chatroomsRepository;
    @Inject
    CurrentUserRepository currentUserRepository;

    /**
     * Null until initSearchFragment runs during onStartSearching, so displayPage and
     * displaySearchError depend on a search having been started first.
     */
    private SearchPageFragment messageSearchFrag, fileSearchFrag;
    private ActivitySearchMessageBinding binding;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Tag names copied once in onCreate; buildRequestText matches filter keys against them.
     */
    private ArrayList<String> filtersTags;
    /**
     * Number of active filters, starting at 0 and moved by one on each SEARCH_FILTERS_TAG
     * callback.
     */
    private int countFilters;

    private final SingleEvent singleEvent = SingleEvent.newInstance();

    /**
     * Page 1 holds files, because getItem creates the fragment with newInstance(true) for any
     * position above 0; the cached file count is shown only once a result exists.
     */
    public void onClickFilesBtn() {
        binding.searchPager.setCurrentItem(1);
        if (countResultFiles != -1) {
            setResultDescrText(countResultFiles);
        }
        binding.statusFileImg.setVisibility(View.VISIBLE);
        binding.statusMessageImg.setVisibility(View.INVISIBLE);
    }

    public void onClickMessagesBtn() {
        binding.searchPager.setCurrentItem(0);
        if (countResultMessages != -1) {
            setResultDescrText(countResultMessages);
        }
        binding.statusFileImg.setVisibility(View.INVISIBLE);
        binding.statusMessageImg.setVisibility(View.VISIBLE);
    }

    /**
     * Opens or closes the filter panel and hides the keyboard while doing so.
     */
    public void onClickFilersBtn() {
        binding.searchExpandable.toggle();
        hideKeyboard();
    }

    public void hideKeyboard() {
        keyboardUtils.hideKeyboard(binding.messageSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any other step, since every later call reaches views
        // through it.
        binding = ActivitySearchMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        // Asks the presenter for user state, connection state and listeners so the subheader shows
        // status for this screen.
        initSubheader();
        // Rotates the filters button from 0 to 180 degrees before opening and back before closing,
        // so its arrow follows the panel state.
        binding.searchExpandable.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                imageProvider.createRotateAnimator(binding.filtersBtn, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                imageProvider.createRotateAnimator(binding.filtersBtn, 180f, 0f).start();
            }
        });
        setPagerAdapter();
        // Tags must be added before setFilterTags copies their names; with the order swapped
        // filtersTags would be empty and no qualifier would ever be appended.
        initFilterTags();
        setFilterTags();
        setupOnClickListeners();
        // Text changes are ignored, so a search starts only when the query is submitted.
        binding.messageSearch.setOnQueryTextListener(new Search.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(CharSequence newText) {
            }

            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return onStartSearching();
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarSearchRoom);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.global_search_toolbar));
    }

    private void initSubheader() {
        searchActivityPresenter.initCurrentUserState();
        searchActivityPresenter.setCurrentConnectionState();
        searchActivityPresenter.addInternetConnectionListener();
        searchActivityPresenter.subscribeCurrentUserRepository();
    }

    private void setupOnClickListeners() {
        binding.filesBtn.setOnClickListener(v -> onClickFilesBtn());
        binding.messagesBtn.setOnClickListener(v -> onClickMessagesBtn());
        binding.filtersBtn.setOnClickListener(v -> onClickFilersBtn());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything super wrote, including fragment state, so a
        // recreated screen starts empty rather than restoring pages or filters.
        outState.clear();
    }

    /**
     * Collapses the panel first. If the combined request is empty, it returns false and starts
     * nothing.
     */
    private boolean onStartSearching() {
        collapseExpandableView();
        String searchText = buildRequestText();
        if (StringUtils.isEmpty(searchText)) {
            return false;
        }
        hideKeyboard();
        // Fragments are fetched from the adapter here because the fields stay null until the first
        // search; they must be set before setLoading is called on them.
        initSearchFragment(0);
        initSearchFragment(1);
        messageSearchFrag.setLoading(true);
        fileSearchFrag.setLoading(true);
        searchActivityPresenter.startSearch(searchText);
        return true;
    }

    public void showErrorToast(String msg) {
        toastUtils.showLongToast(msg);
    }

    void setPagerAdapter() {
        mPagerAdapter = getPagerAdapter();
        binding.searchPager.setAdapter(mPagerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            runOnUiThread(() -> {
                binding.messageSearch.open(item);
                binding.messageSearch.setLogoHamburgerToLogoArrowWithAnimation(true);
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar and resets its logo, and leaves the screen only
        // when the bar is already closed.
        if (binding.messageSearch.isOpen()) {
            binding.messageSearch.close();
            binding.messageSearch.setLogoHamburgerToLogoArrowWithAnimation(false);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each fragment is cached in an array, so getItem returns the same instance to the pager, to
     * initSearchFragment and to getPageTitle. Position 0 is messages, 1 is files.
     */
    FragmentPagerAdapter getPagerAdapter() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            final int COUNT = 2;
            final SearchPageFragment[] fragments = new SearchPageFragment[COUNT];

            @Override
            public CharSequence getPageTitle(int position) {
                // The title is the page name followed by its count in brackets, for example
                // name(12) when the fragment reports 12.
                int count = ((SearchPageFragment) getItem(position)).getCount();
                String title = position > 0 ? getString(R.string.file_search_title) : getString(R.string.msg_search_title);
                return title + '(' + count + ')';
            }

            @Override
            public Fragment getItem(int position) {
                SearchPageFragment fragment = fragments[position];
                if (fragment == null) {
                    fragment = SearchPageFragment.newInstance(position > 0);
                    fragments[position] = fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return COUNT;
            }
        };
    }

    @Override
    protected TextView getRoomNameView() {
        // This screen shows no room name, so it returns null to the base class.
        return null;
    }

    /**
     * 0 fills the message field and 1 the file field; any other value is ignored.
     */
    void initSearchFragment(int typeFrag) {
        if (typeFrag == 0) {
            messageSearchFrag = (SearchPageFragment) mPagerAdapter.getItem(typeFrag);
        } else if (typeFrag == 1) {
            fileSearchFrag = (SearchPageFragment) mPagerAdapter.getItem(typeFrag);
        }
    }

    /**
     * Adds the tags in panel order. Both date tags use the same class, and only the first is
     * flagged as the before date. Setting callbacks to this activity routes tag actions to the
     * picker and filter methods below.
     */
    void initFilterTags() {
        binding.searchTags.addTag(new CurrentUserItemsSearchTag(this));
        binding.searchTags.addTag(new CurrentRoomSearchTag(this));
        binding.searchTags.addTag(new InSearchTag(this));
        binding.searchTags.addTag(new FromSearchTag(this));
        DateSearchTag beforeDate = new DateSearchTag(this);
        beforeDate.setBeforeDate(true);
        binding.searchTags.addTag(beforeDate);
        DateSearchTag afterDate = new DateSearchTag(this);
        binding.searchTags.addTag(afterDate);
        binding.searchTags.setCallbacks(this);
    }

    void setFilterTags() {
        filtersTags = new ArrayList<>();
        filtersTags.addAll(binding.searchTags.getFiltersTags());
    }

    /**
     * Starts with the typed text, then for each filter whose key contains a checked tag name
     * appends the value with a space on each side. For example, text report with key T u1 and
     * value from:u1 gives report from:u1 with a trailing space. Qualifier order follows HashMap
     * iteration, not tag order.
     */
    String buildRequestText() {
        StringBuilder searchTextBuilder = new StringBuilder();
        String searchText = binding.messageSearch.getText().toString();
        searchTextBuilder.append(searchText);
        for (Map.Entry<String, String> filter : mSearchFilters.entrySet()) {
            for (String tag : filtersTags) {
                if (filter.getKey().contains(tag) && binding.searchTags.isChecked(tag)) {
                    searchTextBuilder.append(' ').append(filter.getValue()).append(' ');
                }
            }
        }
        return searchTextBuilder.toString();
    }

    private void collapseExpandableView() {
        if (binding.searchExpandable.isExpanded()) {
            binding.searchExpandable.collapse();
        }
    }

    /**
     * Only SEARCH_FILTERS_TAG uses the flag. The result tags just redisplay the stored count for
     * their page.
     */
    @Override
    public void isNeedIncreaseDescrCount(String tag, boolean isNeedIncrease) {
        switch (tag) {
            case RESULT_FILES_TAG:
                setResultDescrText(countResultFiles);
                break;
            case RESULT_MESSAGES_TAG:
                setResultDescrText(countResultMessages);
                break;
            case SEARCH_FILTERS_TAG:
                if (isNeedIncrease) {
                    countFilters++;
                } else {
                    countFilters--;
                }
                setSearchDescrText(countFilters);
        }
    }

    private void setResultDescrText(int params) {
        binding.searchResultsDescr.setText(String.format(getResources().getString(R.string.search_results_with_param_str), params));
    }

    private void setSearchDescrText(int params) {
        String countParam = String.format(getResources().getString(R.string.search_descr_with_param_str), params);
        binding.filtersDescr.setText(countParam);
    }

    @Override
    public void datePicked(boolean beforeDate, Calendar calendar, String tag) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = format.format(calendar.getTime());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selected_date", dateString);
        resultIntent.putExtra(SEARCH_TAG, tag);
        onActivityResult(beforeDate ? DATE_BEFORE_SELECT : DATE_AFTER_SELECT, Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void startSelectUserActivity(String keyString, ArrayList<String> selectedConversation) {
        // The select user screen receives the key, the already selected entries and a fixed action
        // string.
        Intent intent = SelectUserActivity.getStartActivityIntent(this, keyString, selectedConversation);
        intent.setAction("action_room_members_choose");
        singleEvent.run(() -> startActivityForResult(intent, FROM_USER_SELECT));
    }

    @Override
    public void startSelectRoomActivity(String keyString, ArrayList<String> selectedRooms) {
        singleEvent.run(() -> startActivityForResult(SelectRoomActivity.getStartActivityIntent(this, keyString, selectedRooms), IN_ROOM_SELECT));
    }

    /**
     * Adds the search_in_str text, a colon and the room name, keyed by tag plus room name. If
     * there is no current room, nothing is added.
     */
    @Override
    public void selectCurrentRoomFilter(String tag) {
        if (chatroomsRepository.getCurrentRoom() != null) {
            String roomName = chatroomsRepository.getCurrentRoom().getName();
            String filterKey = tag + " " + roomName;
            String filterValue = getString(R.string.search_in_str) + ":" + roomName;
            mSearchFilters.put(filterKey, filterValue);
        }
    }

    @Override
    public void selectCurrentUserItemsFilter(String tag) {
        // Like the room filter, but uses the last updated current user's name with
        // search_from_str. If there is no user, nothing is added.
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (currentUser != null) {
            String username = currentUser.getUsername();
            String filterKey = tag + " " + username;
            String filterValue = getString(R.string.search_from_str) + ":" + username;
            mSearchFilters.put(filterKey, filterValue);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, data is read without a null check; the else branch handles a non-OK result
        // only when an intent came back.
        if (resultCode == Activity.RESULT_OK) {
            String tag = data.getStringExtra(SEARCH_TAG);
            String filterKey = "";
            Editable filterValue = new SpannableStringBuilder();
            // Each selected user appends its own qualifier and overwrites the tag's shown content,
            // so the tag ends up showing the last user. The key also uses the last name: users u1
            // and u2 give the value from:u1 from:u2 under key T u2.
            if (requestCode == FROM_USER_SELECT) {
                ArrayList<UserEntity> selectedUsers = data.getParcelableArrayListExtra("selected_user");
                if (selectedUsers != null && selectedUsers.size() != 0) {
                    String selectedUser = "";
                    for (UserEntity user : selectedUsers) {
                        filterValue.append(getString(R.string.search_from_str)).append(':').append(user.getUsername()).append(' ');
                        selectedUser = user.getUsername();
                        binding.searchTags.setFilterContent(tag, selectedUser);
                    }
                    filterKey = tag + " " + selectedUser;
                }
            }
            if (requestCode == IN_ROOM_SELECT) {
                RoomView selectedRoom = data.getParcelableExtra("selected_room");
                if (selectedRoom != null) {
                    filterValue.append(getString(R.string.search_in_str)).append(':').append(selectedRoom.getName());
                    String roomName = selectedRoom.getName();
                    filterKey = tag + " " + roomName;
                    binding.searchTags.setFilterContent(tag, roomName);
                }
            }
            // A date filter's key is the bare tag, so picking a new date for the same tag
            // overwrites the previous date's entry.
            if (requestCode == DATE_AFTER_SELECT || requestCode == DATE_BEFORE_SELECT) {
                String dateString = data.getStringExtra("selected_date");
                if (dateString != null) {
                    int afterDateString = requestCode == DATE_AFTER_SELECT ? R.string.search_after_str : R.string.search_before_str;
                    filterValue.append(getString(afterDateString)).append(':').append(dateString);
                    binding.searchTags.setFilterContent(tag, dateString);
                    filterKey = tag;
                }
            }
            // Runs for any successful code: it updates the tag's count, stores the built key and
            // value, and checks the tag so buildRequestText includes it.
            binding.searchTags.setSelectCount(tag);
            mSearchFilters.put(filterKey, filterValue.toString());
            binding.searchTags.setChecked(tag, true);
        } else if (data != null) {
            String tag = data.getStringExtra(SEARCH_TAG);
            binding.searchTags.setChecked(tag, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the fragment references and stops the presenter before releasing the binding, so
        // no late callback reaches a page or view.
        messageSearchFrag = null;
        fileSearchFrag = null;
        searchActivityPresenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return searchActivityPresenter;
    }

    @Override
    public void displayPage(final SearchResultPage resultPage, boolean isTextSearch) {
        // The list is pre-sized from the page's count and then filled with its messages.
        ArrayList<MessageEntity> messageList = new ArrayList<>(resultPage.getCount());
        messageList.addAll(resultPage.getMessages());
        // A text search fills the message page and a file search fills the file page. The
        // description line changes only if that page is the one showing, while
        // notifyDataSetChanged refreshes both titles with the new counts.
        if (isTextSearch) {
            messageSearchFrag.setLoading(false);
            messageSearchFrag.setAndMapData(messageList);
            countResultMessages = messageList.size();
            if (binding.searchPager.getCurrentItem() == 0) {
                isNeedIncreaseDescrCount(RESULT_MESSAGES_TAG, true);
            }
        } else {
            fileSearchFrag.setLoading(false);
            fileSearchFrag.setAndMapData(messageList);
            countResultFiles = messageList.size();
            if (binding.searchPager.getCurrentItem() == 1) {
                isNeedIncreaseDescrCount(RESULT_FILES_TAG, true);
            }
        }
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void displaySearchError(boolean isTextSearch) {
        showErrorToast(errorMessageHelper.getErrorMessage());
        if (isTextSearch) {
            messageSearchFrag.setLoading(false);
        } else {
            fileSearchFrag.setLoading(false);
        }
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
}
