/*
 * Holds three integers for the home list: first visible position, item count and display
 * orientation, each -1 by default. They are flattened through Android's Parcelable so they can be
 * kept in a Bundle and rebuilt from it. equals and hashCode both use all three fields, so two
 * models with the same values compare equal and hash alike.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration

import android.os.Parcel
import android.os.Parcelable

class HomeRestorationModel(
        var listPosition: Int = -1,
        var listSize: Int = -1,
        var orientation: Int = -1) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeRestorationModel) return false

        if (listPosition != other.listPosition) return false
        if (listSize != other.listSize) return false
        if (orientation != other.orientation) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31; for example, (2, 10, 1) gives (2*31+10)*31+1 =
     * 2233.
     */
    override fun hashCode(): Int {
        var result = listPosition
        result = 31 * result + listSize
        result = 31 * result + orientation
        return result
    }

    override fun toString(): String =
            "HomeRestorationModel(listPosition=$listPosition, listSize=$listSize, orientation=$orientation)"

    /**
     * createFromParcel reads in this same order (position, size, orientation); changing either
     * side alone silently swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listPosition)
        parcel.writeInt(listSize)
        parcel.writeInt(orientation)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRestorationModel> = object : Parcelable.Creator<HomeRestorationModel> {
            override fun createFromParcel(source: Parcel): HomeRestorationModel =
                    HomeRestorationModel(
                            source.readInt(),
                            source.readInt(),
                            source.readInt()
                    )

            override fun newArray(size: Int): Array<HomeRestorationModel?> = arrayOfNulls(size)
        }
    }
}
