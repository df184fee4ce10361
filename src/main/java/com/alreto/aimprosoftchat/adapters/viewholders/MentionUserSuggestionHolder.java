/*
 * Binds one row of the mention-suggestion list: it fills the avatar, nickname, full name, job
 * title and a presence icon from a SimplifiedUser. A tap on the row makes the Suggestible replace
 * the partly typed mention in the message bar. The image loader is taken from the application's
 * component when the holder is built, so the application context must implement AppBridge. The
 * holder only passes a pattern and the replacement text; the Suggestible does the text edit
 * itself.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.views.messagebar.Suggestible;

public class MentionUserSuggestionHolder extends RecyclerView.ViewHolder {

    private ImageView status;
    private ImageView avatar;
    private TextView nickname;
    private TextView fullname;
    private TextView jobPosition;
    private Resources res;

    private ImageProvider imageProvider;

    public MentionUserSuggestionHolder(View itemView) {
        super(itemView);
        status = itemView.findViewById(R.id.mention_user_status);
        avatar = itemView.findViewById(R.id.mention_user_avatar);
        nickname = itemView.findViewById(R.id.mention_user_nickname);
        fullname = itemView.findViewById(R.id.mention_user_fullname);
        jobPosition = itemView.findViewById(R.id.mention_user_position);
        res = itemView.getResources();
        // The provider is looked up once per holder and reused on every bind.
        imageProvider = ((AppBridge) itemView.getContext().getApplicationContext()).getAppComponent().getImageProvider();
    }

    public void bind(final SimplifiedUser direct, final Suggestible suggestible) {
        imageProvider.loadAvatar(direct.getAvatarUrl(), true, avatar, true, null);
        nickname.setText(direct.getNickname());
        fullname.setText(direct.getFullname());
        jobPosition.setText(direct.getJobPosition());
        status.setImageDrawable(ResourcesCompat.getDrawable(res, getUserStatusImage(direct), null));
        // The pattern matches "@" at the very end of the text, optionally followed by letters and
        // dots. For example, "hi @jo" with nickname "john" passes "@john ", whose trailing space
        // ends the mention.
        itemView.setOnClickListener(v -> {
                    String regex = "@($|[\\.a-zA-Z]+)$";
                    String value = String.format("@%s ", direct.getNickname());
                    suggestible.completeSuggestion(regex, value);
                }
        );
    }

    /**
     * Online users get the active icon and offline users the offline icon. Muted or do-not-disturb
     * only changes the result for online users, to the DND icon, so a muted user who is offline
     * keeps the offline icon.
     */
    private int getUserStatusImage(SimplifiedUser user) {

        int res = user.isOnline() ?
                R.drawable.ic_menu_status_select_user_active :
                R.drawable.ic_menu_status_select_user_offline;

        if (user.isMuted() || user.isDND()) {
            res = user.isOnline() ?
                    R.drawable.ic_menu_status_select_user_dnd : res;
        }
        return res;
    }

}
