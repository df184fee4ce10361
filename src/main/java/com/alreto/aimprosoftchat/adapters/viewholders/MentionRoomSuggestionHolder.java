/*
 * Inflates and binds one room suggestion row: the room name, a pluralized member count, and a
 * hashtag icon for public rooms or a lock icon otherwise. A tap completes the current "#" token
 * with the room name, written as "#name".
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.messagebar.Suggestible;

public class MentionRoomSuggestionHolder extends RecyclerView.ViewHolder {
    /**
     * Matches a trailing "#", or "#" followed by non-whitespace up to the end; in "see #gen", the
     * match is "#gen".
     */
    private static final String ROOM_NAME_PATTERN = "#($|[\\S]+)$";
    private Resources res;
    private TextView roomName;
    private TextView membersCount;

    public MentionRoomSuggestionHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.item_mention_suggest_room, parent, false));
        roomName = itemView.findViewById(R.id.mention_suggestion_room_name);
        membersCount = itemView.findViewById(R.id.mention_suggestion_room_members);
        res = parent.getResources();
    }

    public void bind(SimplifiedRoom simplifiedRoom, final Suggestible suggestible) {
        // The count picks the plural form and also fills the format argument, so 1 and 5 can use
        // different strings.
        String members = res.getQuantityString(R.plurals.members_count_plural, simplifiedRoom.getMembersCount(), simplifiedRoom.getMembersCount());
        Drawable icon = simplifiedRoom.isPublic() ? ResourcesCompat.getDrawable(res, R.drawable.ic_hashtag_black, null) : ResourcesCompat.getDrawable(res, R.drawable.ic_lock_black, null);
        roomName.setText(simplifiedRoom.getName());
        membersCount.setText(members);
        ((ImageView) itemView.findViewById(R.id.suggestion_private_room_icon)).setImageDrawable(icon);
        // A room named general produces "#general " with a trailing space.
        itemView.setOnClickListener(v -> suggestible.completeSuggestion(ROOM_NAME_PATTERN, String.format("#%s ", simplifiedRoom.getName())));
    }
}
