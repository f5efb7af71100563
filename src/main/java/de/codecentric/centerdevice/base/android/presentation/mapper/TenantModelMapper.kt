/*
 * Builds the presentation view of the tenant list. transformToAll copies the selected tenant id
 * and maps every tenant in order through transform, which passes the id to the constructor and
 * fills the name and user fields afterwards.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper

import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.presentation.model.AllTenantsModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel

class TenantModelMapper {

    fun transformToAll(allTenantsDomain: AllTenantsDomain): AllTenantsModel {
        // The selected id is copied as is; nothing here checks that it matches an entry in the
        // list.
        return AllTenantsModel().apply {
            selectedTenantId = allTenantsDomain.selectedTenantId
            tenantViewModelList = mutableListOf<TenantModel>().apply {
                for (tenantDomain in allTenantsDomain.tenantDomainList) {
                    add(transform(tenantDomain))
                }
            }
        }
    }

    fun transform(tenantDomain: TenantDomain): TenantModel {
        return TenantModel(tenantDomain.tenantId).apply {
            tenantName = tenantDomain.tenantName
            userId = tenantDomain.userId
            userName = tenantDomain.userName
        }
    }
}
