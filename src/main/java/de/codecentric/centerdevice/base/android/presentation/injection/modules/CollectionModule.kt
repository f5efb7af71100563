/*
 * Registers with Dagger how to build each collection use case from a ThreadExecutor, a
 * PostExecutionThread and one repository. Dagger picks a method by its return type, resolves each
 * parameter from the object graph and calls the method whenever that use case is injected. None of
 * the methods carries a scope annotation, so Dagger runs the method again for every injection
 * point. Read and write operations take a CollectionsRepository, while delete and erase take a
 * DeleteCollectionRepository instead.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import dagger.Module
import dagger.Provides
import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.DeleteCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.EraseCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollectionDocuments
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RenameCollection
import de.codecentric.centerdevice.base.android.domain.repository.CollectionsRepository
import de.codecentric.centerdevice.base.android.domain.repository.DeleteCollectionRepository

@Module
class CollectionModule {
    @Provides
    fun provideGetCollectionsByIdUseCase(collectionsRepository: CollectionsRepository,
                                         threadExecutor: ThreadExecutor,
                                         postExecutionThread: PostExecutionThread): GetCollection {
        // The constructor takes the executor, then the post-execution thread, then the repository.
        // The parameter order of the provider method differs from this, which is harmless because
        // Dagger fills parameters by type.
        return GetCollection(threadExecutor, postExecutionThread, collectionsRepository)
    }

    /**
     * GetCollectionDocuments is built from the same three kinds of dependency as GetCollection,
     * all resolved from the graph.
     */
    @Provides
    fun provideGetCollectionsDocuments(threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread,
                                       collectionsRepository: CollectionsRepository): GetCollectionDocuments {
        return GetCollectionDocuments(threadExecutor, postExecutionThread, collectionsRepository)
    }

    @Provides
    fun provideCreateCollectionUseCase(threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread,
                                       collectionsRepository: CollectionsRepository): CreateCollection {
        return CreateCollection(threadExecutor, postExecutionThread, collectionsRepository)
    }

    @Provides
    fun provideRenameCollectionUseCase(threadExecutor: ThreadExecutor,
                                        postExecutionThread: PostExecutionThread,
                                        collectionsRepository: CollectionsRepository): RenameCollection {
        return RenameCollection(threadExecutor, postExecutionThread, collectionsRepository)
    }

    /**
     * Needs a DeleteCollectionRepository rather than a CollectionsRepository, so the graph must
     * hold a binding for that separate type.
     */
    @Provides
    fun provideDeleteCollectionUseCase(threadExecutor: ThreadExecutor,
                                       postExecutionThread: PostExecutionThread,
                                       deleteCollectionRepository: DeleteCollectionRepository): DeleteCollection {
        return DeleteCollection(threadExecutor, postExecutionThread, deleteCollectionRepository)
    }

    /**
     * Takes exactly the same dependencies as DeleteCollection. Whether both use cases receive one
     * shared repository instance depends on how that repository binding is scoped, not on this
     * module.
     */
    @Provides
    fun provideEraseCollectionUseCase(threadExecutor: ThreadExecutor,
                                      postExecutionThread: PostExecutionThread,
                                      deleteCollectionRepository: DeleteCollectionRepository): EraseCollection {
        return EraseCollection(threadExecutor, postExecutionThread, deleteCollectionRepository)
    }
}
