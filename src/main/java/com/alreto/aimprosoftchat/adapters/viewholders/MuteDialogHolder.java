/*
 * Renders one option of a mute-time list as a checked text item and forwards taps on the row to
 * the dialog listener with the bound model. Both the check mark and the opacity follow the model's
 * mute state, so the active option is fully opaque and the others are dimmed.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.CheckedTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnMuteDialogListItemClick;
import com.alreto.aimprosoftchat.mvp.models.MuteDialogViewModel;

public class MuteDialogHolder extends BaseViewHolder<MuteDialogViewModel, OnMuteDialogListItemClick<MuteDialogViewModel>> {
    private View rootView;
    private CheckedTextView muteItem;

    public MuteDialogHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        muteItem = itemView.findViewById(R.id.mute_time_item);
    }

    @Override
    public void onBind(MuteDialogViewModel item, OnMuteDialogListItemClick<MuteDialogViewModel> listener) {
        muteItem.setChecked(item.getItemMuteState());
        muteItem.setText(item.getItemName());
        // Alpha is set in both branches because holders are recycled; a reused row would otherwise
        // keep the previous item's opacity.
        if (item.getItemMuteState()) {
            muteItem.setAlpha(1F);
        } else {
            muteItem.setAlpha(0.6F);
        }


        // With a null listener no handler is set here, and any handler already on the view stays
        // as it was.
        if (listener != null) {
            rootView.setOnClickListener(view -> {
                listener.onItemClicked(item);
            });
        }
    }
}
