/*
 * Supplies GetCollection objects on demand by calling
 * CollectionModule.provideGetCollectionsByIdUseCase with a collections repository, a thread
 * executor and a post-execution thread. The constructor only stores the module and three
 * Providers, so nothing is resolved until get() runs. Each get() goes through provideInstance,
 * which pulls one value from every Provider, and then through the static proxy method, which
 * invokes the module and rejects a null result. No instance is cached in this class, so every
 * get() asks each Provider and the module again.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection;
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can be handed anywhere a Provider<GetCollection> is expected.
 */
public final class CollectionModule_ProvideGetCollectionsByIdUseCaseFactory implements Factory<GetCollection> {
    private final CollectionModule module;

    /**
     * Kept as a Provider rather than a value so the repository is fetched at get() time, not when
     * the factory is built.
     */
    private final Provider<CollectionsRepository> collectionsRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CollectionModule_ProvideGetCollectionsByIdUseCaseFactory(CollectionModule module,
            Provider<CollectionsRepository> collectionsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.collectionsRepositoryProvider = collectionsRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetCollection get() {
        return provideInstance(module, collectionsRepositoryProvider, threadExecutorProvider,
                postExecutionThreadProvider);
    }

    public static GetCollection provideInstance(CollectionModule module,
            Provider<CollectionsRepository> collectionsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Java evaluates arguments left to right, so the repository Provider is asked first, then
        // the executor, then the post-execution thread. This order must match the parameter list
        // of the module method.
        return proxyProvideGetCollectionsByIdUseCase(module, collectionsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor and adds no checks of its own.
     */
    public static CollectionModule_ProvideGetCollectionsByIdUseCaseFactory create(
            CollectionModule module, Provider<CollectionsRepository> collectionsRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CollectionModule_ProvideGetCollectionsByIdUseCaseFactory(module, collectionsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static GetCollection proxyProvideGetCollectionsByIdUseCase(
            CollectionModule instance, CollectionsRepository collectionsRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // If the module method returns null, Preconditions.checkNotNull throws a
        // NullPointerException carrying this message. A null module also fails on this line,
        // because the provide method is called on it.
        return Preconditions.checkNotNull(instance.provideGetCollectionsByIdUseCase(collectionsRepository, threadExecutor, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
    }
}
