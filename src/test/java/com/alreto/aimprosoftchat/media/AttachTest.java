/*
 * Drives the chat screen through MediaTest's helpers to attach a file from the picker, an image
 * from the in-app gallery or a picture from the camera, then checks the result on the stub
 * server's room 4 or on screen. Each file is first written to the shared storage with deviceFile.
 * The Gallery provider is registered under the media store's authority, so the app's image query
 * gets that file's path back. The camera test takes the output URI from the capture intent, writes
 * a picture under its name and replies RESULT_OK, as a camera app would.
 */
package com.alreto.aimprosoftchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** Attaching a picked file, a gallery image or a camera picture to a message in room General (4). */
public class AttachTest extends MediaTest {

    @Test
    public void aPickedFileIsUploadedAndShows() throws Exception {
        signIn();
        sendFile("plan.pdf", "%PDF-1.4 plan".getBytes());
        find(chat, "plan.pdf");
    }

    @Test
    public void aFileOverTheServersLimitGetsTheError() throws Exception {
        // The file is created empty and then stretched with setLength to 20 * 1024 * 1024 + 1 =
        // 20,971,521 bytes, one byte over 20 MiB, so no content has to be written.
        File big = deviceFile(null, "scan.pdf", new byte[0]);
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(20 * 1024 * 1024 + 1);
        }
        signIn();
        attach("scan.pdf");
        chat.findViewById(R.id.message_bar_send).performClick();
        // The dialog's texts must be exactly the two refusal strings and the OK button, in that
        // order.
        assertEquals(Arrays.asList(chat.getString(R.string.upload_files_not_allowed),
                chat.getString(R.string.uploaded_files_limit_exceeded), "OK"), texts(dialog().getWindow().getDecorView()));
        // Room 4's last message is still agenda.txt, as it was before sending, so the oversized
        // file never reached the server.
        assertEquals("agenda.txt", last(4).getFileName());
    }

    @Test
    public void aFileOfAGibibyteIsNotAttached() throws Exception {
        File huge = deviceFile(null, "backup.zip", new byte[0]);
        try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
            // 1024 * 1024 * 1024 = 1,073,741,824 still fits in an int, so the product does not
            // overflow before setLength widens it to long.
            file.setLength(1024 * 1024 * 1024);
        }
        signIn();
        ((CompoundButton) chat.findViewById(R.id.cb_attachment_mode)).setChecked(true);
        Activity picker = app.next();
        tap(picker, "backup.zip");
        // attach is not used here because it waits for the send button to become enabled, which
        // never happens for this file; the picker's result is handed to the chat directly instead.
        returnResult(chat, picker);
        find(chat, chat.getString(R.string.attachment_size_warning));
        assertFalse(chat.findViewById(R.id.message_bar_send).isEnabled());
    }

    /** The device's gallery: the media store's images, one picture. */
    public static class Gallery extends ContentProvider {
        private final File picture;

        Gallery(File picture) {
            this.picture = picture;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection and gets one row holding
            // one value, so a projection of any other length makes addRow throw; the uri,
            // selection and order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aGalleryImageIsUploadedAndShows() throws Exception {
        File beach = deviceFile(Environment.DIRECTORY_PICTURES, "beach.png", picture());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(beach));
        signIn();
        ((CompoundButton) chat.findViewById(R.id.cb_gallery_mode)).setChecked(true);
        RecyclerView gallery = chat.findViewById(R.id.rv_images_gallery);
        // Waits until the gallery lists exactly the one picture the provider returns.
        app.waitUntil(() -> gallery.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that getChildAt(0) has a view to click.
        gallery.measure(500, 500);
        gallery.layout(0, 0, 500, 500);
        gallery.getChildAt(0).performClick();
        chat.findViewById(R.id.message_bar_send).performClick();
        // The upload counts as done only once room 4's last message on the server names beach.png.
        app.waitUntil(() -> "beach.png".equals(last(4).getFileName()));
        find(chat, "beach.png");
    }

    @Test
    public void aCameraPictureIsUploaded() throws Exception {
        signIn();
        ((CompoundButton) chat.findViewById(R.id.cb_camera_mode)).setChecked(true);
        // Checking the camera box starts the capture screen for a result; the test takes that
        // request from the shadow rather than running a camera.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the picture where the app's file provider said
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        deviceFile(Environment.DIRECTORY_PICTURES, output.getLastPathSegment(), picture());
        // The reply carries no data intent, because the picture already lies where EXTRA_OUTPUT
        // pointed.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        app.waitUntil(() -> chat.findViewById(R.id.message_bar_send).isEnabled());
        chat.findViewById(R.id.message_bar_send).performClick();
        app.waitUntil(() -> output.getLastPathSegment().equals(last(4).getFileName()));
        // The app names the picture it asks for with the photo_ prefix.
        assertTrue(last(4).getFileName().startsWith("photo_"));
    }
}
