/*
 * Builds the header view models shown at the top of a room: transformDirect for a one-to-one room
 * from the other user, and transformRoom for a named room from its RoomView, a username and an
 * AdditionalDataCount. Text, drawables and pixel heights all come from ResourceUtils, so results
 * follow the device's locale and density.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.AdditionalDataCount;
import com.alreto.aimprosoftchat.mvp.models.DirectRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.PublicRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.view.AvatarUtils;

import javax.inject.Inject;

public class DirectUserDataMapper {

    private final ResourceUtils resourceUtils;

    @Inject
    public DirectUserDataMapper(final ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
    }

    /**
     * A null user still yields a model with id 0 and a null name and avatar, but the filler text
     * and header height are set as usual.
     */
    public DirectRoomDataViewModel transformDirect(final UserEntity user) {

        final String fillerBeginningText = this.resourceUtils.getString(
                R.string.filler_beginning_direct
        );
        String userName = null;
        String avatar = null;
        long id = 0;

        if (user != null) {
            // The username is placed into the room_destination_name format string rather than
            // shown raw.
            userName = this.resourceUtils.getString(
                    R.string.room_destination_name,
                    user.getUsername()
            );
            id = user.getId();
            avatar = AvatarUtils.getUserAvatar(user, false);
        }

        final DirectRoomDataViewModel viewModel = new DirectRoomDataViewModel(id);
        viewModel.setAvatar(avatar);
        viewModel.setUserName(userName);
        viewModel.setFillerBeginningText(fillerBeginningText);
        viewModel.setHeaderContainerHeight(
                this.resourceUtils.getDimenPixelsOffset(R.dimen.direct_room_header_height)
        );
        return viewModel;
    }

    public PublicRoomDataViewModel transformRoom(
            final RoomView roomView,
            final String username,
            final AdditionalDataCount dataCount
    ) {

        // dataCount is dereferenced without a check, so callers must pass a non-null one; its
        // created value becomes the date inside the info text next to username.
        final String formattedDate = FormatUtils.getFormattedDate(
                dataCount.getCreated(),
                FormatUtils.DateFormat.HISTORY_HEADER
        );
        final String infoText = this.resourceUtils.getString(
                R.string.filler_room_desc,
                username,
                formattedDate
        );

        final PublicRoomDataViewModel viewModel = new PublicRoomDataViewModel(
                roomView.getId()
        );

        viewModel.setRoomAvatarDrawable(R.drawable.ic_public_image_filler);
        viewModel.setRoomName(roomView.getName());
        // Public rooms get the hashtag icon and any other room the lock icon; isPublic also sets
        // the public flag below.
        viewModel.setRoomIcon(this.resourceUtils.getDrawableFromResource(
                roomView.isPublic() ?
                        R.drawable.ic_hashtag_black :
                        R.drawable.ic_locked_black)
        );
        viewModel.setInfoText(infoText);
        viewModel.setHeaderContainerHeight(
                this.resourceUtils.getDimenPixelsOffset(R.dimen.public_room_header_height)
        );
        viewModel.setDescriptionText(roomView.getDescription());
        viewModel.setPublic(roomView.isPublic());
        return viewModel;
    }
}
