/*
 * Shows the left-bar menu: a list of text options, a sign-out row, and a progress overlay used
 * while the injected presenter works. onCreateDialog inflates the binding, builds the adapter and
 * asks the presenter for data. The presenter answers through the view callback updateData, which
 * fills the options array and the sign-out label. List clicks either open another activity or ask
 * the presenter to sign out. onResume pins the window to the top-start corner. On dismissal the
 * hosting activity is notified through its OnDismissListener.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;
import com.alreto.aimprosoftchat.adapters.GeneralLeftBarDialogAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnGeneralDialogListItemClick;
import com.alreto.aimprosoftchat.databinding.DialogGeneralLeftBarBinding;
import com.alreto.aimprosoftchat.mvp.presenters.GeneralLeftBarDialogPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralLeftSideBarDialogView;

import javax.inject.Inject;

public class GeneralLeftBarDialog extends BaseDialog implements OnGeneralDialogListItemClick<String>, MVPGeneralLeftSideBarDialogView {

    @Inject
    GeneralLeftBarDialogPresenter presenter;
    GeneralLeftBarDialogAdapter adapter;

    private DialogGeneralLeftBarBinding binding;
    /**
     * Set by the first updateData callback only and never replaced afterwards, so a later refresh
     * from the presenter does not change the list.
     */
    private String[] options;
    private ProgressDialogFragment progressDialogFragment;

    public void onSignOutClick() {
        presenter.signOut(true);
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The binding must exist before presenter.updateData runs, because the updateData callback
        // writes into binding.signOut.
        binding = DialogGeneralLeftBarBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        LinearLayout dialogView = binding.getRoot();

        binding.generalOptionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GeneralLeftBarDialogAdapter(getContext());
        adapter.setListener(this);
        // The loop below reads options, which only the updateData callback assigns. The presenter
        // therefore has to call back before this call returns, or there is nothing to add.
        presenter.updateData();
        for (String option : options) {
            adapter.add(option);
        }
        binding.generalOptionsList.setAdapter(adapter);
        binding.signOutButton.setOnClickListener(view -> onSignOutClick());

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        int dialogContainerWidth = getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_width);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_margin_top);
        // The width and top offset come from dimension resources. The dialog is anchored at
        // top-start with a height that wraps its content, so it opens as a dropdown below a header
        // rather than in the screen centre.
        setGravity(window, Gravity.TOP | Gravity.START);
        setLayout(window, dialogContainerWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        setLayoutMarginTop(window, topMargin);
    }


    @Override
    public void onItemClicked(String item) {
        // Clicks are matched on the literal English item text. An item whose text matches none of
        // these cases does nothing.
        switch (item) {
            case "Chat settings":
                startActivity(new Intent(getLifecycleActivity(), SettingsActivity.class));
                dismiss();
                break;
            case "Join another Team":
                // Unlike the other two cases, this one does not dismiss the dialog here.
                presenter.signOut(false);
                break;
            case "Profile":
                startActivity(new Intent(getLifecycleActivity(), EditProfileActivity.class));
                dismiss();
                break;
        }

    }

    @Override
    public void stopPushService() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getLifecycleActivity() != null) {
            ((DialogInterface.OnDismissListener) getLifecycleActivity()).onDismiss(dialog);
        }
    }

    @Override
    public void updateData(String[] arrayOptions, String itemBelowDivider) {
        binding.signOut.setText(itemBelowDivider);
        // Only the first array is kept, while the label text is overwritten on every call.
        if (options == null) {
            options = arrayOptions;
        }
    }

    @Override
    public void showLoadingFragment() {
        // The progress fragment is created lazily and is not cancelable. Later calls reuse it
        // until hideLoadingFragment clears it.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(false);
        }

        if (progressDialogFragment.isAdded()) {
            return;
        }

        if (!(getLifecycleActivity() == null || progressDialogFragment.isVisible() || progressDialogFragment.isAdded())) {
            FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is added with no tag. commitAllowingStateLoss lets the overlay be shown
            // even after the activity has saved its state, at the cost of the change not surviving
            // a restore.
            transaction.add(progressDialogFragment, null);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoadingFragment() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
            // Clearing the reference means the next showLoadingFragment creates a fresh fragment
            // instead of reusing the dismissed one.
            progressDialogFragment = null;
        }
    }
}
