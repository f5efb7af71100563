package de.codecentric.centerdevice.base.android.data.repository.commentdatasource;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache;
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager;
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager;

import javax.inject.Provider;

/**
 * Factory class for {@code CommentDataStoreFactory}
 */
public final class CommentDataStoreFactory_Factory implements Factory<CommentDataStoreFactory> {
    /**
     * The three providers are stored unresolved. Nothing is looked up until get() runs, so
     * building this factory never touches the cache, the service manager or the connection
     * manager.
     */
    private final Provider<CommentCache> cacheProvider;
    private final Provider<BaseServiceManager> serviceManagerProvider;
    private final Provider<ConnectionManager> connectionManagerProvider;

    /**
     * <p>Constructor for CommentDataStoreFactory_Factory.</p>
     *
     * @param cacheProvider a {@link javax.inject.Provider} object.
     * @param serviceManagerProvider a {@link javax.inject.Provider} object.
     * @param connectionManagerProvider a {@link javax.inject.Provider} object.
     */
    public CommentDataStoreFactory_Factory(Provider<CommentCache> cacheProvider,
                                           Provider<BaseServiceManager> serviceManagerProvider,
                                           Provider<ConnectionManager> connectionManagerProvider) {

        // No null check is made here. A null provider only fails, with a NullPointerException, on
        // the first get().
        this.cacheProvider = cacheProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    /** {@inheritDoc} */
    @Override
    public final CommentDataStoreFactory get() {
        // Every call builds a new CommentDataStoreFactory, because this class keeps no instance.
        // Whether the cache and managers inside are shared depends on how the providers are
        // scoped.
        return provideInstance(cacheProvider, serviceManagerProvider, connectionManagerProvider);
    }

    /**
     * <p>provideInstance.</p>
     *
     * @param cacheProvider a {@link javax.inject.Provider} object.
     * @param serviceManagerProvider a {@link javax.inject.Provider} object.
     * @param connectionManagerProvider a {@link javax.inject.Provider} object.
     * @return a {@link de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory} object.
     */
    public static CommentDataStoreFactory provideInstance(
            Provider<CommentCache> cacheProvider,
            Provider<BaseServiceManager> serviceManagerProvider,
            Provider<ConnectionManager> connectionManagerProvider) {

        // Java evaluates these arguments left to right, so the cache is resolved first and the
        // connection manager last. If one provider throws, the ones after it are not queried and
        // nothing is built.
        return new CommentDataStoreFactory(cacheProvider.get(), serviceManagerProvider.get(),
                connectionManagerProvider.get());
    }

    /**
     * <p>create.</p>
     *
     * @param cacheProvider a {@link javax.inject.Provider} object.
     * @param serviceManagerProvider a {@link javax.inject.Provider} object.
     * @param connectionManagerProvider a {@link javax.inject.Provider} object.
     * @return a {@link de.codecentric.centerdevice.base.android.data.repository.commentdatasource.CommentDataStoreFactory_Factory} object.
     */
    public static CommentDataStoreFactory_Factory create(Provider<CommentCache> cacheProvider,
                                                         Provider<BaseServiceManager> serviceManagerProvider,
                                                         Provider<ConnectionManager> connectionManagerProvider) {

        // This does the same as the public constructor and stores the providers as given.
        return new CommentDataStoreFactory_Factory(cacheProvider, serviceManagerProvider, connectionManagerProvider);
    }

}
