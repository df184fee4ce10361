/*
 * Renders one option row of a menu list, where the option's title string is the whole model. The
 * title labels the row and also picks the icon by exact match against three fixed titles. A click
 * passes the same string back to the listener.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnGeneralDialogListItemClick;

public class GeneralLeftBarDialogHolder extends BaseViewHolder<String, OnGeneralDialogListItemClick<String>> {
    private final String PROFILE_TITLE = "Profile";
    private final String SETTINGS_TITLE = "Chat settings";
    private final String JOIN_TEAM_TITLE = "Join another Team";

    private View rootView;
    private ImageView optionImage;
    private TextView optionTitle;

    public GeneralLeftBarDialogHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        optionImage = itemView.findViewById(R.id.image_option);
        optionTitle = itemView.findViewById(R.id.title_option);
    }

    @Override
    public void onBind(String data, OnGeneralDialogListItemClick<String> listener) {
        optionTitle.setText(data);
        optionImage.setImageResource(getOptionImage(data));
        // With a null listener no click handler is assigned, so a recycled row keeps the handler
        // from its previous bind.
        if (listener != null) {
            rootView.setOnClickListener(view -> listener.onItemClicked(data));
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other title falls through and returns 0, which
     * goes straight to setImageResource. A null option throws NullPointerException from the string
     * switch.
     */
    private int getOptionImage(String option) {
        switch (option) {
            case PROFILE_TITLE:
                return R.drawable.ic_person_outline_black_24dp;
            case SETTINGS_TITLE:
                return R.drawable.ic_settings_black_24dp;
            case JOIN_TEAM_TITLE:
                return R.drawable.ic_link_black_24dp;
        }

        return 0;
    }
}
