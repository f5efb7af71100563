/*
 * Holds a from and to string pair for a size range and carries it across an Android Parcel through
 * the nested Creator exposed as CREATOR.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class Size(
        private val from: String? = null,
        private val to: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both bounds are written as strings, nulls included, and from goes first; createFromParcel
     * depends on that order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    class Creator : Parcelable.Creator<Size> {

        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
