/*
 * Supplies the document-search use case, handing it the executor, the post-execution thread and
 * the documents repository in the order the method receives them, and building a new instance on
 * every call.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository

class SearchModule {

    fun provideSearchDocumentUseCase(
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread,
            documentsRepository: DocumentsRepository): SearchDocuments 
            = SearchDocuments(threadExecutor, postExecutionThread, documentsRepository)
}
