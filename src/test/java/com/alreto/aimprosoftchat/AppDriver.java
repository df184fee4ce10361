package com.alreto.aimprosoftchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alreto.aimprosoftchat.activities.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubChatServer;

/**
 * The app as its tests and the start command drive it: the stub chat server on a free loopback port, the
 * app pointed at it by its server setting, activities started the way Android starts them, and waiting
 * for the app's background work while the main looper runs.
 */
public final class AppDriver {

    public static final String TEAM = "demo";

    public final StubChatServer server;

    private AppDriver(StubChatServer server) {
        this.server = server;
    }

    /** Starts the stub server and points the app at it; call before the app builds its first URL. */
    public static AppDriver start() throws IOException {
        StubChatServer server = new StubChatServer(0, StubChatServer.DEFAULT_CLIENT_ID,
                StubChatServer.DEFAULT_CLIENT_SECRET).start();
        System.setProperty("aimchat.server", TEAM + "=http://localhost:" + server.getPort());
        System.setProperty("aimchat.oauth.clientId", StubChatServer.DEFAULT_CLIENT_ID);
        System.setProperty("aimchat.oauth.clientSecret", StubChatServer.DEFAULT_CLIENT_SECRET);
        return new AppDriver(server);
    }

    public void stop() {
        server.stop();
    }

    /** LaunchActivity started by the launcher, then the screen it hands on to. */
    public Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LaunchActivity.class.getName());
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        return next();
    }

    /** The choose-team page: enters the team and goes on; the page the app shows next is the caller's to check. */
    public void chooseTeam(Activity login, String team) {
        ((TextView) login.findViewById(R.id.team_url)).setText(team);
        login.findViewById(R.id.sign_in_team_continue_btn).performClick();
    }

    /** From the launcher through the choose-team and sign-in pages; returns the main screen. */
    public <T extends Activity> T signIn(String user, String password) {
        Activity login = launch();
        chooseTeam(login, TEAM);
        ViewFlipper pages = login.findViewById(R.id.login_flipper);
        waitUntil(() -> pages.getDisplayedChild() == 1);
        ((TextView) login.findViewById(R.id.login_input)).setText(user);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.sign_in_continue_btn).performClick();
        return next();
    }

    /** Builds and shows the activity the app started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next() {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, the app's background threads doing their part meanwhile. */
    public void waitUntil(BooleanSupplier condition) {
        waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    public <T> T waitFor(java.util.function.Supplier<T> value) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the user sees on the activity's screen, in layout order (an empty field shows its hint). */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.toString().trim().length() > 0) {
                texts.add(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
