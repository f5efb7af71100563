/*
 * Packs a resource id, an integer action and a collection or folder id, empty by default, into a
 * Parcel and rebuilds them in the same order.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration

import android.os.Parcel
import android.os.Parcelable

class RefreshScreenModel(
        val resourceId: String,
        val action: Int,
        val affectedCollectionOrFolderId: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeInt(action)
        parcel.writeString(affectedCollectionOrFolderId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshScreenModel> = object : Parcelable.Creator<RefreshScreenModel> {
            // The !! holds for parcels written by this class, whose constructor only accepts
            // non-null strings.
            override fun createFromParcel(source: Parcel): RefreshScreenModel = RefreshScreenModel(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<RefreshScreenModel?> = arrayOfNulls(size)
        }
    }
}
