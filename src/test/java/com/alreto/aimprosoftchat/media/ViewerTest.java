/*
 * Sends or finds a message in room 4, opens its viewer from the chat and works the viewer's
 * toolbar menu through MediaTest's menu helper, checking each effect on the stub server's
 * messages. A message is captured with last(4) before the viewer acts, so the server's later state
 * can be compared against that same object. The forwarding test counts room 5's messages first and
 * expects exactly one more. Two tests recreate a screen and check that its content is shown again
 * by the new instance.
 */
package com.alreto.aimprosoftchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.FileDownloadActivity;
import com.alreto.aimprosoftchat.activities.ImageDetailActivity;
import com.alreto.aimprosoftchat.activities.ShareMessagesActivity;
import com.alreto.aimprosoftchat.activities.VideoDetailActivity;
import com.alreto.aimprosoftchat.activities.ViewSnippetActivity;
import com.alreto.aimprosoftchat.activities.YouTubeDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.ChatState;

/** The image, video, YouTube and snippet screens opened from the chat in room General (4), and their menus. */
public class ViewerTest extends MediaTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageShowsInTheChatAndIsStarredPinnedAndDeleted() throws Exception {
        signIn();
        sendFile("beach.png", picture());
        // the chat's preview, which the server sends only with the user's token, shows the red picture
        ImageView preview = row("beach.png").findViewById(R.id.preview);
        // Pixel (4, 4) lies inside the 8 by 8 red picture, so a red value there means the preview
        // holds the decoded upload rather than some other drawable.
        app.waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(4, 4) == Color.RED);
        // The message object is kept so it can be looked for in the server's list after deletion.
        ChatState.Message image = last(4);
        tapPreview("beach.png");
        ImageDetailActivity viewer = app.next();
        menu(viewer, R.id.action_star);
        app.waitUntil(() -> image.getStarredBy().contains(1L));
        menu(viewer, R.id.action_pin);
        app.waitUntil(() -> image.getPinnedBy() == 1L);
        menu(viewer, R.id.action_delete);
        // The delete menu item only asks; the dialog's delete button confirms it.
        tapDialog(viewer.getString(R.string.empty_edit_dialog_delete_btn));
        // The viewer must close once its message is gone from room 4.
        app.waitUntil(() -> viewer.isFinishing() && !app.server.messages(4).contains(image));
    }

    @Test
    public void aVideoIsDownloaded() throws Exception {
        signIn();
        // 2048 zero bytes make a file whose downloaded size can be checked exactly.
        sendFile("clip.mp4", new byte[2048]);
        tapPreview("clip.mp4");
        VideoDetailActivity viewer = app.next();
        assertTrue(AppDriver.visibleTexts(viewer).contains("clip.mp4"));
        menu(viewer, R.id.action_download);
        runStartedService();
        // no app on this device views videos: the notification says where the file is
        notification(viewer.getString(R.string.file_downloaded_in_folder));
        // The downloaded copy must have all 2048 bytes.
        assertEquals(2048, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4").length());
    }

    @Test
    public void aYouTubeLinkIsStarredAndShared() {
        signIn();
        send("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        tapPreview("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        YouTubeDetailActivity viewer = app.next();
        menu(viewer, R.id.action_star);
        app.waitUntil(() -> last(4).getStarredBy().contains(1L));
        // the starred link's menu offers Unstar, and no Download: a YouTube link is no file
        Menu items = first(viewer.getWindow().getDecorView(), Toolbar.class).getMenu();
        app.waitUntil(() -> viewer.getString(R.string.menu_unstar_video).contentEquals(items.findItem(R.id.action_star).getTitle()));
        assertFalse(items.findItem(R.id.action_download).isVisible());
        // Room 5's size before sharing, so exactly one new message can be checked afterwards.
        int random = app.server.messages(5).size();
        menu(viewer, R.id.action_share);
        ShareMessagesActivity share = app.next();
        tap(share, "Random");
        // The tap only selects the room; the apply button sends the share.
        share.findViewById(R.id.apply_select_room_btn).performClick();
        // the link's message goes to room Random (5) as a shared message
        app.waitUntil(() -> share.isFinishing() && app.server.messages(5).size() == random + 1 && last(5).getSender() == 1);
    }

    @Test
    public void aSnippetShowsItsCodeIsPinnedAndOffersItsDownload() {
        signIn();
        tap(chat, "agenda.txt");
        ViewSnippetActivity viewer = app.next();
        app.waitUntil(() -> AppDriver.visibleTexts(viewer).contains("1. Release\n2. Icons\n3. Questions"));
        // agenda.txt is room 4's last message at this point, so it is taken before pinning to
        // check the pin on it.
        ChatState.Message agenda = last(4);
        menu(viewer, R.id.action_pin);
        app.waitUntil(() -> agenda.getPinnedBy() == 1L);
        // the screen's Download button opens the file's download screen, as the menu's Download does
        viewer.findViewById(R.id.download_button).performClick();
        FileDownloadActivity download = app.next();
        assertTrue(AppDriver.visibleTexts(download).contains("agenda.txt"));
    }

    @Test
    public void aSnippetKeepsItsCodeWhenTheScreenIsMadeAnew() {
        signIn();
        tap(chat, "agenda.txt");
        // The screen is recreated straight after opening, so the new instance must load and show
        // the code itself.
        ViewSnippetActivity again = recreate(app.next());
        app.waitUntil(() -> AppDriver.visibleTexts(again).contains("1. Release\n2. Icons\n3. Questions"));
    }

    @Test
    public void anImageIsDeletedAfterForwardingWasLeft() throws Exception {
        signIn();
        sendFile("beach.png", picture());
        ChatState.Message image = last(4);
        tapPreview("beach.png");
        ImageDetailActivity viewer = app.next();
        menu(viewer, R.id.action_share);
        ShareMessagesActivity share = app.next();
        // The forwarding screen is left without picking a room.
        share.onBackPressed();
        back(share);
        // Deleting must still work in the viewer after the forwarding screen was left.
        menu(viewer, R.id.action_delete);
        tapDialog(viewer.getString(R.string.empty_edit_dialog_delete_btn));
        // the viewer, watching the room's deletions again, closes
        app.waitUntil(() -> viewer.isFinishing() && !app.server.messages(4).contains(image));
    }
}
