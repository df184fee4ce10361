/*
 * Tests the chat settings screen opened from the user menu: values kept after reopening, the rows
 * that start other screens, and turning on fingerprint sign-in, which asks for confirmation and
 * ends on the sign-in screen. Values are checked by applying, letting the screen finish, resuming
 * the screens below it with app.back and opening the settings anew. What the new screen shows
 * therefore comes from what was saved, not from the old screen's views.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.LoginActivity;
import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;

import org.junit.Test;

/** The chat settings, opened from the user menu. */
public class SettingsTest extends ScreenTest {

    /**
     * userMenu taps the option with this label in the user menu dialog and returns the screen that
     * option starts.
     */
    private SettingsActivity settings() {
        return userMenu(R.string.prompt_left_bar_general_dialog_settings);
    }

    @Test
    public void scrollModeAndCollapsedPreviewsAreKeptAndTheVersionShown() {
        signIn("bob");
        SettingsActivity settings = settings();
        assertEquals("1.18.5", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        // On a fresh sign-in, scrolling to the oldest unread message is the chosen mode.
        assertTrue(((RadioButton) settings.findViewById(R.id.scrollOldestUnread)).isChecked());
        // The preview switch's starting value is read rather than assumed and then flipped, so the
        // test holds whichever value is stored.
        boolean preview = ((CompoundButton) settings.findViewById(R.id.show_preview_switch)).isChecked();
        settings.findViewById(R.id.scrollBottom).performClick();
        ((CompoundButton) settings.findViewById(R.id.show_preview_switch)).setChecked(!preview);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        app.waitUntil(settings::isFinishing);
        // Resumes the screens below the finished settings screen, so the user menu can be opened
        // again from the chat screen.
        app.back(settings);

        SettingsActivity again = settings();
        assertTrue(((RadioButton) again.findViewById(R.id.scrollBottom)).isChecked());
        assertEquals(!preview, ((CompoundButton) again.findViewById(R.id.show_preview_switch)).isChecked());
    }

    @Test
    public void theRowsOpenTheProfileTheNotificationSettingsAndThePrivacyPage() {
        signIn("bob");
        SettingsActivity settings = settings();
        // Each click only starts an intent. getNextStartedActivity takes the latest started one
        // off the shadow's queue, so each assertion checks the intent from the click just before
        // it.
        settings.findViewById(R.id.edit_profile_setting).performClick();
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.notification_setting).performClick();
        assertEquals(NotificationsSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_privacy_policy).performClick();
        // The privacy page goes out as a view intent, so only its action is checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void turningFingerprintSignInOnSignsOutAfterConfirming() {
        signIn("bob");
        SettingsActivity settings = settings();
        CompoundButton fingerprint = settings.findViewById(R.id.fingerprint_authentication_switch);
        // Fingerprint sign-in starts off, so checking the switch is a real change.
        assertFalse(fingerprint.isChecked());
        fingerprint.setChecked(true);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        // The confirmation dialog is polled for until AppDriver.fingerprintOffer returns it; its
        // message must be the fingerprint summary text.
        AlertDialog confirm = app.waitFor(AppDriver::fingerprintOffer);
        assertEquals(settings.getString(R.string.fingerprint_settings_summary),
                shadowOf(confirm).getMessage().toString());
        // Confirming signs the user out: the settings screen finishes, and the next screen started
        // is the sign-in screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil(settings::isFinishing);
        assertTrue(app.next() instanceof LoginActivity);
    }

    @Test
    public void afterLeavingAndComingBackTheFingerprintConfirmationStillSignsOut() {
        signIn("bob");
        SettingsActivity settings = settings();
        // A trip to the notification settings and back runs before the switch changes. It checks
        // that confirming still signs out once the settings screen has been covered and resumed.
        settings.findViewById(R.id.notification_setting).performClick();
        Activity notifications = app.next();
        notifications.onBackPressed();
        // Waits for the notifications screen to finish, then resumes the screens below it.
        back(notifications);
        ((CompoundButton) settings.findViewById(R.id.fingerprint_authentication_switch)).setChecked(true);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        app.waitFor(AppDriver::fingerprintOffer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil(settings::isFinishing);
        assertTrue(app.next() instanceof LoginActivity);
    }
}
