/*
 * Holds one timeline entry and makes it Parcelable so Android can pass it between components. The
 * Parcel constructor must read fields in exactly the order `writeToParcel` writes them. The
 * `fullDetails` map is stored as a count followed by key/value string pairs. The extension
 * functions below read single entries from `fullDetails` by key; a missing key becomes the literal
 * string "null", because Kotlin's `toString` on a null value returns that.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimelineModel(val id: String, val type: String,
                         val timestamp: Date,
                         var fullDetails: HashMap<String, String>,
                         val userName: String?, var imageDrawable: Int = 0,
                         var detailsLine1: String = "",
                         var detailsLine2: String = "",
                         var sharedWithUser: String?,
                         var sharedWithGroup: String?,
                         val label: String = "",
                         val collectionName: String? = "",
                         val previousCollectionName: String? = "",
                         val previousCollectionOwnerName: String? = "",
                         val currentCollectionOwnerName: String? = ""): Parcelable {
    /**
     * Mirrors `writeToParcel` field for field, so adding or reordering a property means changing
     * both places identically. The timestamp travels as a Serializable `Date`.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readSerializable() as Date,
            HashMap<String, String>().apply {
                // The count written before the pairs tells the loop how many key/value reads to
                // make; a count of 0 leaves the map empty.
                val size = source.readInt()
                for (i in 0 until size) {
                    put(source.readString(), source.readString())
                }
            }, source.readString(), source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type)
        writeSerializable(timestamp)
        // For a map of two entries the parcel receives 2, k1, v1, k2, v2, which is what the
        // reading loop expects.
        writeInt(fullDetails.size)
        for (entry in fullDetails) {
            writeString(entry.key)
            writeString(entry.value)
        }
        writeString(userName)
        // The only Int among the trailing values, so the constructor must call `readInt` at this
        // same position or every later string shifts.
        writeInt(imageDrawable)
        writeString(detailsLine1)
        writeString(detailsLine2)
        writeString(sharedWithUser)
        writeString(sharedWithGroup)
        writeString(label)
        writeString(collectionName)
        writeString(previousCollectionName)
        writeString(previousCollectionOwnerName)
        writeString(currentCollectionOwnerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineModel> = object : Parcelable.Creator<TimelineModel> {
            override fun createFromParcel(source: Parcel): TimelineModel = TimelineModel(source)

            // The array starts with all slots null; the framework fills them.
            override fun newArray(size: Int): Array<TimelineModel?> = arrayOfNulls(size)
        }
    }

}

/**
 * Each getter like this returns the raw map value for its key, or "null" when the key is absent,
 * so callers cannot tell an absent key from a stored "null" string.
 */
fun TimelineModel.getDocumentId():String{
    return fullDetails["document-id"].toString()
}

fun TimelineModel.getDate():String{
    return fullDetails["date"].toString()
}

fun TimelineModel.getAction():String{
    return fullDetails["action"].toString()
}

fun TimelineModel.getAmount():String{
    return fullDetails["amount"].toString()
}

/**
 * Reads the same "filename" key as `getFilename`, so both always return the same value.
 */
fun TimelineModel.getDocumentName():String{
    return fullDetails["filename"].toString()
}

fun TimelineModel.getFolderOrCollectionName():String{
    return fullDetails["name"].toString()
}

fun TimelineModel.getVersion():String{
    return fullDetails["version"].toString()
}

fun TimelineModel.getRevertedVersion():String{
    return fullDetails["reverted-version"].toString()
}

fun TimelineModel.getCollectionId():String{
    return fullDetails["collection"].toString()
}

fun TimelineModel.getFolderId():String{
    return fullDetails["folder"].toString()
}

fun TimelineModel.getFolderName():String{
    return fullDetails["folder-name"].toString()
}

fun TimelineModel.previousFilename():String{
    return fullDetails["previous-filename"].toString()
}

fun TimelineModel.previousName():String{
    return fullDetails["previous-name"].toString()
}

fun TimelineModel.previousFolderName():String{
    return fullDetails["previous-folder-name"].toString()
}

fun TimelineModel.previousFolderId():String{
    return fullDetails["previous-parent"].toString()
}

fun TimelineModel.previousParentFolderName():String{
    return fullDetails["previous-parent-name"].toString()
}

fun TimelineModel.parentFolderName():String{
    return fullDetails["parent-name"].toString()
}

fun TimelineModel.previousCollectionId():String{
    return fullDetails["previous-collection"].toString()
}

fun TimelineModel.parentFolderId():String{
    return fullDetails["parent"].toString()
}

fun TimelineModel.getFileSize():String{
    return fullDetails["size"].toString()
}

fun TimelineModel.getFilename():String{
    return fullDetails["filename"].toString()
}

fun TimelineModel.getComment():String{
    return fullDetails["text"].toString()
}

fun TimelineModel.getTag():String{
    return fullDetails["tag"].toString()
}

fun TimelineModel.previousText():String{
    return fullDetails["previous-text"].toString()
}

/**
 * Only checks that the key is present; any stored value, even an empty string, counts as set.
 */
fun TimelineModel.isMaxDownloadsSet():Boolean = fullDetails.containsKey("max-downloads")

fun TimelineModel.isExpiryDateSet():Boolean = fullDetails.containsKey("expiry-date")

fun TimelineModel.getExpiryType(): String = fullDetails["expiry"].toString()

/**
 * Kotlin's `toBoolean` is true only for "true" in any letter case; a missing key or any other text
 * gives false.
 */
fun TimelineModel.isPasswordEnabled():Boolean = fullDetails["password"].toBoolean()

/**
 * Like the other presence checks, this ignores the value stored under "view-only".
 */
fun TimelineModel.isDownloadsSet():Boolean = fullDetails.containsKey("view-only")

fun TimelineModel.previousOwner():String = fullDetails["previous-owner"].toString()

fun TimelineModel.newOwner():String = fullDetails["new-owner"].toString()
