/*
 * Drives the create-room screen. It keeps the members picked for the new room, validates the
 * trimmed room name, sends the creation request through CreateRoomExecutor and maps the result
 * back onto the view. createRoom() validates and then hands off to sendCreateRoomRequest(); the
 * request's success path is clearPendingRoomCreation() and its failure path is
 * processCreationError(). The view is held through a WeakReference, so both result callbacks first
 * check that the screen still exists. Three fields are filled by field injection after
 * construction, so resourceUtils is usable only once that injection has run.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;
import com.alreto.aimprosoftchat.mvp.models.CreateRoomView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.CreateRoomExecutor;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.validators.RoomValidationState;
import com.alreto.aimprosoftchat.utils.validators.RoomValidator;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@CreateRoomScope
public class CreateRoomPresenter extends BaseConnectionStatusPresenter {
    private static final String LOG_TAG = CreateRoomPresenter.class.getCanonicalName();

    public static final String CREATE_PENDING = "createRoomPending";
    /**
     * Members chosen for the room, kept in insertion order. addNewUser keeps their ids unique, and
     * getCurrentRoomUsers hands out this live list rather than a copy.
     */
    private final ArrayList<UserEntity> currentRoomUsers = new ArrayList<>();

    private final ChatroomsRepository mRooms;
    private final AimChatApplication aimChatApplication;
    /**
     * Held weakly, so the presenter and its pending callbacks do not keep the view reachable;
     * get() returns null once the view has been collected.
     */
    private WeakReference<MVPCreateRoomView> mView;
    private CompositeDisposable compositeDisposable;
    /**
     * Set only by field injection after the constructor runs; the constructor's network argument
     * goes to the base class.
     */
    @Inject
    NetworkProvider networkProvider;
    /**
     * Assigned in the constructor and then assigned again by field injection.
     */
    @Inject
    ErrorMessageHelper errorMessageHelper;
    @Inject
    ResourceUtils resourceUtils;

    @Inject
    public CreateRoomPresenter(final ChatroomsRepository rooms,
                               final MVPCreateRoomView view,
                               final AimChatApplication aimChatApplication, final NetworkProvider network, final ErrorMessageHelper errorMessageHelper) {
        super(network);
        setBaseStatusView(view);


        mRooms = rooms;
        mView = new WeakReference<>(view);
        this.aimChatApplication = aimChatApplication;
        this.errorMessageHelper = errorMessageHelper;
        compositeDisposable = new CompositeDisposable();
    }

    public void createRoom(final String editRoomName, final String channelType,
                           final long roomId, final List<Long> users, String description) {
        // Builds the room with id 0 plus the given members and description. The name is trimmed
        // before validation, so "  general " is checked and sent as "general".
        final RoomView roomView = new RoomView(editRoomName, channelType, 0L, users, description);
        String trimmedName = roomView.getName().trim();
        roomView.setName(trimmedName);

        // If the screen is already gone, nothing is validated or sent.
        MVPCreateRoomView mvpCreateRoomView = getMVPView();
        if (mvpCreateRoomView == null) {
            return;
        }

        RoomValidationState roomValidationState = RoomValidator.getRoomValidationState(trimmedName, mRooms, -1L);

        // Only VALID proceeds, and the progress dialog is shown before the request so that the
        // error callback can dismiss it. Any other state puts that state's message on the name
        // field and sends nothing.
        if (roomValidationState == RoomValidationState.VALID) {
            mvpCreateRoomView.showProgressDialog();
            sendCreateRoomRequest(roomView);
        } else {
            mvpCreateRoomView.setError(R.id.room_name_input_layout,
                    aimChatApplication.getString(roomValidationState.getErrorMessageRes()));
        }

    }

    void sendCreateRoomRequest(final RoomView room) {
        // Creates a new executor for each request. Success goes to clearPendingRoomCreation and
        // failure goes to processCreationError.
        final CreateRoomExecutor createRoomExecutor = new CreateRoomExecutor(aimChatApplication);
        createRoomExecutor.setRoom(convertRoomViewToCreateRoomView(room));
        createRoomExecutor
                .execute(this::clearPendingRoomCreation, this::processCreationError);
    }

    /**
     * Copies the name, channel type, members and description but not the RoomView id. A null input
     * returns null.
     */
    CreateRoomView convertRoomViewToCreateRoomView(final RoomView roomView) {
        if (roomView != null) {
            return new CreateRoomView(roomView.getName(), roomView.getChannelType(), roomView.getMembers(), roomView.getDescription());
        }
        return null;
    }

    void processCreationError(final Throwable throwable) {
        // Logged before the view check, so failures are recorded even after the screen has closed.
        Log.e(LOG_TAG, "Couldn't create room: " + throwable.toString());
        final MVPCreateRoomView mvpView = getMVPView();
        if (mvpView == null) {
            return;
        }
        mvpView.dismissProgressDialog();

        // An HTTP 409 marks the name field, and other HTTP codes show the generic dialog.
        // NoInternetConnectionException shows a toast with the helper's message, and any other
        // exception also shows the generic dialog.
        if (throwable instanceof HttpException) {

            // 409 Conflict: a room with this name already exists
            if (409 == ((HttpException) throwable).code()) {
                mvpView.setError(R.id.room_name_input_layout, aimChatApplication.getString(R.string.error_incorrect_name));
            } else mvpView.showUnknownErrorDialog();

        } else if (throwable instanceof NoInternetConnectionException)
            mvpView.showErrorToast(errorMessageHelper.getErrorMessage());
        else mvpView.showUnknownErrorDialog();

    }



    /**
     * Adds the returned room to the repository only when no room with its id is already stored, so
     * an existing entry is not added twice. showRoom runs even if the screen has already closed.
     */
    void clearPendingRoomCreation(final RoomView room) {
        if (mRooms.getRoom(room.getId()) == null) {
            addRoom(room);
        }
        final MVPCreateRoomView mvpView = getMVPView();
        if (mvpView != null) {
            mvpView.finishActivity();
        }
        mRooms.showRoom(room);
    }

    public void addRoom(final RoomView r) {
        mRooms.addItem(r);
    }


    private MVPCreateRoomView getMVPView() {
        return mView.get();
    }

    public ArrayList<UserEntity> getCurrentRoomUsers() {
        return currentRoomUsers;
    }

    /**
     * Maps the selected users to their ids in order; for example, users with ids 5 and 9 give [5,
     * 9]. The cast holds because the list is created as an ArrayList.
     */
    public ArrayList<Long> getMembersList() {
        final List<Long> newList = new ArrayList<>(currentRoomUsers.size());
        for (UserEntity userView : currentRoomUsers) {
            newList.add(userView.getId());
        }
        return (ArrayList<Long>) newList;
    }

    private UserEntity getUserFromData(final long userId) {
        for (UserEntity userViewFromData : currentRoomUsers) {
            if (userViewFromData.getId() == userId) return userViewFromData;
        }
        return null;
    }

    private void addUserToData(final UserEntity userView) {
        currentRoomUsers.add(userView);
    }

    /**
     * An id that is not in the list makes getUserFromData return null, and ArrayList.remove(null)
     * then leaves the list unchanged.
     */
    public void removeUserFromData(final long userId) {
        final UserEntity userViewFromData = getUserFromData(userId);
        currentRoomUsers.remove(userViewFromData);
    }

    /**
     * A user whose id is already selected is ignored, so the same id never gets a second chip. The
     * check rebuilds the id list on every call.
     */
    public void addNewUser(final UserEntity userView) {
        if (!getMembersList().contains(userView.getId())) {
            addUserToData(userView);
            getMVPView().createNewChip(userView);
        }
    }

    /**
     * Chooses the hashtag icon for public rooms and the lock icon otherwise; resourceUtils must
     * already be injected.
     */
    public void updateRoomNameTypeImage(boolean isPublic) {

        Drawable rightImg = resourceUtils.getDrawableFromResource(R.drawable.ic_hashtag_black);
        Drawable rightImgLocked = resourceUtils.getDrawableFromResource(R.drawable.ic_locked_black);
        Drawable drawable = isPublic ? rightImg : rightImgLocked;
        getMVPView().updateRoomTypeImage(drawable);

    }

    /**
     * Disposes the base presenter first, then clears this presenter's container.
     */
    public void onDestroy() {
        super.dispose();
        compositeDisposable.clear();
    }
}
