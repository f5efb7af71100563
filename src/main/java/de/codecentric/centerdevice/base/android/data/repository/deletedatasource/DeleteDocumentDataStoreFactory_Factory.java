/*
 * Builds DeleteDocumentDataStoreFactory objects for Dagger out of four providers: a download
 * cache, a document cache, a base service manager and a file data utility. The constructor and
 * create only store the providers, so nothing is resolved at construction time. Each get() passes
 * the stored providers to provideInstance, which asks every provider for its value once and hands
 * the results to a new DeleteDocumentDataStoreFactory. No instance is kept between calls, so every
 * get() returns a new object.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

public final class DeleteDocumentDataStoreFactory_Factory implements Factory<DeleteDocumentDataStoreFactory> {

    private final Provider<DownloadCache> downloadCacheProvider;

    private final Provider<DocumentCache> documentCacheProvider;

    private final Provider<BaseServiceManager> baseServiceManagerProvider;

    private final Provider<FileDataUtils> fileDataUtilsProvider;

    /**
     * No argument is checked for null here; a null provider only fails, with a
     * NullPointerException, once get() or provideInstance calls it.
     */
    public DeleteDocumentDataStoreFactory_Factory(
            Provider<DownloadCache> downloadCacheProvider,
            Provider<DocumentCache> documentCacheProvider,
            Provider<BaseServiceManager> baseServiceManagerProvider,
            Provider<FileDataUtils> fileDataUtilsProvider) {
        this.downloadCacheProvider = downloadCacheProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.baseServiceManagerProvider = baseServiceManagerProvider;
        this.fileDataUtilsProvider = fileDataUtilsProvider;
    }

    @Override
    public final DeleteDocumentDataStoreFactory get() {
        return provideInstance(downloadCacheProvider, documentCacheProvider, baseServiceManagerProvider, fileDataUtilsProvider);
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried once each in the order
     * download cache, document cache, service manager, file utility. An exception from any of them
     * propagates and no object is built.
     */
    public static DeleteDocumentDataStoreFactory provideInstance(
                              Provider<DownloadCache> downloadCacheProvider,
                              Provider<DocumentCache> documentCacheProvider,
                              Provider<BaseServiceManager> baseServiceManagerProvider,
                              Provider<FileDataUtils> fileDataUtilsProvider) {
        return new DeleteDocumentDataStoreFactory(downloadCacheProvider.get(), documentCacheProvider.get(),
                baseServiceManagerProvider.get(), fileDataUtilsProvider.get());
    }

    /**
     * Static alternative to the constructor; it takes the same providers in the same order and
     * gives the same result.
     */
    public static DeleteDocumentDataStoreFactory_Factory create(
            Provider<DownloadCache> downloadCacheProvider,
            Provider<DocumentCache> documentCacheProvider,
            Provider<BaseServiceManager> baseServiceManagerProvider,
            Provider<FileDataUtils> fileDataUtilsProvider) {
        return new DeleteDocumentDataStoreFactory_Factory(downloadCacheProvider, documentCacheProvider,
                baseServiceManagerProvider, fileDataUtilsProvider);
    }
}
