/*
 * Browse-room presenter that lists every room in the repository. It reuses the base presenter's
 * loading, updating and join or leave handling, and only decides how rooms become rows. It carries
 * the browse-room scope annotation and is built through its injected constructor.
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

@BrowseRoomScope
public class BrowseRoomAllPresenter extends BrowseRoomBasePresenter {

    @Inject
    BrowseRoomAllPresenter(final ChatroomsRepository chatroomsRepository, final BrowseRoomMapper browseRoomMapper,
                           final AimChatApplication aimChatApplication, final CurrentUserRepository currentUserRepository,
                           final ErrorMessageHelper errorMessageHelper, final GetAdditionalDataUseCase additionalDataUseCase) {
        super(chatroomsRepository, browseRoomMapper, aimChatApplication, currentUserRepository, errorMessageHelper, additionalDataUseCase);
    }

    /**
     * Called by the base presenter on each load and update with the repository's full room list
     * and a current user already checked to be non-null. Every room goes to the mapper's all-rooms
     * transform.
     */
    @Override
    protected List<BrowseRoomViewModel> mapUpdatedRooms(final BrowseRoomMapper mapper, final List<RoomView> rooms,
                                                        final UserEntity currentUser) {
        return mapper.transformAllRooms(rooms, currentUser);
    }
}
