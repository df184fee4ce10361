package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public class SelectUserHolder extends BaseViewHolder<UserEntity, OnListItemClickListener<UserEntity>> {

    /**
     * The list whose indexes line up with mCheckStates; a username's position here selects its
     * flag.
     */
    private List<UserEntity> originalValues;
    RelativeLayout root;
    ImageView avatarIcon;
    ImageView statusIcon;
    ImageView shadowAvatar;
    CheckBox selectedUser;
    TextView username;
    TextView userWhatIDo;
    TextView userFullNameView;
    /**
     * The array reference is stored, not copied, so flags changed by the caller show on the next
     * bind.
     */
    private boolean[] mCheckStates;

    public SelectUserHolder(View v) {
        super(v);
        root = v.findViewById(R.id.container_layout);
        avatarIcon = v.findViewById(R.id.avatarIcon);
        statusIcon = v.findViewById(R.id.statusIcon);
        shadowAvatar = v.findViewById(R.id.shadowAvatar);
        selectedUser = v.findViewById(R.id.selectedUserCb);
        username = v.findViewById(R.id.username);
        userWhatIDo = v.findViewById(R.id.userWhatIDo);
        userFullNameView = v.findViewById(R.id.userFullName);
    }

    @Override
    public void onBind(UserEntity user, OnListItemClickListener<UserEntity> listener) {
        // The old bitmap is cleared first so a recycled row does not show the previous avatar
        // while the new one loads.
        avatarIcon.setImageBitmap(null);
        UserEntity userView = user;
        if (userView == null) {
            username.setText(itemView.getContext().getString(R.string.room_members_incorrect_user));
            avatarIcon.setVisibility(View.INVISIBLE);
            statusIcon.setVisibility(View.INVISIBLE);
        } else {
            String usernameText = userView.getUsername();
            username.setText(usernameText);
            avatarIcon.setVisibility(View.VISIBLE);

            // Locked users get the secondary text color; everyone else gets the header color.
            if (user.isLocked()) {
                username.setTextColor(ContextCompat.getColor(root.getContext(), R.color.colorTextSecondary));
            } else {
                username.setTextColor(ContextCompat.getColor(root.getContext(), R.color.colorGreyHeaderItemsBkg));
            }

            userWhatIDo.setText(userView.getWhatIDo());
            userFullNameView.setText(getFullName(userView));

            ((AppBridge) itemView.getContext().getApplicationContext()).getAppComponent()
                    .getImageProvider()
                    .loadAvatar(userView, avatarIcon, true, true);
            // A locked user gets no presence icon at all; GONE also frees the icon's space.
            if (user.isLocked()) {
                statusIcon.setVisibility(View.GONE);
            } else {
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(getUserStatusImage(userView));

            }
            if (mCheckStates != null) {
                // A selected row shows the checkbox and an avatar overlay and hides the full name.
                // For example, with originalValues [ann, bob] and flags [false, true], bob's row
                // shows as selected even when a filter puts it at row 0.
                if (mCheckStates[getRealPosition(usernameText)]) {
                    selectedUser.setVisibility(View.VISIBLE);
                    shadowAvatar.setVisibility(View.VISIBLE);
                    userFullNameView.setVisibility(View.GONE);
                } else {
                    selectedUser.setVisibility(View.GONE);
                    shadowAvatar.setVisibility(View.GONE);
                    userFullNameView.setVisibility(View.VISIBLE);
                }
                selectedUser.setChecked(mCheckStates[getRealPosition(usernameText)]);
            }
            if (listener != null) {
                root.setOnClickListener(view -> listener.onItemClicked(userView));
            }
        }
    }

    public void setCheckedList(boolean[] mCheckStates) {
        this.mCheckStates = mCheckStates;
    }

    public void setOriginalValues(List<UserEntity> originalValues) {
        this.originalValues = originalValues;
    }

    /**
     * Null parts become empty strings, and the space is always kept, so "Ann" with a null last
     * name gives "Ann ".
     */
    private String getFullName(UserEntity userEntity) {
        String firstName = userEntity.getFirstName();
        String lastName = userEntity.getLastName();
        StringBuilder sb = new StringBuilder();
        sb.append(firstName == null ? "" : firstName).append(" ").append(lastName == null ? "" : lastName);
        return sb.toString();
    }

    /**
     * Offline users always get the offline icon. Online users get the DND icon when muted or
     * not-disturb, and the active icon otherwise.
     */
    protected int getUserStatusImage(UserEntity user) {
        if (user.isOnline()) {
            return user.isMuted() || user.isNotDisturb() ? R.drawable.ic_menu_status_select_user_dnd : R.drawable.ic_menu_status_select_user_active;
        } else {
            return R.drawable.ic_menu_status_select_user_offline;
        }
    }

    /**
     * A linear search by exact username equality in which the first match wins, so duplicate
     * usernames map to the earliest index; it returns -1 when nothing matches.
     */
    public int getRealPosition(String searchStr) {
        for (int i = 0; i < originalValues.size(); i++) {
            if (originalValues.get(i).getUsername().equals(searchStr)) {
                return i;
            }
        }
        return -1;
    }
}
