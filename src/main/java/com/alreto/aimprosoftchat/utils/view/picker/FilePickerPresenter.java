package com.alreto.aimprosoftchat.utils.view.picker;

import com.alreto.aimprosoftchat.injectors.scopes.FilePickerScope;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserStatusPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.utils.filter.CompositeFilter;
import com.alreto.aimprosoftchat.utils.view.picker.viewmodel.FileViewModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists a directory for the file picker, keeping what the filters accept: directories first, then
 * files, each group by name ignoring case. The base class shows the connection and the current
 * user's status in the picker's toolbar.
 */
@FilePickerScope
public class FilePickerPresenter extends BaseUserStatusPresenter {

    private static final Comparator<FileViewModel> DIRECTORIES_FIRST_BY_NAME = (first, second) -> {
        if (first.isDirectory() != second.isDirectory()) {
            return first.isDirectory() ? -1 : 1;
        }
        return first.getPrimaryText().compareToIgnoreCase(second.getPrimaryText());
    };

    private final WeakReference<FilePickerMvpView> view;
    /**
     * An empty composite accepts every file.
     */
    private final CompositeFilter filter = new CompositeFilter();

    @Inject
    public FilePickerPresenter(final FilePickerMvpView view,
                               final NetworkProvider networkProvider,
                               final ChatroomsRepository roomRepository,
                               final ObserveCurrentUserUseCase observeCurrentUserUseCase,
                               final CurrentUserRepository currentUserRepository) {
        super(networkProvider, roomRepository, observeCurrentUserUseCase, currentUserRepository);
        setBaseStatusView(view);
        this.view = new WeakReference<>(view);
    }

    /**
     * Adds the filter's rules to those applied from the next listing on; null adds none.
     */
    public void addFilter(CompositeFilter filter) {
        if (filter != null) {
            this.filter.addCompositeFilter(filter);
        }
    }

    /**
     * A directory that cannot be read lists as empty.
     */
    public void loadFiles(String path) {
        List<FileViewModel> models = new ArrayList<>();
        File[] files = new File(path).listFiles(filter);
        if (files != null) {
            for (File file : files) {
                models.add(new FileViewModel(file));
            }
        }
        Collections.sort(models, DIRECTORIES_FIRST_BY_NAME);

        FilePickerMvpView filePickerView = view.get();
        if (filePickerView != null) {
            filePickerView.showListFiles(models);
        }
    }

    public void onDestroy() {
        dispose();
    }
}
