/*
 * Runs the login screen as a three-page flipper: page 0 takes a team URL, page 1 takes login and
 * password, and page 2 sends a password-reset email. Text watchers and focus and editor listeners
 * check input with the permission helper, show or hide inline errors, and enable or disable the
 * continue buttons. Connecting to a team and authenticating are handed to the injected presenter,
 * which reports back through view methods such as authSuccess, authFail, setCredentials and
 * showFlipperPage. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, reacts when the network is lost or restored. A normal launch tries to log in
 * automatically, while a launch from the logout intent clears the authorized flag and shows the
 * team or sign-in page.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivityLoginBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.injectors.scopes.LoginScope;
import com.alreto.aimprosoftchat.mvp.presenters.LoginPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.ResetPasswordExecutor;
import com.alreto.aimprosoftchat.mvp.views.MVPLoginView;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.AnimationUtil;
import com.alreto.aimprosoftchat.utils.IntentUtils;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.PermissionHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.view.dialog.DialogModel;
import com.alreto.aimprosoftchat.utils.view.dialog.DialogUtils;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

@LoginScope
public class LoginActivity extends BaseActivity implements MVPLoginView {
    private static final String LOG_TAG = "com.alreto.aimprosoftchat.activities.LoginActivity";

    /**
     * Boolean extra set only by createLogoutIntent and read by isAfterLogout; when it is true,
     * onCreate takes the logout branch instead of logging in automatically.
     */
    private static final String EXTRA_LOGOUT = "com.alreto.aimprosoftchat.extras.logout";

    @Inject
    NetworkProvider networkProvider;
    @Inject
    ImageProvider mImageProvider;
    @Inject
    LoginPresenter mPresenter;
    @Inject
    PermissionHelper mPermissionHelper;
    @Inject
    KeyboardUtils keyboardUtil;
    @Inject
    ResourceUtils resourceUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    PushNotificationsManager pushNotificationsManager;
    /**
     * Set by attemptStartChatActivity when authentication succeeds while the app is not in the
     * foreground; onResume clears it once and opens the chat screen.
     */
    private boolean isInterruptedBooting = false;
    private ActivityLoginBinding binding;
    /**
     * Created lazily by showProgressDialog(true) and set back to null on hide, so each show after
     * a hide uses a new fragment instance.
     */
    ProgressDialogFragment progressDialogFragment;
    private BroadcastReceiver connectionStateReceiver;
    /**
     * Filled in onCreate. It also works as a marker: handleActionNetworkRestored compares the
     * password error text with it to tell whether the error came from losing the network.
     */
    private String noNetworkMessage;
    /**
     * True only for the automatic login started in onCreate. It is cleared by a manual sign-in
     * click and by startChatActivity, and it is passed to the presenter's checkCanUseFingerprint.
     */
    private boolean autoLogin = false;
    AnimationUtil animationUtil;

    /**
     * The flags clear the existing task so this screen starts fresh, and the extra makes onCreate
     * log out instead of attempting auto-login.
     */
    public static Intent createLogoutIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_LOGOUT, true);
        return intent;
    }

    public void onBackArrowPressed() {
        keyboardUtil.hideKeyboard();
        onBackPressed();
    }

    /**
     * The input is trimmed first. An empty address and an invalid address each get their own
     * error. A valid address shows the progress dialog and starts the reset request, and both
     * callbacks hide the dialog again.
     */
    public void onRestoreEmail() {
        String email = binding.restore.restoreEmailInput.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            binding.restore.forgotInputLayout.setError(getString(R.string.email_is_empty));
        } else if (mPermissionHelper.isEmailValid(email)) {
            showProgressDialog(true);
            ResetPasswordExecutor executor = new ResetPasswordExecutor((AimChatApplication) getApplication());
            executor.setEmail(email);
            executor.execute(body -> {
                // The request finishes asynchronously, and onDestroy sets binding to null, so both
                // callbacks return early rather than touching views of a destroyed activity.
                if (binding == null) {
                    return;
                }
                // On success the page switches to a "request sent" state: the input field and
                // button are hidden, and the description shows the address in blue.
                binding.restore.restorePasswordTitle.setText(getString(R.string.prompt_request_sent));
                binding.restore.restorePasswordDescription.setText(getDescriptionWithBlueEmail(
                        getString(R.string.prompt_restore_password_sent, email), email));
                binding.restore.forgotInputLayout.setVisibility(View.GONE);
                binding.restore.restorePasswordButton.setVisibility(View.GONE);
                // Clearing the field fires onForgotEmailTextChanged with empty text, which does
                // nothing, so the button state is left unchanged.
                binding.restore.restoreEmailInput.setText("");
                showProgressDialog(false);
            }, e -> {
                if (binding == null) {
                    return;
                }
                binding.restore.restorePasswordDescription.setText(getText(R.string.prompt_forgot_pass_descr_if_error));
                binding.restore.restoreEmailInput.setText("");
                showProgressDialog(false);
            });
        } else {
            binding.restore.forgotInputLayout.setError(getString(R.string.error_invalid_email));
        }
    }

    /**
     * Runs only on non-empty text, so deleting all the text neither disables the button nor brings
     * back the error.
     */
    public void onForgotEmailTextChanged(CharSequence s) {
        if (!TextUtils.isEmpty(s.toString())) {
            binding.restore.forgotInputLayout.setErrorEnabled(false);
            binding.restore.restorePasswordButton.setEnabled(true);
        }
    }

    /**
     * Puts the restore page back into its input state, because an earlier successful request may
     * have left the field and button hidden and the title changed.
     */
    public void forgotPassOnClick() {
        showFlipperPage(2);
        binding.restore.restorePasswordTitle.setText(getString(R.string.prompt_restore_password_title));
        String companyName = getString(R.string.company_name);
        String description = resourceUtils.getString(R.string.prompt_restore_pass_description, companyName);
        binding.restore.restorePasswordDescription.setText(getDescriptionWithBoldCompanyName(description,
                companyName));
        binding.restore.forgotInputLayout.setVisibility(View.VISIBLE);
        binding.restore.restorePasswordButton.setVisibility(View.VISIBLE);
        keyboardUtil.showKeyboard(binding.restore.restoreEmailInput);
    }

    /**
     * Bolds the first occurrence of the company name in the description. For example, with "Sign
     * in to Foo now" and "Foo", indexOf gives 11 and the span covers 11 to 14. With
     * INCLUSIVE_EXCLUSIVE, text inserted at the span start becomes bold, but text appended at its
     * end does not.
     */
    private SpannableString getDescriptionWithBoldCompanyName(String description, String companyName) {
        SpannableString spannable = new SpannableString(description);
        int start = description.indexOf(companyName);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + companyName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Same span technique as the bold variant, but colours the first occurrence of the email
     * address.
     */
    private SpannableString getDescriptionWithBlueEmail(String description, String email) {
        SpannableString spannable = new SpannableString(description);
        int start = description.indexOf(email);
        spannable.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.blueBolt)), start, start + email.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Clears autoLogin so that the checkCanUseFingerprint call made after success receives false
     * for a login the user started.
     */
    public void onSignInClick() {
        autoLogin = false;
        signIn();
    }

    /**
     * Clears both inline errors before the presenter validates the input, so stale messages do not
     * stay on screen. It reads the raw, untrimmed text, and setCredentials also uses it.
     */
    private void signIn() {
        disableLoginError();
        disablePasswordError();

        String login = binding.signIn.loginInput.getText().toString();
        String password = binding.signIn.passwordInput.getText().toString();
        mPresenter.attemptLogin(this, login, password);
    }

    public void onFingerprintButtonClick() {
        mPresenter.startFingerprintAuthentication();
    }

    /**
     * On focus loss the checks run in order: empty login, then invalid login, then empty password.
     * The first two show an error, and all three disable sign-in. Only when all pass is the error
     * cleared and sign-in enabled. On focus gain, sign-in is enabled only for a valid login plus a
     * non-empty password. The login error is cleared only if the field is empty, and the password
     * error only if a password is present.
     */
    public void onLoginFocusChange(View v, boolean isFocused) {
        setLoginTextPlaceholder(isFocused);
        if (!isFocused) {
            if (TextUtils.isEmpty(binding.signIn.loginInput.getText())) {
                enableLoginError(getString(R.string.login_is_empty));
                disableSignIn();
            } else if (!mPermissionHelper.isLoginValid(binding.signIn.loginInput.getText().toString())) {
                enableLoginError(getString(R.string.login_invalid));
                disableSignIn();
            } else if (TextUtils.isEmpty(binding.signIn.passwordInput.getText())) {
                disableSignIn();
            } else {
                disableLoginError();
                enableSignIn();
            }
        } else {
            if (mPermissionHelper.isLoginValid(binding.signIn.loginInput.getText().toString())
                    && !TextUtils.isEmpty(binding.signIn.passwordInput.getText())) {
                enableSignIn();
            }
            if (TextUtils.isEmpty(binding.signIn.loginInput.getText())) {
                disableLoginError();
            }
            if (!TextUtils.isEmpty(binding.signIn.passwordInput.getText())) {
                disablePasswordError();
            }
            keyboardUtil.showKeyboard(v);
        }
    }

    /**
     * On focus, a hint that is non-empty and differs from the LDAP sign-in label is cleared. An
     * empty hint or that label is replaced with the username-or-email prompt. Losing focus always
     * clears the hint.
     */
    private void setLoginTextPlaceholder(boolean isFocused) {
        if (isFocused) {
            if (!StringUtils.isEmpty(binding.signIn.loginInput.getHint())
                    && !getString(R.string.action_sign_in_ldap).equals(binding.signIn.loginInput.getHint().toString())) {
                binding.signIn.loginInput.setHint("");
            } else {
                binding.signIn.loginInput.setHint(R.string.enter_username_or_email);
            }
        } else {
            binding.signIn.loginInput.setHint("");
        }
    }

    /**
     * The network check runs on both focus gain and loss and takes precedence. Offline, the
     * no-network error is shown and sign-in is disabled whatever the field contains. Online, only
     * losing focus with an empty password shows an error.
     */
    public void onPasswordFocusChange(View v, boolean isFocused) {
        setPasswordTextPlaceholder(isFocused);
        if (isFocused) {
            keyboardUtil.showKeyboard(v);
        }
        if (networkProvider.isNoConnection()) {
            enablePasswordError(noNetworkMessage);
            disableSignIn();
        } else {
            if (!isFocused && TextUtils.isEmpty(binding.signIn.passwordInput.getText())) {
                enablePasswordError(getString(R.string.pwd_is_empty));
                disableSignIn();
            }
        }
    }

    /**
     * Same hint toggle as setLoginTextPlaceholder, with the default password label as the
     * comparison value.
     */
    private void setPasswordTextPlaceholder(boolean hasFocus) {
        if (hasFocus) {
            if (!StringUtils.isEmpty(binding.signIn.passwordInput.getHint())
                    && !getString(R.string.prompt_password).equals(binding.signIn.passwordInput.getHint().toString())) {
                binding.signIn.passwordInput.setHint("");
            } else {
                binding.signIn.passwordInput.setHint(R.string.enter_your_password);
            }
        } else {
            binding.signIn.passwordInput.setHint("");
        }
    }

    /**
     * Called on every edit. The error is cleared when online or when the text is non-empty, so
     * offline with an empty field the no-network error stays.
     */
    public void onPasswordChanged(CharSequence s) {
        if (!networkProvider.isNoConnection()) {
            disablePasswordError();
        }
        if (!s.toString().isEmpty()) {
            binding.signIn.passwordInput.setHint("");
            disablePasswordError();
        }
        // An empty, focused field shows the prompt hint and disables sign-in. Otherwise sign-in is
        // enabled when the login is valid and the device is online.
        if (s.toString().isEmpty() && binding.signIn.passwordInput.isFocused()) {
            binding.signIn.passwordInput.setHint(R.string.enter_your_password);
            disableSignIn();
        } else if (binding.signIn.loginInput.getText() != null
                && mPermissionHelper.isLoginValid(binding.signIn.loginInput.getText().toString())
                && !networkProvider.isNoConnection()) {
            enableSignIn();
        }
    }

    /**
     * Checks the login with isLoginValid(..., true) as it is typed. For non-empty text the hint is
     * cleared and the error toggled.
     */
    public void onLoginChanged(CharSequence s) {
        if (!s.toString().isEmpty()) {
            binding.signIn.loginInput.setHint("");
            if (!mPermissionHelper.isLoginValid(s.toString(), true)) {
                enableLoginError(getString(R.string.login_invalid));
            } else {
                disableLoginError();
            }
        }
        // The second block decides the button. A valid, non-empty login enables sign-in only when
        // a password exists. Empty text falls into the else branch, which shows the invalid-login
        // error and restores the hint.
        if (!TextUtils.isEmpty(s.toString())
                && mPermissionHelper.isLoginValid(binding.signIn.loginInput.getText().toString(), true)) {
            if (TextUtils.isEmpty(binding.signIn.passwordInput.getText())) {
                disableSignIn();
            } else {
                disableLoginError();
                enableSignIn();
            }
        } else {
            enableLoginError(getString(R.string.login_invalid));
            binding.signIn.loginInput.setHint(R.string.enter_username_or_email);
            disableSignIn();
        }
    }

    /**
     * Only checks that both fields are non-empty, with no validation; the network-restored handler
     * uses it.
     */
    private boolean hasUserCredentials() {
        String login = binding.signIn.loginInput.getText().toString();
        String password = binding.signIn.passwordInput.getText().toString();
        return !TextUtils.isEmpty(login)
                && !TextUtils.isEmpty(password);
    }

    /**
     * Offline, the button is disabled and the inline error hidden whatever the text. Online, empty
     * text restores the hint and disables the button, a valid URL enables it, and an invalid one
     * shows the error, which also disables the button.
     */
    public void onTeamUrlChanged(CharSequence s) {
        if (!networkProvider.isNoConnection()) {
            if (!s.toString().isEmpty()) {
                binding.chooseTeam.teamUrl.setHint("");
            }
            if (s.toString().isEmpty()) {
                binding.chooseTeam.teamUrl.setHint(R.string.enter_aimchat_team_url);
                binding.chooseTeam.signInTeamContinueBtn.setEnabled(false);
                disableChooseTeamError();
            } else if (!s.toString().isEmpty() && mPermissionHelper.isTeamUrlValid(s.toString())) {
                binding.chooseTeam.signInTeamContinueBtn.setEnabled(true);
                disableChooseTeamError();
            } else {
                enableChooseTeamError();
            }
        } else {
            binding.chooseTeam.signInTeamContinueBtn.setEnabled(false);
            binding.chooseTeam.teamUrl.setHint("");
            disableChooseTeamError();
        }
    }

    private void disableChooseTeamError() {
        binding.chooseTeam.teamUrlInputLayout.setErrorEnabled(false);
        binding.chooseTeam.chooseTeamError.setVisibility(View.GONE);
    }

    private void disableLoginError() {
        binding.signIn.textInputLayoutLogin.setErrorEnabled(false);
        binding.signIn.singInLoginError.setVisibility(View.GONE);
    }

    private void disablePasswordError() {
        binding.signIn.textInputLayoutPassword.setErrorEnabled(false);
        binding.signIn.singInPasswordError.setVisibility(View.GONE);
    }

    /**
     * Shows the default invalid-team-URL message.
     */
    private void enableChooseTeamError() {
        enableChooseTeamError(getString(R.string.error_invalid_team_url));
    }

    /**
     * Puts the message in the separate error TextView and sets a single-space error on the input
     * layout, which puts it into its error state. When the layout has exactly two children, the
     * second one is hidden, and the continue button is disabled.
     */
    private void enableChooseTeamError(String error) {
        binding.chooseTeam.chooseTeamError.setText(error);
        binding.chooseTeam.chooseTeamError.setVisibility(View.VISIBLE);
        binding.chooseTeam.teamUrlInputLayout.setError(" ");
        if (binding.chooseTeam.teamUrlInputLayout.getChildCount() == 2) {
            binding.chooseTeam.teamUrlInputLayout.getChildAt(1).setVisibility(View.GONE);
        }
        binding.chooseTeam.signInTeamContinueBtn.setEnabled(false);
    }

    /**
     * Same pattern as enableChooseTeamError, applied to the login layout and its error text; it
     * also disables the sign-in button.
     */
    private void enableLoginError(String error) {
        binding.signIn.singInLoginError.setText(error);
        binding.signIn.singInLoginError.setVisibility(View.VISIBLE);
        binding.signIn.textInputLayoutLogin.setError(" ");
        if (binding.signIn.textInputLayoutLogin.getChildCount() == 2) {
            binding.signIn.textInputLayoutLogin.getChildAt(1).setVisibility(View.GONE);
        }
        binding.signIn.signInContinueBtn.setEnabled(false);
    }

    /**
     * Same pattern for the password layout. The network handlers reuse it to show the no-network
     * message.
     */
    private void enablePasswordError(String error) {
        binding.signIn.singInPasswordError.setText(error);
        binding.signIn.singInPasswordError.setVisibility(View.VISIBLE);
        binding.signIn.textInputLayoutPassword.setError(" ");
        if (binding.signIn.textInputLayoutPassword.getChildCount() == 2) {
            binding.signIn.textInputLayoutPassword.getChildAt(1).setVisibility(View.GONE);
        }
        binding.signIn.signInContinueBtn.setEnabled(false);
    }

    /**
     * Same hint toggle as the login field, compared against the default team-URL hint. The
     * keyboard is shown only on focus gain.
     */
    public void onTeamUrlFocusChanged(View v, boolean isFocused) {
        if (isFocused) {
            if (!StringUtils.isEmpty(binding.chooseTeam.teamUrl.getHint())
                    && !getString(R.string.team_url_hint).equals(binding.chooseTeam.teamUrl.getHint().toString())) {
                binding.chooseTeam.teamUrl.setHint("");
            } else {
                binding.chooseTeam.teamUrl.setHint(R.string.enter_aimchat_team_url);
            }
            keyboardUtil.showKeyboard(v);
        } else {
            binding.chooseTeam.teamUrl.setHint("");
        }
    }

    /**
     * IME_NULL is included so a hardware Enter key also counts as an action. Returning true
     * consumes the action. On the login field this keeps focus there after an empty or invalid
     * login; a valid login moves focus to the password field and returns false.
     */
    public boolean onLoginPasswordEditorAction(TextView textView, int id) {
        boolean isActionId = id == EditorInfo.IME_NULL
                || id == EditorInfo.IME_ACTION_NEXT
                || id == EditorInfo.IME_ACTION_DONE;
        if (textView == binding.signIn.loginInput
                && isActionId) {
            if (mPermissionHelper.isLoginEmpty(textView.getText().toString())) {
                setIncorrectLoginText(getString(R.string.login_is_empty));
                return true;
            } else if (!mPermissionHelper.isLoginValid(textView.getText().toString())) {
                setIncorrectLoginText(getString(R.string.login_invalid));
                return true;
            } else {
                binding.signIn.passwordInput.requestFocus();
                return false;
            }
        }
        // The password field's action goes straight to the presenter rather than through signIn,
        // but still clears both errors first.
        if (textView == binding.signIn.passwordInput
                && isActionId) {
            disableLoginError();
            disablePasswordError();
            String login = binding.signIn.loginInput.getText().toString();
            mPresenter.attemptLogin(this, login, binding.signIn.passwordInput.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Rejects a URL that ends with a dot, such as "myteam.", by showing the error and disabling
     * the button; any other text goes to attemptConnectTeam.
     */
    public void onContinueClick() {
        if (binding.chooseTeam.teamUrl.getText() != null
                && !binding.chooseTeam.teamUrl.getText().toString().endsWith(".")) {
            attemptConnectTeam();
        } else {
            enableChooseTeamError();
            binding.chooseTeam.signInTeamContinueBtn.setEnabled(false);
        }
    }

    void onPrivacyPolicyClick() {
        startActivity(IntentUtils.getBrowserIntent(NetworkProvider.PRIVACY_POLICY_URL));
    }

    /**
     * Connects only when the continue button is already enabled, meaning the text watcher accepted
     * the URL while online. It always returns false, so the IME's default action still runs.
     */
    public boolean onEditorTeamUrl(TextView textView, int id) {
        boolean isActionId = id == EditorInfo.IME_NULL
                || id == EditorInfo.IME_ACTION_NEXT
                || id == EditorInfo.IME_ACTION_DONE;
        if (textView == binding.chooseTeam.teamUrl
                && binding.chooseTeam.signInTeamContinueBtn.isEnabled()
                && isActionId) {
            attemptConnectTeam();
        }
        return false;
    }

    /**
     * The binding is inflated and set before the presenter is attached, because presenter
     * callbacks write to binding views. The receiver and all listeners are set up before any login
     * attempt starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mPresenter.onAttach(this);
        animationUtil = new AnimationUtil();
        // Hidden here; showProgress makes it visible later, and onBackPressed ignores Back while
        // it is visible.
        binding.splashAnimationScreen.splashAnimationScreen.setVisibility(View.GONE);
        initLocalMessageReceiver();
        mImageProvider.updateSmiles(null, this);
        mPresenter.checkFingerprintCredentials();
        noNetworkMessage = getString(R.string.no_network_message);
        setupClickListeners();
        setupFocusListeners();
        setupTextWatchers();
        setupEditorListeners();

        // A normal launch calls the no-argument attemptLogin for auto-login. After logout, the
        // presenter is told to log out, and the team page or the sign-in page opens depending on
        // whether a team URL is stored.
        if (!isAfterLogout()) {
            autoLogin = true;
            mPresenter.attemptLogin();
        } else {
            appBridge.setAutorized(false);
            mPresenter.onLogout();
            if (mPresenter.isTeamUrlExist()) {
                showFlipperPage(1);
            } else {
                showFlipperPage(0);
            }
            keyboardUtil.showKeyboard(binding.chooseTeam.teamUrl);
            // Registered only in the logout branch; it animates the logo and the card's top margin
            // whenever the keyboard appears or disappears.
            KeyboardVisibilityEvent.registerEventListener(this, isKeyboardVisible -> animateLogoAndContainer(isKeyboardVisible));
        }
    }

    private void setupClickListeners() {
        binding.chooseTeam.signInTeamContinueBtn.setOnClickListener(view -> onContinueClick());
        binding.chooseTeam.privacyPolicy.setOnClickListener(view -> onPrivacyPolicyClick());
        binding.arrowBack.setOnClickListener(view -> onBackArrowPressed());
        binding.restore.restorePasswordButton.setOnClickListener(view -> onRestoreEmail());
        binding.signIn.forgotPassword.setOnClickListener(view -> forgotPassOnClick());
        binding.signIn.signInContinueBtn.setOnClickListener(view -> onSignInClick());
        binding.signIn.btnFingerprintAuth.setOnClickListener(view -> onFingerprintButtonClick());
    }

    private void setupFocusListeners() {
        binding.chooseTeam.teamUrl.setOnFocusChangeListener(this::onTeamUrlFocusChanged);
        binding.signIn.loginInput.setOnFocusChangeListener(this::onLoginFocusChange);
        binding.signIn.passwordInput.setOnFocusChangeListener(this::onPasswordFocusChange);
    }

    /**
     * Each watcher forwards only onTextChanged, which receives the field's full current text; the
     * before and after callbacks are empty.
     */
    private void setupTextWatchers() {
        binding.restore.restoreEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onForgotEmailTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.signIn.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onPasswordChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.signIn.loginInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onLoginChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.chooseTeam.teamUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTeamUrlChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupEditorListeners() {
        binding.chooseTeam.teamUrl.setOnEditorActionListener((textView, actionId, keyEvent) ->
                onEditorTeamUrl(textView, actionId));
        binding.signIn.loginInput.setOnEditorActionListener((textView, actionId, keyEvent) ->
                onLoginPasswordEditorAction(textView, actionId));
        binding.signIn.passwordInput.setOnEditorActionListener((textView, actionId, keyEvent) ->
                onLoginPasswordEditorAction(textView, actionId));
    }

    /**
     * False when the intent is null or the extra is absent, so any launch other than
     * createLogoutIntent auto-logs in.
     */
    private boolean isAfterLogout() {
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_LOGOUT, false);
    }

    /**
     * Completes a login that succeeded while the app was in the background; the flag is cleared
     * first so the chat screen is opened only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isInterruptedBooting) {
            isInterruptedBooting = false;
            binding.splashAnimationScreen.splashAnimationScreen.setVisibility(View.GONE);
            startChatActivity();
        }
    }

    /**
     * commitAllowingStateLoss and dismissAllowingStateLoss let the dialog change even after the
     * state is saved, for example from a late network callback. The isAdded check stops the same
     * fragment from being added twice.
     */
    @Override
    public void showProgressDialog(boolean isShowDialog) {
        if (isShowDialog) {
            if (progressDialogFragment == null) {
                progressDialogFragment = ProgressDialogFragment.newInstance(false);
            }
            boolean isDialogOpened = progressDialogFragment.isAdded();
            if (!isDialogOpened) {
                getSupportFragmentManager().beginTransaction().add(progressDialogFragment, null).commitAllowingStateLoss();
            }
        } else {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismissAllowingStateLoss();
                progressDialogFragment = null;
            }
        }
    }

    @Override
    public void showLoadFromServerProgress() {
        binding.splashAnimationScreen.progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadFromServerProgress() {
        binding.splashAnimationScreen.progressBarLoadData.setVisibility(View.GONE);
    }

    /**
     * Setting the text fires the text watchers, which update errors and buttons, before signIn
     * runs; autoLogin is left as it is.
     */
    @Override
    public void setCredentials(String login, String password) {
        binding.signIn.loginInput.setText(login);
        binding.signIn.passwordInput.setText(password);
        signIn();
    }

    @Override
    public void showFingerprintButton() {
        binding.signIn.btnFingerprintAuth.setVisibility(View.VISIBLE);
    }

    /**
     * Either button leads to the chat screen; the positive one first stores the current
     * credentials for fingerprint login.
     */
    @Override
    public void showEnableFingerprintDialog() {
        DialogUtils.showAlertDialog(this,
                new DialogModel.Builder()
                        .setTitle(getString(R.string.fingerprint_dialog_title))
                        .setIcon(R.drawable.ic_fingerprint)
                        .setMessage(getString(R.string.fingerprint_dialog_text))
                        .setPositiveButtonText(getString(R.string.fingerprint_dialog_ok))
                        .setNegativeButtonText(getString(R.string.cancel_button_text))
                        .setOnPositiveButtonClickedAction(() -> setFingerprintAuthenticationData())
                        .setOnNegativeButtonClickedAction(() -> startChatActivity())
                        .build());
    }

    /**
     * The presenter supplies the CryptoObject; on success the prompt callback passes the result
     * back to the presenter.
     */
    @Override
    public void showFingerprintAuthDialog(final BiometricPrompt.CryptoObject cryptoObject) {
        createBiometricPrompt().authenticate(createPromptInfo(), cryptoObject);
    }

    @Override
    public void showSomethingWentWrongToast() {
        toastUtils.showShortToast(R.string.something_wrong_message);
    }

    @Override
    public void showConnectionTypeToast(final String connectionType) {
        toastUtils.showLongToast(getString(R.string.connected_to, connectionType));
    }

    /**
     * Reads the fields that still hold the credentials of the login that just succeeded.
     */
    private void setFingerprintAuthenticationData() {
        mPresenter.saveFingerprintCredentials(binding.signIn.loginInput.getEditableText().toString(),
                binding.signIn.passwordInput.getEditableText().toString()
        );
        startChatActivity();
    }

    /**
     * Both dimension values are passed every time; the animation helper picks between them based
     * on keyboard visibility.
     */
    private void animateLogoAndContainer(boolean isKeyboardShown) {
        int marginTopWithoutKeyboard = getResources().getDimensionPixelSize(R.dimen.login_container_without_keyboard_margin_top);
        int marginTopKeyboard = getResources().getDimensionPixelSize(R.dimen.login_container_keyboard_margin_top);
        animationUtil.animateTopMargin(isKeyboardShown, binding.containerCardView, marginTopWithoutKeyboard,
                marginTopKeyboard);
        animationUtil.logoAlphaAnimation(isKeyboardShown, binding.logoWithText);

    }

    /**
     * Does nothing offline and shows no message, because the no-network handler has already
     * disabled the button.
     */
    public void attemptConnectTeam() {
        if (!networkProvider.isNoConnection()) {
            keyboardUtil.hideKeyboard();
            mPresenter.attemptConnectChatTeam(binding.chooseTeam.teamUrl.getText().toString());
        }
    }

    /**
     * With a stored team URL it opens sign-in and focuses the password when a login is prefilled,
     * or the login field otherwise. Without one it opens the team page.
     */
    @Override
    public void populateAutoComplete(String login) {
        if (mPresenter.isTeamUrlExist()) {
            showFlipperPage(1);
            if (!StringUtils.isEmpty(login)) {
                binding.signIn.loginInput.setText(login);
                binding.signIn.passwordInput.requestFocus();
                keyboardUtil.showKeyboard(binding.signIn.passwordInput);
            } else {
                keyboardUtil.showKeyboard(binding.signIn.loginInput);
            }
        } else {
            showFlipperPage(0);
            binding.chooseTeam.teamUrl.requestFocus();
            keyboardUtil.showKeyboard(binding.chooseTeam.teamUrl);
        }
    }

    @Override
    public void setIncorrectPasswordText(int messageId) {
        setIncorrectPasswordText(getString(messageId));
    }

    /**
     * Offline, the given message is replaced by the no-network text and focus is not moved, so
     * network loss takes precedence over credential errors.
     */
    @Override
    public void setIncorrectPasswordText(String message) {
        if (networkProvider.isNoConnection()) {
            enablePasswordError(noNetworkMessage);
        } else {
            enablePasswordError(message);
            binding.signIn.passwordInput.requestFocus();
            keyboardUtil.showKeyboard(binding.signIn.passwordInput);
        }
    }

    @Override
    public void setIncorrectLoginText(String message) {
        enableLoginError(message);
        binding.signIn.loginInput.requestFocus();
        keyboardUtil.showKeyboard(binding.signIn.loginInput);
    }

    @Override
    public void setIncorrectTeamUrlText(String message) {
        enableChooseTeamError(message);
        keyboardUtil.showKeyboard(binding.chooseTeam.teamUrl);
    }

    /**
     * Hides the keyboard and shows the splash overlay with its animation. While the overlay is
     * visible, Back is ignored.
     */
    @Override
    public void showProgress() {
        keyboardUtil.hideKeyboard(binding.signIn.textInputLayoutPassword);
        binding.splashAnimationScreen.splashAnimationScreen.setVisibility(View.VISIBLE);
        binding.splashAnimationScreen.animationView.playAnimation();
    }

    /**
     * The back arrow is hidden only on page 0. Any page change also hides the splash overlay,
     * which shows the page again after a failed attempt.
     */
    @Override
    public void showFlipperPage(int index) {
        if (index == 0) {
            binding.arrowBack.setVisibility(View.GONE);
        } else {
            binding.arrowBack.setVisibility(View.VISIBLE);
        }
        binding.splashAnimationScreen.splashAnimationScreen.setVisibility(View.GONE);
        binding.loginFlipper.setDisplayedChild(index);
    }

    /**
     * Clears stale errors and shows the sign-in description with the company name in bold.
     */
    @Override
    public void redrawLoginPageAndChangeAuthType() {
        disableLoginError();
        disablePasswordError();
        binding.signIn.forgotPassword.setVisibility(View.VISIBLE);
        String companyName = getString(R.string.company_name);
        String description = resourceUtils.getString(R.string.prompt_sign_in_description, companyName);
        binding.signIn.signInDescription.setText(getDescriptionWithBoldCompanyName(description, companyName));
    }

    @Override
    public void disableSignIn() {
        binding.signIn.signInContinueBtn.setEnabled(false);
    }

    @Override
    public void enableSignIn() {
        binding.signIn.signInContinueBtn.setEnabled(true);
    }

    /**
     * When started for a result, it returns RESULT_OK to the caller; otherwise it moves on to the
     * chat screen.
     */
    @Override
    public void authSuccess() {
        appBridge.setAutorized(true);
        if (hasCallingActivity()) {
            navigateBack();
        } else {
            attemptStartChatActivity();
        }
    }

    /**
     * In the foreground, the presenter decides about fingerprint setup before chat opens. In the
     * background, the flag defers the work to onResume.
     */
    private void attemptStartChatActivity() {
        if (getIntent() != null) {
            if (appBridge.isInForeground()) {
                mPresenter.checkCanUseFingerprint(autoLogin);
            } else {
                isInterruptedBooting = true;
            }
        }
    }

    /**
     * The room is chosen in this order: the "selected_room" string extra, then the
     * "selected-room-id" long extra, then a "room-id" extra. If none is present, no room extra is
     * added. SINGLE_TOP plus finish leaves the chat screen in place of this one.
     */
    @Override
    public void startChatActivity() {
        autoLogin = false;
        long notificationRoomId = getIntent().getLongExtra("selected-room-id", -1L);
        if (notificationRoomId == -1L && getIntent().getExtras() != null &&
                getIntent().getExtras().get("room-id") != null) {
            // The "room-id" value must be a String of digits, for example "42" becomes 42L. Any
            // other type or text makes the cast or Long.parseLong throw.
            notificationRoomId = Long.parseLong((String) getIntent().getExtras().get("room-id"));
        }
        Intent intent = new Intent(this, ChatActivity.class);
        if (getIntent().getStringExtra("selected_room") != null) {
            intent.putExtra("selected_room", getIntent().getStringExtra("selected_room"));
        } else if (notificationRoomId != -1L) {
            intent.putExtra("selected-room-id", notificationRoomId);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void navigateBack() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back does nothing while the splash overlay is visible. Otherwise it steps from page 2 to 1
     * to 0, and only page 0 leaves the activity. A calling activity receives RESULT_CANCELED even
     * when Back only changes pages.
     */
    @Override
    public void onBackPressed() {
        if (binding.splashAnimationScreen.splashAnimationScreen.getVisibility() != View.VISIBLE) {
            if (hasCallingActivity()) {
                setResult(RESULT_CANCELED);
            }
            int currentIndex = binding.loginFlipper.getDisplayedChild();
            if (currentIndex == 2) {
                showFlipperPage(1);
            } else if (currentIndex == 1) {
                showFlipperPage(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The filter is built from every connection event, and only the network-restored and
     * no-network events are acted on. Each received action is also logged at error level.
     */
    private void initLocalMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        for (AimChatEvent chatEvent : AimChatEvent.getConnectionEvents()) {
            filter.addAction(chatEvent.getName());
        }

        connectionStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Log.e(LOG_TAG, "Intent" + action);
                AimChatEvent event = AimChatEvent.getEvent(action);
                switch (event) {
                    case ACTION_NETWORK_RESTORED:
                        handleActionNetworkRestored();
                        break;
                    case ACTION_NO_NETWORK:
                        handleActionNoNetwork();
                        break;
                    default:
                        Log.i(LOG_TAG, "Don't know how to process intent with action " + action);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionStateReceiver, filter);
    }

    /**
     * Maps raw failure text to user messages, and the first match wins. Text containing
     * "UnknownHost" means the server is unreachable. Any text containing "HTTP 5", such as "HTTP
     * 503", gets the banned message. Exactly "HTTP 400" gets the LDAP-credentials message.
     * Anything else is shown unchanged. The message must not be null.
     */
    @Override
    public void authFail(String message) {
        showFlipperPage(1);
        if (message.contains("UnknownHost")) {
            message = getString(R.string.server_not_responding);
        } else if (message.contains("HTTP 5")) {
            message = getString(R.string.error_user_has_been_banned);
        } else if (message.equals("HTTP 400")) {
            message = getString(R.string.error_incorrect_ldap_credentials);
        }
        setIncorrectPasswordText(message);
    }

    /**
     * binding is set to null after the receiver is unregistered, so pending reset callbacks see
     * null and return instead of touching views.
     */
    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionStateReceiver);
        binding = null;
        super.onDestroy();
    }

    private boolean hasCallingActivity() {
        return getCallingActivity() != null;
    }

    /**
     * The team button is re-enabled for any non-empty URL without checking it again. The password
     * error is cleared only when it is the no-network message, and sign-in comes back only if both
     * fields have text.
     */
    private void handleActionNetworkRestored() {
        binding.chooseTeam.signInTeamContinueBtn.setEnabled(!TextUtils.isEmpty(binding.chooseTeam.teamUrl.getText()));
        binding.chooseTeam.teamUrlInputLayout.setErrorEnabled(false);
        if (binding.signIn.singInPasswordError != null && binding.signIn.singInPasswordError.getText().toString().
                equals(noNetworkMessage)) {
            disablePasswordError();
            if (hasUserCredentials()) {
                enableSignIn();
            }
        }
    }

    /**
     * Marks both the team and sign-in pages as unusable until the network-restored event arrives.
     */
    private void handleActionNoNetwork() {
        binding.chooseTeam.teamUrlInputLayout.setError(noNetworkMessage);
        binding.chooseTeam.signInTeamContinueBtn.setEnabled(false);
        enablePasswordError(noNetworkMessage);
        disableSignIn();
    }

    /**
     * The main executor makes the success callback run on the UI thread. Only success is
     * overridden, so errors and failed attempts use the library's empty default handlers.
     */
    private BiometricPrompt createBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                mPresenter.getFingerprintCredentials(result);
            }

        };
        return new BiometricPrompt(this, executor, callback);
    }

    /**
     * Confirmation is not required, so a recognized fingerprint finishes at once. The negative
     * button text is needed because the prompt does not allow device-credential fallback.
     */
    private BiometricPrompt.PromptInfo createPromptInfo() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(resourceUtils.getString(R.string.action_sign_in))
                .setDescription(resourceUtils.getString(R.string.fingerprint_description))
                .setConfirmationRequired(false)
                .setNegativeButtonText(resourceUtils.getString(R.string.cancel_button_text))
                .build();
    }
}
