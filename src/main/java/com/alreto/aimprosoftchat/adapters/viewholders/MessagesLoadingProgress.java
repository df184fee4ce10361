/*
 * View holder for a row holding only a progress bar; it finds the bar in the inflated view and has
 * no bind logic of its own.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;

public class MessagesLoadingProgress extends RecyclerView.ViewHolder {

    ProgressBar progressBar;

    public MessagesLoadingProgress(View v) {
        super(v);
        progressBar = v.findViewById(R.id.loading_progress);
    }

}
