/*
 * Drives the sign-in flow against the stub server through AppDriver. Results are read from the
 * screens' visible texts, the login ViewFlipper's page and the stored preferences. The pages used
 * are 0 to choose the team, 1 for the user and password, and 2 for the password reset. Each test
 * gets a fresh driver from setUp and tearDown. The helpers at the end reach the password page,
 * fill and send the form, and read the page and the app's preferences repository.
 */
package com.alreto.aimprosoftchat.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.AppDriver;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.ShadowFingerprintSensor;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.LoginActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in screens against the stub server: the team, the password, the guest, the password reset, signing
 * out, the token's renewal, a session ended on the server and the fingerprint sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * One driver per test, started before each test and stopped after it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aWrongTeamShowsTheErrorAndTheRightOneLeadsToSignIn() {
        // the start: with no stored login, LaunchActivity opens the sign-in screen on its choose-team page
        Activity login = app.launch();
        assertTrue(login instanceof LoginActivity);
        assertEquals(0, page(login));
        app.chooseTeam(login, "acme");
        // A team URL the server does not know shows the error and leaves the screen on page 0.
        app.waitUntil(() -> AppDriver.visibleTexts(login).contains("No team with this URL was found"));
        assertEquals(0, page(login));

        app.chooseTeam(login, AppDriver.TEAM);
        app.waitUntil(() -> page(login) == 1);
        // Once the team is accepted, its URL is stored in the preferences provider.
        assertEquals(AppDriver.TEAM, preferences().getProvider().getTeamUrl());
    }

    @Test
    public void emptyFieldsCannotBeSentAndTheGuestLandsInHisOwnRoom() {
        Activity login = app.launch();
        // until text is typed, neither page's button sends anything
        assertFalse(login.findViewById(R.id.sign_in_team_continue_btn).isEnabled());
        // The password page's button is checked while that page is not shown yet and its fields
        // are still empty.
        assertFalse(login.findViewById(R.id.sign_in_continue_btn).isEnabled());

        // Passing the launched screen makes app.signIn continue from it; the guest is then shown
        // the welcome text of his own room.
        ChatActivity main = app.signIn(login, "dave", "dave123");
        app.waitUntil(() -> AppDriver.visibleTexts(main).contains("Hello Dave, welcome! Ask here if you need anything."));
    }

    @Test
    public void signingInWithTheEmailStoresTheTokenAndTheUserAndOpensTheMainScreen() {
        // Signing in with the email still stores the login name, the user id and a refresh token.
        Activity main = app.signIn("alice@demo.example", "alice123");

        assertTrue(main instanceof ChatActivity);
        assertEquals(1, preferences().getUserId());
        assertEquals("alice", preferences().getLogin());
        assertNotNull(preferences().getProvider().getRefreshToken());
    }

    @Test
    public void aWrongPasswordShowsTheError() {
        Activity login = signInPage();
        enter(login, "alice", "wrong");

        app.waitUntil(() -> AppDriver.visibleTexts(login).contains("Incorrect username or password"));
        assertEquals(1, page(login));
        // After the failure, no user id above zero is stored.
        assertTrue(preferences().getUserId() <= 0);
    }

    @Test
    public void aPasswordResetIsRequestedByEmail() {
        Activity login = signInPage();
        login.findViewById(R.id.forgot_password).performClick();
        assertEquals(2, page(login));
        ((TextView) login.findViewById(R.id.restore_email_input)).setText("alice@demo.example");
        login.findViewById(R.id.restore_password_button).performClick();

        app.waitUntil(() -> AppDriver.visibleTexts(login).contains("Request sent"));
        // The stub server records the email of each reset request, and the list's string form
        // shows exactly one request.
        assertEquals("[alice@demo.example]", app.server.passwordRestoreRequests().toString());
    }

    @Test
    public void signingOutReturnsToSignInAndClearsTheLogin() {
        ChatActivity main = app.signIn("alice", "alice123");

        Activity login = app.signOut(main);

        // Signing out lands on the password page, not the team page. The user id is cleared and
        // the refresh token becomes an empty string.
        assertEquals(1, page(login));
        assertTrue(preferences().getUserId() <= 0);
        assertEquals("", preferences().getProvider().getRefreshToken());
    }

    @Test
    public void anExpiredTokenIsRenewedWithTheRefreshToken() {
        ChatActivity main = app.signIn("alice", "alice123");
        // Only the access tokens are expired, so the refresh token the app holds is still
        // accepted.
        app.server.expireAccessTokens();

        // the sign-out's call is refused (401) until the app has a new token; only then does the app sign out
        assertTrue(app.signOut(main) instanceof LoginActivity);
    }

    @Test
    public void aSessionEndedOnTheServerReturnsToSignIn() {
        app.signIn("alice", "alice123");
        app.server.endSessions();

        // the next day the app's calls are refused (401), and so is its refresh token
        app.pressHome();
        // Launching again after going home leads to a new sign-in screen, which app.next()
        // returns; it settles on the password page.
        app.launch();
        Activity login = app.next();
        assertTrue(login instanceof LoginActivity);
        app.waitUntil(() -> page(login) == 1);
    }

    @Test
    public void fingerprintSignInIsEnabledUsedAndTurnedOffInTheChatSettings() {
        Activity login = signInPage();
        enter(login, "alice", "alice123");
        // A password sign-in is followed by the fingerprint offer. Accepting it and signing out
        // makes the fingerprint button visible on the next sign-in screen.
        app.waitUntil(() -> AppDriver.fingerprintOffer() != null);
        AppDriver.fingerprintOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity again = app.signOut(app.next());

        View fingerprintButton = again.findViewById(R.id.btn_fingerprint_auth);
        assertEquals(View.VISIBLE, fingerprintButton.getVisibility());
        fingerprintButton.performClick();
        // The click shows the biometric prompt; ShadowFingerprintSensor.touch() completes it, and
        // the main screen follows.
        app.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowFingerprintSensor.touch();
        ChatActivity main = app.next();

        // the user menu's second option, Chat settings
        main.findViewById(R.id.team_name).performClick();
        // Polls until the latest dialog is showing, then takes child 1 of its option list by
        // position; waitFor returns that child, which is clicked.
        app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.general_options_list)).getChildAt(1) : null)
                .performClick();
        SettingsActivity settings = app.next();
        CompoundButton fingerprint = settings.findViewById(R.id.fingerprint_authentication_switch);
        assertTrue(fingerprint.isChecked());
        fingerprint.setChecked(false);
        settings.findViewById(R.id.apply_settings_btn).performClick();
        app.waitUntil(settings::isFinishing);
        // Turning the switch off and applying clears the username stored for fingerprint sign-in.
        assertNull(preferences().getProvider().getFingerprintUsername());
    }

    /**
     * Launches and chooses the known team, then waits for page 1, the state most tests start from.
     */
    private Activity signInPage() {
        Activity login = app.launch();
        app.chooseTeam(login, AppDriver.TEAM);
        app.waitUntil(() -> page(login) == 1);
        return login;
    }

    /**
     * Both fields are filled before the click, because the button stays disabled while they are
     * empty.
     */
    private static void enter(Activity login, String user, String password) {
        ((TextView) login.findViewById(R.id.login_input)).setText(user);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.sign_in_continue_btn).performClick();
    }

    /**
     * The flipper's shown child index is the page number that the assertions compare.
     */
    private static int page(Activity login) {
        return ((ViewFlipper) login.findViewById(R.id.login_flipper)).getDisplayedChild();
    }

    /**
     * Reads the repository the app itself uses, from the Robolectric application's component, so
     * assertions see what the app stored.
     */
    private static PreferencesRepository preferences() {
        return ((AimChatApplication) RuntimeEnvironment.getApplication()).getAppComponent().getPreferencesRepository();
    }
}
