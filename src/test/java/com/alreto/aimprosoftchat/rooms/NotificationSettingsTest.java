/*
 * Sets and reads back bob's notification settings opened from the chat settings. The test flips
 * light and vibrate to the opposite of what they show, picks mention-only notifications, turns on
 * do-not-disturb and sets its times on the clock face with pickTime and touch. It then checks the
 * JSON the server saved, and reopens the screen to see the same values loaded again.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;

import org.junit.Test;

/** The notification settings, opened from the chat settings. */
public class NotificationSettingsTest extends ScreenTest {

    /**
     * Each call opens a fresh NotificationsSettingsActivity from the same settings screen, which
     * is how the read-back gets a new load.
     */
    private NotificationsSettingsActivity notificationSettings(SettingsActivity settings) {
        settings.findViewById(R.id.notification_setting).performClick();
        return app.next();
    }

    /** Picks the time on the clock face the picker field opens: the hour on its ring, then the minute. */
    private void pickTime(NotificationsSettingsActivity screen, int field, int hour, int minute) {
        // The picker is a DialogFragment found by type; its face view exists only once the dialog
        // is built, so both are waited for.
        screen.findViewById(field).performClick();
        DialogFragment picker = app.waitFor(() -> (DialogFragment) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null));
        View face = app.waitFor(() -> picker.getDialog() == null ? null : picker.getDialog().findViewById(R.id.time_picker));
        // Hours map to 30 degrees each; an afternoon hour is touched on the inner ring. For 22: 22
        // % 12 = 10, 10 * 30 = 300 degrees at 0.55 of the radius; for 7: 210 degrees at 0.8.
        touch(face, hour % 12 * 30, hour < 12 ? 0.8 : 0.55);
        // Minutes map to 6 degrees each on the outer ring, so 30 becomes 180 degrees, straight
        // down, and 0 becomes straight up.
        touch(face, minute * 6, 0.8);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the fragment to be removed keeps the second pickTime from finding this
        // dialog still attached.
        app.waitUntil(() -> !picker.isAdded());
    }

    /** A finger down and up at the angle (clockwise from 12 o'clock) and the part of the face's radius. */
    private static void touch(View face, int degrees, double ring) {
        // The face's radius is half its shorter side, scaled by ring, so the touch lands inside
        // the face whatever its aspect.
        double radius = Math.min(face.getWidth(), face.getHeight()) / 2.0 * ring;
        // Sine for x and minus cosine for y turn the angle clockwise from 12 o'clock: 90 degrees
        // is right of the centre, 180 below it.
        float x = (float) (face.getWidth() / 2.0 + Math.sin(Math.toRadians(degrees)) * radius);
        float y = (float) (face.getHeight() / 2.0 - Math.cos(Math.toRadians(degrees)) * radius);
        // A down and an up at the same point make a tap, with both events stamped at the current
        // uptime.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            face.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        }
    }

    @Test
    public void triggerLightVibrateAndDoNotDisturbAreSavedAndReadBack() throws Exception {
        signIn("bob");
        SettingsActivity settings = userMenu(R.string.prompt_left_bar_general_dialog_settings);
        NotificationsSettingsActivity screen = notificationSettings(settings);
        CompoundButton light = screen.findViewById(R.id.switch_notifications_light);
        CompoundButton vibrate = screen.findViewById(R.id.switch_notifications_vibrate);
        // The switches must be enabled, or setChecked would still flip them without the screen
        // taking it as a user choice.
        assertTrue(light.isEnabled() && vibrate.isEnabled());
        // Inverting the current state makes the save change both switches, whatever defaults the
        // user starts with.
        boolean lightOn = !light.isChecked();
        boolean vibrateOn = !vibrate.isChecked();
        light.setChecked(lightOn);
        vibrate.setChecked(vibrateOn);
        ((RadioButton) screen.findViewById(R.id.mentionChoice)).setChecked(true);
        ((CompoundButton) screen.findViewById(R.id.dnd_switch)).setChecked(true);
        pickTime(screen, R.id.dnd_from_picker, 22, 30);
        pickTime(screen, R.id.dnd_to_picker, 7, 0);
        // The from field is checked right after picking to show the clock touches landed on 22 and
        // 30 before anything is saved.
        assertEquals("22:30", ((TextView) screen.findViewById(R.id.dnd_from_picker)).getText().toString());
        screen.findViewById(R.id.apply_settings_btn).performClick();
        app.waitUntil(screen::isFinishing);

        String saved = serverGet("bob", "users/notificationSettings/getMobile");
        // The times are stored as seconds from midnight: 07:00 is 7 * 3600 = 25200 and 22:30 is 22
        // * 3600 + 30 * 60 = 81000. The substring also fixes the key order.
        assertTrue(saved, saved.contains("\"notDisturbEnabled\":true,\"notDisturbTo\":25200,\"notDisturbFrom\":81000"));
        assertTrue(saved, saved.contains("\"activityForNotification\":\"MENTION\""));

        app.back(screen);
        // The settings screen is still open, so the second visit loads the saved values rather
        // than the ones typed in the first.
        NotificationsSettingsActivity again = notificationSettings(settings);
        assertEquals("07:00", ((TextView) again.findViewById(R.id.dnd_to_picker)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.mentionChoice)).isChecked());
        assertEquals(lightOn, ((CompoundButton) again.findViewById(R.id.switch_notifications_light)).isChecked());
        assertEquals(vibrateOn, ((CompoundButton) again.findViewById(R.id.switch_notifications_vibrate)).isChecked());
    }
}
