/*
 * Produces RenameCollection instances by delegating to
 * CollectionModule.provideRenameCollectionUseCase. It stores the module together with Providers
 * for a thread executor, a post-execution thread and a collections repository. get() forwards to
 * provideInstance, which resolves each Provider once per call and hands the values to the static
 * proxy. The proxy calls the module and accepts only a non-null result. This class holds no state
 * beyond the four final references, so it keeps no cache between calls.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RenameCollection;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

public final class CollectionModule_ProvideRenameCollectionUseCaseFactory implements Factory<RenameCollection> {
    /**
     * The source of the result. Only provideRenameCollectionUseCase is called on it, once for each
     * get().
     */
    private final CollectionModule module;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<CollectionsRepository> collectionsRepositoryProvider;

    /**
     * Stores the references without touching them. A Provider that would fail therefore fails only
     * when get() is called, not here.
     */
    public CollectionModule_ProvideRenameCollectionUseCaseFactory(CollectionModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    }

    @Override
    public RenameCollection get() {
        return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider,
                collectionsRepositoryProvider);
    }

    public static RenameCollection provideInstance(CollectionModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        // The Providers are resolved left to right: executor, post-execution thread, then
        // repository. Changing this order without changing the module method would not compile
        // unless the types also lined up.
        return proxyProvideRenameCollectionUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), collectionsRepositoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor. It exists as a static factory method for callers that
     * build the object graph.
     */
    public static CollectionModule_ProvideRenameCollectionUseCaseFactory create(
            CollectionModule module, Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<CollectionsRepository> collectionsRepositoryProvider) {
        return new CollectionModule_ProvideRenameCollectionUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, collectionsRepositoryProvider);
    }

    public static RenameCollection proxyProvideRenameCollectionUseCase(
            CollectionModule instance, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            CollectionsRepository collectionsRepository) {
        // Throws a NullPointerException with this message when the module method returns null, so
        // a RenameCollection obtained from get() is non-null.
        return Preconditions.checkNotNull(instance.provideRenameCollectionUseCase(threadExecutor, postExecutionThread, collectionsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
