/*
 * Shows the text of a MentionSuggestionHeader in the list's header row. bind only sets the text
 * and attaches no listeners.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;

public class MentionUserHeaderHolder extends RecyclerView.ViewHolder {
    private TextView headerText;

    public MentionUserHeaderHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.user_suggestion_header);
    }

    /**
     * The header text is taken as it is, with no formatting or null handling added here.
     */
    public void bind(MentionSuggestionHeader mentionSuggestionHeader) {
        headerText.setText(mentionSuggestionHeader.getHeader());
    }
}
