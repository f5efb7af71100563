/*
 * Holds folder ids and a deep flag for a search filter and carries both across an Android Parcel,
 * using the nested Creator exposed as CREATOR.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class Folders(
        private val ids: List<String>? = null,
        private val deep: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeStringList(ids)
        // The Boolean is stored as the int 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (deep) 1 else 0)
    }

    class Creator : Parcelable.Creator<Folders> {

        override fun createFromParcel(parcel: Parcel): Folders {
            return Folders(parcel.createStringArrayList(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Folders?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
