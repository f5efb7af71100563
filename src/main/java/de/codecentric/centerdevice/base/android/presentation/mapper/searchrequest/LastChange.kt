/*
 * Holds a from and to string pair for a last-change range and carries it across an Android Parcel.
 * Either value may be null, and both are written and read in from-then-to order.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class LastChange(
        private val from: String? = null,
        private val to: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    class Creator : Parcelable.Creator<LastChange> {

        /**
         * Reading to before from would swap the bounds without any error, because both values are
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): LastChange {
            return LastChange(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<LastChange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
