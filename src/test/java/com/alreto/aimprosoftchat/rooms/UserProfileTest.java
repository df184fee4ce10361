/*
 * Tests a member's profile opened from the Random room's member list. A long press on the email
 * copies it, and tapping the email or the phone starts mail and call intents. The direct chat
 * button brings the main screen back showing the direct chat with that member. The member's phone
 * is set first through the REST API as that member, so the profile has a number to show.
 */
package com.alreto.aimprosoftchat.rooms;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;

import org.junit.Test;

/** A member's profile, opened from the members of Random, where bob and alice are. */
public class UserProfileTest extends ScreenTest {

    @Test
    public void aFieldIsCopiedMailAndCallStartAndTheDirectChatOpens() throws Exception {
        app.post("alice", "users/user/update", "{\"phone\":\"380501234567\"}");
        signIn("bob");
        RoomMembersActivity members = randomMembers();
        tap(members, "alice");
        UserProfileActivity profile = app.next();
        TextView email = find(profile, "alice@demo.example");

        email.performLongClick();
        // The long press puts the field's text on the clipboard as its primary clip.
        assertEquals("alice@demo.example", ((ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        email.performClick();
        Intent mail = shadowOf(profile).getNextStartedActivity();
        // The SENDTO intent is not the one started; it travels inside the EXTRA_INTENT extra of
        // the started intent.
        assertEquals(Intent.ACTION_SENDTO, mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The number is shown with a leading plus, and the call's data is the tel: URI of that
        // same text.
        find(profile, "+380501234567").performClick();
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+380501234567", call.getDataString());

        profile.findViewById(R.id.dialog_btn).performClick();
        // The dialog button finishes the profile; back then resumes the screens below it, and the
        // chat screen's direct name becomes the member's.
        back(profile);
        app.waitUntil(() -> "alice".contentEquals(((TextView) chat.findViewById(R.id.direct_name)).getText()));
    }
}
