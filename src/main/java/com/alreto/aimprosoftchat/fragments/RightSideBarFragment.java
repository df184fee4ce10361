/*
 * Backs a right-hand drawer panel that shows the current room's name, owner, description, member
 * count and pinned, starred and uploaded item buttons, plus favourite and mute toggles. It is the
 * view half of a presenter pair. onActivityCreated attaches the fragment to the injected
 * presenter, starts it and requests every load. The presenter answers through the
 * MVPRightSideBarView methods, which write into the view binding. Clicks either call presenter
 * toggles or open activities, and most go through the one shared singleEvent. The binding exists
 * only between onCreateView and onDestroyView, so every method that touches it needs a live view.
 */
package com.alreto.aimprosoftchat.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.RightDrawerHistoryItemsActivity;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;
import com.alreto.aimprosoftchat.databinding.AppRightNavDrawerBinding;
import com.alreto.aimprosoftchat.mvp.presenters.RightSideBarPresenterImpl;
import com.alreto.aimprosoftchat.mvp.views.MVPRightSideBarView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.SingleEvent;
import com.luseen.autolinklibrary.AutoLinkMode;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class RightSideBarFragment extends DaggerFragment implements MVPRightSideBarView {
    /**
     * These three keys are passed to RightDrawerHistoryItemsActivity.createIntent to choose which
     * list the history screen shows.
     */
    public static final String UPLOADED = "uploaded";
    public static final String STARRED = "starred";
    public static final String PINNED = "pinned";

    public static final String MESSAGE_TYPE = "message_type";
    private AppRightNavDrawerBinding binding;
    @Inject
    RightSideBarPresenterImpl presenter;
    @Inject
    ResourceUtils resourceUtils;
    /**
     * One instance shared by every click handler below, so they all go through the same
     * singleEvent.run gate.
     */
    private final SingleEvent singleEvent = SingleEvent.newInstance();

    public static RightSideBarFragment newInstance() {
        return new RightSideBarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AppRightNavDrawerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is attached before any request below so their results have a view to reach.
        // onActivityCreated runs after onCreateView, so binding is already set.
        presenter.onAttachView(this);
        presenter.onStart();
        updateTextFragmentData();
        updateCountsStarredMuted();
        presenter.loadAdditionalData();
        presenter.loadRoomAdmins();
        presenter.firstUpdatePinnedRepo();
        presenter.firstUpdateStarredRepo();
        presenter.firstUpdateFilesRepo();
        // Listeners are wired last, once the binding from onCreateView is in place.
        setClickListeners();
    }

    @Override
    public void onDestroyView() {
        // Drop the binding so the fragment does not keep the destroyed view hierarchy alive. The
        // presenter goes with it, so no callback reaches a dropped binding; onActivityCreated
        // attaches and starts it again for the next view.
        presenter.onDetachView();
        binding = null;
        super.onDestroyView();
    }

    public void updateTextFragmentData() {
        presenter.updateTextFragmentData();
    }

    /**
     * Repeats the data and pinned/starred/files loads that onActivityCreated makes, without the
     * admins, text or starred/mute refreshes.
     */
    public void updateAdditionalData() {
        presenter.loadAdditionalData();
        presenter.firstUpdatePinnedRepo();
        presenter.firstUpdateStarredRepo();
        presenter.firstUpdateFilesRepo();
    }

    private void setClickListeners() {
        binding.favoriteRoom.setOnClickListener(v -> presenter.toggleRoomFav());

        binding.muteRoom.setOnClickListener(v -> presenter.toggleRoomMute());

        binding.items.roomMembersText.setOnClickListener(view -> {
            Intent memberActivityIntent = new Intent(getLifecycleActivity(), RoomMembersActivity.class);
            // The intent is built before the null check. Only the start needs a live activity, and
            // it is skipped when detached.
            if (getLifecycleActivity() != null) {
                // Starting from the activity with request code 1 sends the result to the
                // activity's onActivityResult, not to this fragment.
                singleEvent.run(() -> getLifecycleActivity().startActivityForResult(memberActivityIntent, 1));
            }
        });

        // Settings does not start directly. The presenter prepares it, and launchSettingsActivity
        // below is the view method that opens the screen.
        binding.items.settingsText.setOnClickListener(view -> singleEvent.run(() -> presenter.prepareIntentForSettings()));

        // showDescriptionInfo enables only URL mode, so matched text here is a URL candidate
        // handed to openLink.
        binding.infoDescription.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> {
            if (matchedText != null) {
                openLink(matchedText);
            }
        });

        setPinnedItemsClickListener();
        setStarredItemsClickListener();
        setUploadedFilesClickListener();
    }

    /**
     * Also called again from setupPinnedItemsButton, because checkItemState removes the listener
     * when it disables the row.
     */
    private void setPinnedItemsClickListener() {
        binding.items.pinnedItemsText.setOnClickListener(v -> singleEvent.run(() -> startActivity(RightDrawerHistoryItemsActivity.createIntent(getLifecycleActivity(), PINNED))));
    }

    private void setStarredItemsClickListener() {
        binding.items.starredItemsText.setOnClickListener(v -> singleEvent.run(() -> startActivity(RightDrawerHistoryItemsActivity.createIntent(getLifecycleActivity(), STARRED))));
    }

    private void setUploadedFilesClickListener() {
        binding.items.uploadedItemsText.setOnClickListener(v -> singleEvent.run(() -> startActivity(RightDrawerHistoryItemsActivity.createIntent(getLifecycleActivity(), UPLOADED))));
    }

    @Override
    public void updateTextDataDirectRoom(final String nameRoom, final String infoTitle, final String infoOwner, final String settingsText, final Drawable roomDrawableIcon) {
        if (roomDrawableIcon != null) {
            binding.roomName.setTextColor(resourceUtils.getColorResource(R.color.colorTextSecondary));
        } else {
            binding.roomName.setTextColor(resourceUtils.getColorResource(R.color.colorBlueLink));
        }
        binding.roomName.setText(nameRoom);
        binding.roomName.setCompoundDrawablesWithIntrinsicBounds(roomDrawableIcon, null, null, null);
        binding.items.roomMembersText.setVisibility(View.GONE);
        binding.infoTitle.setText(infoTitle);
        binding.infoCreated.setText(infoOwner);
        binding.items.settingsText.setText(settingsText);
    }

    @Override
    public void updateTextDataRoom(final String nameRoom, final String infoOwner, final String roomMembers, final String infoTitle, final Drawable roomDrawableIcon, final String settingsText) {
        binding.roomName.setText(nameRoom);
        binding.roomName.setTextColor(resourceUtils.getColorResource(R.color.colorBlueLink));
        binding.roomName.setCompoundDrawablesWithIntrinsicBounds(roomDrawableIcon, null, null, null);
        binding.items.roomMembersText.setVisibility(View.VISIBLE);
        binding.items.roomMembersText.setText(roomMembers);
        binding.infoTitle.setText(getText(R.string.right_drawer_room_title));
        binding.infoCreated.setText(infoOwner);
        binding.items.settingsText.setText(settingsText);
    }

    @Override
    public void showDescriptionInfo(String description) {
        binding.infoDescription.setVisibility(View.VISIBLE);
        binding.infoDescription.addAutoLinkMode(AutoLinkMode.MODE_URL);
        binding.infoDescription.setUrlModeColor(resourceUtils.getColorResource(R.color.colorBlueLink));
        binding.infoDescription.setAutoLinkText(description);
    }

    @Override
    public void hideDescriptionInfo() {
        binding.infoDescription.setVisibility(View.GONE);
    }

    public void updateCountsStarredMuted() {
        presenter.updateStarredAndMute();
    }

    @Override
    public void setFavorite(boolean enabled) {
        // Guarded because the drawable and colour lookups need an attached fragment.
        if (isAdded()) {
            int drawable = enabled ? R.drawable.ic_menu_star : R.drawable.ic_menu_star_outlined;
            Drawable favoriteDrawable = resourceUtils.getDrawableFromResource(drawable);
            DrawableCompat.setTint(favoriteDrawable, resourceUtils.getColorResource(R.color.colorBlueLink));
            binding.favoriteRoom.setImageDrawable(favoriteDrawable);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        if (isAdded()) {
            // Picks the muted or unmuted icon. Unlike setFavorite, no tint is applied.
            int drawable = muted ? R.drawable.ic_volume_muted : R.drawable.ic_volume_unmuted;
            binding.muteRoom.setImageDrawable(resourceUtils.getDrawableFromResource(drawable));
        }
    }

    @Override
    public void showMuteOption() {
        if (isAdded()) {
            binding.muteRoom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideMuteOption() {
        if (isAdded()) {
            binding.muteRoom.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRoomMembersQuantity(String counts) {
        binding.items.roomMembersText.setText(counts);
    }

    @Override
    public void updateFragmentInfo() {
        updateTextFragmentData();
    }

    @Override
    public void launchSettingsActivity(long id) {
        // Same pattern as the members click: the room id travels as a long extra, and the start is
        // skipped when no activity is attached.
        Intent settingsActivityIntent = new Intent(getLifecycleActivity(), RoomSettingsActivity.class);
        settingsActivityIntent.putExtra("bundle-room-id", id);
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().startActivityForResult(settingsActivityIntent, 1);
        }
    }

    @Override
    public void setupPinnedItemsButton(String text, boolean isEnable) {
        binding.items.pinnedItemsText.setText(text);
        checkItemState(isEnable, binding.items.pinnedItemsText);
        // The listener is restored after checkItemState. A disabled view does not dispatch clicks,
        // so the enabled flag alone decides whether it fires.
        setPinnedItemsClickListener();
    }

    @Override
    public void setupStarredItemsButton(String text, boolean isEnable) {
        binding.items.starredItemsText.setText(text);
        checkItemState(isEnable, binding.items.starredItemsText);
        setStarredItemsClickListener();
    }

    @Override
    public void setupUploadedItemsButton(String text, boolean isEnable) {
        binding.items.uploadedItemsText.setText(text);
        checkItemState(isEnable, binding.items.uploadedItemsText);
        setUploadedFilesClickListener();
    }

    @Override
    public void setupRoomMembersButton(boolean isEnable) {
        checkItemState(isEnable, binding.items.roomMembersText);
    }

    /**
     * Needs a live binding. enableSettings is its inverse and reinstalls the same handler that
     * setClickListeners uses.
     */
    public void disableSettings() {
        binding.items.settingsText.setOnClickListener(null);
        binding.items.settingsText.setEnabled(false);
    }

    public void enableSettings() {
        binding.items.settingsText.setOnClickListener(view -> singleEvent.run(() -> presenter.prepareIntentForSettings()));
        binding.items.settingsText.setEnabled(true);
    }

    /**
     * Enabling only flips the flag and never restores a listener. Callers must set one themselves,
     * as the pinned, starred and uploaded setups do.
     */
    private void checkItemState(boolean isEnable, TextView view) {
        if (isEnable) {
            view.setEnabled(true);
        } else {
            view.setOnClickListener(null);
            view.setEnabled(false);
        }
    }

    public Intent getViewIntentWithUrl(String matchedText) {
        // Remove all white spaces
        String url = matchedText.replaceAll("\\s+", "");

        // Parse the URI, defaulting to http when no scheme is given
        Uri uri = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            uri = Uri.parse("http://" + url);
        }

        // Create the intent with the Uri
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent;
    }

    private void openLink(String matchedText) {
        // If no installed app handles ACTION_VIEW for this uri, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        Intent intent = getViewIntentWithUrl(matchedText);

        // Try to start browser activity
        startActivity(intent);
    }

    /**
     * Returns null when the fragment is detached. Callers above check for that before starting
     * activities.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
