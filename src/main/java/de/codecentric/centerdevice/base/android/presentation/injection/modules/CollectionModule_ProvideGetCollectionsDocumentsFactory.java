/*
 * Builds GetCollectionDocuments objects through CollectionModule.provideGetCollectionsDocuments.
 * The factory holds the module plus Providers for a thread executor, a post-execution thread and a
 * collections repository, and it resolves them only when get() is called. The path runs from get()
 * to provideInstance, where the Providers are queried, and then to the static proxy, which calls
 * the module and turns a null result into an exception. Nothing is memoised here, so whether
 * repeated get() calls yield distinct objects is up to the module method.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollectionDocuments;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class CollectionModule_ProvideGetCollectionsDocumentsFactory implements Factory<GetCollectionDocuments> {
    /**
     * The constructor does not check this for null, so a null module only shows up on the first
     * get() call.
     */
    private final CollectionModule module;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Listed last here, unlike the by-id factory, because the module method takes the repository
     * as its final parameter.
     */
    private final Provider<CollectionsRepository> collectionsRepositoryProvider;

    public CollectionModule_ProvideGetCollectionsDocumentsFactory(CollectionModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    }

    @Override
    public GetCollectionDocuments get() {
        return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider,
                collectionsRepositoryProvider);
    }

    public static GetCollectionDocuments provideInstance(CollectionModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        // The Providers are queried in the module method's parameter order: executor, then
        // post-execution thread, then repository. Each call to provideInstance queries all three
        // afresh.
        return proxyProvideGetCollectionsDocuments(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), collectionsRepositoryProvider.get());
    }

    public static CollectionModule_ProvideGetCollectionsDocumentsFactory create(
            CollectionModule module, Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        return new CollectionModule_ProvideGetCollectionsDocumentsFactory(module, threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
    }

    /**
     * Lets a caller that already holds concrete instances build the use case without going through
     * any Provider.
     */
    public static GetCollectionDocuments proxyProvideGetCollectionsDocuments(
            CollectionModule instance, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            CollectionsRepository collectionsRepository) {
        // A null return from the module method raises a NullPointerException with this message
        // instead of passing null into the graph.
        return Preconditions.checkNotNull(instance.provideGetCollectionsDocuments(threadExecutor, postExecutionThread, collectionsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
