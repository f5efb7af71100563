/*
 * Holds an optional from and to string pair for an upload-date range, exposes them through plain
 * getters, and carries them across an Android Parcel with the nested Creator exposed as CREATOR.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class UploadDate(
        private val from: String? = null,
        private val to: String? = null
) : Parcelable {

    fun getFrom(): String? {
        return from
    }

    fun getTo(): String? {
        return to
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    class Creator : Parcelable.Creator<UploadDate> {

        /**
         * Reads from and then to, matching writeToParcel; either value comes back null if null was
         * written.
         */
        override fun createFromParcel(parcel: Parcel): UploadDate {
            return UploadDate(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadDate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
