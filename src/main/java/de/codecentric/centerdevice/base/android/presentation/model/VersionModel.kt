/*
 * Holds one document version's number, file name, MIME type, page count, size, date and uploader,
 * and carries them across Android Parcels. writeToParcel and the private constructor share one
 * field order. A 0/1 int flag goes ahead of the optional uploader, so a null uploader survives the
 * trip. equals and hashCode cover all seven properties.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class VersionModel(
    var version : Int = 0,
    var fileName : String? = null,
    var mimeType : String? = null,
    var numPages : Int = 0,
    var size : Long = 0,
    var versionDate : Date ?= null,
    var uploader : UserModel? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The flag is read before
     * deciding whether the next values are UserModel fields.
     */
    private constructor(readParcel: Parcel) : this(
        readParcel.readInt(),
        readParcel.readString(),
        readParcel.readString(),
        readParcel.readInt(),
        readParcel.readLong(),
        readParcel.readSerializable() as Date?,
        if (readParcel.readInt() != 0) UserModel.CREATOR.createFromParcel(readParcel) else null
    )

    override fun describeContents() = 0

    override fun equals(other: Any?) : Boolean {
        return if (this === other) true
        else other is VersionModel
            && this.version == other.version
            && this.fileName == other.fileName
            && this.mimeType == other.mimeType
            && this.numPages == other.numPages
            && this.size == other.size
            && this.versionDate == other.versionDate
            && this.uploader == other.uploader
    }

    /**
     * Starts from version itself, because 31 * 0 adds nothing, then folds in each field with 31,
     * with nulls counting as 0. For version 2 with everything else null or zero, the first step
     * gives 2 and the next gives 62.
     */
    override fun hashCode(): Int {
        var result : Int
        result = 31 * 0 + this.version
        result = 31 * result + (this.fileName?.hashCode() ?: 0)
        result = 31 * result + (this.mimeType?.hashCode() ?: 0)
        result = 31 * result + this.numPages
        result = 31 * result + this.size.hashCode()
        result = 31 * result + (this.versionDate?.hashCode() ?: 0)
        result = 31 * result + (this.uploader?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VersionModel(version=${this.version}, fileName=${this.fileName}, mimeType=${this.mimeType}, numPages=${this.numPages}, size=${this.size}, versionDate=${this.versionDate}, uploader=${this.uploader})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.version)
        dest.writeString(this.fileName)
        dest.writeString(this.mimeType)
        dest.writeInt(this.numPages)
        dest.writeLong(this.size)
        // The Date is stored as a Serializable, which is why the constructor casts
        // readSerializable back to Date?.
        dest.writeSerializable(this.versionDate)
        // Writes 1 before the uploader's own four fields and 0 when there is none. The reading
        // constructor checks this int first.
        if (this.uploader != null) {
            dest.writeInt(1)
            uploader!!.writeToParcel(dest, 0)
        }
        else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionModel> {
            override fun createFromParcel(parcel: Parcel): VersionModel = VersionModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<VersionModel>(size)
        }
    }
}
