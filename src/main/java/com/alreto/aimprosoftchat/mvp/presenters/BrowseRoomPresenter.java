/*
 * Keeps the browse-rooms screen's room count current by listening to the chatrooms repository.
 * While the network is online, it pushes a recomputed total to the view. The constructor registers
 * the view with the base connection-status presenter. addRoomQuantityListener() must be called to
 * start the two repository subscriptions, and onDestroy() calls the base dispose() and drops those
 * subscriptions.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.utils.mappers.BrowseRoomMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@BrowseRoomScope
public class BrowseRoomPresenter extends BaseConnectionStatusPresenter {

    private final CurrentUserRepository currentUserRepository;
    private final ChatroomsRepository mRooms;
    private BrowseRoomMapper browseRoomMapper;
    private final MVPBrowseRoomView browseRoomView;

    private final NetworkProvider network;

    private CompositeDisposable compositeDisposable;

    @Inject
    public BrowseRoomPresenter(final ChatroomsRepository chatroomsRepository,
                               final CurrentUserRepository currentUserRepository,
                               final NetworkProvider network,
                               final BrowseRoomMapper browseRoomMapper,
                               final MVPBrowseRoomView browseRoomView) {
        super(network);
        // Hands the same view to the base class, so connection-status output from the base reaches
        // this screen.
        setBaseStatusView(browseRoomView);

        this.network = network;
        this.browseRoomView = browseRoomView;
        mRooms = chatroomsRepository;
        this.currentUserRepository = currentUserRepository;

        this.browseRoomMapper = browseRoomMapper;

        // Collects both repository subscriptions, so onDestroy() can drop them together.
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Both the list stream and the single-room stream feed updateData. Results are observed on the
     * Android main thread because updateData calls into the view, and stream errors are passed to
     * ErrorReportingTool.report.
     */
    public void addRoomQuantityListener() {
        compositeDisposable.add(mRooms.getListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateData, ErrorReportingTool::report)
        );

        // A single updated room is wrapped in a one-element list so it can reuse the list handler.
        compositeDisposable.add(mRooms.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomView -> updateData(Collections.singletonList(roomView)), ErrorReportingTool::report)
        );
    }

    /**
     * The count comes from provideCount(), which reads the repository's full data rather than the
     * emitted list. In any network state other than ONLINE, the update is dropped and the view
     * keeps its previous value.
     */
    private void updateData(List<RoomView> updatedList) {
        if (network
                .getCurrentState()
                .equals(NetworkProvider.NetworkState.ONLINE)) {
            Integer quantity = provideCount();
            browseRoomView.statusOnLine(quantity);
        }
    }

    @Override
    protected Integer provideCount() {
        // Returns the size of the list that transformAllRooms builds from the repository data and
        // the last updated current user. The number is measured on the mapper's output, not on the
        // raw repository data.
        return browseRoomMapper.transformAllRooms(mRooms.getData(), currentUserRepository.getLastUpdatedCurrentUser()).size();
    }

    public void onDestroy() {
        super.dispose();
        // clear() disposes the held subscriptions but leaves the container usable, so
        // addRoomQuantityListener() can be called again later.
        compositeDisposable.clear();
    }
}
