/*
 * Shows a code snippet from a chat message with syntax highlighting, plus its file name, size,
 * icon and menu actions. onCreate resolves the message id from saved state or the launch intent,
 * attaches SnippetPresenter and asks it to load the room, user and message. From there the
 * presenter drives the screen through the MVPSnippetView callbacks: snippet or error, progress
 * dialog and menu items. Long snippets are cut before display. Menu items are cached in
 * onCreateOptionsMenu, and the pin, star and share callbacks dereference them, so they expect the
 * menu to exist.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.ActivitySnippetDetailsBinding;
import com.alreto.aimprosoftchat.fragments.dialogs.ProgressDialogFragment;
import com.alreto.aimprosoftchat.injectors.scopes.SnippetScope;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.SnippetPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPSnippetView;
import com.alreto.aimprosoftchat.utils.ClipboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import io.github.kbiakov.codeview.adapters.Format;
import io.github.kbiakov.codeview.adapters.Options;
import io.github.kbiakov.codeview.highlight.ColorTheme;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@SnippetScope
public class ViewSnippetActivity extends BaseUserActivity implements MVPSnippetView {
    /**
     * Key for both the launch extra and saved state, so getMessageId reads either bundle the same
     * way.
     */
    public static final String HISTORY_VIEW_ID = "HISTORY_VIEW_ID";
    public static final String PROGRESS_FRAGMENT_TAG = "TAG";

    private ProgressDialogFragment progressDialogFragment;
    private ActivitySnippetDetailsBinding binding;

    private MenuItem shareView;
    private MenuItem pinView;
    private MenuItem starView;

    @Inject
    SnippetPresenter snippetPresenter;

    @Inject
    ResourceUtils resourceUtils;

    @Inject
    ToastUtils toastUtils;

    protected long messageId;

    /**
     * A null message gives an intent with no id, which the screen reads as -1.
     */
    public static Intent createStartIntent(final Context context, final MessageEntity historyView) {
        Intent intent = new Intent(context, ViewSnippetActivity.class);
        if (historyView != null) {
            intent.putExtra(HISTORY_VIEW_ID, historyView.getId());
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySnippetDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After a recreation, saved state takes priority over the launch extras, since
        // onSaveInstanceState writes the same key.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        messageId = getMessageId(bundle);
        // init runs before initToolbar and the connection calls because it attaches the view that
        // the presenter calls back into.
        init();
        initToolbar();
        setupClickListeners();
        snippetPresenter.setCurrentConnectionState();
        snippetPresenter.addInternetConnectionListener();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is left empty, and the text goes into the subheader title view
            // instead.
            getSupportActionBar().setTitle("");
        }
        binding.subheader.toolbarTitleView.setText(getTitleString());
        snippetPresenter.configureSubTitle();
    }

    protected void init() {
        // Created up front so showProgressDialog finds an instance. It is recreated there after
        // hideProgressDialog drops it.
        progressDialogFragment = ProgressDialogFragment.newInstance(true);
        snippetPresenter.attachView(this);
        snippetPresenter.initCurrentRoom();
        snippetPresenter.initCurrentUser();
        snippetPresenter.initCurrentMessage(messageId);
    }

    @Override
    public void showSnippet(final String snippetText, final String fileLanguage) {
        // The text is cut first. The code view then gets the language, compact format and Monokai
        // theme, and the content container replaces the error one.
        final String shortSnippetText = getShortSnippetText(snippetText);
        Options options = Options.Default.get(this);
        options.setLanguage(fileLanguage);
        options.setCode(shortSnippetText);
        options.setFormat(Format.Default.getCompact());
        options.setTheme(ColorTheme.MONOKAI);
        binding.snippetDetails.setOptions(options);
        binding.snippetDetailsContainer.setVisibility(View.VISIBLE);
        binding.snippetErrorContainer.setVisibility(View.GONE);
    }

    // Cuts the snippet to its first 50 lines or 6500 characters.
    private String getShortSnippetText(final String snippetText) {
        int maxPossibleTextLength = 6500;
        int maxRowCount = 50;

        // Starts as the full length and stays there when neither limit is passed, e.g. 30 lines of
        // 100 chars come back whole.
        int textLengthBound = snippetText.length();
        int lastLineEnd = 0;
        int rowsCount = 0;
        int cutBound = 0;
        final Pattern linesPattern = Pattern.compile(Pattern.quote("\n"), Pattern.CASE_INSENSITIVE);
        final Matcher matcher = linesPattern.matcher(snippetText);
        // Counts newline characters, not lines. cutBound ends up just past the 50th newline, and
        // lastLineEnd just past the last one.
        while (matcher.find()) {
            rowsCount++;
            if (rowsCount == maxRowCount) {
                cutBound = matcher.end();
            }
            lastLineEnd = matcher.end();
        }
        String shortSnippetText;
        // No newline at all means one long line, cut to 6500 chars. An empty string skips this
        // branch and comes back empty through substring(0, 0).
        if (lastLineEnd == 0 && snippetText.length() > 0) {
            shortSnippetText = snippetText.substring(0, Math.min(snippetText.length(), maxPossibleTextLength));
        } else {
            // With newlines, the character cap applies only when there are at most 50 of them.
            // More than 50 cuts after the 50th, even when the text is also over 6500 chars.
            // Example: 120 lines of 10 chars plus a newline (1320 chars) give cutBound 550, so the
            // first 50 lines are kept. 20 lines in 9000 chars are cut at 6500.
            if (textLengthBound > maxPossibleTextLength || rowsCount > maxRowCount) {
                if (textLengthBound > maxPossibleTextLength && rowsCount <= maxRowCount) {
                    textLengthBound = maxPossibleTextLength;
                } else {
                    textLengthBound = cutBound;
                }
            }
            shortSnippetText = snippetText.substring(0, textLengthBound);
        }
        return shortSnippetText;
    }

    @Override
    public void showSnippetName(final String title) {
        binding.fileSnippetName.setText(title);
    }

    @Override
    public void showSnippetSize(final String size) {
        binding.fileSnippetSizeInfo.setText(size);
    }

    @Override
    public void showSnippetFileIcon(final int iconId) {
        binding.fileSnippetIcon.setImageResource(iconId);
    }

    @Override
    public void showProgressDialog() {
        // hideProgressDialog sets the field to null, so the next show builds a new fragment.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance(true);
        }
        // Already added; adding it again under the same tag would give a duplicate.
        if (progressDialogFragment.isAdded()) {
            return;
        }
        // Any fragment still registered under the tag is removed first. commitNow then adds this
        // one at once, so isAdded is true straight after.
        if (!progressDialogFragment.isVisible()) {
            removeOldFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(progressDialogFragment, PROGRESS_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    private void removeOldFragment() {
        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag(PROGRESS_FRAGMENT_TAG);
        if (oldFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(oldFragment).commit();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only once the fragment is added. An instance that was never added is kept for
        // the next show.
        if (progressDialogFragment != null) {
            if (progressDialogFragment.isAdded()) {
                progressDialogFragment.dismissAllowingStateLoss();
                progressDialogFragment = null;
            }
        }
    }

    @Override
    public void showError() {
        binding.snippetDetailsContainer.setVisibility(View.GONE);
        binding.snippetErrorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public void downloadFile(final MessageEntity historyView) {
        startActivityForResult(BaseDownloadActivity.createStartIntent(this, FileDownloadActivity.class, historyView), 3);
    }

    @Override
    public void copyToClipboard(final String text) {
        ClipboardUtils.copyToClipboard(this, text);
        toastUtils.showShortToast(resourceUtils.getString(R.string.copied_to_clipboard));
    }

    @Override
    public void pinViewIsVisible(final boolean isVisible) {
        pinView.setVisible(isVisible);
    }

    @Override
    public void pinViewSetTitle(final String title) {
        pinView.setTitle(title);
    }

    @Override
    public void starViewIsVisible(final boolean isVisible) {
        starView.setVisible(isVisible);
    }

    @Override
    public void starViewSetTitle(final String title) {
        starView.setTitle(title);
    }

    @Override
    public void shareViewIsVisible(final boolean isVisible) {
        shareView.setVisible(isVisible);
    }

    @Override
    public void startShareActivity(final MessageEntity currentMessage) {
        startActivityForResult(ShareMessagesActivity.getStartActivityIntent(this, currentMessage), 1);

    }

    private void setupClickListeners() {
        // The download button goes through the same presenter path as the menu's download action.
        binding.retryLoadSnippet.setOnClickListener(view -> snippetPresenter.loadSnippet());
        binding.downloadButton.setOnClickListener(view -> snippetPresenter.onOptionsItemSelected(R.id.action_download));
    }

    private void initMenuItem(final Menu menu) {
        shareView = menu.findItem(R.id.action_share);
        pinView = menu.findItem(R.id.action_pin);
        starView = menu.findItem(R.id.action_star);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Lets the presenter set item visibility and titles through the item callbacks each time
        // the menu is about to show.
        snippetPresenter.prepareMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.snippet_detail_menu, menu);
        // Items are cached before the presenter subscribes to repository changes, so the item
        // setters have targets.
        initMenuItem(menu);
        snippetPresenter.subscribeToRepositoriesChanges();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every item, the home button included, goes to the presenter, and returning true keeps
        // the base class from handling it.
        snippetPresenter.onOptionsItemSelected(item.getItemId());
        return true;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(HISTORY_VIEW_ID, messageId);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the binding is dropped, so no later callback reaches a
        // null binding.
        snippetPresenter.detachView();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return snippetPresenter;
    }

    /**
     * Back just finishes the activity, and close() from the presenter ends up here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    protected String getTitleString() {
        return getString(R.string.snippet_title);
    }

    protected long getMessageId(@Nullable final Bundle bundle) {
        // -1 marks a missing id, both for a null bundle and for one without the key.
        long historyView = -1;
        if (bundle != null) {
            historyView = bundle.getLong(HISTORY_VIEW_ID, -1);
        }
        return historyView;
    }

    @Override
    public TextView getToolbarTitleView() {
        return binding.subheader.toolbarTitleView;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return binding.subheader.subheaderView;
    }

    @Override
    protected ProgressBar getSubheaderProgressView() {
        return binding.subheader.subheaderProgressView;
    }

    @Override
    protected TextView getSubheaderTitleView() {
        return binding.subheader.subheaderTitleView;
    }

    @Override
    protected TextView getRoomNameView() {
        return binding.subheader.roomName;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        // This subheader has no status icon, so null is returned.
        return null;
    }
}
