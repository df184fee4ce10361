/*
 * Vertical linear list layout that declines predictive item animations, so RecyclerView skips its
 * predictive pre-layout pass.
 */
package com.alreto.aimprosoftchat.adapters.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
