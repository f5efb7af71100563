/*
 * Converts download records from the domain layer into presentation models, copying file metadata
 * and download progress and nesting a converted tenant. The list method hands each entry to the
 * single-item transform, which in turn calls the private tenant converter.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDownloadModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

class DocumentDownloadModelMapper
{
    // Null or empty input gives a new empty mutable list, so callers can always add to the result.
    fun transformList( list: List<DocumentDownloadDomain>? ): MutableList<DocumentDownloadModel> =
        if ( list != null && list.isNotEmpty() ) {
            mutableListOf<DocumentDownloadModel>().apply {
                list.forEach {
                    add(transform( it ) )
                }
            }
        } else mutableListOf()

    // Carries progress, resume data, schedule date and state across unchanged, so the model holds
    // everything needed to show or resume a download. The tenant is required, because
    // transformTenant takes a non-null value.
    fun transform( domain: DocumentDownloadDomain ): DocumentDownloadModel =
        DocumentDownloadModel( domain.documentId ).apply {
            fileName = domain.fileName
            mimeType = domain.mimeType
            isOriginal = domain.isOriginal
            isPdf = domain.isPdf
            version = domain.version
            progress = domain.progress
            resumeData = domain.resumeData
            scheduleDate = domain.scheduleDate
            state = domain.state
            tenant = transformTenant( domain.tenant )
        }

    // Copies the tenant id together with the user id and user name tied to that tenant.
    private fun transformTenant( domain: TenantDomain ): TenantModel =
        TenantModel( domain.tenantId ).apply {
            tenantName = domain.tenantName
            userId = domain.userId
            userName = domain.userName
        }
}
