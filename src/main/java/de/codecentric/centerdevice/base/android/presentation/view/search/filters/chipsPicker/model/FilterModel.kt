/*
 * A parcelable filter entry made of a value and a count, shown as "value (count)". Equality and
 * hashing use only the value and the exact runtime class, so a changed count still finds the same
 * map key.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model

import android.os.Parcel
import android.os.Parcelable

open class FilterModel(val value: String, private val count: Long) : Parcelable {

    /**
     * Writes the value and then the count; createFromParcel reads them back in the same order, so
     * both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeLong(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    open fun getText(): String {
        return "$value ($count)"
    }

    /**
     * The count is ignored, so FilterModel("pdf", 3) equals FilterModel("pdf", 7).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterModel

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
