/*
 * Lists timezones in a fixed-size dialog and reports the tapped one to the host activity.
 * onViewCreated builds the adapter and the RecyclerView and then asks the presenter to prepare the
 * timezones. updateAdapterContent hands the resulting list to the adapter. A tap reaches
 * onItemClicked, which passes the timezone's value and title to the host's TimezoneCallback and
 * closes the dialog. The host must implement TimezoneCallback because onAttach casts it, and the
 * callback is held only while the dialog is attached.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.SelectTimezoneDialogAdapter;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnTimezoneDialogItemListClick;
import com.alreto.aimprosoftchat.databinding.DialogSelectTimezoneBinding;
import com.alreto.aimprosoftchat.mvp.models.SelectTimezoneDialogViewModel;
import com.alreto.aimprosoftchat.mvp.presenters.SelectTimezonePresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectTimezoneView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectTimezoneDialog extends BaseDialog implements MVPSelectTimezoneView, OnTimezoneDialogItemListClick<SelectTimezoneDialogViewModel> {

    @Inject SelectTimezonePresenter presenter;
    @Inject ResourceUtils resourceUtils;
    /**
     * Created in onViewCreated rather than injected, so updateAdapterContent must not run before
     * that.
     */
    SelectTimezoneDialogAdapter adapter;

    private TimezoneCallback callback;
    private DialogSelectTimezoneBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DialogSelectTimezoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets its listener and the list gets its layout, divider and adapter before
        // prepareTimezones, which comes last so that content handed to updateAdapterContent lands
        // in a ready list.
        this.adapter = new SelectTimezoneDialogAdapter(getLifecycleActivity());
        adapter.setListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getLifecycleActivity() != null) {
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getLifecycleActivity(), DividerItemDecoration.VERTICAL));
        }
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        presenter.prepareTimezones();
    }

    @Override
    public void onResume() {
        super.onResume();
        setRootLayoutSize();
        // The top margin is applied only when a dialog window exists, while the size is set on
        // every resume.
        if (getDialog() != null) {
            setLayoutMarginTop(getDialog().getWindow(), getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_margin_top));
        }
    }

    private void setRootLayoutSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rootView.getLayoutParams();
        // Fixed at 650 dp high and 320 dp wide, converted to pixels; the cast assumes a
        // FrameLayout parent.
        layoutParams.height = resourceUtils.dpToPx(getLifecycleActivity(), 650);
        layoutParams.width = resourceUtils.dpToPx(getLifecycleActivity(), 320);
        binding.rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Both onAttach overloads assign the same callback, so it is set whichever one the
        // framework calls. A host that does not implement TimezoneCallback throws a
        // ClassCastException here.
        callback = (TimezoneCallback) context;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        callback = (TimezoneCallback) activity;
    }

    @Override
    public void onDetach() {
        // Cleared so the detached activity is no longer referenced; a click after detach would
        // dereference null.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(final SelectTimezoneDialogViewModel timezone) {
        // Passes the value first and the title second, then closes the dialog right after
        // reporting.
        callback.onTimezoneSelected(timezone.getTimezoneValue(), timezone.getTimezoneTitle());
        dismiss();
    }

    @Override
    public void updateAdapterContent(final ArrayList<SelectTimezoneDialogViewModel> entities) {
        adapter.setItems(entities);
    }

    public interface TimezoneCallback {
        void onTimezoneSelected(final String value, final String title);
    }
}
