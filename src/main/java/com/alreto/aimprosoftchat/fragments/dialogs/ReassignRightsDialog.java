/*
 * Shows a selected room member's profile and a list of actions the current user may take on that
 * member, inside a fixed-width dialog. newInstance packs the room and the user into the arguments,
 * and onViewCreated hands both to the presenter. The view-interface methods fill the header
 * through setUserData and build the action rows through addAdditionalOptions. Each row forwards
 * its click to a presenter method, and dismissDialog and showErrorToast let the presenter close
 * the dialog or report an error. The binding exists only between onCreateView and onDestroyView,
 * so every view method must run inside that window.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.DialogReassignRightsBinding;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.presenters.ReassignRightsPresenter;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.views.MVPReassignRightsView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import javax.inject.Inject;

public class ReassignRightsDialog extends BaseDialog implements MVPReassignRightsView {
    /**
     * Argument keys shared by newInstance and onViewCreated; renaming only one side makes the
     * presenter receive null for that value.
     */
    public static final String ROOM_KEY_BUNDLE = "ROOM_KEY_BUNDLE";
    public static final String USER_KEY_BUNDLE = "USER_KEY_BUNDLE";

    @Inject ReassignRightsPresenter presenter;
    @Inject ResourceUtils resourceUtils;
    @Inject ToastUtils toastUtils;

    private DialogReassignRightsBinding binding;

    public static ReassignRightsDialog newInstance(final RoomView room, final UserEntity user) {
        final ReassignRightsDialog reassignRightsDialog = new ReassignRightsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ROOM_KEY_BUNDLE, room);
        bundle.putParcelable(USER_KEY_BUNDLE, user);
        reassignRightsDialog.setArguments(bundle);
        return reassignRightsDialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = DialogReassignRightsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the presenter never gets the room or the user, and the dialog stays
        // empty.
        if (getArguments() != null) {
            presenter.onViewCreated(getArguments().getParcelable(ROOM_KEY_BUNDLE), getArguments().getParcelable(USER_KEY_BUNDLE));
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view hierarchy; any later use of
        // binding would throw a NullPointerException.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setUserData(final UserEntity user) {
        ((AppBridge) binding.rootView.getContext().getApplicationContext()).getAppComponent().getImageProvider()
                .loadAvatar(user, binding.avatarIcon, true, true);
        binding.username.setText(user.getUsername());
        binding.userFullName.setText(user.getFirstName() + " " + user.getLastName());
        binding.userWhatIDo.setText(user.getWhatIDo());
    }

    @Override
    public void addAdditionalOptions(final String roomName) {
        // Assign new owner
        if (presenter.isOwner(presenter.getCurrentUserId())) {
            View additionalOption = prepareAdditionalOption(
                    R.drawable.accept_icon,
                    resourceUtils.getString(R.string.room_members_assign_ownership),
                    resourceUtils.getColorResource(R.color.colorGreyDescription)
            );
            additionalOption.setOnClickListener(view -> presenter.reassignOwnerRightsClick());
            binding.additionalOptions.addView(additionalOption);

            // Add or revoke admin
            if (!presenter.isAdmin(presenter.getSelectedUser().getId())) {
                // Add admin
                additionalOption = prepareAdditionalOption(
                        R.drawable.accept_icon,
                        resourceUtils.getString(R.string.room_members_appoint_as_a_moderator),
                        resourceUtils.getColorResource(R.color.colorGreyDescription)
                );
                additionalOption.setOnClickListener(view -> presenter.assignAsAdminClick());
                binding.additionalOptions.addView(additionalOption);
            } else {
                // Cancel admin
                additionalOption = prepareAdditionalOption(
                        R.drawable.accept_icon,
                        resourceUtils.getString(R.string.room_members_revoke_moderator_rights),
                        resourceUtils.getColorResource(R.color.colorGreyDescription)
                );
                additionalOption.setOnClickListener(view -> presenter.cancelAdminRights());
                binding.additionalOptions.addView(additionalOption);
            }
        }

        // Remove user from room
        final View additionalOption = prepareAdditionalOption(
                R.drawable.trash_icon,
                resourceUtils.getString(R.string.room_members_remove_from_room),
                resourceUtils.getColorResource(R.color.colorMembersIcon)
        );
        additionalOption.setOnClickListener(view -> presenter.removeFromRoomClick());
        binding.additionalOptions.addView(additionalOption);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void showErrorToast(final String description) {
        toastUtils.showLongToast(description);
    }

    private View prepareAdditionalOption(int imageRes, String overlayText, int textColor) {
        // Inflated against the options container so the row gets matching layout params, but not
        // attached; callers add it after they set its click listener.
        final View additionalOption = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.additional_option_container, binding.additionalOptions, false);
        TextView optionText = additionalOption.findViewById(R.id.optionText);
        ImageView optionImage = additionalOption.findViewById(R.id.optionImage);

        optionText.setText(overlayText);
        optionText.setTextColor(textColor);
        optionImage.setImageDrawable(resourceUtils.getDrawableFromResource(imageRes));

        return additionalOption;
    }

    @Override
    public void onResume() {
        super.onResume();
        setRootLayoutSize();
        setLayoutMarginTop(getDialog().getWindow(), getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_margin_top));
    }

    private void setRootLayoutSize() {
        // The cast assumes the root view sits in a FrameLayout; any other parent type throws a
        // ClassCastException. The width is fixed at 280 dp converted to pixels, and the root is
        // centered vertically.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rootView.getLayoutParams();
        layoutParams.width = resourceUtils.dpToPx(getLifecycleActivity(), 280);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        binding.rootView.setLayoutParams(layoutParams);
    }
}
