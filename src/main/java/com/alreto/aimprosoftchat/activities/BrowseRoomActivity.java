/*
 * Shows a tabbed list of chat rooms with search and a create-room button. onCreate inflates the
 * view binding, sets up the toolbar, registers the presenter's room-count and connection
 * listeners, builds the pager and hides the button for guests. onDestroy releases the presenter
 * and nulls the binding, so every view getter here works only between those two calls. Search text
 * goes to the page on screen, and the back key closes an open search before leaving. The subheader
 * views that the base activity asks for all come from the binding's included subheader layout.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BrowseRoomPagerAdapter;
import com.alreto.aimprosoftchat.databinding.ActivityBrowseRoomBinding;
import com.alreto.aimprosoftchat.fragments.BrowseRoomBaseFragment;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.lapism.searchview.Search;

import javax.inject.Inject;

@BrowseRoomScope
public class BrowseRoomActivity extends BaseConnectionStatusActivity implements MVPBrowseRoomView {
    /**
     * Set in onCreate and nulled in onDestroy; all view access in this class goes through it.
     */
    private ActivityBrowseRoomBinding binding;
    @Inject
    ChatroomsRepository mRooms;
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    BrowseRoomPresenter presenter;
    BrowseRoomPagerAdapter adapter;
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    /**
     * Starts the room-creation screen through singleEvent and finishes this activity at once, so
     * backing out of that screen does not land here again.
     */
    public void onCreateBtnClick() {
        Intent intent = new Intent(BrowseRoomActivity.this, CreateRoomActivity.class);
        singleEvent.run(() -> startActivity(intent, null));
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowseRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.createRoomBtn.setOnClickListener(v -> onCreateBtnClick());
        initToolbar();
        presenter.addRoomQuantityListener();
        presenter.addInternetConnectionListener();
        presenter.setCurrentConnectionState();
        initViewPager();
        // Guests can browse but not create rooms, so the button is hidden after the rest of the
        // layout is set up.
        if (currentUserRepository.isGuest()) {
            hideCreateRoomButton();
        }
    }

    private void hideCreateRoomButton() {
        binding.createRoomBtn.hide();
    }

    private void initViewPager(){
        adapter = new BrowseRoomPagerAdapter(getSupportFragmentManager());
        binding.browseRoomPager.setAdapter(adapter);
        // The off-screen limit equals the page count, so every tab's fragment is kept alive
        // instead of being torn down when the user swipes away from it.
        binding.browseRoomPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.browseRoomPager);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarBrowseRoom);
        binding.toolbarBrowseRoom.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is blanked because the visible title is the subheader's
            // toolbarTitleView, set below.
            getSupportActionBar().setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getResources().getString(R.string.browse_rooms_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // Each text change goes to the page currently shown; every page the adapter returns must
        // be a BrowseRoomBaseFragment or the cast throws.
        binding.searchView.setOnQueryTextListener(new Search.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(CharSequence newText) {
                ((BrowseRoomBaseFragment)(adapter.getItem(binding.browseRoomPager.getCurrentItem())))
                        .setSearchResult(newText.toString());
            }

            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // Submitting adds nothing here, since filtering already happened on each text
                // change.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tapping the search action opens the search view and animates the logo to match;
        // onBackPressed later reverses both steps.
        if (item.getItemId() == R.id.action_search) {
            binding.searchView.open(item);
            binding.searchView.setLogoHamburgerToLogoArrowWithAnimation(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search view first. The default back handling runs only when no
        // search view is open.
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
            binding.searchView.setLogoHamburgerToLogoArrowWithAnimation(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, while the binding still exists, and the binding is
        // cleared before the framework teardown runs.
        presenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected String provideSubheader(Integer roomQuantity) {
        // Formats the count into the subheader string, e.g. 12 becomes "12"; a null count becomes
        // the text "null" because String.valueOf takes the Object overload for an Integer.
        return resourceUtils.getString(R.string.subheader_browse_room, String.valueOf(roomQuantity));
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
        // This screen shows no room name or status icon, so both getters supply null.
        return null;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        return null;
    }
}
