/*
 * Hands the app a send intent as the system would and follows it into room 5 or room 4. share()
 * resolves which of the app's own screens accepts the intent and shows it under that explicit
 * class. The picture test serves its content URI through AttachTest.Gallery and checks both the
 * upload and the success notification. The link tests share while signed out, so the share screen
 * starts the launch screen, which starts login, and the results are returned back up that chain
 * before the room is tapped.
 */
package com.alreto.aimprosoftchat.media;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.LaunchActivity;
import com.alreto.aimprosoftchat.activities.NotificationManagerActivity;
import com.alreto.aimprosoftchat.activities.ShareFileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

/** Sharing a picture and a link from another app into room Random (5). */
public class ShareTest extends MediaTest {

    /** What another app sends, as the system hands it to the app's screen that takes it. */
    private ShareFileActivity share(Intent send) {
        // Restricting a copy to the app's package makes the resolver pick the app's own receiving
        // screen, while the original intent keeps no package.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(send).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Setting the class makes the intent explicit, so it opens that exact screen.
        return app.show(send.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    @Test
    public void aPictureSharedFromTheGalleryIsUploadedAndItsNotificationOpensTheRoom() throws Exception {
        File beach = deviceFile(Environment.DIRECTORY_PICTURES, "beach.png", picture());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AttachTest.Gallery(beach));
        signIn();
        // The app is sent to the background so the share arrives from outside it.
        app.pressHome();
        ShareFileActivity share = share(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1")));
        tap(share, "Random");
        assertTrue(share.isFinishing());
        runStartedService();
        app.waitUntil(() -> "beach.png".equals(last(5).getFileName()));
        // Sending the notification's PendingIntent must open the chat on room Random.
        notification(share.getString(R.string.share_result_success, "Random")).contentIntent.send();
        ChatActivity opened = app.next();
        app.waitUntil(() -> "Random".contentEquals(((TextView) opened.findViewById(R.id.toolbar_title)).getText()));
    }

    @Test
    public void aLinkSharedBeforeSigningInIsPostedAndTheRoomOpens() {
        ChatActivity opened = shareBeforeSigningIn("https://example.com/article", "Random");
        app.waitUntil(() -> "https://example.com/article".equals(last(5).getText()));
        // The chat shows the room's earlier message as well as the shared link.
        find(opened, "Lunch at noon?");
        find(opened, "https://example.com/article");
        app.waitUntil(() -> "Random".contentEquals(((TextView) opened.findViewById(R.id.toolbar_title)).getText()));
    }

    @Test
    public void aLinkSharedBeforeSigningInIntoTheDefaultRoomOpensIt() {
        // General, the default room, is the current room after signing in
        find(shareBeforeSigningIn("https://example.com/news", "General"), "https://example.com/news");
    }

    /** Shares the link from another app while signed out, signs in as alice and picks the room; the chat opened. */
    private ChatActivity shareBeforeSigningIn(String link, String room) {
        ShareFileActivity share = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link));
        LaunchActivity launch = app.nextFor(share);
        Activity login = app.nextFor(launch);
        app.signIn(login, "alice", "alice123");
        // Results go back in the reverse order of starting: login's result to the launch screen,
        // then the launch screen's result to the share screen.
        returnResult(launch, login);
        returnResult(share, launch);
        tap(share, room);
        // Picking the room opens NotificationManagerActivity first; the chat is the screen after
        // it.
        assertTrue(app.next() instanceof NotificationManagerActivity);
        return app.next();
    }
}
