package com.alreto.aimprosoftchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alreto.aimprosoftchat.activities.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    private final List<ActivityController<?>> screens = new ArrayList<>();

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
        // Nothing leaves this machine: what the libraries send to outside hosts (Firebase's installation and
        // report services) goes through the stub server as a proxy, which refuses it
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        startProviders();
        return new AppDriver(server);
    }

    /** Android creates the manifest's content providers (the process lifecycle watcher among them) as the process starts. */
    private static void startProviders() throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** LaunchActivity started by the launcher, then the screen it hands on to. */
    public Activity launch() {
        show(launcherIntent());
        return next();
    }

    /** The intent the launcher starts the app with (FCM's notification taps add their data as extras). */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LaunchActivity.class.getName());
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
        // A device with a fingerprint is offered fingerprint sign-in for next time after the first sign-in: declined here
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || fingerprintOffer() != null);
        if (fingerprintOffer() != null) {
            fingerprintOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        return next();
    }

    /** The offer to sign in with the fingerprint next time, while it is shown. */
    public static AlertDialog fingerprintOffer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Builds and shows the activity the app started last, with the intent it was started with. */
    public <T extends Activity> T next() {
        return show(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    /** Builds and shows the activity an intent names, its task on top of the device's. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T show(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent);
            screens.add(screen);
            topTask(intent.getComponent());
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user presses Home: the app's screens stop and the home screen's task comes on top. */
    public void pressHome() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop();
            }
        }
        topTask(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The task on top of the device's task list, as ActivityManager reports it. */
    private static void topTask(ComponentName activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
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
