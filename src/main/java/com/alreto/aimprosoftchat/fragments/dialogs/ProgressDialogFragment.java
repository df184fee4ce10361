/*
 * Shows a modal progress spinner with a custom layout. newInstance records in the arguments
 * whether it may be cancelled. onCreateDialog reads that flag and builds a ProgressDialog whose
 * content view is replaced once it is created. The hosting activity is told about the dismissal
 * only when the fragment is cancelable.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.R;

public class ProgressDialogFragment extends DialogFragment {

    private static final String CANCELABLE_ARG = "cancelable";

    public static ProgressDialogFragment newInstance(boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(CANCELABLE_ARG, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Reads the flag from the arguments, so the fragment has to be created through
        // newInstance; without arguments this call throws.
        final boolean cancelable = getArguments().getBoolean(CANCELABLE_ARG);

        ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity(), R.style.ProgressDialogTheme) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.progress_layout);
            }
        };

        setCancelable(cancelable);
        // The fragment instance is retained across configuration changes, so the same dialog
        // fragment survives a rotation.
        setRetainInstance(true);
        return progressDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Non-cancelable instances, such as the one GeneralLeftBarDialog creates with false, never
        // notify the activity. Activities that do not implement the listener are skipped rather
        // than cast.
        if (isCancelable() && getLifecycleActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getLifecycleActivity()).onDismiss(dialog);
        }
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
