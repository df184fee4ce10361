/*
 * Binds MuteDialogViewModel items to rows inflated from item_mute_dialog, each wrapped in a
 * MuteDialogHolder. BaseRecyclerAdapter stores the items, binds them and wires the listener, so
 * this class only supplies the holder factory.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnMuteDialogListItemClick;
import com.alreto.aimprosoftchat.adapters.viewholders.MuteDialogHolder;
import com.alreto.aimprosoftchat.mvp.models.MuteDialogViewModel;

public class MuteDialogAdapter extends BaseRecyclerAdapter<MuteDialogViewModel, OnMuteDialogListItemClick<MuteDialogViewModel>, MuteDialogHolder> {

    public MuteDialogAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MuteDialogHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MuteDialogHolder(inflate(R.layout.item_mute_dialog, viewGroup));
    }
}
