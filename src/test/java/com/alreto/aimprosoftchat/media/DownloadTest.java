/*
 * Sends or finds a file in room 4, opens its download screen and presses Download, then runs the
 * service the app started and checks the notification, found by its text, and the bytes in the
 * public Downloads folder. downloads() gives that folder, which MediaTest's setup places under the
 * shared storage's top. The link tests follow a message's long-tap menu to the download screen.
 * The last test enqueues a download in the system DownloadManager, writes its file itself and
 * broadcasts the completion, then waits for the app to rename the file.
 */
package com.alreto.aimprosoftchat.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.FileDownloadActivity;
import com.alreto.aimprosoftchat.activities.UrlDownloadActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Downloading an attached file and a file by a link in a message; a download Android's DownloadManager completes. */
public class DownloadTest extends MediaTest {

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void anAttachedFileIsDownloaded() throws Exception {
        signIn();
        sendFile("plan.pdf", "%PDF-1.4 plan".getBytes());
        row("plan.pdf").findViewById(R.id.file_preview_icon).performClick();
        FileDownloadActivity download = app.next();
        // "%PDF-1.4 plan" is 13 bytes long, so the screen shows the size as "(13 B)".
        assertTrue(AppDriver.visibleTexts(download).contains("(13 B)"));
        download.findViewById(R.id.download_button).performClick();
        // Pressing Download closes the screen and leaves the work to the started service.
        assertTrue(download.isFinishing());
        runStartedService();
        // no app on this device views PDF files: the notification says where the file is and offers it to a viewer
        Intent view = shadowOf(notification(download.getString(R.string.file_downloaded_in_folder)).contentIntent)
                .getSavedIntent();
        // The viewer intent points at the downloaded file through the app's file provider and
        // carries the PDF MIME type.
        assertEquals(Uri.parse("content://com.alreto.aimchat.provider/downloads/plan.pdf"), view.getData());
        assertEquals("application/pdf", view.getType());
        // The downloaded copy holds exactly the bytes that were sent.
        assertArrayEquals("%PDF-1.4 plan".getBytes(), Files.readAllBytes(new File(downloads(), "plan.pdf").toPath()));
    }

    @Test
    public void aFinishedDownloadsNotificationIsImmutable() throws Exception {
        signIn();
        sendFile("notes.zip", "notes".getBytes());
        row("notes.zip").findViewById(R.id.file_preview_icon).performClick();
        // The type argument is given explicitly because the result is not assigned to a typed
        // variable.
        app.<FileDownloadActivity>next().findViewById(R.id.download_button).performClick();
        runStartedService();
        // Android 12 on refuses, for an app targeting it, a PendingIntent neither mutable nor immutable
        assertTrue(shadowOf(notification(chat.getString(R.string.file_downloaded_in_folder)).contentIntent)
                .isImmutable());
    }

    @Test
    public void aFileByALinkIsDownloaded() {
        signIn();
        send("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        longTapPreview("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        tapDialog(chat.getString(R.string.long_tap_menu_download));
        UrlDownloadActivity download = app.next();
        // The download screen shows 0.jpg as the name of the file it would fetch for the link.
        assertTrue(AppDriver.visibleTexts(download).contains("0.jpg"));
        download.findViewById(R.id.download_button).performClick();
        // The service must fail and post the failure notification.
        runStartedService();
        // the link's host is outside this machine, which refuses it
        notification(download.getString(R.string.download_file_failed));
    }

    @Test
    public void aFileByALinkKeepsItsLinkWhenTheScreenIsMadeAnew() {
        signIn();
        send("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        longTapPreview("Watch https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        tapDialog(chat.getString(R.string.long_tap_menu_download));
        // The screen is recreated before the check, so the link must carry over to the new
        // instance.
        UrlDownloadActivity download = recreate(app.next());
        assertTrue(AppDriver.visibleTexts(download).contains("0.jpg"));
    }

    @Test
    public void aDownloadManagersFinishedDownloadGetsItsTimePrefix() throws Exception {
        signIn();
        // another app's download: Robolectric's DownloadManager records it but neither loads the file nor announces its end
        DownloadManager manager = (DownloadManager) chat.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("https://example.com/report.pdf"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report.pdf"));
        // Robolectric's manager never writes the file, so the test puts report.pdf into Downloads
        // as the finished download would.
        deviceFile(Environment.DIRECTORY_DOWNLOADS, "report.pdf", "report".getBytes());
        chat.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Only one file may remain and its name must be three pairs of digits joined by
        // underscores, followed by _report.pdf, so the original file was renamed rather than
        // copied.
        app.waitUntil(() -> downloads().list().length == 1 && downloads().list()[0].matches("\\d\\d_\\d\\d_\\d\\d_report\\.pdf"));
    }
}
