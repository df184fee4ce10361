package com.alreto.aimprosoftchat.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubChatServer;

/**
 * The room and people screens' tests: the app against the stub server, and finding and tapping what the
 * user sees. Each user's password is the name and "123".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public abstract class ScreenTest {

    protected AppDriver app;
    protected ChatActivity chat;

    @Before
    public void startApp() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stopApp() {
        app.stop();
    }

    protected void signIn(String user) {
        chat = app.signIn(user, user + "123");
    }

    /** Opens the room from the left drawer. */
    protected void openRoom(String room) {
        openDrawer(GravityCompat.START);
        click(app.waitFor(() -> find(chat.findViewById(R.id.sidebar), room)));
        app.waitUntil(() -> room.contentEquals(((TextView) chat.findViewById(R.id.toolbar_title)).getText())
                || room.contentEquals(((TextView) chat.findViewById(R.id.direct_name)).getText()));
    }

    /** The members of Random (bob and alice), from the right drawer. */
    protected RoomMembersActivity randomMembers() {
        openRoom("Random");
        openDrawer(GravityCompat.END);
        tap(chat, chat.getString(R.string.right_drawer_room_members, 2));
        RoomMembersActivity members = app.next();
        app.waitUntil(() -> shows(members, "alice"));
        return members;
    }

    /** Opens the main screen's drawer on the given side (GravityCompat.START or END). */
    protected void openDrawer(int gravity) {
        DrawerLayout drawer = chat.findViewById(R.id.drawer_layout);
        drawer.openDrawer(gravity, false);
        app.waitUntil(() -> drawer.isDrawerOpen(gravity));
    }

    /** The shown text view with exactly this text, once the screen shows one. */
    protected TextView find(Activity screen, String text) {
        return app.waitFor(() -> find(screen.getWindow().getDecorView(), text));
    }

    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the nearest view around it that handles taps. */
    protected void tap(Activity screen, String text) {
        click(find(screen, text));
    }

    protected static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the option of the user menu at the top of the left drawer; returns the screen it opens. */
    protected <T extends Activity> T userMenu(int option) {
        chat.findViewById(R.id.team_name).performClick();
        click(app.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(option))));
        return app.next();
    }

    /** Once the screen finishes, the screens below it come back (each given the result it asked for). */
    protected void back(Activity finished) {
        app.waitUntil(finished::isFinishing);
        app.back(finished);
    }

    protected static boolean shows(Activity screen, String text) {
        return AppDriver.visibleTexts(screen).contains(text);
    }

    /** The texts shown inside the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Opens the toolbar's search and types the text into it. */
    protected static void search(Activity screen, String text) {
        shadowOf(screen).clickMenuItem(R.id.action_search);
        first(screen.findViewById(R.id.searchView), EditText.class).setText(text);
    }

    /** The first view of the type inside the view, in layout order. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the stub server answers the user on GET /api/path. */
    protected String serverGet(String user, String path) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String base = "http://localhost:" + app.server.getPort();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", user)
                .add("password", user + "123").add("client_id", StubChatServer.DEFAULT_CLIENT_ID)
                .add("client_secret", StubChatServer.DEFAULT_CLIENT_SECRET).build();
        String token = new JsonParser().parse(http.newCall(new Request.Builder().url(base + "/oauth/token").post(form)
                .build()).execute().body().string()).getAsJsonObject().get("access_token").getAsString();
        return http.newCall(new Request.Builder().url(base + "/api/" + path).header("Authorization", "Bearer " + token)
                .build()).execute().body().string();
    }

    /** The screen the system makes anew, as on a rotation: the state it saved goes to the new screen, returned. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T screen) {
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(shown -> shown.getClass() == screen.getClass() && shown != screen).findFirst().get();
    }
}
