/*
 * Produces DeleteDocumentLocally use cases through
 * DocumentsModule.provideDeleteDocumentLocallyUseCase, which takes a thread executor, a
 * post-execution thread and a DeleteDocumentRepository. The factory keeps the module and three
 * Providers and defers every lookup until get(). get() runs provideInstance, which resolves the
 * Providers in order, and then the static proxy, which calls the module and throws on a null
 * result. No state is kept between get() calls beyond the final references.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread;
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor;
import de.codecentric.centerdevice.base.android.domain.interactor.document.DeleteDocumentLocally;
import de.codecentric.centerdevice.base.android.domain.repository.DeleteDocumentRepository;

import javax.inject.Provider;

public final class DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory implements Factory<DeleteDocumentLocally> {
    /**
     * The only module in this document outside the collection and comment ones. Its
     * provideDeleteDocumentLocallyUseCase method builds each result.
     */
    private final DocumentsModule module;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies a DeleteDocumentRepository rather than a general documents repository. It is passed
     * last, matching the module method's signature.
     */
    private final Provider<DeleteDocumentRepository> deleteRepositoryProvider;

    /**
     * Stores the references only. A null module or Provider fails later, inside get().
     */
    public DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory(DocumentsModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
        this.module = module;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.deleteRepositoryProvider = deleteRepositoryProvider;
    }

    @Override
    public DeleteDocumentLocally get() {
        return provideInstance(module, threadExecutorProvider, postExecutionThreadProvider,
                deleteRepositoryProvider);
    }

    public static DeleteDocumentLocally provideInstance(DocumentsModule module,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
        // The Providers are resolved left to right: executor, post-execution thread, then delete
        // repository. This happens on every call, because nothing here is memoised.
        return proxyProvideDeleteDocumentLocallyUseCase(module, threadExecutorProvider.get(), postExecutionThreadProvider.get(), deleteRepositoryProvider.get());
    }

    /**
     * Static factory that forwards to the constructor unchanged.
     */
    public static DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory create(
            DocumentsModule module, Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<DeleteDocumentRepository> deleteRepositoryProvider) {
        return new DocumentsModule_ProvideDeleteDocumentLocallyUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, deleteRepositoryProvider);
    }

    public static DeleteDocumentLocally proxyProvideDeleteDocumentLocallyUseCase(
            DocumentsModule instance, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            DeleteDocumentRepository deleteRepository) {
        // A null returned by the module raises a NullPointerException with this message, so get()
        // returns a non-null DeleteDocumentLocally or throws.
        return Preconditions.checkNotNull(instance.provideDeleteDocumentLocallyUseCase(threadExecutor, postExecutionThread, deleteRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
