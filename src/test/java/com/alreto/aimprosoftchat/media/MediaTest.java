package com.alreto.aimprosoftchat.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.rooms.ScreenTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.ChatState;

/**
 * The media and file screens' tests: ScreenTest's app against the stub server and its finding and tapping, the
 * user having allowed the app storage and the camera.
 */
public abstract class MediaTest extends ScreenTest {

    @Before
    public void allowStorage() throws Exception {
        // as on a device, the shared folders (Pictures, Download...) lie in the shared storage's top folder
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Each test is a new process, but the file provider's static cache would keep the previous test's folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Alice signs in; the main screen shows room General. */
    protected void signIn() {
        chat = app.signIn("alice", "alice123");
        app.waitUntil(() -> "General".contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText()));
    }

    /** A file on the device's shared storage, in the folder (null: its top). */
    protected static File deviceFile(String folder, String name, byte[] content) throws IOException {
        File dir = folder == null ? Environment.getExternalStorageDirectory()
                : Environment.getExternalStoragePublicDirectory(folder);
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** A small red PNG picture. */
    protected static byte[] picture() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The room's last message on the server. */
    protected ChatState.Message last(long room) {
        List<ChatState.Message> messages = app.server.messages(room);
        return messages.get(messages.size() - 1);
    }

    /** The chat's message row that shows the text. */
    protected View row(String text) {
        View view = app.waitFor(() -> find(chat.findViewById(R.id.chatlist), text));
        while (view.getId() != R.id.message_root_layout) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The dialog shown, once there is one. */
    protected Dialog dialog() {
        return app.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() ? shown : null;
        });
    }

    /** Taps the dialog's button (or other text) that shows the text. */
    protected void tapDialog(String text) {
        click(find(dialog().getWindow().getDecorView(), text));
    }

    /** Picks the file in the file picker that the message bar's file button opens. */
    protected void attach(String name) {
        ((CompoundButton) chat.findViewById(R.id.cb_attachment_mode)).setChecked(true);
        Activity picker = app.next();
        tap(picker, name);
        back(picker);
        app.waitUntil(() -> chat.findViewById(R.id.message_bar_send).isEnabled());
    }

    /** Puts the file on the device, attaches it from the file picker and sends it to room General (4). */
    protected void sendFile(String name, byte[] content) throws IOException {
        deviceFile(null, name, content);
        attach(name);
        send("");
        app.waitUntil(() -> name.equals(last(4).getFileName()));
    }

    /** Sends the message bar's text or attachment. */
    protected void send(String text) {
        ((TextView) chat.findViewById(R.id.message_bar_input)).setText(text);
        chat.findViewById(R.id.message_bar_send).performClick();
    }

    /** Chooses the item in the screen's toolbar menu, once the toolbar shows. */
    protected void menu(Activity screen, int item) {
        Toolbar toolbar = first(screen.getWindow().getDecorView(), Toolbar.class);
        app.waitUntil(toolbar::isShown);
        screen.onOptionsItemSelected(toolbar.getMenu().findItem(item));
    }

    /** Runs the service the app started last, as Android would. */
    protected void runStartedService() {
        Intent started = app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        try {
            Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class),
                    started).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the notifications shown, once one shows the text. */
    protected Notification notification(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return app.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> text.equals(String.valueOf(n.extras.get(Notification.EXTRA_TEXT)))).findFirst().orElse(null));
    }

    /** Taps the preview picture of the chat's message that shows the text. */
    protected void tapPreview(String text) {
        preview(text).performClick();
    }

    protected void longTapPreview(String text) {
        preview(text).performLongClick();
    }

    private View preview(String text) {
        return app.waitFor(() -> {
            View preview = row(text).findViewById(R.id.preview);
            return preview != null && preview.isShown() ? preview : null;
        });
    }
}
