package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.StringUtils;

import java.util.ArrayList;

public class RoomMembersHolder extends BaseViewHolder<UserEntity, OnListItemClickListener<UserEntity>> {

    private final View itemview;
    private TextView username;
    private TextView userWhatIDo;
    private ImageView avatarIcon;
    private ImageView statusIcon;
    private TextView userFullName;
    private TextView userRole;
    private ImageView moreAction;

    /**
     * Compared against member ids to choose the owner label and the current user's action rights;
     * it stays 0 until setOwnerId is called.
     */
    private long ownerId;
    /**
     * May be null, which is treated as a room with no admins.
     */
    private ArrayList<Long> adminsId;
    private View.OnClickListener moreActionClickListener;
    private UserEntity currentUser;

    public RoomMembersHolder(View item) {
        super(item);
        itemview = item;
        username = item.findViewById(R.id.username);
        userWhatIDo = item.findViewById(R.id.userWhatIDo);
        avatarIcon = item.findViewById(R.id.avatarIcon);
        statusIcon = item.findViewById(R.id.statusIcon);
        userFullName = item.findViewById(R.id.userFullName);
        userRole = item.findViewById(R.id.userRole);
        moreAction = item.findViewById(R.id.moreAction);
    }

    @Override
    public void onBind(UserEntity user, OnListItemClickListener<UserEntity> listener) {
        // The old bitmap is cleared first so a recycled row does not show the previous user's
        // avatar while the new one loads.
        avatarIcon.setImageBitmap(null);
        UserEntity userView = user;
        if (userView == null) {
            username.setText(itemview.getContext().getString(R.string.room_members_incorrect_user));
            userWhatIDo.setText("");
            userFullName.setText("");
            // The handler is removed so the placeholder row cannot fire a click meant for an
            // earlier user.
            itemview.setOnClickListener(null);
            avatarIcon.setVisibility(View.INVISIBLE);
            statusIcon.setVisibility(View.INVISIBLE);
            userRole.setVisibility(View.GONE);
        } else {
            avatarIcon.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            String usernameText = userView.getUsername();
            // For example, first name "Ann" and last name "Lee" give "Ann Lee".
            String userFullNameText = userView.getFirstName() + " " + userView.getLastName();

            username.setText(usernameText);
            userWhatIDo.setText(userView.getWhatIDo());
            userFullName.setText(userFullNameText);
            // Only the owner gets a role. The owner string is placed into the room_members_role
            // format; every other member gets an empty string, and the label is hidden.
            String roleText = ownerId == userView.getId() ? itemview.getContext().getString(R.string.room_members_owner) : "";
            if (!StringUtils.isEmpty(roleText)) {
                userRole.setText(itemview.getContext().getString(R.string.room_members_role, roleText));
                userRole.setVisibility(View.VISIBLE);
            } else {
                userRole.setVisibility(View.GONE);
            }

            ((AppBridge) itemview.getContext().getApplicationContext()).getAppComponent()
                    .getImageProvider()
                    .loadAvatar(userView, avatarIcon, true, true);
            statusIcon.setImageResource(getUserStatusImage(userView));

            if (listener != null) {
                itemview.setOnClickListener(view -> listener.onItemClicked(userView));
            }
            // The button is hidden first because holders are recycled; the branches below only
            // reveal it.
            moreAction.setVisibility(View.GONE);
            // The owner can act on every member. An admin can act only on members who are neither
            // admins nor the owner, so an admin viewing another admin gets no button.
            if (currentUser.getId() == ownerId) {
                moreAction.setVisibility(View.VISIBLE);
                moreAction.setOnClickListener(getMoreActionClickListener(userView));
            } else if (adminsId != null && adminsId.contains(currentUser.getId())) {
                if (!adminsId.contains(userView.getId()) && userView.getId() != ownerId) {
                    moreAction.setVisibility(View.VISIBLE);
                    moreAction.setOnClickListener(getMoreActionClickListener(userView));
                }
            }
            // These two checks run last so they override the branches above: no one gets the
            // button on their own row, and a guest never gets it.
            if (currentUser.getId() == userView.getId()) {
                moreAction.setVisibility(View.GONE);
            }
            if (currentUser.isGuest()) {
                moreAction.setVisibility(View.GONE);
            }
        }
    }

    private int getUserStatusImage(UserEntity user) {

        int res = user.isOnline() ?
                R.drawable.ic_menu_status_select_user_active :
                R.drawable.ic_menu_status_select_user_offline;

        if (user.isMuted() || user.isNotDisturb()) {
            res = user.isOnline() ?
                    R.drawable.ic_menu_status_select_user_dnd : res;
        }
        return res;
    }

    /**
     * One wrapper per bind carries the row's user in the view tag. The shared listener is read
     * when the click happens, so setting it after binding still takes effect.
     */
    private View.OnClickListener getMoreActionClickListener(final UserEntity userView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setTag(userView);
                if (moreActionClickListener != null) {
                    moreActionClickListener.onClick(view);
                }
            }
        };
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setAdminsId(ArrayList<Long> adminsId) {
        this.adminsId = adminsId;
    }

    public void setCurrentUser(UserEntity currentUser) {
        this.currentUser = currentUser;
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        this.moreActionClickListener = listener;
    }
}
