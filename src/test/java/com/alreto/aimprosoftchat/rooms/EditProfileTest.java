/*
 * Exercises the profile editor reached from the user menu. editProfile signs in and waits until
 * the first-name field is loaded, since typing before the load would be overwritten. type and
 * pickTimezone fill fields; each save is then verified by fetching the user's JSON from the stub
 * server and, where relevant, by reopening the profile from Random's member list. The avatar test
 * stages a real PNG in external storage, feeds it through the gallery result and the cropper in
 * pickAvatar, and needs native graphics for the crop.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.google.android.material.textfield.TextInputLayout;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** Editing one's own profile, opened from the user menu. */
public class EditProfileTest extends ScreenTest {

    /**
     * Sets the text straight on the field, so no key events or IME are involved; listeners on text
     * changes still run.
     */
    private static void type(EditProfileActivity edit, int field, String text) {
        ((TextView) edit.findViewById(field)).setText(text);
    }

    /** The user's profile editor, signed in as the user, once it shows the first name. */
    private EditProfileActivity editProfile(String user, String firstName) {
        signIn(user);
        EditProfileActivity edit = userMenu(R.string.prompt_left_bar_general_dialog_profile);
        // The wait is the load signal: the field holds the user's stored first name only once the
        // profile has arrived.
        app.waitUntil(() -> firstName.contentEquals(((TextView) edit.findViewById(R.id.profile_first_name)).getText()));
        return edit;
    }

