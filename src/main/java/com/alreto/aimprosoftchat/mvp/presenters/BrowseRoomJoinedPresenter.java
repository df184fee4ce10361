/*
 * Specialises the shared browse-room presenter for joined rooms. Every dependency goes straight to
 * BrowseRoomBasePresenter. The only behaviour added is the mapping hook, which hands the updated
 * rooms and the current user to the mapper's joined-room transform.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.mappers.BrowseRoomMapper;

import java.util.List;

import javax.inject.Inject;

/**
 * The rooms the user has joined, built through BrowseRoomJoinedPresenter_Factory.
 */
@BrowseRoomScope
public class BrowseRoomJoinedPresenter extends BrowseRoomBasePresenter {

    /**
     * The class is marked BrowseRoomScope, so the injector shares one instance within that scope.
     * The arguments pass to the base class unchanged.
     */
    @Inject
    BrowseRoomJoinedPresenter(final ChatroomsRepository chatroomsRepository, final BrowseRoomMapper browseRoomMapper,
                              final AimChatApplication aimChatApplication, final CurrentUserRepository currentUserRepository,
                              final ErrorMessageHelper errorMessageHelper, final GetAdditionalDataUseCase additionalDataUseCase) {
        super(chatroomsRepository, browseRoomMapper, aimChatApplication, currentUserRepository, errorMessageHelper, additionalDataUseCase);
    }

    @Override
    protected List<BrowseRoomViewModel> mapUpdatedRooms(final BrowseRoomMapper mapper, final List<RoomView> rooms,
                                                        final UserEntity currentUser) {
        // The result comes wholly from transformJoinedRooms, so the mapper, not this class,
        // decides which rooms appear and how they are shaped.
        return mapper.transformJoinedRooms(rooms, currentUser);
    }
}
