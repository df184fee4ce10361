/*
 * Shows one default mention suggestion as title and description. A tap asks the Suggestible to
 * complete the current mention with the title and a trailing space.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.messagebar.Suggestible;

public class MentionDefaultSuggestionHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView description;

    public MentionDefaultSuggestionHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.mention_default_suggest_name);
        description = itemView.findViewById(R.id.mention_default_suggest_description);
    }

    public void bind(final DefaultMention defaultMention, final Suggestible suggestible) {
        title.setText(defaultMention.getTitle());
        description.setText(defaultMention.getDescription());
        // The pattern matches a trailing "@", or "@" followed by letters and dots up to the end;
        // in "hi @jo", the match is "@jo".
        itemView.setOnClickListener(v -> suggestible.completeSuggestion("@($|[\\.a-zA-Z]+)$", defaultMention.getTitle() + " "));
    }
}
