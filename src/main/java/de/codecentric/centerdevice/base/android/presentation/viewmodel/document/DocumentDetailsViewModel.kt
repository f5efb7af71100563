/*
 * Loads one document's details through the GetDocumentDetails use case, maps each emitted domain
 * object with DocumentModelMapper, and publishes DocumentDetailsState values on an ActionLiveData
 * read through observeDetails. The caller's isDocumentUpdate flag picks between an updated state
 * and a success state for each result. Failures are sorted by exception type into tenant-expired,
 * tenant-blocked, document-removed and generic error states. A separate loading flag is set true
 * at the start and false on completion or error, and onCleared calls dispose on the use case.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.BlockedTenantException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantHasExpiredException
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetDocumentDetails
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData

import io.reactivex.observers.DisposableObserver

class DocumentDetailsViewModel(
    private val useCase: GetDocumentDetails,
    private val mapper: DocumentModelMapper
) : ViewModel() {

    private val liveData = ActionLiveData<DocumentDetailsState>()
    private val loadingLiveData = ActionLiveData<Boolean>()

    /**
     * isDocumentUpdate defaults to true, so a caller must pass false to get
     * DocumentDetailsSuccess; for example getDocumentDetailsFor("a") yields
     * DocumentDetailsUpdated.
     */
    fun getDocumentDetailsFor(documentId: String, isDocumentUpdate: Boolean = true) {
        loadingLiveData.value = true
        useCase.apply {
            // The id is set on the injected use case right before execute, so each call retargets
            // the same instance.
            setDocumentId(documentId)
            execute(object : DisposableObserver<DocumentDetailsDomain>() {
                override fun onComplete() {
                    loadingLiveData.value = false
                }

                override fun onNext(domain: DocumentDetailsDomain) {
                    mapper.transformDetails(domain).apply {
                        liveData.value = if (isDocumentUpdate) DocumentDetailsUpdated(this)
                        else DocumentDetailsSuccess(this)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingLiveData.value = false
                    // A null message becomes an empty string, so every error state holds non-null
                    // text.
                    val errMsg = e.message ?: ""
                    // DocumentNotFoundException yields no message state, only the documentId
                    // passed into this call.
                    when (e) {
                        is TenantHasExpiredException ->
                            liveData.value = TenantHasExpiredError(errMsg)
                        is BlockedTenantException ->
                            liveData.value = TenantIsBlockedError(errMsg)
                        is DocumentNotFoundException ->
                            liveData.value = DocumentDetailsDeleteFromUI(documentId)
                        else -> liveData.value = DocumentDetailsError(e.message ?: "")
                    }
                }
            })
        }
    }

    fun observeDetails(): LiveData<DocumentDetailsState> {
        return liveData
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public override fun onCleared() {
        super.onCleared()
        useCase.dispose()
    }

}
