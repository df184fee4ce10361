/*
 * Presents the reactions on one chat message, and the users behind them, to a weakly held view.
 * initReactionsAndUsers stores the message id and loads the current user and the message, first
 * from local storage and otherwise from the network. The reactions fill the reaction adapter, and
 * the reacting users are fetched into a shared ordered set that feeds the users adapter for the
 * selected reaction. subscribeToChanges keeps both in step with later message and user updates.
 * Adding or removing a reaction calls the server through an executor and, after a successful
 * response, rewrites the stored message's reaction list through the update-message use case.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.ReactionScope;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.NoInternetConnectionException;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.AddReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ToggleReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNetworkMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPReactionsUserActivityView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.mappers.ReactionDetailsMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Lives in the reaction scope; the constructor receives the view directly, so each instance starts
 * out bound to that view.
 */
@ReactionScope
public class ReactionsUserActivityPresenterImpl extends BaseUserActivityPresenterImpl implements ReactionsUserActivityPresenter {

    private final GetUsersByIdsUseCase getUsersByIdsUseCase;
    private final GetCurrentUserUseCase getCurrentUserUseCase;
    private final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase;
    private final AddReactionExecutor addReactionExecutor;
    private final ToggleReactionExecutor toggleReactionExecutor;
    private final ToastUtils toastUtils;
    private final ResourceUtils resourceUtils;
    private final ErrorMessageHelper errorMessageHelper;
    private final ReactionDetailsMapper reactionDetailsMapper;
    /**
     * Holds every subscription this presenter makes, including ones added from inside other
     * callbacks, so onDetachView can cancel them together.
     */
    private final CompositeDisposable mRxSubscriptions;
    /**
     * Users fetched for the reactions, without duplicates and in insertion order; it is never
     * emptied, and entries are only replaced in updateUsersStatuses.
     */
    private final LinkedHashSet<UserEntity> setOfReactedUsersEntities;
    private final ChatroomsRepository chatroomsRepository;
    private final UpdateMessageUseCase updateMessageUseCase;
    private final CurrentUserRepository currentUserRepository;
    private final ObserveLocalUsersUseCase observeUsersUseCase;
    private final GetLocalMessageUseCase getLocalMessageUseCase;
    private final GetNetworkMessageUseCase getNetworkMessageUseCase;
    /**
     * Reactions of the shown message, taken from the last loaded or observed copy; null until the
     * first one arrives, which getChangesList checks for.
     */
    private List<ReactionView> reactions;
    /**
     * Weak, so the presenter does not keep a destroyed view alive; set to null by onDetachView.
     */
    private WeakReference<MVPReactionsUserActivityView> viewRef;
    /**
     * Set on each successful load; the mapping and ordering methods read its id.
     */
    private UserEntity currentUser;
    /**
     * Id of the message whose reactions are shown; zero until initReactionsAndUsers, and loading
     * is skipped while it is not positive.
     */
    private long currentHistoryId;

    @Inject
    ReactionsUserActivityPresenterImpl(final MVPReactionsUserActivityView view, final ChatroomsRepository chatroomsRepository,
                                       final GetCurrentUserUseCase getCurrentUserUseCase,
                                       final ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
                                       final GetUsersByIdsUseCase getUsersByIdsUseCase,
                                       final AddReactionExecutor addReactionExecutor, final ToggleReactionExecutor toggleReactionExecutor,
                                       final ToastUtils toastUtils, final ResourceUtils resourceUtils,
                                       final ErrorMessageHelper errorMessageHelper,
                                       final ReactionDetailsMapper reactionDetailsMapper, final NetworkProvider network,
                                       final CurrentUserRepository currentUserRepository, final UpdateMessageUseCase updateMessageUseCase,
                                       final ObserveLocalUsersUseCase observeUsersUseCase, final GetLocalMessageUseCase getLocalMessageUseCase,
                                       final GetNetworkMessageUseCase getNetworkMessageUseCase) {
        // The base presenter receives the shared repositories and the network provider, with null
        // for its last argument.
        super(chatroomsRepository, network, currentUserRepository, null);
        setBaseStatusView(view);

        this.getUsersByIdsUseCase = getUsersByIdsUseCase;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
        this.observeMessagesOfCurrentRoomUseCase = observeMessagesOfCurrentRoomUseCase;
        this.addReactionExecutor = addReactionExecutor;
        this.toggleReactionExecutor = toggleReactionExecutor;
        this.toastUtils = toastUtils;
        this.resourceUtils = resourceUtils;
        this.errorMessageHelper = errorMessageHelper;
        this.reactionDetailsMapper = reactionDetailsMapper;
        this.mRxSubscriptions = new CompositeDisposable();
        this.setOfReactedUsersEntities = new LinkedHashSet<>();
        this.chatroomsRepository = chatroomsRepository;
        // Same view as given to the base class, held weakly here for this class's own calls.
        this.viewRef = new WeakReference<>(view);
        this.updateMessageUseCase = updateMessageUseCase;
        this.currentUserRepository = currentUserRepository;
        this.observeUsersUseCase = observeUsersUseCase;
        this.getLocalMessageUseCase = getLocalMessageUseCase;
        this.getNetworkMessageUseCase = getNetworkMessageUseCase;
    }

