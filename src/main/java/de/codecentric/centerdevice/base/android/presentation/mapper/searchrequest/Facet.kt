/*
 * Carries a field name and a size across an Android Parcel, with the nested Creator exposed as
 * CREATOR so the framework can rebuild instances.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class Facet(

        val field: String?,
        val size: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(field)
        parcel.writeInt(size)
    }

    class Creator : Parcelable.Creator<Facet> {

        /**
         * Reads the string and then the int, mirroring writeToParcel; swapping the two reads would
         * misread the parcel data.
         */
        override fun createFromParcel(parcel: Parcel): Facet {
            return Facet(parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Facet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
