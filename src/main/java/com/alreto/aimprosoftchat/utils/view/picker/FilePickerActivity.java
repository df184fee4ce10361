/*
 * A full-screen file browser that starts at the external storage root and returns the absolute
 * path of the file the user taps. Tapping a folder makes it the current path and asks the
 * presenter to load it. The presenter answers through showListFiles, which fills the adapter. The
 * current path survives recreation through the saved-state bundle, and the filter and title come
 * from the intent built by createStartIntent.
 */
package com.alreto.aimprosoftchat.utils.view.picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BaseConnectionStatusActivity;
import com.alreto.aimprosoftchat.databinding.ActivityChatFilePickerBinding;
import com.alreto.aimprosoftchat.injectors.scopes.FilePickerScope;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.filter.CompositeFilter;
import com.alreto.aimprosoftchat.utils.view.picker.viewmodel.FileViewModel;
import com.alreto.aimprosoftchat.views.CustomVerticalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

@FilePickerScope
public class FilePickerActivity extends BaseConnectionStatusActivity implements FilePickerMvpView,
        FilePickerListAdapter.OnFileItemClickListener {

    /**
     * Intent and state keys; only EXTRA_SELECTED_FILE_PATH is public, because callers read it from
     * the result intent.
     */
    private static final String EXTRA_TITLE = "com.alreto.aimprosoftchat.extras.FILE_PICKER_TITLE";
    private static final String EXTRA_FILTER = "com.alreto.aimprosoftchat.extras.EXTRA_FILTER";
    public static final String EXTRA_SELECTED_FILE_PATH = "com.alreto.aimprosoftchat.extras.SELECTED_FILE_PATH";
    private static final String STATE_CURRENT_PATH = "com.alreto.aimprosoftchat.state.CURRENT_PATH";

    @Inject
    FilePickerPresenter presenter;

    @Inject
    ResourceUtils resUtils;

    /**
     * Read when the activity object is created; it is both the first folder shown and the fallback
     * when no saved path exists.
     */
    private final String startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String currentPath = startPath;

    private ActivityChatFilePickerBinding binding;
    private FilePickerListAdapter adapter;

    /**
     * The filter travels as a Serializable extra and is cast back to CompositeFilter in getFilter.
     */
    public static Intent createStartIntent(final Context context, String title, CompositeFilter filter) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FILTER, filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initToolbar, which reaches the title view through it.
        binding = ActivityChatFilePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar();

        adapter = new FilePickerListAdapter(this);
        adapter.setListener(this);

        int horizontalPadding = resUtils.getDimenPixelsOffset(R.dimen.file_picker_divider_padding);
        Drawable divider = resUtils.getDrawableFromResource(R.drawable.file_picker_divider);
        CustomVerticalDividerItemDecoration customVerticalDividerItemDecoration = new CustomVerticalDividerItemDecoration(divider, horizontalPadding);

        binding.rvFilesList.addItemDecoration(customVerticalDividerItemDecoration);
        binding.rvFilesList.setAdapter(adapter);

        // The filter from the intent reaches the presenter before any listing is requested.
        presenter.addFilter(getFilter());
        // After recreation, such as a rotation, the folder the user had opened is shown again
        // instead of the start path.
        if (savedInstanceState != null) {
            currentPath = savedInstanceState.getString(STATE_CURRENT_PATH, startPath);
        }
        presenter.loadFiles(currentPath);
        presenter.initCurrentUserState();
        presenter.setCurrentConnectionState();
        presenter.addInternetConnectionListener();
        presenter.subscribeCurrentUserRepository();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbarFilePicker);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // The title goes on the custom title view; the action bar's own title was blanked above so
        // it does not show as well.
        if (getToolbarTitleView() != null) {
            getToolbarTitleView().setText(getActivityTitle());
        }
    }

    private String getActivityTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    private CompositeFilter getFilter() {
        return (CompositeFilter) getIntent().getSerializableExtra(EXTRA_FILTER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Sends the chosen path under EXTRA_SELECTED_FILE_PATH with RESULT_OK and closes the picker.
     */
    private void setResultAndFinish(String selectedFilePath) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_SELECTED_FILE_PATH, selectedFilePath);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onFileClick(FileViewModel fileViewModel) {
        // A folder opens in place and becomes the current path; any other entry ends the picker
        // with its absolute path.
        if (fileViewModel.isDirectory()) {
            currentPath = fileViewModel.getPath();
            presenter.loadFiles(currentPath);
        } else {
            setResultAndFinish(fileViewModel.getFile().getAbsolutePath());
        }
    }

    @Override
    public void showListFiles(List<FileViewModel> models) {
        // Jumps back to the first row so a newly opened folder starts at the top.
        binding.rvFilesList.smoothScrollToPosition(0);
        adapter.setItems(models);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can reopen the same folder.
        outState.putString(STATE_CURRENT_PATH, currentPath);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first and the binding is cleared after it, so the view getters
        // below throw if they are called after this point.
        presenter.onDestroy();
        binding = null;
        super.onDestroy();
    }

    /**
     * This getter and the next ones give the base class views from the shared subheader layout.
     */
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
    protected ImageView getSubheaderStatusView() {
        return binding.subheader.subheaderStatusView;
    }

    @Override
    protected TextView getRoomNameView() {
        // This screen has no room name view, so it returns null.
        return null;
    }

}
