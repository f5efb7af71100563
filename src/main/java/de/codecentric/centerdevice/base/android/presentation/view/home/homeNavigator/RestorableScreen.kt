/*
 * Parcelable snapshot of one navigation screen: its id, an optional resource id and name, and
 * three flags. Booleans travel as ints 1 or 0, and any nonzero int reads back as true.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

import android.os.Parcel
import android.os.Parcelable

class RestorableScreen(val screenId: Int, val resourceId: String? = null, val name: String? = null, val isCollection: Boolean = false, val isSmart: Boolean = false, val isSharedWithMe: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenId)
        parcel.writeString(resourceId)
        parcel.writeString(name)
        parcel.writeInt(if (isCollection) 1 else 0)
        parcel.writeInt(if (isSmart) 1 else 0)
        parcel.writeInt(if (isSharedWithMe) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestorableScreen> {
            override fun createFromParcel(parcel: Parcel): RestorableScreen {
                // Kotlin evaluates arguments left to right, so the reads follow the write order;
                // this method and writeToParcel must change together.
                return RestorableScreen(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 , parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RestorableScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
