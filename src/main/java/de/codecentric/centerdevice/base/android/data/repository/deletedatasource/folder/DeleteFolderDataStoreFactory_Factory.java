/*
 * Creates DeleteFolderDataStoreFactory objects for Dagger from seven providers: the download,
 * upload, document and folder caches, a base service manager, a file data utility and a connection
 * manager. The constructor and create just keep the providers. A call to get() hands them to
 * provideInstance, which resolves each provider once and builds a new DeleteFolderDataStoreFactory
 * from the results. Nothing is cached here, so every get() yields a new object with dependencies
 * freshly taken from the providers.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

public final class DeleteFolderDataStoreFactory_Factory implements Factory<DeleteFolderDataStoreFactory> {

    /**
     * Each provider field is assigned only in the constructor and read only in get(). The field
     * order matches the order of the constructor and provideInstance parameters.
     */
    private final Provider<DownloadCache> downloadCacheProvider;

    private final Provider<UploadCache> uploadCacheProvider;

    private final Provider<DocumentCache> documentCacheProvider;

    private final Provider<FolderCache> folderCacheProvider;

    private final Provider<BaseServiceManager> baseServiceManagerProvider;

    private final Provider<FileDataUtils> fileDataUtilsProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    /**
     * No null checks are made, so a missing provider goes unnoticed until get() dereferences it.
     * Unlike the collection variant, the service manager comes fifth here and the connection
     * manager comes last.
     */
    public DeleteFolderDataStoreFactory_Factory(Provider<DownloadCache> downloadCacheProvider,
            Provider<UploadCache> uploadCacheProvider,
            Provider<DocumentCache> documentCacheProvider,
            Provider<FolderCache> folderCacheProvider,
            Provider<BaseServiceManager> baseServiceManagerProvider,
            Provider<FileDataUtils> fileDataUtilsProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        this.downloadCacheProvider = downloadCacheProvider;
        this.uploadCacheProvider = uploadCacheProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.folderCacheProvider = folderCacheProvider;
        this.baseServiceManagerProvider = baseServiceManagerProvider;
        this.fileDataUtilsProvider = fileDataUtilsProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public final DeleteFolderDataStoreFactory get() {
        // Delegates to the static provideInstance, so building through an instance and building
        // directly share one code path.
        return provideInstance(downloadCacheProvider, uploadCacheProvider, documentCacheProvider,
                folderCacheProvider, baseServiceManagerProvider, fileDataUtilsProvider, connectionManagerProvider);
    }

    /**
     * The providers are called left to right, once each per call, ending with the connection
     * manager. An exception from any of them stops construction and reaches the caller of get().
     */
    public static DeleteFolderDataStoreFactory provideInstance(
                              Provider<DownloadCache> downloadCacheProvider,
                              Provider<UploadCache> uploadCacheProvider,
                              Provider<DocumentCache> documentCacheProvider,
                              Provider<FolderCache> folderCacheProvider,
                              Provider<BaseServiceManager> baseServiceManagerProvider,
                              Provider<FileDataUtils> fileDataUtilsProvider,
                              Provider<ConnectionManager> connectionManagerProvider) {
        return new DeleteFolderDataStoreFactory(downloadCacheProvider.get(), uploadCacheProvider.get(),
                documentCacheProvider.get(), folderCacheProvider.get(), baseServiceManagerProvider.get(), fileDataUtilsProvider.get(), connectionManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same seven providers in the same order.
     */
    public static DeleteFolderDataStoreFactory_Factory create(
            Provider<DownloadCache> downloadCacheProvider,
            Provider<UploadCache> uploadCacheProvider,
            Provider<DocumentCache> documentCacheProvider,
            Provider<FolderCache> folderCacheProvider,
            Provider<BaseServiceManager> baseServiceManagerProvider,
            Provider<FileDataUtils> fileDataUtilsProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        return new DeleteFolderDataStoreFactory_Factory(downloadCacheProvider, uploadCacheProvider,
                documentCacheProvider, folderCacheProvider, baseServiceManagerProvider, fileDataUtilsProvider, connectionManagerProvider);
    }
}
