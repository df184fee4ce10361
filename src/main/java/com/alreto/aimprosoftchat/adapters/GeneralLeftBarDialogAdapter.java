/*
 * Shows a plain list of strings in the left-bar dialog, each row built as a
 * GeneralLeftBarDialogHolder from item_general_left_bar_dialog. All storage and binding come from
 * BaseRecyclerAdapter.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnGeneralDialogListItemClick;
import com.alreto.aimprosoftchat.adapters.viewholders.GeneralLeftBarDialogHolder;

public class GeneralLeftBarDialogAdapter extends
        BaseRecyclerAdapter<String, OnGeneralDialogListItemClick<String>, GeneralLeftBarDialogHolder> {

    public GeneralLeftBarDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public GeneralLeftBarDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GeneralLeftBarDialogHolder(inflate(R.layout.item_general_left_bar_dialog, parent));
    }

}
