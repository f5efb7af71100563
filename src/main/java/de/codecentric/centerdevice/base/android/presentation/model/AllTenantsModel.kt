/*
 * Keeps a tenant list plus the id of the chosen tenant and sends both through an Android Parcel.
 * writeToParcel emits a count, then each tenant in list order, then the selected id. The private
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AllTenantsModel(
    var tenantViewModelList: List<TenantModel> = emptyList(),
    var selectedTenantId: String? = null
    ) : Parcelable {

    private constructor(parcel: Parcel) : this(
        mutableListOf<TenantModel>().apply {
            // The size is read once to set the range before any tenant is read, so a stored 3
            // rebuilds exactly three tenants.
            for (i in 0 until parcel.readInt()) {
                add(TenantModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()){
    }

    fun currentSelectedTenant(): TenantModel? = tenantViewModelList.firstOrNull { selectedTenantId == it.tenantId }
    val areTenantsAvailable get() = tenantViewModelList.isNotEmpty()

    val nonSelectedTenants : List<TenantModel>
        get() = tenantViewModelList.filter {
            it.tenantId != selectedTenantId
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tenantViewModelList.size)
        tenantViewModelList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(selectedTenantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllTenantsModel> {
        override fun createFromParcel(parcel: Parcel): AllTenantsModel {
            return AllTenantsModel(parcel)
        }

        override fun newArray(size: Int): Array<AllTenantsModel?> {
            return arrayOfNulls(size)
        }
    }

}
