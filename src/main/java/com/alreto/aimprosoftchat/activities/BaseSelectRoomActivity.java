/*
 * Base screen that lists items of type T for choosing a room, with a search box, a create-room
 * button and a result sent back on leaving. onCreate inflates the layout, calls the subclass's
 * init and creates the subscription container. It then picks the title and button visibility from
 * the intent's request code and category, and asks the subclass to subscribe to data. Each batch
 * the subclass passes to onItemsUpdate replaces the list adapter and, the first time, enables the
 * search menu item. Search text goes to onSearchTextChanged, and onDestroy disposes the
 * subscriptions.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.BaseFilterableRecyclerAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.databinding.ActivitySelectRoomBinding;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.lapism.searchview.Search;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseSelectRoomActivity<T> extends BaseUserActivity implements OnListItemClickListener<T> {

    @Inject
    ResourceUtils resourceUtils;

    protected ActivitySelectRoomBinding binding;

    protected CompositeDisposable mSubscriptions;

    /**
     * Stays false until the first onItemsUpdate; onPrepareOptionsMenu uses it to keep search
     * disabled while there is nothing to filter.
     */
    private boolean isDataInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelectRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init runs before mSubscriptions is created below, while subscribeToDataChanging runs
        // after it.
        init();
        setupClickListeners();
        mSubscriptions = new CompositeDisposable();

        setSupportActionBar(binding.toolbarBrowseRoom);
        binding.toolbarBrowseRoom.setNavigationOnClickListener(v -> onBackPressed());
        // Request code 2 forces the direct-rooms category. Any other code, including the default 1
        // when the extra is missing, takes the category extra, which may be null.
        int requestCode = getIntent().getIntExtra("request_code", 1);
        String title;
        String category;
        if (requestCode == 2) {
            category = getString(R.string.direct_rooms_header);
        } else {
            category = getIntent().getStringExtra("category");
        }
        // Example: a null category matches neither header, so the browse title shows and the
        // create button is hidden.
        if (TextUtils.equals(category, resourceUtils.getString(R.string.direct_rooms_header))) {
            title = getString(R.string.start_direct_title);
        } else {
            title = getString(R.string.browse_rooms_title);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        binding.subheader.toolbarTitleView.setText(title);

        if (TextUtils.equals(category, getString(R.string.channels_rooms_header))) {
            binding.createRoomBtn.show();
        } else {
            binding.createRoomBtn.hide();
        }

        subscribeToDataChanging();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        setItemDecoration(linearLayoutManager);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The scroll listener is attached only for the channels category, where the button is shown,
        // so on other screens the button stays hidden while scrolling.
        if (TextUtils.equals(category, getString(R.string.channels_rooms_header))) {
            binding.recyclerView.addOnScrollListener(getScrollListener(linearLayoutManager));
        }
    }

    protected abstract void init();

    protected abstract void subscribeToDataChanging();

    protected abstract void setItemDecoration(LinearLayoutManager linearLayoutManager);

    // Hides the create button once the end of the list is reached, unless the whole list fits on screen.
    private RecyclerView.OnScrollListener getScrollListener(LinearLayoutManager linearLayoutManager) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Button visibility changes here only when no search tag came with the intent.
                if (getSearchType() == null) {
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().getItemCount();
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        int firstVisPos = linearLayoutManager.findFirstVisibleItemPosition();
                        // Example with 5 items: if positions 1 to 4 are visible, the last item is
                        // on screen and the button hides. If 0 to 4 are visible, the whole list
                        // fits and it shows again. If 0 to 2 are visible, it shows.
                        if (linearLayoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                            binding.createRoomBtn.hide();
                            if (firstVisPos == 0) {
                                binding.createRoomBtn.show();
                            }
                        } else {
                            binding.createRoomBtn.show();
                        }
                    }
                }
            }
        };
    }

    protected abstract void onSearchTextChanged(CharSequence value);

    private void setupClickListeners() {
        binding.createRoomBtn.setOnClickListener(v -> onCreateBtnClick());
    }

    public void onCreateBtnClick() {
        // This screen finishes after starting room creation, so going back from there does not
        // return here.
        startActivity(new Intent(this, CreateRoomActivity.class), null);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // The listener is attached each time the menu is created. Every text change is forwarded
        // to the subclass; submit returns false and does nothing more here.
        binding.searchView.setOnQueryTextListener(new Search.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(CharSequence newText) {
                onSearchTextChanged(newText);
            }

            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item stays disabled until data arrives; invalidateOptionsMenu in
        // onItemsUpdate brings this method back to enable it.
        menu.findItem(R.id.action_search).setEnabled(isDataInitialized);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            binding.searchView.open(item);
            binding.searchView.setLogoHamburgerToLogoArrowWithAnimation(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Three cases in order: an open search is only closed. Without a category extra, the
        // screen finishes with RESULT_CANCELED and passes back the search tag when one was given.
        // Otherwise the base behaviour runs.
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else if (getCategory() == null) {
            String tag = getSearchType();
            Intent result = new Intent();
            if (tag != null) {
                result.putExtra("SEARCH_TAG", tag);
            }
            setResult(RESULT_CANCELED, result);
            finish();
        } else super.onBackPressed();
    }

    protected void onItemsUpdate(final List<T> items) {
        // The flag flips only once, so the menu is rebuilt on the first batch and not on later
        // ones.
        if (!isDataInitialized) {
            isDataInitialized = true;
            invalidateOptionsMenu();
        }

        // A new adapter is set on every call rather than the old one being updated, so state held
        // by the old adapter is not carried over.
        binding.recyclerView.setAdapter(provideAdapter(items));
    }

    protected abstract BaseFilterableRecyclerAdapter provideAdapter(List<T> items);

    protected String getCategory() {
        return getIntent().getStringExtra("category");
    }

    protected String getSearchType() {
        return getIntent().getStringExtra("SEARCH_TAG");
    }

    protected ArrayList<String> getSelectedRoomsNames() {
        // Returns null when the extra is absent.
        return getIntent().getStringArrayListExtra("SELECTED_ROOMS");
    }

    @Override
    public void onDestroy() {
        // The subscriptions are disposed before the binding reference is dropped, so their
        // callbacks stop before the views are released.
        if (mSubscriptions != null)
            mSubscriptions.dispose();

        binding = null;

        super.onDestroy();
    }

}