    /**
     * Replaces the reference, so a view attached after a detach receives later updates.
     */
    @Override
    public void onAttachView(final MVPReactionsUserActivityView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Two streams: each emitted list of room messages is scanned for the shown message, and each
     * emitted list of local users is narrowed to the reacting users before their entries are
     * refreshed.
     */
    @Override
    public void subscribeToChanges() {
        mRxSubscriptions.add((observeMessagesOfCurrentRoomUseCase.execute(null))
                .subscribe(this::onMessageRepositoryUpdated));
        // delaySubscription makes the users stream start one second after this call;
        // getChangesList runs on each emission, so it reads whatever reactions are stored at that
        // moment.
        mRxSubscriptions.add(observeUsersUseCase.execute(null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(this::getChangesList)
                .delaySubscription(1, TimeUnit.SECONDS)
                .subscribe(
                        this::updateUsersStatuses, ErrorReportingTool::report));
    }

    /**
     * Union of user ids over all reactions; reactions with users [1, 2] and [2, 3] give {1, 2, 3}.
     */
    private Set<Long> getAllReactedUsersIds(final List<ReactionView> reactionViews) {
        Set<Long> set = new HashSet<>();

        for (final ReactionView reactionView : reactionViews) {
            set.addAll(reactionView.getUsersId());
        }

        return set;
    }

    /**
     * Keeps only the users who reacted to the shown message, in the order given; returns an empty
     * list while no reactions have been loaded.
     */
    private List<UserEntity> getChangesList(List<UserEntity> models) {
        List<UserEntity> changedModels = new ArrayList<>();

        if (this.reactions != null) {
            Set<Long> set = getAllReactedUsersIds(this.reactions);
            for (final UserEntity userModel : models) {
                if (set.contains(userModel.getId())) {
                    changedModels.add(userModel);
                }
            }
        }
        return changedModels;
    }

    /**
     * Room updates may not include the shown message, and then nothing changes. When it is
     * present, its reactions replace the stored ones; an empty list shows the placeholder, while a
     * non-empty one hides it and reloads the message and users.
     */
    private void onMessageRepositoryUpdated(final List<MessageEntity> models) {
        MessageEntity tmp = IdentifiableUtils.getById(models, currentHistoryId);
        if (tmp != null) {
            reactions = tmp.getReactions();

            if (reactions.isEmpty()) {
                this.showEmptyReactionsMsg();
            } else {
                this.hideEmptyReactionsMsg();
                this.updateReactionsAndUsers();
            }
        }
    }

    private void hideEmptyReactionsMsg() {
        final MVPReactionsUserActivityView view = getMvpView();

        if (view != null) {
            view.hideEmptyReactionsMsg();
        }
    }

    private void showEmptyReactionsMsg() {
        final MVPReactionsUserActivityView view = getMvpView();

        if (view != null) {
            view.showEmptyReactionsMsg();
        }
    }

    /**
     * The toolbar string is formatted with the number of entries in the reaction list, not the
     * number of users.
     */
    private void setTitle() {
        final MVPReactionsUserActivityView view = getMvpView();

        if (view != null) {
            view.updateTitle(resourceUtils.getString(R.string.reactions_toolbar, reactions.size()));
        }
    }

    /**
     * super.dispose runs first, then the view reference is dropped. CompositeDisposable.clear
     * cancels the subscriptions but leaves the container usable, so subscribeToChanges can add to
     * it again after a new attach.
     */
    @Override
    public void onDetachView() {
        super.dispose();

        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }

        mRxSubscriptions.clear();
    }

    /**
     * Remembers the message id and then starts the load; an id of zero or less loads nothing.
     */
    @Override
    public void initReactionsAndUsers(final long historyId) {
        this.currentHistoryId = historyId;

        this.updateReactionsAndUsers();
    }

    /**
     * The executor is configured through setters before execute, so it holds the last unicode and
     * id passed in. The local copy changes only when the response reports success; on failure,
     * only a missing connection shows a toast.
     */
    @Override
    public void addReaction(ReactionViewModel reactionViewModel) {
        addReactionExecutor.setReactionUnicode(reactionViewModel.getReactionUnicode());
        addReactionExecutor.setHistoryId(reactionViewModel.getHistoryId());
        addReactionExecutor.execute(
                response -> {
                    if (response.isSuccessful()) {
                        addReactionLocally(reactionViewModel.getHistoryId(), reactionViewModel.getReactionUnicode());
                    }
                },
                this::handleNoInternetError);
    }

    /**
     * Builds a reaction for the current user and merges it into the stored message, then saves the
     * message with the REACTION payload type. Nothing happens if the current user or the current
     * room is unknown.
     */
    private void addReactionLocally(final long messageId, final String reactionUnicode) {
        if (currentUserRepository.getLastUpdatedCurrentUser() != null && chatroomsRepository.getCurrentRoom() != null) {
            final long userId = currentUserRepository.getLastUpdatedCurrentUser().getId();
            final ReactionView reactionView = new ReactionView();
            reactionView.setReactionUnicode(reactionUnicode);
            reactionView.setHistoryId(messageId);
            reactionView.setRoomId(chatroomsRepository.getCurrentRoom().getId());
            // The new reaction starts with exactly one user, the current one.
            reactionView.setUsersId(Collections.singletonList(userId));
            final RequestExecutor requestExecutor = new RequestExecutor();
            // RequestExecutor runs the local-message read and hands the stored message to the
            // callback; a failed read is reported and the message is left unchanged.
            requestExecutor.execute((getLocalMessageUseCase.execute(reactionView.getHistoryId())), (messageLocal) -> {
                        // The contains check uses ReactionView equality (message, room and
                        // unicode), the loop the unicode. A matching reaction gains the user id at
                        // most once. Otherwise the new single-user reaction is appended.
                        if (messageLocal.getReactions().contains(reactionView)) {
                            for (int i = 0; i < messageLocal.getReactions().size(); i++) {
                                final ReactionView reactionViewLocal = messageLocal.getReactions().get(i);
                                if (reactionView.getReactionUnicode().equals(reactionViewLocal.getReactionUnicode())) {
                                    if (!reactionViewLocal.getUsersId().contains(userId)) {
                                        List<Long> usersId = reactionViewLocal.getUsersId();
                                        usersId.add(userId);
                                        reactionViewLocal.setUsersId(usersId);
                                    }
                                    break;
                                }
                            }
                        } else {
                            messageLocal.getReactions().add(reactionView);
                        }
                        // Saves the merged message; completion needs no action and errors are only
                        // reported.
                        requestExecutor.execute(updateMessageUseCase.execute(new UpdateMessageParams(messageLocal, UpdatePayloadsType.REACTION)),
                                () -> {
                                }, ErrorReportingTool::report);

                    }
                    , ErrorReportingTool::report);
        }
    }

    /**
     * Acts as a toggle. If the stored message has this reaction without the current user, the
     * reaction is added locally instead. In both cases the toggle request is sent to the server.
     */
    @Override
    public void removeReaction(ReactionUserViewModel reactionUserViewModel) {
        // Atomic because it is set inside the local-message callback and read in the server
        // response callback.
        final AtomicBoolean addedLocally = new AtomicBoolean(false);
        if (currentUserRepository.getLastUpdatedCurrentUser() != null) {
            final RequestExecutor requestExecutor = new RequestExecutor();
            requestExecutor.execute(getLocalMessageUseCase.execute(reactionUserViewModel.getHistoryId()), (message) -> {
                for (int i = 0; i < message.getReactions().size(); i++) {
                    ReactionView reactionView = message.getReactions().get(i);
                    if (reactionUserViewModel.getReactionUnicode().equals(reactionView.getReactionUnicode())) {
                        // The first reaction with a matching unicode that lacks the current user
                        // triggers the local add; return leaves only this callback, not
                        // removeReaction.
                        if (!reactionView.getUsersId().contains(currentUserRepository.getLastUpdatedCurrentUser().getId())) {
                            addedLocally.set(true);
                            addReactionLocally(reactionUserViewModel.getHistoryId(), reactionUserViewModel.getReactionUnicode());
                            return;
                        }
                    }
                }
            }, ErrorReportingTool::report);
        }

        toggleReactionExecutor.setReactionUnicode(reactionUserViewModel.getReactionUnicode());
        toggleReactionExecutor.setHistoryId(reactionUserViewModel.getHistoryId());
        toggleReactionExecutor.execute(
                response -> {
                    if (response.isSuccessful() && !addedLocally.get()) {
                        // The local copy is updated only after a successful response, unless
                        // the reaction was already added locally above.
                        removeReactionLocally(reactionUserViewModel);
                    }
                },
                this::handleNoInternetError);
    }

    /**
     * Takes the current user out of the matching reaction on the stored message and saves the
     * message. Stops silently if no current user is known.
     */
    private void removeReactionLocally(ReactionUserViewModel reactionUserViewModel) {
        final RequestExecutor requestExecutor = new RequestExecutor();
        //noinspection ConstantConditions
        requestExecutor.execute(getLocalMessageUseCase.execute(reactionUserViewModel.getHistoryId()), (message) -> {
            if (currentUserRepository.getLastUpdatedCurrentUser() == null) {
                return;
            }
            Long userId = currentUserRepository.getLastUpdatedCurrentUser().getId();
            // Only the first reaction with the given unicode is changed.
            for (int i = 0; i < message.getReactions().size(); i++) {
                final ReactionView reactionView = message.getReactions().get(i);
                if (reactionUserViewModel.getReactionUnicode().equals(reactionView.getReactionUnicode())) {
                    // A reaction whose only user is the current user is dropped from the
                    // message. Either way the current user's id is then removed from that list. So
                    // [5] disappears entirely, while [5, 7] becomes [7].
                    if (reactionView.getUsersId().size() == 1 && reactionView.getUsersId().contains(userId)) {
                        message.getReactions().remove(reactionView);
                    }
                    reactionView.getUsersId().remove(userId);
                    break;
                }
            }
            // Saves the message even when no reaction matched; completion needs no action and
            // errors are only reported.
            requestExecutor.execute(updateMessageUseCase.execute(new UpdateMessageParams(message, UpdatePayloadsType.REACTION)),
                    () -> {
                    }, ErrorReportingTool::report);
        }, ErrorReportingTool::report);
    }

    /**
     * Only an error whose class is exactly NoInternetConnectionException shows a toast; subclasses
     * and all other errors are ignored here.
     */
    private void handleNoInternetError(final Throwable throwable) {
        if (throwable.getClass() == NoInternetConnectionException.class) toastUtils.showShortToast(errorMessageHelper.getErrorMessage());
    }

    /**
     * Loads the current user, then the shown message from local storage. If the local read fails,
     * the message is fetched from the network instead. Both paths finish in the two-argument
     * overload. Each nested subscription is added to the composite, so a detach cancels it.
     */
    private void updateReactionsAndUsers() {
        if (this.currentHistoryId > 0) {
            mRxSubscriptions.add(getCurrentUserUseCase.execute(true).subscribe(currentUserModel -> mRxSubscriptions.add(
                    getLocalMessageUseCase.execute(currentHistoryId)
                            .subscribe(messageModel -> updateReactionsAndUsers(messageModel, currentUserModel), e -> {
                                mRxSubscriptions.add(getNetworkMessageUseCase.execute(currentHistoryId)
                                        .subscribe(messageModel -> updateReactionsAndUsers(messageModel, currentUserModel), ErrorReportingTool::report));
                            })), ErrorReportingTool::report));
        }
    }

    /**
     * Stores the user and the reactions even when the list is empty, but the view is only updated
     * for a non-empty list. Users are fetched only while a view is attached.
     */
    private void updateReactionsAndUsers(final MessageEntity messageModel, final UserEntity currentUserModel) {
        this.currentUser = currentUserModel;
        this.reactions = messageModel.getReactions();

        if (this.reactions != null && !this.reactions.isEmpty()) {
            this.setTitle();

            final MVPReactionsUserActivityView view = getMvpView();

            if (view != null) {
                // The reaction adapter is filled before the users are requested, so the users list
                // refreshes later, when getUsersByIdsUseCase emits.
                view.updateReactionAdapter(reactionDetailsMapper.mapToReactionViewModelList(this.reactions, this.currentUser.getId()));

                this.updateUsers();
            }
        }
    }

    /**
     * Requests all reacting users at once, as a list of unique ids.
     */
    private void updateUsers() {
        if (!this.reactions.isEmpty()) {
            mRxSubscriptions.add(getUsersByIdsUseCase.execute(new ArrayList<>(getAllReactedUsersIds(this.reactions)))
                    .subscribe(this::updateUsers, ErrorReportingTool::report));
        }
    }

    /**
     * Merges the fetched users into the set. Entries that are already present are kept unchanged,
     * which is why updateUsersStatuses removes before it adds. The view is then asked to refresh
     * its users adapter.
     */
    private void updateUsers(final List<UserEntity> userModels) {
        this.setOfReactedUsersEntities.addAll(userModels);

        final MVPReactionsUserActivityView view = getMvpView();

        if (view != null) {
            view.requestForUpdateUsersAdapter();
        }
    }

    /**
     * removeAll followed by addAll also moves the updated users to the end of the set's iteration
     * order. The users list is then rebuilt for whatever reaction the view reports as selected,
     * which may be null.
     */
    private void updateUsersStatuses(final List<UserEntity> models) {
        // updated userEntities can overlay our current set of reacted userEntities (inside LinkedHashSet), so we need to override it - reinsert the value
        this.setOfReactedUsersEntities.removeAll(models);
        this.setOfReactedUsersEntities.addAll(models);

        final MVPReactionsUserActivityView view = getMvpView();

        if (view != null) {
            this.updateUsersForSelectedReaction(view.getCurrentSelectedReaction());
        }
    }

    /**
     * Does nothing for a null reaction or a missing view. It reads currentUser's id, so it relies
     * on a completed load having set currentUser.
     */
    @Override
    public void updateUsersForSelectedReaction(ReactionViewModel reactionModel) {
        if (reactionModel != null) {
            final MVPReactionsUserActivityView view = getMvpView();

            if (view != null) {
                view.updateUsersAdapter(reactionDetailsMapper.mapToReactionUserViewModelList(this.currentHistoryId, this.currentUser.getId(),
                        reactionModel, this.getUsersFromSelectedReaction(reactionModel)));
            }
        }
    }

    /**
     * Filters the current set by the selected reaction's user ids; a user who reacted but has not
     * been fetched yet is left out.
     */
    private List<UserEntity> getUsersFromSelectedReaction(final ReactionViewModel reactionView) {
        return this.getModelsByIds(new ArrayList<>(this.setOfReactedUsersEntities), reactionView.getUserIds());
    }

    /**
     * Keeps the models whose id is in itemsIds, in set order, and moves the current user to the
     * front. With models 3, 5, 7, ids [5, 7] and current user 7, the result is [7, 5].
     */
    private List<UserEntity> getModelsByIds(final List<UserEntity> models, final List<Long> itemsIds) {
        final List<UserEntity> filteredItems = new ArrayList<>();

        for (final UserEntity model : models) {
            if (itemsIds.contains(model.getId())) {
                // current user should be first in the list
                if(model.getId() == this.currentUser.getId()){
                    filteredItems.add(0,model);
                } else {
                    filteredItems.add(model);
                }
            }
        }

        return filteredItems;
    }

    /**
     * Null when detached or when the view has been garbage collected; each caller checks for null
     * before use.
     */
    private MVPReactionsUserActivityView getMvpView() {
        if (this.viewRef != null) {
            return this.viewRef.get();
        } else {
            return null;
        }
    }
}
