/*
 * Drives the title and page setup of a right-drawer screen that lists starred, pinned or uploaded
 * items. dataType, set through setType, decides which repository's item count appears in the title
 * and whether the pager has two pages or three. onCreate and onStart subscribe to list and
 * total-count streams from the three repositories, and each emission calls setTitle. setTitle
 * ignores the emitted value and reads the current count from the repository that matches dataType.
 * All of these subscriptions live in a local CompositeDisposable that onDestroy disposes together
 * with the base presenter's own resources.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.RightDrawerHistoryItemsPagerAdapter;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPPinnedItemsView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RightDrawerHistoryItemsPresenter extends BaseUserActivityPresenterImpl {

    private final ResourceUtils resUtils;
    private final MVPPinnedItemsView view;
    private final PinnedMessagesRepository pinnedRepository;
    private final StarredMessagesRepository starredRepository;
    private final FilesRepository filesRepository;
    /**
     * Kept apart from the base presenter's resources; onDestroy disposes both. Once it is
     * disposed, anything later added to it is disposed at once.
     */
    private final CompositeDisposable subscriptions;

    /**
     * Expected to be "starred", "pinned" or "uploaded". setType must run before any setTitle call,
     * because switching on a null String throws NullPointerException.
     */
    private String dataType;
    /**
     * Guard flag that onStart sets on its first call and never resets.
     */
    private boolean totalsSubscribed;

    @Inject
    RightDrawerHistoryItemsPresenter(final ChatroomsRepository chatroomsRepository,
                                     final MVPPinnedItemsView view,
                                     final PinnedMessagesRepository pinnedRepository,
                                     final ResourceUtils resUtils,
                                     final StarredMessagesRepository starredRepository,
                                     final CurrentUserRepository currentUserRepository,
                                     final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                     final NetworkProvider network,
                                     final FilesRepository filesRepository) {
        super(chatroomsRepository, network, currentUserRepository, null);
        // Hands the same view to the base class as its status view, while this class keeps its own
        // typed reference in the view field.
        this.setBaseStatusView(view);
        this.view = view;
        this.resUtils = resUtils;
        this.pinnedRepository = pinnedRepository;
        this.subscriptions = new CompositeDisposable();
        this.starredRepository = starredRepository;
        this.filesRepository = filesRepository;
    }

    public void onStart() {
        // Subscribes only once, so repeated onStart calls do not stack subscriptions.
        if (!totalsSubscribed) {
            totalsSubscribed = true;
            // The total value emitted here is ignored; setTitle re-reads the count itself.
            // observeOn moves the view update onto the Android main thread.
            subscriptions.add(pinnedRepository.getTotalItemsObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totalItems -> setTitle(), ErrorReportingTool::report));

            subscriptions.add(starredRepository.getTotalItemsObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totalItems -> setTitle(), ErrorReportingTool::report));

            subscriptions.add(filesRepository.getTotalItemsObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totalItems -> setTitle(), ErrorReportingTool::report));
        }
    }

    /**
     * Disposes the base presenter and then the local subscriptions. Because subscriptions is
     * disposed rather than cleared, any onCreate or onStart call after this point gets no lasting
     * subscriptions.
     */
    public void onDestroy() {
        super.dispose();
        subscriptions.dispose();
    }

    private MVPPinnedItemsView getPinnedItemsView() {
        return view;
    }

    /**
     * Builds a format-string title from the current dataType. Example: with dataType "pinned" and
     * a pinned total of 5, it formats right_drawer_pinned_items_with_count with 5 and passes the
     * result to the view.
     */
    public void setTitle() {
        String title;
        int resId = 0;
        int totalItems = 0;
        // Any other non-null value matches no case, so resId and totalItems both keep 0 when they
        // reach getString.
        switch (dataType) {
            case "starred":
                resId = R.string.right_drawer_starred_items_with_count;
                totalItems = starredRepository.getTotalItems();
                break;
            case "pinned":
                resId = R.string.right_drawer_pinned_items_with_count;
                totalItems = pinnedRepository.getTotalItems();
                break;
            case "uploaded":
                resId = R.string.right_drawer_uploaded_items_with_count;
                totalItems = filesRepository.getTotalItems();
                break;
        }
        title = resUtils.getString(resId, totalItems);
        getPinnedItemsView().setTitle(title);
    }

    public void setType(final String dataType) {
        this.dataType = dataType;
    }

    /**
     * TextUtils.equals accepts null, so a null dataType falls into the three-page branch. This
     * choice must match the page count used in createAdapter.
     */
    public void initViewPagerFragments() {
        if (TextUtils.equals(dataType, "uploaded")) {
            getPinnedItemsView().twoPages();
        } else {
            getPinnedItemsView().threePages();
        }
    }

    /**
     * Branches on the dataType argument, not on the field. "uploaded" gives a two-page adapter and
     * any other value, null included, gives three.
     */
    public RightDrawerHistoryItemsPagerAdapter createAdapter(final FragmentManager supportFragmentManager,
                                                            final String dataType) {
        RightDrawerHistoryItemsPagerAdapter adapter;
        if (TextUtils.equals("uploaded", dataType)) {
            adapter = new RightDrawerHistoryItemsPagerAdapter(supportFragmentManager, 2);
        } else {
            adapter = new RightDrawerHistoryItemsPagerAdapter(supportFragmentManager, 3);
        }
        return adapter;
    }

    /**
     * Subscribes to seven list streams, with no observeOn, so setTitle runs on whatever thread
     * each stream emits on. Unlike onStart there is no guard, so each call adds another seven
     * subscriptions.
     */
    public void onCreate() {
        subscriptions.add(pinnedRepository.getListObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
        subscriptions.add(pinnedRepository.getPinnedMessagesObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
        subscriptions.add(pinnedRepository.getPinnedFilesObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
        subscriptions.add(starredRepository.getListObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
        subscriptions.add(starredRepository.getStarredMessagesObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
        subscriptions.add(starredRepository.getStarredFilesObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));

        subscriptions.add(filesRepository.getListObservable()
                .subscribe(list -> setTitle(),
                        ErrorReportingTool::report));
    }
}
