/*
 * Binds one row in the list of users who left a reaction: username, avatar and presence icon. The
 * current user's own row also gets a remove button and a " (you)" suffix. Both the avatar
 * container and the name open the user through showUser, which passes only the user id. The remove
 * button passes the whole model. The image provider is fetched from the application component on
 * every bind.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionUserClickListener;
import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

public class ReactionUsersHolder extends BaseViewHolder<ReactionUserViewModel, OnReactionUserClickListener> {

    private View rootView;
    private ImageView removeReactionBtn;
    private ImageView avatarIcon;
    private ImageView statusIcon;
    private TextView userName;
    private FrameLayout avatarContainer;

    public ReactionUsersHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        avatarIcon = itemView.findViewById(R.id.avatarIcon);
        userName = itemView.findViewById(R.id.userName);
        removeReactionBtn = itemView.findViewById(R.id.removeReaction);
        avatarContainer = itemView.findViewById(R.id.avatar_container);
        statusIcon = itemView.findViewById(R.id.statusIcon);
    }

    @Override
    public void onBind(ReactionUserViewModel item, OnReactionUserClickListener listener) {
        // Click handlers are attached only when a listener is given. The remove button's
        // visibility below is set in either case.
        if (listener != null) {
            removeReactionBtn.setOnClickListener(view -> listener.removeReaction(item));
            avatarContainer.setOnClickListener(view -> showUser(item, listener));
            userName.setOnClickListener(view -> showUser(item, listener));
        }
        removeReactionBtn.setVisibility(item.isCurrentUserReacted() ? View.VISIBLE : View.GONE);
        // For example, username "anna" on the current user's own reaction shows as "anna (you)".
        userName.setText(item.isCurrentUserReacted() ? item.getUserEntity().getUsername() + " (you)" : item.getUserEntity().getUsername());
        ((AppBridge) rootView.getContext().getApplicationContext()).getAppComponent()
                .getImageProvider()
                .loadAvatar(item.getUserEntity(), avatarIcon, true, true);
        statusIcon.setImageResource(getUserStatusImage(item.getUserEntity()));
    }

    /**
     * Online users get the active icon and offline users the offline icon. Muted or not-disturb
     * replaces it with the DND icon only while the user is online.
     */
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
     * Shared by the avatar and name handlers so that both report the same id.
     */
    private void showUser(ReactionUserViewModel item, OnReactionUserClickListener listener) {
        listener.showUser(item.getUserEntity().getId());
    }
}
