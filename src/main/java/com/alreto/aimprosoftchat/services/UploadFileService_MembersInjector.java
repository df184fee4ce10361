/*
 * Fills the three injected fields of UploadFileService from providers. The constructor and create
 * only keep the providers. injectMembers resolves each provider once per instance and passes the
 * result to a static inject method that writes the package-private field directly. The static
 * methods can also be called with ready objects, bypassing the providers. This class has to share
 * the service's package to reach those fields.
 */
package com.alreto.aimprosoftchat.services;

import com.alreto.aimprosoftchat.mvp.usecases.UploadFileExecutor;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFileService_MembersInjector implements MembersInjector<UploadFileService> {

    private final Provider<FilesAssociationsHolder> filesAssociationsHolderProvider;

    private final Provider<UploadFileExecutor> uploadFileExecutorProvider;

    private final Provider<ResourceUtils> resourceUtilsProvider;

    /**
     * Stores the providers only; nothing is resolved until injectMembers runs for an instance.
     */
    public UploadFileService_MembersInjector(
            Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
            Provider<UploadFileExecutor> uploadFileExecutorProvider,
            Provider<ResourceUtils> resourceUtilsProvider) {
        this.filesAssociationsHolderProvider = filesAssociationsHolderProvider;
        this.uploadFileExecutorProvider = uploadFileExecutorProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
    }

    public static MembersInjector<UploadFileService> create(
            Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
            Provider<UploadFileExecutor> uploadFileExecutorProvider,
            Provider<ResourceUtils> resourceUtilsProvider) {
        return new UploadFileService_MembersInjector(
                filesAssociationsHolderProvider, uploadFileExecutorProvider, resourceUtilsProvider);
    }

    @Override
    public void injectMembers(UploadFileService instance) {
        // Assigns the file associations holder, then the upload executor, then the resource
        // utilities. Whether get returns a new or shared object depends on each provider.
        injectFilesAssociationsHolder(instance, filesAssociationsHolderProvider.get());
        injectUploadFileExecutor(instance, uploadFileExecutorProvider.get());
        injectResourceUtils(instance, resourceUtilsProvider.get());
    }

    public static void injectFilesAssociationsHolder(
            UploadFileService instance, FilesAssociationsHolder filesAssociationsHolder) {
        instance.filesAssociationsHolder = filesAssociationsHolder;
    }

    /**
     * The executor assigned here is the one that uploadFile configures and subscribes to for every
     * intent that the service instance handles.
     */
    public static void injectUploadFileExecutor(
            UploadFileService instance, UploadFileExecutor uploadFileExecutor) {
        instance.uploadFileExecutor = uploadFileExecutor;
    }

    public static void injectResourceUtils(
            UploadFileService instance, ResourceUtils resourceUtils) {
        instance.resourceUtils = resourceUtils;
    }
}
