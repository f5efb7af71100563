/*
 * Identifies a tenant together with a user, built from a TenantDomain through from() or restored
 * from a Parcel. The Parcelable methods must keep one field order, and equals, hashCode and
 * toString all cover the same four fields, so two instances with equal contents count as the same
 * tenant.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain

class TenantModel(
  val tenantId: String,
  var tenantName: String? = null,
  var userName: String? = null,
  var userId: String? = null
) : Parcelable {

  companion object {
    fun from(tenantDomain: TenantDomain) =
      TenantModel(tenantDomain.tenantId, tenantDomain.tenantName, tenantDomain.userName, tenantDomain.userId)

    @kotlin.jvm.JvmField
    val CREATOR = Creator()
  }

  override fun describeContents(): Int = 0

  /**
   * The Creator reads strings back in this order; adding a field means changing both places in
   * step.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(tenantId)
    parcel.writeString(tenantName)
    parcel.writeString(userName)
    parcel.writeString(userId)
  }

  /**
   * Equality covers the mutable name and user fields, so changing them after the object is stored
   * in a hash-based collection changes its hashCode and breaks lookup.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TenantModel) return false

    other.let {
      return tenantId == other.tenantId && tenantName == other.tenantName && userName == other.userName && userId == other.userId
    }
  }

  /**
   * Combines the fields with the factor 31; a null field contributes 0, so null and absent values
   * hash alike.
   */
  override fun hashCode(): Int {
    var result = tenantId.hashCode()
    result = 31 * result + (tenantName?.hashCode() ?: 0)
    result = 31 * result + (userName?.hashCode() ?: 0)
    result = 31 * result + (userId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TenantModel(" +
      "tenantId=$tenantId, " +
      "tenantName=$tenantName, " +
      "userName=$userName, " +
      "userId=$userId" +
      ")"
  }

  class Creator : Parcelable.Creator<TenantModel> {
    override fun createFromParcel(parcel: Parcel): TenantModel {
      // tenantId is read with !!, so a parcel holding null in the first slot throws
      // NullPointerException.
      return TenantModel(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<TenantModel?> {
      return arrayOfNulls(size)
    }
  }
}
