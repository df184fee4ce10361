/*
 * Converts stored MessageEntity records into MessageListViewModel objects for a message list,
 * filling in the resolved users, the message type, file and sticker URLs, reaction buttons, link
 * or file previews and parsed spannable text. The batch path (mapMessagesAsync and
 * mapMessagesAsyncNonCache) first looks up all senders and pinners by id. It then maps every
 * message and runs follow-up lookups for shared-message senders and pinning users, doing the work
 * on the io scheduler and delivering the result on the Android main thread.
 * prepareItemForMessageAdapter does the same for one message using per-user lookups. Text parsing
 * goes through a single textParseUtils instance, which is configured here with the current user's
 * name, the link click listener and the known user names. The current user is read from
 * currentUserRepository each time it is needed.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import android.text.SpannableString;
import android.text.TextUtils;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.EmojiButtonModel;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageLinkType;
import com.alreto.aimprosoftchat.mvp.models.MessageLinkView;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.models.MessageType;
import com.alreto.aimprosoftchat.mvp.models.PreviewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.exceptions.EmptyResponseException;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObjectCacheCachedGetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.utils.AudioManagerUtils;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;
import com.alreto.aimprosoftchat.utils.FileUtils;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.IdentifiableUtils;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TextParseUtils;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton by the injector, so the listener and user names pushed into textParseUtils
 * through this mapper stay in place for every later mapping done by the same instance.
 */
@Singleton
public class MessageListModelMapper {

    private final GetCachedUserByIdUseCase getCachedUserByIdUseCase;
    private final GetCurrentUserUseCase    getCurrentUserUseCase;
    private NetworkProvider              networkProvider;
    private FilesAssociationsHolder      filesAssociationsHolder;
    private ChatroomsRepository          roomsRepository;
    private AudioManagerUtils            audioManagerUtils;
    private final ObjectCacheCachedGetUsersByIdsUseCase getCachedUsersByIdsUseCase;
    private final CurrentUserRepository                 currentUserRepository;
    private final GetUsersByIdsUseCase                  getUsersByIdsUseCase;
    private TextParseUtils               textParseUtils;
    private ResourceUtils                resourceUtils;

    /**
     * Byte limit of 5 * 1024 * 1024 = 5,242,880. A non-page link preview, or the preview for an
     * attached image file, is built only when its size is strictly below this value.
     */
    private static final long MAX_IMAGE_CONTENT_SIZE = 5 * 1024 * 1024;
    /**
     * Byte limit of 30 * 1024 * 1024 = 31,457,280. An attached video gets a preview only when its
     * file size is strictly below this value.
     */
    private static final long MAX_VIDEO_CONTENT_SIZE = 30 * 1024 * 1024;

    @Inject
    public MessageListModelMapper(final GetCachedUserByIdUseCase getCachedUserByIdUseCase,
                                  final GetUsersByIdsUseCase getUsersByIdsUseCase,
                                  final GetCurrentUserUseCase getCurrentUserUseCase,
                                  final NetworkProvider networkProvider,
                                  final FilesAssociationsHolder filesAssociationsHolder,
                                  final ChatroomsRepository chatroomsRepository,
                                  final AudioManagerUtils audioManagerUtils,
                                  final ObjectCacheCachedGetUsersByIdsUseCase getCachedUsersByIdsUseCase,
                                  final CurrentUserRepository currentUserRepository,
                                  final TextParseUtils textParseUtils,
                                  final ResourceUtils resourceUtils) {
        this.getCachedUserByIdUseCase = getCachedUserByIdUseCase;
        this.getCurrentUserUseCase = getCurrentUserUseCase;
        this.networkProvider = networkProvider;
        this.filesAssociationsHolder = filesAssociationsHolder;
        this.roomsRepository = chatroomsRepository;
        this.audioManagerUtils = audioManagerUtils;
        this.getCachedUsersByIdsUseCase = getCachedUsersByIdsUseCase;
        this.currentUserRepository = currentUserRepository;
        this.getUsersByIdsUseCase = getUsersByIdsUseCase;
        this.textParseUtils = textParseUtils;
        this.resourceUtils = resourceUtils;
        // The repository may not have a current user yet. In that case textParseUtils gets no user
        // name from the constructor, and later mappings still proceed.
        UserEntity lastUpdatedCurrentUser = currentUserRepository.getLastUpdatedCurrentUser();
        if (lastUpdatedCurrentUser != null) {
            this.textParseUtils.setCurrentUser(lastUpdatedCurrentUser.getUsername());
        }
    }

    /**
     * Passes the listener to the textParseUtils instance that produces every spannable string this
     * mapper creates.
     */
    public void setAutoLinkClickCallback(AutoLinkOnClickListener autoLinkClickCallback) {
        textParseUtils.setAutoLinkOnClickListener(autoLinkClickCallback);
    }

