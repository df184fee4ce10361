/*
 * Shows one timezone title in a selection dialog list and reports a tap on the whole row to the
 * dialog listener with the bound model.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnTimezoneDialogItemListClick;
import com.alreto.aimprosoftchat.mvp.models.SelectTimezoneDialogViewModel;

public class SelectTimezoneDialogHolder extends BaseViewHolder<SelectTimezoneDialogViewModel, OnTimezoneDialogItemListClick<SelectTimezoneDialogViewModel>> {
    private View rootView;
    private TextView timezoneTitle;

    public SelectTimezoneDialogHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        timezoneTitle = itemView.findViewById(R.id.timezone_title);
    }

    @Override
    public void onBind(SelectTimezoneDialogViewModel item, OnTimezoneDialogItemListClick<SelectTimezoneDialogViewModel> listener) {
        timezoneTitle.setText(item.getTimezoneTitle());

        // With a null listener no handler is set, but the title is still bound.
        if (listener != null) {
            rootView.setOnClickListener(view -> {
                listener.onItemClicked(item);
            });
        }
    }
}
