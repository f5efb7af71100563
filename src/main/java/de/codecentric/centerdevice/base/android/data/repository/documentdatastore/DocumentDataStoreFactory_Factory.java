/*
 * Produces DocumentDataStoreFactory objects for Dagger from providers of a base service manager, a
 * document cache, a file data utility and a connection manager. The constructor or create stores
 * the providers without resolving them. Each get() routes them through provideInstance, which
 * queries every provider once and constructs a new DocumentDataStoreFactory. No instance is
 * retained between calls.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils;

import javax.inject.Provider;

/**
 * Factory class for {@code DocumentDataStoreFactory} objects.
 */
public final class DocumentDataStoreFactory_Factory implements Factory<DocumentDataStoreFactory> {

    private final Provider<BaseServiceManager> serviceManagerProvider;

    private final Provider<DocumentCache> cacheProvider;

    private final Provider<FileDataUtils> fileDataUtilsProvider;

    private final Provider<ConnectionManager> connectionManagerProvider;

    /**
     * The providers are stored as given, with no null checks, so a null one only fails when get()
     * later calls it.
     */
    public DocumentDataStoreFactory_Factory(Provider<BaseServiceManager> serviceManagerProvider,
            Provider<DocumentCache> cacheProvider,
            Provider<FileDataUtils> fileDataUtilsProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
        this.cacheProvider = cacheProvider;
        this.fileDataUtilsProvider = fileDataUtilsProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public final DocumentDataStoreFactory get() {
        return provideInstance(serviceManagerProvider, cacheProvider, fileDataUtilsProvider, connectionManagerProvider);
    }

    /**
     * Arguments are evaluated left to right, so the service manager provider is queried first and
     * the connection manager provider last, each exactly once. If any provider throws, no
     * DocumentDataStoreFactory is created.
     */
    public static DocumentDataStoreFactory provideInstance(
                              Provider<BaseServiceManager> serviceManagerProvider,
                              Provider<DocumentCache> cacheProvider,
                              Provider<FileDataUtils> fileDataUtilsProvider,
                              Provider<ConnectionManager> connectionManagerProvider) {
        return new DocumentDataStoreFactory(serviceManagerProvider.get(), cacheProvider.get(),
                fileDataUtilsProvider.get(), connectionManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor; it performs no resolution and only wraps the four
     * providers.
     */
    public static DocumentDataStoreFactory_Factory create(
            Provider<BaseServiceManager> serviceManagerProvider,
            Provider<DocumentCache> cacheProvider,
            Provider<FileDataUtils> fileDataUtilsProvider,
            Provider<ConnectionManager> connectionManagerProvider) {
        return new DocumentDataStoreFactory_Factory(serviceManagerProvider, cacheProvider,
                fileDataUtilsProvider, connectionManagerProvider);
    }
}
