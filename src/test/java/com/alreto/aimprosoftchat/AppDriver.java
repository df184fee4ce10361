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

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alreto.aimprosoftchat.activities.LaunchActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "localhost");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        // Each test is a new process for the app, but Robolectric keeps the classes' static state: Firebase's
        // default app and Glide (with its loaders' token) would stay bound to the previous test's application
        FirebaseApp.clearInstancesForTest();
        Glide.tearDown();
        startProviders();
        return new AppDriver(server);
    }

    /** Android creates the manifest's content providers (the process lifecycle watcher among them) as the process starts. */
    private static void startProviders() throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    /** Another user's own app: signs the user in (password "user123") and POSTs JSON to the REST API. */
    public void post(String user, String path, String json) throws IOException {
        String base = "http://localhost:" + server.getPort() + "/";
        OkHttpClient http = new OkHttpClient();
        Request signIn = new Request.Builder().url(base + "oauth/token").post(new FormBody.Builder()
                .add("grant_type", "password").add("username", user).add("password", user + "123")
                .add("client_id", StubChatServer.DEFAULT_CLIENT_ID)
                .add("client_secret", StubChatServer.DEFAULT_CLIENT_SECRET).build()).build();
        String token;
        try (Response response = http.newCall(signIn).execute()) {
            token = new JsonParser().parse(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        Request call = new Request.Builder().url(base + "api/" + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = http.newCall(call).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(path + ": " + response.code());
            }
        }
    }

    /** The app's screens close, as when its process ends, and the stub server stops. */
    public void stop() {
        leaveScreens(true);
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
        return signIn(launch(), user, password);
    }

    /** Through the sign-in screen's pages; returns the screen the app shows next (none when it returns a result). */
    public <T extends Activity> T signIn(Activity login, String user, String password) {
        chooseTeam(login, TEAM);
        ViewFlipper pages = login.findViewById(R.id.login_flipper);
        waitUntil(() -> pages.getDisplayedChild() == 1);
        ((TextView) login.findViewById(R.id.login_input)).setText(user);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.sign_in_continue_btn).performClick();
        // A device with a fingerprint is offered fingerprint sign-in for next time after the first sign-in: declined here
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || fingerprintOffer() != null || login.isFinishing());
        if (fingerprintOffer() != null) {
            fingerprintOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        // a sign-in another screen asked for ends with its result to that screen
        if (login.getCallingActivity() != null) {
            waitUntil(login::isFinishing);
            return null;
        }
        return next();
    }

    /** The user menu at the top of the main screen's left drawer, and its "Sign out"; returns the screen then shown. */
    public <T extends Activity> T signOut(Activity main) {
        main.findViewById(R.id.team_name).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.sign_out_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_out_button).performClick();
        return next();
    }

    /** The offer to sign in with the fingerprint next time, while it is shown. */
    public static AlertDialog fingerprintOffer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Builds and shows the activity the app started last, with the intent it was started with. */
    public <T extends Activity> T next() {
        return show(waitFor(AppDriver::nextStartedScreen));
    }

    /** The next activity of the app's started; the system's screens (the permission prompt) stay unanswered. */
    private static Intent nextStartedScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** Builds and shows the activity an intent names, its task on top of the device's. */
    public <T extends Activity> T show(Intent intent) {
        return show(intent, null);
    }

    /** The activity the app started last, started by the caller for a result. */
    public <T extends Activity> T nextFor(Activity caller) {
        return show(waitFor(AppDriver::nextStartedScreen), caller);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T show(Intent intent, Activity caller) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // the screen below pauses, the new one comes up, then the one below stops
            List<ActivityController<?>> below = new ArrayList<>();
            for (ActivityController<?> shown : screens) {
                if (((LifecycleOwner) shown.get()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    below.add(shown.pause());
                }
            }
            ActivityController<T> screen = Robolectric.buildActivity(type, intent);
            if (caller != null) {
                shadowOf(screen.get()).setCallingActivity(caller.getComponentName());
            }
            topTask(intent.getComponent());
            if (!(screen.get() instanceof LifecycleOwner)) {
                // a UI-less trampoline (a plain activity) hands on and closes at once
                return screen.setup().pause().stop().destroy().get();
            }
            screens.add(screen);
            screen.setup();
            below.forEach(ActivityController::stop);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen has finished: the screen below it comes back, getting first the result it asked the finished one for
     * (a screen that finishes on it goes the same way), and the finished screen is destroyed.
     */
    public void back(Activity finished) {
        ActivityController<?> done = null;
        ActivityController<?> below = null;
        for (ActivityController<?> screen : screens) {
            if (screen.get() == finished) {
                done = screen;
            } else if (done == null && !screen.get().isFinishing()) {
                below = screen;
            }
        }
        Lifecycle.State state = ((LifecycleOwner) finished).getLifecycle().getCurrentState();
        if (state == Lifecycle.State.RESUMED) {
            done.pause();
        }
        topTask(below.get().getComponentName());
        below.restart();
        ShadowActivity caller = shadowOf(below.get());
        for (ShadowActivity.IntentForResult started; (started = caller.getNextStartedActivityForResult()) != null; ) {
            if (finished.getComponentName().equals(started.intent.getComponent())) {
                caller.receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                break;
            }
        }
        if (below.get().isFinishing()) {
            back(below.get());
        } else {
            below.resume();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            done.stop();
        }
        done.destroy();
    }

    /** The user presses Home: the app's screens stop and the home screen's task comes on top. */
    public void pressHome() {
        leaveScreens(false);
        topTask(new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
    }

    /**
     * Stops (or destroys) the screens still showing; the process lifecycle, which Robolectric keeps from test to
     * test, notes the app's leaving after its delay.
     */
    private void leaveScreens(boolean destroy) {
        for (ActivityController<?> screen : screens) {
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state == Lifecycle.State.RESUMED) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
            if (destroy && state.isAtLeast(Lifecycle.State.CREATED)) {
                screen.destroy();
            }
        }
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
        // a word laid out 0 high (that of a gone button) does not show
        if (!view.isShown() || view.isLaidOut() && !view.isLayoutRequested() && view.getHeight() == 0) {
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
