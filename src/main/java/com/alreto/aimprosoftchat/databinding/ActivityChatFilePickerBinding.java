/*
 * Exposes the views of the activity_chat_file_picker layout: a RecyclerView for the file list, a
 * toolbar and an included subheader bound through ToolbarSubheaderStatusBinding. The inflate
 * overloads pass the inflated root to bind, which resolves the three ids in order. It stops at the
 * first one that is absent and throws with its resource name.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ActivityChatFilePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFilesList;

    /**
     * A nested binding built from the view found under R.id.subheader, not the raw view.
     */
    @NonNull
    public final ToolbarSubheaderStatusBinding subheader;

    @NonNull
    public final Toolbar toolbarFilePicker;

    private ActivityChatFilePickerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFilesList, @NonNull ToolbarSubheaderStatusBinding subheader,
            @NonNull Toolbar toolbarFilePicker) {
        this.rootView = rootView;
        this.rvFilesList = rvFilesList;
        this.subheader = subheader;
        this.toolbarFilePicker = toolbarFilePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatFilePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the returned view as the layout root passed to bind.
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_chat_file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatFilePickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_files_list;
            RecyclerView rvFilesList = rootView.findViewById(id);
            if (rvFilesList == null) {
                break missingId;
            }

            id = R.id.subheader;
            View subheader = rootView.findViewById(id);
            if (subheader == null) {
                break missingId;
            }
            // The subheader is bound before the toolbar lookup, so the nested bind runs even if
            // toolbar_file_picker turns out to be missing.
            ToolbarSubheaderStatusBinding binding_subheader = ToolbarSubheaderStatusBinding.bind(subheader);

            id = R.id.toolbar_file_picker;
            Toolbar toolbarFilePicker = rootView.findViewById(id);
            if (toolbarFilePicker == null) {
                break missingId;
            }

            return new ActivityChatFilePickerBinding((LinearLayout) rootView, rvFilesList,
                    binding_subheader, toolbarFilePicker);
        }
        // If rv_files_list is absent, id still equals R.id.rv_files_list at this point and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
