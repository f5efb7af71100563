/*
 * Loads one document's details through a shared use case and sends every result to all attached
 * views. Views register in a set. A load request needs at least one view; it sets the document id
 * on the use case and runs it with an inner observer that maps each result and switches the
 * loading indicator on every view. Error text is built once from the first view's context and then
 * shown on all views.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetSimpleDocument
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper

import timber.log.Timber

class SimpleDocumentPresenter(private val getSimpleDocument : GetSimpleDocument,
                              private val documentModelMapper: DocumentModelMapper){
    /**
     * A set, so attaching the same view twice keeps one entry, and a single detach removes it.
     */
    private val simpleDocumentViewList = HashSet<SimpleDocumentView>()
    fun detachView(view: SimpleDocumentView) {
        // Disposes the use case shared by all views, even when other views stay attached.
        getSimpleDocument.dispose()
        removeViewFromSimpleViewList(view)
    }

    fun attachView(view: SimpleDocumentView) {
        addViewToSimpleViewList(view)
    }

    private fun addViewToSimpleViewList(view: SimpleDocumentView) {
        simpleDocumentViewList.add(view)
    }

    private fun removeViewFromSimpleViewList(view: SimpleDocumentView) {
        simpleDocumentViewList.remove(view)
    }

    fun getSimpleDocument(documentId:String){
        // Throws unless at least one view is attached, because results reach views only through
        // this set.
        if (simpleDocumentViewList.isEmpty()) {
            throw IllegalArgumentException("View interface cannot be null or empty!")
        }
        getSimpleDocument.setDocumentId(documentId)
        getSimpleDocument.execute(DocumentSimpleObserver())
        simpleDocumentViewList.forEach { view -> view.showLoading() }
    }


    inner class DocumentSimpleObserver : DefaultObserver<DocumentDetailsDomain>() {
        override fun onComplete() {
            simpleDocumentViewList.forEach { view -> view.hideLoading() }
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            simpleDocumentViewList.forEach { view -> view.hideLoading() }
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(result: DocumentDetailsDomain) {
            // The mapper runs once per view, so two attached views each get their own mapped model
            // from one result.
            simpleDocumentViewList.forEach { view -> view.onDocumentChanged(documentModelMapper.transformDetailsToSimple(result)) }
        }
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        // Only the first view's appContext formats the message; with no views attached, nothing is
        // shown.
        simpleDocumentViewList.firstOrNull()?.apply {
            val errorMessage = ErrorMessageFactory.create(appContext, errorBundle.exception)
            notifyError(errorMessage)
        }
    }

    private fun notifyError(errorMessage: String) {
        simpleDocumentViewList.forEach { view -> view.showError(errorMessage) }
    }
}
