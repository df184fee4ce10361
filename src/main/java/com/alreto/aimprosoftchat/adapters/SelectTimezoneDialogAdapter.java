/*
 * Lists timezone choices for a dialog, inflating one item_timezone_dialog row per entry; item
 * storage and binding come from BaseRecyclerAdapter.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnTimezoneDialogItemListClick;
import com.alreto.aimprosoftchat.adapters.viewholders.SelectTimezoneDialogHolder;
import com.alreto.aimprosoftchat.mvp.models.SelectTimezoneDialogViewModel;

public class SelectTimezoneDialogAdapter
        extends BaseRecyclerAdapter<SelectTimezoneDialogViewModel, OnTimezoneDialogItemListClick<SelectTimezoneDialogViewModel>, SelectTimezoneDialogHolder> {

    public SelectTimezoneDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public SelectTimezoneDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        return new SelectTimezoneDialogHolder(inflate(R.layout.item_timezone_dialog, parent));
    }
}
