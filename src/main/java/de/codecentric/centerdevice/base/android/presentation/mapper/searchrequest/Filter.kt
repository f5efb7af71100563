/*
 * Holds the optional criteria of a search filter and moves them through an Android Parcel.
 * writeToParcel writes every field in declaration order. Nested objects get an int marker first, 1
 * when present and 0 when null, then their own data. Strings and string lists are written
 * directly, because Parcel encodes their null itself. Creator.createFromParcel reads the same
 * sequence back and passes it to the constructor by position, so the field order, the write order
 * and the read order must all change together.
 */
package de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest

import android.os.Parcel
import android.os.Parcelable

class Filter(
        var uploadDate: UploadDate? = null,
        private var lastChange: LastChange? = null,
        private var extendedMetadata: String? = null,
        private var mimeTypes: List<String>? = null,
        private var size: Size? = null,
        private var filenames: List<String>? = null,
        var extensions: List<String>? = null,//e.g. pdf, jpg, tif
        private var titles: List<String>? = null,
        private var authors: List<String>? = null,
        private var owners: List<String>? = null,
        var tags: List<String>? = null,
        private var groups: List<String>? = null,
        private var collections: List<String>? = null,
        private var folders: Folders? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The marker tells the reader whether an UploadDate follows; for null only the 0 is
        // written, so the reader moves straight on to the lastChange marker.
        if (uploadDate != null) {
            parcel.writeInt(1)
            uploadDate!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (lastChange != null) {
            parcel.writeInt(1)
            lastChange!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(extendedMetadata)
        parcel.writeStringList(mimeTypes)
        if (size != null) {
            parcel.writeInt(1)
            size!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Eight string lists follow in a fixed order; on the reading side createStringArrayList
        // returns null for a list that was written as null.
        parcel.writeStringList(filenames)
        parcel.writeStringList(extensions)
        parcel.writeStringList(titles)
        parcel.writeStringList(authors)
        parcel.writeStringList(owners)
        parcel.writeStringList(tags)
        parcel.writeStringList(groups)
        parcel.writeStringList(collections)
        if (folders != null) {
            parcel.writeInt(1)
            folders!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Filter> {

        override fun createFromParcel(parcel: Parcel): Filter {
            // Each readInt consumes a presence marker, and a nonzero value makes the matching
            // CREATOR read the nested fields from the current position. Kotlin evaluates the
            // arguments left to right, which keeps them aligned with the write order.
            return Filter(if (parcel.readInt() != 0) UploadDate.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) LastChange.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) Size.CREATOR.createFromParcel(parcel) else null,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) Folders.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
