/*
 * Supplies DeleteCollectionDataStoreFactory objects to Dagger from seven providers: a base service
 * manager, the download, upload, collection, document and folder caches, and a file data utility.
 * Building this factory, through the constructor or create, only stores the providers. Each get()
 * forwards them unchanged to provideInstance. provideInstance pulls one value from every provider
 * and constructs a new DeleteCollectionDataStoreFactory, so no instance is shared between calls.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache;
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache;
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

public final class DeleteCollectionDataStoreFactory_Factory
        implements Factory<DeleteCollectionDataStoreFactory> {

    /**
     * The seven provider fields are set once in the constructor and are only read by get().
     * Because they are final, the set of dependencies cannot be replaced after construction.
     */
    private final Provider<BaseServiceManager> baseServiceManagerProvider;

    private final Provider<DownloadCache> downloadCacheProvider;

    private final Provider<UploadCache> uploadCacheProvider;

    private final Provider<CollectionCache> collectionCacheProvider;

    private final Provider<DocumentCache> documentCacheProvider;

    private final Provider<FolderCache> folderCacheProvider;

    private final Provider<FileDataUtils> fileDataUtilsProvider;

    /**
     * The parameter order here is the order that get() forwards to provideInstance. Adding or
     * removing a dependency means changing the fields, this constructor, get(), provideInstance
     * and create together. Null providers are not rejected here; they only fail when get() runs.
     */
    public DeleteCollectionDataStoreFactory_Factory(
                                                    Provider<BaseServiceManager> baseServiceManagerProvider,
                                                    Provider<DownloadCache> downloadCacheProvider,
                                                    Provider<UploadCache> uploadCacheProvider,
                                                    Provider<CollectionCache> collectionCacheProvider,
                                                    Provider<DocumentCache> documentCacheProvider,
                                                    Provider<FolderCache> folderCacheProvider,
                                                    Provider<FileDataUtils> fileDataUtilsProvider) {
        this.baseServiceManagerProvider = baseServiceManagerProvider;
        this.downloadCacheProvider = downloadCacheProvider;
        this.uploadCacheProvider = uploadCacheProvider;
        this.collectionCacheProvider = collectionCacheProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.folderCacheProvider = folderCacheProvider;
        this.fileDataUtilsProvider = fileDataUtilsProvider;
    }

    @Override
    public final DeleteCollectionDataStoreFactory get() {
        // The providers themselves are passed rather than their values, so every call fetches
        // fresh dependencies instead of reusing any from an earlier call.
        return provideInstance(baseServiceManagerProvider, downloadCacheProvider, uploadCacheProvider,
                collectionCacheProvider, documentCacheProvider, folderCacheProvider, fileDataUtilsProvider);
    }

    /**
     * Usable without a factory instance. Because arguments are evaluated left to right, the seven
     * providers are called once each in the parameter order, from service manager to file utility.
     * If any provider throws, the exception propagates and no DeleteCollectionDataStoreFactory is
     * created.
     */
    public static DeleteCollectionDataStoreFactory provideInstance(
                              Provider<BaseServiceManager> baseServiceManagerProvider,
                              Provider<DownloadCache> downloadCacheProvider,
                              Provider<UploadCache> uploadCacheProvider,
                              Provider<CollectionCache> collectionCacheProvider,
                              Provider<DocumentCache> documentCacheProvider,
                              Provider<FolderCache> folderCacheProvider,
                              Provider<FileDataUtils> fileDataUtilsProvider) {
        return new DeleteCollectionDataStoreFactory(baseServiceManagerProvider.get(), downloadCacheProvider.get(),
                uploadCacheProvider.get(), collectionCacheProvider.get(), documentCacheProvider.get(), folderCacheProvider.get(), fileDataUtilsProvider.get());
    }

    /**
     * Static counterpart of the constructor with an identical parameter order; it only wraps the
     * providers and resolves none of them.
     */
    public static DeleteCollectionDataStoreFactory_Factory create(
            Provider<BaseServiceManager> baseServiceManagerProvider,
            Provider<DownloadCache> downloadCacheProvider,
            Provider<UploadCache> uploadCacheProvider,
            Provider<CollectionCache> collectionCacheProvider,
            Provider<DocumentCache> documentCacheProvider,
            Provider<FolderCache> folderCacheProvider,
            Provider<FileDataUtils> fileDataUtilsProvider) {
        return new DeleteCollectionDataStoreFactory_Factory(baseServiceManagerProvider, downloadCacheProvider,
                uploadCacheProvider, collectionCacheProvider, documentCacheProvider, folderCacheProvider, fileDataUtilsProvider);
    }
}
