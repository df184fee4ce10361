package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import java.util.Arrays;

/** Editing one's own profile, opened from the user menu. */
public class EditProfileTest extends ScreenTest {

    private static void type(EditProfileActivity edit, int field, String text) {
        ((TextView) edit.findViewById(field)).setText(text);
    }

    @Test
    public void theFieldsAreSavedToTheServerAnInvalidPhoneRefused() throws Exception {
        signIn("bob");
        EditProfileActivity edit = userMenu(R.string.prompt_left_bar_general_dialog_profile);
        app.waitUntil(() -> "Bob".contentEquals(((TextView) edit.findViewById(R.id.profile_first_name)).getText()));

        type(edit, R.id.profile_first_name, "Robert");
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
        pickTimezone(edit, "(UTC-10:00) Honolulu");
        edit.findViewById(R.id.apply_edit_btn).performClick();
        app.waitUntil(edit::isFinishing);

        String saved = serverGet("bob", "users/2/get");
        for (String value : new String[] {"\"firstName\":\"Robert\"", "\"phone\":\"380501234567\"", "\"skype\":\"bob.baker\"",
                "\"whatIDo\":\"Architect\"", "\"whereIAm\":\"Office 2\"", "\"department\":\"Platform\"",
                "\"supervisor\":\"carol\"", "\"aboutMe\":\"Builds things\"", "\"timezone\":\"Pacific/Honolulu\""}) {
            assertTrue(saved, saved.contains(value));
        }
        app.back(edit);
        tap(randomMembers(), "bob");
        UserProfileActivity profile = app.next();
        find(profile, "bob.baker");
        assertTrue(AppDriver.visibleTexts(profile).containsAll(
                Arrays.asList("Robert", "+380501234567", "Architect", "Office 2", "(UTC-10:00) Honolulu")));
    }

    private void pickTimezone(EditProfileActivity edit, String timezone) {
        edit.findViewById(R.id.profile_timezone).performClick();
        DialogFragment zones = app.waitFor(() -> (DialogFragment) edit.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null));
        click(app.waitFor(() -> zones.getView() == null ? null : find(zones.getView(), timezone)));
    }
}