    /**
     * Batch mapping that keeps the input order. It resolves senders and pinners with the cached
     * lookups, builds one model per message, and then fills in shared-message senders and pinning
     * users only when any message needs them. The inner chain is subscribed inside Single.create,
     * so disposing the returned Single also disposes the pending lookups.
     */
    public Single<List<MessageListViewModel>> mapMessagesAsync(final List<MessageEntity> messages) {
        return Single.<List<MessageListViewModel>>create(emitter -> {
            // Sender ids are deduplicated and id 0 is skipped, e.g. senders [5, 5, 0, 7] give [5,
            // 7]. Pinner ids are collected without deduplication.
            List<Long> sendersIds = getSendersIds(messages);
            List<Long> pinnedByIds = getPinnedByIds(messages);
            // The lookup result is moved onto the io scheduler, so the mapping that follows does
            // not run on whatever thread the use case emits on.
            Disposable subscribe = getCachedUsersByIdsUseCase.execute(sendersIds)
                    .observeOn(Schedulers.io())
                    .flatMap(senders -> getCachedUsersByIdsUseCase.execute(pinnedByIds)
                            .flatMap(usersWhoPinned -> {
                                // The current user is read at the moment of mapping. If it is null
                                // here, the list mapper fetches it through getCurrentUserUseCase
                                // instead.
                                return mapMainHistoryViewData(currentUserRepository.getLastUpdatedCurrentUser(), messages, senders, usersWhoPinned);
                            }))
                    .flatMap(mappedData -> {
                        // When no message carries a shared message, the extra user lookup is
                        // skipped and the list passes through unchanged.
                        if (getSharedMessageSendersIds(messages).isEmpty()) {
                            return Single.just(mappedData);
                        } else {
                            return mapSharedMessageSenders(mappedData, getSharedMessageSendersIds(messages));
                        }
                    })
                    .flatMap(mappedData -> {
                        // The pinners were already set during the main mapping. This step looks
                        // the same ids up again and overwrites pinnedByUser on each model whose
                        // pinnedBy is positive.
                        if (getPinnedByIds(messages).isEmpty()) {
                            return Single.just(mappedData);
                        } else {
                            return mapPinnedByUser(mappedData, getPinnedByIds(messages));
                        }
                    })
                    .subscribe(
                            result -> {
                                // Results and errors are dropped once the consumer has disposed,
                                // so nothing is emitted to a subscriber that is gone.
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(result);
                                }
                            },
                            error -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            });
            // Links the inner subscription to the outer emitter, so cancelling the returned Single
            // cancels the lookup chain.
            emitter.setDisposable(subscribe);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as mapMessagesAsync except for one step: senders are fetched through
     * getUsersByIdsUseCase rather than the cached lookup. Pinners and shared-message senders still
     * go through getCachedUsersByIdsUseCase.
     */
    public Single<List<MessageListViewModel>> mapMessagesAsyncNonCache(final List<MessageEntity> messages) {
        return Single.<List<MessageListViewModel>>create(emitter -> {
            List<Long> sendersIds = getSendersIds(messages);
            List<Long> pinnedByIds = getPinnedByIds(messages);
            Disposable subscribe = getUsersByIdsUseCase.execute(sendersIds)
                    .observeOn(Schedulers.io())
                    .flatMap(senders -> getCachedUsersByIdsUseCase.execute(pinnedByIds)
                            .flatMap(usersWhoPinned -> {
                                return mapMainHistoryViewData(currentUserRepository.getLastUpdatedCurrentUser(), messages, senders, usersWhoPinned);
                            }))
                    .flatMap(mappedData -> {
                        if (getSharedMessageSendersIds(messages).isEmpty()) {
                            return Single.just(mappedData);
                        } else {
                            return mapSharedMessageSenders(mappedData, getSharedMessageSendersIds(messages));
                        }
                    })
                    .flatMap(mappedData -> {
                        if (getPinnedByIds(messages).isEmpty()) {
                            return Single.just(mappedData);
                        } else {
                            return mapPinnedByUser(mappedData, getPinnedByIds(messages));
                        }
                    })
                    .subscribe(
                            result -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(result);
                                }
                            },
                            error -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            });
            emitter.setDisposable(subscribe);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the mapping Single for one message from per-user Maybe lookups. A message with sender
     * 0 is mapped at once with no users at all, even if it has a pinner. Otherwise the sender is
     * looked up, and also the pinner when pinnedBy is non-zero. If any of these lookups comes back
     * empty, the result fails with EmptyResponseException.
     */
    private Single<MessageListViewModel> getMainHistoryViewDataMapperSingle(final MessageEntity historyView) {
        long sender = historyView.getSender();
        long pinnedBy = historyView.getPinnedBy();
        UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // Runs when this method is called, not on subscription. A missing current user therefore
        // throws NullPointerException straight to the caller instead of arriving as an error
        // signal.
        Objects.requireNonNull(currentUser);
        if(sender != 0){
            if(pinnedBy == 0){
                Maybe<MessageListViewModel> map = getCachedUserByIdUseCase.execute(historyView.getSender())
                        .map((sender1) -> mapMainHistoryViewData(historyView, currentUser, sender1, null));
                return getUserMaybeToSingle(map, historyView.getSender());
            } else {
                // The pinner lookup is chained inside the sender lookup. An empty result from
                // either makes the whole Maybe empty.
                Maybe<MessageListViewModel> userWithFiles = getCachedUserByIdUseCase.execute(historyView.getSender())
                        .flatMap((sender1) -> getCachedUserByIdUseCase.execute(historyView.getPinnedBy())
                        .map((userWhoPinned) -> mapMainHistoryViewData(historyView, currentUser, sender1, userWhoPinned)));
                // The error message always names the sender id, even when it was the pinner lookup
                // that came back empty.
                return getUserMaybeToSingle(userWithFiles, historyView.getSender());
            }
        } else {
            return Single.just(
                    mapMainHistoryViewData(historyView, currentUser, null, null));
        }
    }

    // An empty Maybe becomes an EmptyResponseException instead of a NoSuchElementException
    private <T> Single<T> getUserMaybeToSingle(Maybe<T> input, long userId){
        return input
                .switchIfEmpty(new Maybe<T>() {
                    @Override
                    protected void subscribeActual(MaybeObserver<? super T> observer) {
                        observer.onError(new EmptyResponseException("No user with id " + userId));
                    }
                })
                .toSingle();
    }

    /**
     * Resolves the senders of shared messages in one batch lookup, then attaches them on the io
     * scheduler. The request is passed through ErrorReportingTool.wrapRequest with this method's
     * name as its tag.
     */
    private Single<List<MessageListViewModel>> mapSharedMessageSenders(final List<MessageListViewModel> mainMappedData,
                                                                       final List<Long> sendersIds) {
        return ErrorReportingTool.wrapRequest(getCachedUsersByIdsUseCase.execute(sendersIds)
                .observeOn(Schedulers.io()).map(senders ->
                        applySharedMessagesSenders(mainMappedData, senders)), "MessageListModelMapper.mapSharedMessageSenders", true);
    }

    /**
     * Changes the given models in place and returns the same list. Each model with a shared
     * message gets that message's sender matched by id from the fetched users.
     */
    private List<MessageListViewModel> applySharedMessagesSenders(final List<MessageListViewModel> mainMappedData,
                                                                  final List<UserEntity> senders) {
        for (MessageListViewModel model : mainMappedData) {
            MessageEntity sharedMessage = model.getHistoryView().getSharedMessage();
            if (sharedMessage != null) {
                model.setSharedMessageSender(IdentifiableUtils.getById(senders, sharedMessage.getSender()));
                // Shared text is parsed only when present. For an empty or null text,
                // parsedSharedText keeps whatever value it already had.
                if (!TextUtils.isEmpty(sharedMessage.getMessage())) {
                    model.setParsedSharedText(textParseUtils.createChatSpannableString(sharedMessage.getMessage()));
                }
            }
        }

        return mainMappedData;
    }

    /**
     * Unlike the internal paths, this does not check for empty text first. It parses whatever
     * getMessage returns.
     */
    public SpannableString getParsedSharedFromSharedMessage(MessageEntity sharedMessage) {
        return textParseUtils.createChatSpannableString(sharedMessage.getMessage());
    }

    /**
     * Fetches the pinning users and writes them into the given models in place, then emits the
     * same list. It uses the same emitter and disposable pattern as the batch mappers, so disposal
     * stops the lookup.
     */
    private Single<List<MessageListViewModel>> mapPinnedByUser(final List<MessageListViewModel> mainMappedData,
                                                               final List<Long> pinnedByIds) {
        return Single.create(emitter -> {
            Disposable subscribe = getCachedUsersByIdsUseCase.execute(pinnedByIds)
                    .observeOn(Schedulers.io())
                    .subscribe(
                            users -> {
                                for (MessageListViewModel model : mainMappedData) {
                                    long pinnedBy = model.getHistoryView().getPinnedBy();
                                    // Uses the same positive-id test as getPinnedByIds, so only
                                    // models whose ids were requested are updated.
                                    if (pinnedBy > 0) {
                                        model.setPinnedByUser(IdentifiableUtils.getById(users, pinnedBy));
                                    }
                                }
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(mainMappedData);
                                }
                            },
                            error -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(error);
                                }
                            });
            emitter.setDisposable(subscribe);
        });
    }

    /**
     * Walks a snapshot copy of the input and keeps first-seen order. The contains check makes
     * deduplication quadratic in the number of distinct senders.
     */
    private List<Long> getSendersIds(final List<MessageEntity> historyViews) {
        List<Long> sendersIds = new ArrayList<>();
        for (MessageEntity historyView : new ArrayList<>(historyViews)) {
            long senderId = historyView.getSender();
            if (senderId != 0 && !sendersIds.contains(senderId)) {
                sendersIds.add(senderId);
            }
        }

        return sendersIds;
    }

    /**
     * Not deduplicated and not filtered. Shared messages from the same sender give repeated ids,
     * e.g. [3, 3], and a sender id of 0 is passed on as is.
     */
    private List<Long> getSharedMessageSendersIds(final List<MessageEntity> historyViews) {
        List<Long> sharedMessagesSendersIds = new ArrayList<>();
        for (MessageEntity historyView : historyViews) {
            if (historyView.getSharedMessage() != null) {
                sharedMessagesSendersIds.add(historyView.getSharedMessage().getSender());
            }
        }

        return sharedMessagesSendersIds;
    }

    /**
     * Keeps only positive ids, in message order, with duplicates, e.g. pinnedBy values [0, 4, 4]
     * give [4, 4].
     */
    private List<Long> getPinnedByIds(final List<MessageEntity> historyViews) {
        List<Long> pinnedByIds = new ArrayList<>();
        for (MessageEntity historyView : historyViews) {
            if (historyView.getPinnedBy() > 0) {
                pinnedByIds.add(historyView.getPinnedBy());
            }
        }

        return pinnedByIds;
    }

    /**
     * Maps one message for the adapter. When it has a shared message, the main mapping is zipped
     * with a lookup of the shared sender. That lookup uses a plain toSingle, so an empty result
     * fails with NoSuchElementException rather than EmptyResponseException.
     */
    public Single<MessageListViewModel> prepareItemForMessageAdapter(final MessageEntity historyView) {
        Single<MessageListViewModel> mainHistoryViewDataMapperSingle = getMainHistoryViewDataMapperSingle(historyView);
        final MessageEntity sharedMessage = historyView.getSharedMessage();
        if (sharedMessage != null) {
            long sender = historyView.getSharedMessage().getSender();
            return mainHistoryViewDataMapperSingle
                    .zipWith(getCachedUserByIdUseCase.execute(sender)
                            .toSingle(), (model, user) -> {
                        model.setSharedMessageSender(user);
                        if (!TextUtils.isEmpty(sharedMessage.getMessage())) {
                            model.setParsedSharedText(
                                    textParseUtils.createChatSpannableString(sharedMessage.getMessage()));
                        }
                        return model;
                    });

        } else {
            return mainHistoryViewDataMapperSingle;
        }
    }

    /**
     * Unwraps models back to their entities in list order. Models without an entity are left out,
     * so the output can be shorter than the input.
     */
    public List<MessageEntity> mapToEntity(final List<MessageListViewModel> messages) {
        List<MessageEntity> models = new ArrayList<>();
        for (MessageListViewModel message : messages) {
            MessageEntity historyView = message.getHistoryView();
            if (historyView != null) {
                models.add(historyView);
            }
        }

        return models;
    }

    /**
     * Builds one view model, and the order of steps matters. Reactions must be set before the add
     * and dots buttons, and the max visible count before the dots button, because both read them.
     * setExtraInfoByType runs before setIsShared, so SHARED replaces the file or text type. Both
     * run before setPreviewModels, which reads the resulting type and file URLs, so a shared
     * message gets no file preview.
     */
    private MessageListViewModel mapMainHistoryViewData(final MessageEntity historyView,
                                                        final UserEntity currentUser,
                                                        final UserEntity sender,
                                                        final UserEntity userWhoPinned) {
        MessageListViewModel messageListViewModel = new MessageListViewModel();
        messageListViewModel.setHistoryView(historyView);
        messageListViewModel.setSender(sender);
        messageListViewModel.setCurrentUser(currentUser);
        // The room is fetched synchronously from the repository by the message's room id.
        messageListViewModel.setRoomView(roomsRepository.getRoom(historyView.getRoomId()));
        messageListViewModel.setReactionsViewModels(getReactionsViewModels(historyView, currentUser));
        messageListViewModel.setMaxVisibleReactionCount(getMaxReactionCountByScreenWidth());
        messageListViewModel.setAddBtnReactionViewModel(getAddBtnReactionViewModel(messageListViewModel.getReactionsViewModels()));
        messageListViewModel.setDotsBtnReactionViewModel(getDotsBtnReactionViewModel(messageListViewModel));
        messageListViewModel.setMessagePendingAndNotUndelivered(isMessagePendingAndNotUndelivered(historyView));
        messageListViewModel.setPinnedByUser(userWhoPinned);
        setExtraInfoByType(messageListViewModel);
        setIsShared(messageListViewModel);
        setPreviewModels(messageListViewModel);

        // Text is parsed only when non-empty. Otherwise parsedMessage stays unset, e.g. for file
        // or sticker messages without a caption.
        if(!TextUtils.isEmpty(historyView.getMessage())){
            messageListViewModel.setParsedMessage(textParseUtils.createChatSpannableString(historyView.getMessage()));
        }

        return messageListViewModel;
    }

    /**
     * Works out how many reaction chips fit on one row. It takes the screen width, subtracts six
     * fixed dimensions (the small horizontal margin three times, plus avatar, border and container
     * margins), divides by one chip's width and truncates. Example: 1080 px width, 300 px of
     * margins and 100 px chips give 780 / 100 = 7.8, so 7.
     */
    private int getMaxReactionCountByScreenWidth(){
        float screenWidthPixel = resourceUtils.getScreenWidthPixel();
        float margins =
                resourceUtils.getDimension(R.dimen.activity_horizontal_margin_small) +
                resourceUtils.getDimension(R.dimen.msg_avatar_size)+
                resourceUtils.getDimension(R.dimen.msg_message_border_left_margin)+
                resourceUtils.getDimension(R.dimen.activity_margin_start_msg_container)
                + resourceUtils.getDimension(R.dimen.activity_horizontal_margin_small)
                + resourceUtils.getDimension(R.dimen.activity_horizontal_margin_small);
        return (int) ((screenWidthPixel-margins)/
                resourceUtils.getDimension(R.dimen.msg_reaction_emoji_root_container_width));
    }

    /**
     * The add-reaction button exists only when the message already has at least one reaction.
     * Otherwise this returns null.
     */
    private EmojiButtonModel getAddBtnReactionViewModel(List<EmojiButtonModel> reactionsViewModels){
        return reactionsViewModels.isEmpty()? null:
                new EmojiButtonModel.EmojiButtonBuilder()
                        .setButtonIconResourceId(R.drawable.ic_add_reaction_button)
                        .build();
    }

    /**
     * The dots button appears only when the reaction count reaches the visible maximum. With a
     * maximum of 7, six reactions give null and seven give the button. It depends on
     * setMaxVisibleReactionCount having been called first.
     */
    private EmojiButtonModel getDotsBtnReactionViewModel(MessageListViewModel messageListViewModel){
        return messageListViewModel.getReactionsViewModels().isEmpty()||
                messageListViewModel.getReactionsViewModels().size() < messageListViewModel.getMaxVisibleReactionCount()?
                null:
                new EmojiButtonModel.EmojiButtonBuilder()
                        .setButtonIconResourceId(R.drawable.ic_points_reaction)
                        .build();
    }
    /**
     * Base preview shared by all preview kinds. Its user comes straight from
     * currentUserRepository, not from the current user passed into the mapping, so it can be null
     * when the repository has none.
     */
    private PreviewModel createPreviewModel(MessageListViewModel viewModel){
        MessageEntity historyView = viewModel.getHistoryView();
        PreviewModel previewModel = new PreviewModel();
        previewModel.setId(historyView.getId());
        previewModel.setHistoryObj(historyView);
        previewModel.setUser(currentUserRepository.getLastUpdatedCurrentUser());
        previewModel.setRoom(viewModel.getRoomView());
        return previewModel;
    }
    /**
     * Picks previews in three ways. If the message has links, there is one preview per kept link.
     * Otherwise an image file under 5 MiB gets a single preview, and failing that a recognised
     * video under 30 MiB does. For any other message the preview list is never set.
     */
    private void setPreviewModels(MessageListViewModel viewModel) {
        MessageEntity historyView = viewModel.getHistoryView();
        if (historyView.getMessageLinks() != null &&
                historyView.getMessageLinks().size() > 0) {
            List<PreviewModel> previewList = new ArrayList<>();
            for (MessageLinkView linkView : historyView.getMessageLinks()) {
                PreviewModel previewModel = createPreviewModel(viewModel);
                previewModel.setLinkView(linkView);
                previewModel.setLinkType(getLinkType(linkView));
                // Page links (MIME type starting with "text/") are always kept, whatever their
                // size, and use the link's app name, title and description.
                if (isPageLink(linkView)) {
                    previewModel.setUrlTitle(linkView.getAppName());
                    previewModel.setTitle(linkView.getTitle());
                    previewModel.setDescription(linkView.getDescription());
                    previewModel.setPageLink(true);
                    previewList.add(previewModel);
                } else {
                    // Null links and images of 5 MiB or more produce no preview, so the list can
                    // end up empty or shorter than the link list.
                    if (linkView != null && linkView.getImageContentSize() < MAX_IMAGE_CONTENT_SIZE) {
                        // The title is taken after the last '/'. For "a/b/cat.png?w=2" this gives
                        // "cat.png?w=2", and the query is cut below. Without a '/', lastIndexOf
                        // returns -1 and the whole URL is used.
                        String urlTitle = linkView.getUrl().substring(linkView.getUrl().lastIndexOf("/") + 1);
                        if (urlTitle.contains("?")) {
                            urlTitle = urlTitle.substring(0, urlTitle.lastIndexOf("?"));
                        }
                        // A URL ending in '/' gives an empty name, so the localized image string
                        // is used instead.
                        if (TextUtils.isEmpty(urlTitle)) {
                            urlTitle = resourceUtils.getString(R.string.image);
                        }
                        previewModel.setUrlTitle(urlTitle);
                        previewModel.setTitle(null);
                        previewModel.setDescription(null);
                        previewModel.setPageLink(false);
                        previewList.add(previewModel);
                    }
                }
            }
            viewModel.setPreviewList(previewList);
        } else {
            // Relies on fileUrl and filePreviewUrl having been set by setExtraInfoByType. The type
            // check also excludes messages already switched to SHARED.
            if (viewModel.getMessageType() == MessageType.IMAGE_FILE && historyView.getFileSize() < MAX_IMAGE_CONTENT_SIZE) {
                List<PreviewModel> previewList = new ArrayList<>();

                MessageLinkView linkView = new MessageLinkView();
                linkView.setUrl(viewModel.getFileUrl());
                linkView.setImageContentUrl(viewModel.getFilePreviewUrl());

                PreviewModel previewModel = createPreviewModel(viewModel);
                previewModel.setLinkView(linkView);
                previewModel.setTitle(historyView.getFileName());
                // GIF versus NONE is decided from the message's type field, not from the file URL.
                previewModel.setLinkType(isGif(historyView));

                previewList.add(previewModel);
                viewModel.setPreviewList(previewList);
            } else {
                if (viewModel.getMessageType() == MessageType.VIDEO_FILE && historyView.getFileSize() < MAX_VIDEO_CONTENT_SIZE
                            && isVideo(historyView.getFileName())) {
                    List<PreviewModel> previewList = new ArrayList<>();

                    MessageLinkView linkView = new MessageLinkView();
                    linkView.setUrl(viewModel.getFileUrl());
                    // For video, the file URL (already passed through createAuthUrl in
                    // setExtraInfoByType) serves as both the link and the image content URL.
                    linkView.setImageContentUrl(viewModel.getFileUrl());
                    PreviewModel previewModel = createPreviewModel(viewModel);
                    previewModel.setLinkView(linkView);
                    previewModel.setTitle(historyView.getFileName());
                    previewModel.setLinkType(MessageLinkType.VIDEO);

                    previewList.add(previewModel);
                    viewModel.setPreviewList(previewList);
                }
            }
        }
    }

    /**
     * Despite the name, this returns a link type. A null message or a non-GIF type gives NONE.
     */
    private MessageLinkType isGif(MessageEntity historyView) {
        if (historyView != null && filesAssociationsHolder.isGifType(historyView.getType())) {
            return MessageLinkType.GIF;
        } else {
            return MessageLinkType.NONE;
        }
    }

    private boolean isVideo(String fileName) {
        return filesAssociationsHolder.isVideo(fileName);
    }

    /**
     * Runs after setExtraInfoByType and replaces whatever type it chose whenever the message
     * contains a shared message.
     */
    private void setIsShared(MessageListViewModel messageListViewModel) {
        if (messageListViewModel.getHistoryView().containsShared()) {
            messageListViewModel.setMessageType(MessageType.SHARED);
        }
    }

    /**
     * Chooses the message type by precedence. Attached files come first: audio by name, then text
     * snippet by name and type, then image or video by the type derived from the name, else a
     * generic file. Without a file, the order is sticker, then system, then text with preview when
     * links exist, then plain text. Only image and video files get URLs, and only the video URL
     * goes through createAuthUrl.
     */
    private void setExtraInfoByType(final MessageListViewModel messageListViewModel) {
        MessageEntity historyView = messageListViewModel.getHistoryView();

        if (historyView.hasFile()) {
            FileTypeUtils.FileType fileType = FileTypeUtils.getFileType(historyView.getFileName());
            // File icon and readable size are set for every attached file, whichever branch below
            // then picks the type.
            messageListViewModel.setFileIconResource(fileType.getIcon());
            messageListViewModel.setFileSizeText(FileUtils.getReadableFileSize(historyView.getFileSize()));

            if (filesAssociationsHolder.isAudio(historyView.getFileName())) {
                applyAudioDuration(historyView);
                messageListViewModel.setMessageType(MessageType.AUDIO_FILE);
            } else if (filesAssociationsHolder.isTextFile(historyView.getFileName(), historyView.getType())) {
                messageListViewModel.setMessageType(MessageType.SNIPPET_FILE);
            } else if (fileType == FileTypeUtils.FileType.IMAGE) {
                messageListViewModel.setFileUrl(networkProvider.getFileUrl(historyView.getRoomId(), historyView.getFileId()));
                messageListViewModel.setFilePreviewUrl(networkProvider.getFilePreviewUrl(historyView.getRoomId(), historyView.getFileId()));
                messageListViewModel.setMessageType(MessageType.IMAGE_FILE);
            } else if (fileType == FileTypeUtils.FileType.VIDEO){
                String fileUrl = networkProvider.getFileUrl(historyView.getRoomId(), historyView.getFileId());
                messageListViewModel.setFileUrl(networkProvider.createAuthUrl(fileUrl));
                messageListViewModel.setMessageType(MessageType.VIDEO_FILE);
            } else {
                messageListViewModel.setMessageType(MessageType.FILE);
            }
        } else if (TextUtils.equals(historyView.getMessageType(), "STICKER")) {
            messageListViewModel.setStickerUrl(networkProvider.getStickerUrl(historyView.getStickerId()));
            messageListViewModel.setMessageType(MessageType.STICKER);
        } else if(historyView.isSystem()){
            messageListViewModel.setMessageType(MessageType.SYSTEM);
        }
        else if( historyView.getMessageLinks() != null && historyView.getMessageLinks().size()>0) {
            messageListViewModel.setMessageType(MessageType.TEXT_WITH_PREVIEW);
        }
        else {
            messageListViewModel.setMessageType(MessageType.TEXT);
        }
    }

    /**
     * Uses the given current user when present. Otherwise it fetches one through
     * getCurrentUserUseCase with a null argument before mapping. Either way, downstream work
     * continues on the io scheduler.
     */
    private Single<List<MessageListViewModel>> mapMainHistoryViewData(final UserEntity currentUser,
                                                                      final List<MessageEntity> historyViews,
                                                                      final List<UserEntity> senders,
                                                                      final List<UserEntity> usersWhoPinned) {
        if (currentUser != null) {
            return mapMainHistoryViewDataWithCurrentUser(currentUser, historyViews, senders, usersWhoPinned)
                    .observeOn(Schedulers.io());
        }
        return getCurrentUserUseCase.execute(null)
                .flatMap(user -> mapMainHistoryViewDataWithCurrentUser(user, historyViews, senders, usersWhoPinned))
                .observeOn(Schedulers.io());
    }

    /**
     * Maps every message on the io scheduler over a snapshot of the list. Senders and pinners are
     * matched to each message by id from the prefetched lists. Any exception thrown while mapping
     * one message is turned into an error by Single.create, which fails the whole list.
     */
    private Single<List<MessageListViewModel>> mapMainHistoryViewDataWithCurrentUser(final UserEntity currentUser,
                                                                                     final List<MessageEntity> historyViews,
                                                                                     final List<UserEntity> senders,
                                                                                     final List<UserEntity> usersWhoPinned) {
        Single<List<MessageListViewModel>> listSingle = Single.<List<MessageListViewModel>>create(emitter -> {
            List<MessageListViewModel> models = new ArrayList<>();
            for (MessageEntity historyView : new ArrayList<>(historyViews)) {
                models.add(mapMainHistoryViewData(historyView,
                        currentUser,
                        IdentifiableUtils.getById(senders, historyView.getSender()),
                        IdentifiableUtils.getById(usersWhoPinned, historyView.getPinnedBy())));
            }

            emitter.onSuccess(models);
        }).subscribeOn(Schedulers.io());

       return ErrorReportingTool.wrapRequest(listSingle, "MessageListModelMapper.mapMainHistoryViewDataWithCurrentUser", true);
    }

    /**
     * Asks audioManagerUtils for the duration, handing it the message, only when no duration is
     * stored yet (value 0).
     */
    private void applyAudioDuration(final MessageEntity historyView) {
        if (historyView.getAudioDuration() == 0) {
            audioManagerUtils.getDurationFromUrl(historyView);
        }
    }

    /**
     * True only for a pending message whose delivery status string is not the undelivered status
     * name. A pending message already marked undelivered gives false.
     */
    private boolean isMessagePendingAndNotUndelivered(MessageEntity historyView) {
        return historyView.isPending() && !TextUtils.equals(
                historyView.getDeliveryStatus(), MessagesStatuses.MESSAGE_STATUS_UNDELIVERED.getName());
    }

    /**
     * Inserts a space after a one-letter initial and dot when a name of 2–20 word characters
     * follows and ends in whitespace, ')' or '.'. Example: "hi j.smith " becomes "hi j. smith ".
     * The second pattern handles the same shape at the very start, e.g. "j.smith." becomes "j.
     * smith.".
     */
    private String getHighlightedUserName(String text) {
        text = text.replaceAll("(\\W)(\\w)(\\.)(\\w{2,20}[\\s)\\.])", "$1$2$3 $4");
        return text.replaceAll("^(\\w)(\\.)(\\w{2,20}[\\s)\\.])", "$1$2 $3");
    }

    /**
     * Collects the emoji strings of reactions whose user-id list contains the current user's id.
     * Every reaction with a non-null id list is checked, so currentUser must not be null once such
     * a reaction is reached.
     */
    private HashSet<String> getSelectedReactions(MessageEntity historyView, UserEntity currentUser) {
        HashSet<String> selectedReactions = new HashSet<>();
        if (historyView != null && historyView.getReactions() != null && !historyView.getReactions().isEmpty()) {
            for (ReactionView reactionView : historyView.getReactions()) {
                if (reactionView.getUsersId() != null && reactionView.getUsersId().contains(currentUser.getId())) {
                    selectedReactions.add(reactionView.getReactionUnicode());
                }
            }
        }
        return selectedReactions;
    }

    /**
     * Builds one button per reaction that has a non-empty emoji string, keeping the reaction
     * order. Its count is the number of reacting users, or 0 when the list is null.
     * getSelectedReactions is rebuilt for each reaction, so this costs quadratic time in the
     * reaction count.
     */
    private List<EmojiButtonModel> getReactionsViewModels(MessageEntity historyView, UserEntity currentUser) {
        List<EmojiButtonModel> reactionsViewModels = new ArrayList<>();
        if (historyView != null && historyView.getReactions()!=null && !historyView.getReactions().isEmpty()) {
            for (ReactionView reactionView : historyView.getReactions()) {
                if (reactionView !=null && !TextUtils.isEmpty(reactionView.getReactionUnicode())) {
                    reactionsViewModels.add(new EmojiButtonModel.EmojiButtonBuilder()
                            .setUnicode(reactionView.getReactionUnicode())
                            .setReactUserCount(reactionView.getUsersId() != null ? reactionView.getUsersId().size() : 0)
                            .setButtonSelected(getSelectedReactions(historyView, currentUser).contains(reactionView.getReactionUnicode()))
                            .build());
                }
            }
        }
        return reactionsViewModels;
    }

    /**
     * Passes the user list to textParseUtils, so it is used by every spannable string this mapper
     * builds afterwards.
     */
    public void setUserNames(List<UserEntity> usersList){
        textParseUtils.setUserNames(usersList);
    }

    /**
     * A link counts as a page when its MIME type starts with "text/", e.g. "text/html". A null
     * link is never a page link.
     */
    private boolean isPageLink(MessageLinkView linkView){
        return linkView != null && linkView.getType().startsWith("text/");
    }

    /**
     * The checks run in sequence and later matches override earlier ones, so the precedence is
     * YouTube over video over GIF. A GIF URL whose app name is recognised as YouTube becomes
     * YOU_TUBE. No match gives NONE.
     */
    private MessageLinkType getLinkType(MessageLinkView linkView) {
        MessageLinkType type = MessageLinkType.NONE;
        if (linkView != null) {
            if(isGifLink(linkView)){
                type = MessageLinkType.GIF;
            }
            if(isVideoLink(linkView)){
                type = MessageLinkType.VIDEO;
            }if(isYouTubeLink(linkView)){
                type = MessageLinkType.YOU_TUBE;
            }
        }
        return type;
    }

    private boolean isGifLink(MessageLinkView linkView) {
        return linkView != null && filesAssociationsHolder.isGifUrl(linkView.getUrl());
    }

    private boolean isVideoLink(MessageLinkView linkView) {
        return linkView != null && filesAssociationsHolder.isVideoUrl(linkView.getUrl());
    }

    /**
     * Unlike the GIF and video checks, this one tests the link's app name rather than its URL.
     */
    private boolean isYouTubeLink(MessageLinkView linkView) {
        return linkView != null && filesAssociationsHolder.isAppYouTube(linkView.getAppName());
    }
}
