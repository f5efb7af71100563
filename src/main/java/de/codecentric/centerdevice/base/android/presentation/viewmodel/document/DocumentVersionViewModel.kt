/*
 * Loads one version of a document and reports it as a version state. get passes the document id
 * and version number to the use case and returns a LiveData created for that call. The observer
 * fills it with a success holding the mapped details, or with an error holding the exception
 * message. clearAll disposes the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentVersion
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import io.reactivex.observers.DisposableSingleObserver

class DocumentVersionViewModel(
    private val useCase: GetDocumentVersion,
    private val mapper: DocumentModelMapper
) : ViewModelExt() {

    private val liveData = ActionLiveData<DocumentVersionState>()
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun get(documentId: String, version: Int): LiveData<DocumentVersionState> {
        loadingLiveData.value = true
        // A fresh LiveData for each call keeps one request's result from reaching the observers of
        // another.
        val documentLiveData = ActionLiveData<DocumentVersionState>()
        useCase.execute(object : DisposableSingleObserver<DocumentDetailsDomain>() {

            override fun onSuccess(t: DocumentDetailsDomain) {
                loadingLiveData.value = false
                documentLiveData.value = DocumentVersionSuccess(mapper.transformDetails(t))
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                loadingLiveData.value = false
                // An exception with no message yields an error with an empty string.
                documentLiveData.value = DocumentVersionError(e.message ?: "")
            }

        }, GetDocumentVersion.Params.from(documentId, version))
        return documentLiveData
    }

    override fun clearAll() {
        useCase.dispose()
    }

}
