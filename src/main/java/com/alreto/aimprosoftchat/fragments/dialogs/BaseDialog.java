/*
 * Base for dialog fragments that receive their dependencies when attached and expose a
 * child-fragment injector to fragments nested inside them. It also offers small helpers that size
 * and place the dialog window and do nothing when the window is null.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class BaseDialog extends DialogFragment implements HasFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    public void setLayout(final Window dialogWindow, int width, int height) {
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
    }

    public void setLayoutMarginTop(final Window dialogWindow, int paddingTop) {
        // On versions below API 23 (M) this does nothing, so the vertical offset applies only on M
        // and later. How y is measured depends on the window's gravity.
        if (dialogWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.y = paddingTop;
            dialogWindow.setAttributes(params);
        }
    }

    public void setGravity(final Window dialogWindow, final int gravity) {
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so the fragment is already attached and an injector
        // can be looked up from its host before later callbacks use the fields.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return childFragmentInjector;
    }

    /**
     * Returns null whenever the dialog is not attached to an activity.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
