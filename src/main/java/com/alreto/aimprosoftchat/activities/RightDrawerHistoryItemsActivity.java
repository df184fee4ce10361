/*
 * Shows history items of one message type in tabs, backed by a ViewPager whose adapter the
 * injected presenter builds. onCreate reads the message type from the intent, gives it to both
 * presenter and adapter, links the pager to the tab layout and lets the presenter set up pages and
 * the title. The presenter reports back through setTitle, twoPages or threePages and the loading
 * dialog methods. twoPages and threePages cache the page fragments in fields, and onDestroy drops
 * those references.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.adapters.RightDrawerHistoryItemsPagerAdapter;
import com.alreto.aimprosoftchat.databinding.ActivityPinnedItemsBinding;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryFilesFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsBaseFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryMessagesFragment;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.RightDrawerHistoryItemsPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPPinnedItemsView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RightDrawerHistoryItemsActivity extends BaseUserActivity implements MVPPinnedItemsView,
        RightDrawerHistoryItemsBaseFragment.OnRightDrawerFragmentCallback {


    @Inject
    RightDrawerHistoryItemsPresenter presenter;

    private RightDrawerHistoryItemsPagerAdapter pagerAdapter;

    private ProgressDialogFragment progressDialogFragment;
    /**
     * Disposed in onDestroy along with the activity.
     */
    private final CompositeDisposable mSubscriptions = new CompositeDisposable();
    private ActivityPinnedItemsBinding binding;

    /**
     * Page fragments taken from the adapter by position; which of the three get set depends on
     * whether twoPages or threePages ran.
     */
    private RightDrawerHistoryItemsBaseFragment allItemsFragment;
    private RightDrawerHistoryItemsBaseFragment messagesFragment;
    private RightDrawerHistoryItemsBaseFragment filesFragment;



    /**
     * The "message_type" key must match the one onCreate reads.
     */
    public static Intent createIntent(Context context, String messageType) {
        Intent intent = new Intent(context, RightDrawerHistoryItemsActivity.class);
        intent.putExtra("message_type", messageType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinnedItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        presenter.setCurrentConnectionState();
        presenter.addInternetConnectionListener();

        if (getIntent() != null) {
            String messageType = getIntent().getStringExtra("message_type");
            // The presenter builds the adapter from the fragment manager and type; the same type
            // then goes to both presenter and adapter so they agree on the pages.
            pagerAdapter = presenter.createAdapter(getSupportFragmentManager(), messageType);
            presenter.setType(messageType);
            pagerAdapter.setType(messageType);
        }
        binding.pinnedPager.setAdapter(pagerAdapter);
        presenter.initViewPagerFragments();
        // The offscreen limit equals the page count, so with three pages the limit is 3 and no
        // tab's fragment is torn down while swiping between them.
        binding.pinnedPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Tabs are built from the pager's adapter, so this must follow setAdapter.
        binding.tabLayout.setupWithViewPager(binding.pinnedPager);
        presenter.setTitle();

        // The presenter's onCreate runs last, after pages and title are set up.
        presenter.onCreate();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarPinned);
        if (getSupportActionBar() != null) {
            setSupportActionBar(binding.toolbarPinned);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is emptied because setTitle writes the visible title into the
            // subheader view.
            getSupportActionBar().setTitle("");
        }
        presenter.configureSubTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void setTitle(String title) {
        // Writes to the subheader title view, since initToolbar left the action bar title empty.
        binding.subheader.toolbarTitleView.setText(title);
    }

    @Override
    public void twoPages() {
        // In the two-page layout positions 0 and 1 are all items and files; messagesFragment is
        // not set.
        initSearchFragmentTwoItems(0);
        initSearchFragmentTwoItems(1);
    }

    @Override
    public void threePages() {
        initSearchFragmentThreeItems(0);
        initSearchFragmentThreeItems(1);
        initSearchFragmentThreeItems(2);
    }

    // Pages: 0 - all items, 1 - messages, 2 - files
    void initSearchFragmentThreeItems(int typeFrag) {
        // Each position is cast to its concrete fragment class, so the adapter must return those
        // types at those positions or a ClassCastException follows. Positions outside 0 to 2 are
        // ignored.
        switch (typeFrag) {
            case 0:
                allItemsFragment = (RightDrawerHistoryItemsFragment) pagerAdapter.getItem(typeFrag);
                break;
            case 1:
                messagesFragment = (RightDrawerHistoryMessagesFragment) pagerAdapter.getItem(typeFrag);
                break;
            case 2:
                filesFragment = (RightDrawerHistoryFilesFragment) pagerAdapter.getItem(typeFrag);
                break;
        }
    }

    // Pages: 0 - all items, 1 - files
    void initSearchFragmentTwoItems(int typeFrag) {
        // Here position 1 is the files page, not messages; other positions are ignored.
        switch (typeFrag) {
            case 0 :
                allItemsFragment = (RightDrawerHistoryItemsFragment) pagerAdapter.getItem(typeFrag);
                break;
            case 1:
                filesFragment = (RightDrawerHistoryFilesFragment) pagerAdapter.getItem(typeFrag);
                break;
        }
    }



    @Override
    public void onDestroy() {
        // The presenter is told first, then the disposables are disposed.
        presenter.onDestroy();
        mSubscriptions.dispose();
        // Each cached page fragment reference is released only if twoPages or threePages set it;
        // the fragment manager destroys the fragments. In the two-page layout messagesFragment stays null.
        if (allItemsFragment != null){
            allItemsFragment = null;
        }
        if (messagesFragment != null){
            messagesFragment = null;
        }
        if (filesFragment != null){
            filesFragment = null;
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    public void showLoadingFragment() {
        // Created once and reused until hideLoadingFragment clears the reference.
        if (progressDialogFragment == null){
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }
        // A dialog already attached to the fragment manager is not added a second time.
        if (progressDialogFragment.isAdded()){
            return;
        }
        if (progressDialogFragment.isVisible() || progressDialogFragment.isAdded()) {
            return;
        }
        // Added with no tag; committing while allowing state loss lets it be shown even after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(progressDialogFragment, null).commitAllowingStateLoss();
    }

    @Override
    public void hideLoadingFragment() {
        // Dismisses and drops the reference so the next show creates a fresh dialog; it does
        // nothing when no dialog exists.
        if (progressDialogFragment != null){
            progressDialogFragment.dismissAllowingStateLoss();
            progressDialogFragment = null;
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
    protected TextView getRoomNameView() {
        return binding.subheader.roomName;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        // This layout has no status icon view, so the base class gets null.
        return null;
    }
}