    @Test
    public void theFieldsAreSavedToTheServerAnInvalidPhoneRefused() throws Exception {
        EditProfileActivity edit = editProfile("bob", "Bob");

        type(edit, R.id.profile_first_name, "Robert");
        // "12-34" must be refused by the client before any request; the error sits on the phone's
        // TextInputLayout and the screen stays open.
        type(edit, R.id.profile_phone, "12-34");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        assertEquals(edit.getString(R.string.error_phone_number_invalid),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.profile_phone_layout)).getError()));
        assertFalse(edit.isFinishing());

        type(edit, R.id.profile_phone, "+380501234567");
        type(edit, R.id.profile_skype, "bob.baker");
        type(edit, R.id.profile_job_position, "Architect");
        type(edit, R.id.profile_location, "Office 2");
        type(edit, R.id.profile_department, "Platform");
        type(edit, R.id.profile_supervisor, "carol");
        type(edit, R.id.profile_about_me, "Builds things");
        // The timezone is chosen by its display label in the dialog, and the server is expected to
        // store the zone id, here Pacific/Honolulu.
        pickTimezone(edit, "(UTC-10:00) Honolulu");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        app.waitUntil(edit::isFinishing);

        // The server JSON is checked by substrings, which fixes each key's spelling and value
        // quoting but not the field order.
        String saved = serverGet("bob", "users/2/get");
        // The phone typed as "+380501234567" is expected back as "380501234567" on the server, yet
        // the profile screen below shows it with the plus again.
        for (String value : new String[] {"\"firstName\":\"Robert\"", "\"phone\":\"380501234567\"", "\"skype\":\"bob.baker\"",
                "\"whatIDo\":\"Architect\"", "\"whereIAm\":\"Office 2\"", "\"department\":\"Platform\"",
                "\"supervisor\":\"carol\"", "\"aboutMe\":\"Builds things\"", "\"timezone\":\"Pacific/Honolulu\""}) {
            // The whole response is the failure message, so a failing key shows what the server
            // really stored.
            assertTrue(saved, saved.contains(value));
        }
        app.back(edit);
        // The saved profile is read back through another screen: Random's member list opens bob's
        // UserProfileActivity.
        tap(randomMembers(), "bob");
        UserProfileActivity profile = app.next();
        // Waiting for the skype value first makes sure the profile has loaded before the visible
        // texts are compared.
        find(profile, "bob.baker");
        assertTrue(AppDriver.visibleTexts(profile).containsAll(
                Arrays.asList("Robert", "+380501234567", "Architect", "Office 2", "(UTC-10:00) Honolulu")));
    }

    /** carol's names, department and supervisor come from the directory: the screen locks them and sends back what it shows. */
    @Test
    public void aDirectoryUserSavesHerOwnFields() throws Exception {
        // Only the location is typed; the check is that this one field saves, while the locked
        // fields are sent back unchanged.
        EditProfileActivity edit = editProfile("carol", "Carol");

        type(edit, R.id.profile_location, "Studio B");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        app.waitUntil(edit::isFinishing);
        assertTrue(serverGet("carol", "users/3/get").contains("\"whereIAm\":\"Studio B\""));
    }

    private void pickTimezone(EditProfileActivity edit, String timezone) {
        edit.findViewById(R.id.profile_timezone).performClick();
        // The timezone list is a DialogFragment found by type in the fragment manager, so any
        // other dialog open at the time could be picked instead.
        DialogFragment zones = app.waitFor(() -> (DialogFragment) edit.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null));
        // The dialog's view is null until it is created, so the lookup keeps returning null and
        // waitFor retries until the label is found.
        click(app.waitFor(() -> zones.getView() == null ? null : find(zones.getView(), timezone)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropper cuts the picture's real pixels
    public void aPickedAvatarIsDroppedThenAnotherUploaded() throws Exception {
        signIn("bob");
        EditProfileActivity edit = userMenu(R.string.prompt_left_bar_general_dialog_profile);
        // as on a device, the shared picture folders lie inside the external storage (the camera's file is handed out from there);
        // the file provider's class keeps the folders it resolved in an earlier test, as the process would not outlive it
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field resolved = FileProvider.class.getDeclaredField("sCache");
        resolved.setAccessible(true);
        ((Map<?, ?>) resolved.get(null)).clear();
        // An 8 by 8 ARGB PNG in the DCIM folder is enough for the cropper to decode and cut.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading the picture from external storage needs this permission, granted up front so no
        // permission prompt interrupts the flow.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        pickAvatar(edit, photo);
        // Deleting the preview must hide its delete button at once; the second pick then tests
        // that a new avatar can follow a removed one.
        edit.findViewById(R.id.delete_view).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.delete_view).getVisibility());
        pickAvatar(edit, photo);
        // A timezone is picked as well, so the save carries a changed field besides the avatar.
        pickTimezone(edit, "(UTC-11:00) Midway");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        app.waitUntil(edit::isFinishing);
        String saved = serverGet("bob", "users/2/get");
        // Only the key and an opening quote are checked, since the avatar id is chosen by the
        // server.
        assertTrue(saved, saved.contains("\"avatarId\":\""));
    }

    /** The gallery hands the photo back, the cropper crops it once it shows it; the preview shows with its delete button. */
    private void pickAvatar(EditProfileActivity edit, File photo) throws Exception {
        edit.findViewById(R.id.camera_view).performClick();
        // The camera button starts a chooser for a result; the shadow hands back that intent so
        // the reply can be matched to it.
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        // The reply is shaped like a gallery pick: RESULT_OK with the photo's file URI as data.
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        UCropActivity cropper = app.next();
        // The cropper's crop action lives in the menu of the first Toolbar in its window.
        Menu menu = first(cropper.getWindow().getDecorView(), Toolbar.class).getMenu();
        // The crop item becomes visible only after the cropper shows the picture, so selecting it
        // earlier would have nothing to crop.
        app.waitUntil(() -> menu.findItem(R.id.menu_crop).isVisible());
        // The crop item is passed to onOptionsItemSelected directly, with no toolbar click.
        cropper.onOptionsItemSelected(menu.findItem(R.id.menu_crop));
        back(cropper);
        // the image loader's threads wait out their batching delay while time passes
        app.waitUntil(() -> {
            // Each poll moves the clock forward 50 ms, so delays that run on the system clock can
            // end while the test waits.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return edit.findViewById(R.id.delete_view).getVisibility() == View.VISIBLE;
        });
    }
}
