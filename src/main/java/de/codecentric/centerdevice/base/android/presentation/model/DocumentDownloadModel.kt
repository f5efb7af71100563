/*
 * Holds one download entry's settings and progress, lets a recycler view adapter pick its row type
 * through the type factory, and builds a 240x240 preview URL from the document id and version. It
 * is Parcelable so it can travel in a Bundle or Intent. writeToParcel writes the fields in
 * constructor order and CREATOR reads them back in exactly that order, so a new field has to go at
 * the same place in both. Booleans travel as ints, and the optional tenant is preceded by a
 * presence flag.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.util.DocumentPreview
import de.codecentric.centerdevice.base.android.presentation.util.ImageResolution
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import java.util.Date

data class DocumentDownloadModel(
        val documentId: String,
        var fileName: String? = null,
        var mimeType: String? = null,
        var isOriginal: Boolean = false,
        var isPdf: Boolean = false,
        var progress: Int = 0,
        var resumeData: Long = 0L,
        var scheduleDate: Date? = null,
        val downloadFinishedDate: Date? = null,
        var state: Int = 0,
        var version: Int = 0,
        var tenant: TenantModel? = null
) : Parcelable, BaseRecyclerViewModel {

    /**
     * Passes this to the factory so that the factory's overload for this model, together with the
     * flag, decides the row type.
     */
    override fun type(typesFactory: BaseRecyclerViewTypeFactory, flag: Boolean): Int {
        return typesFactory.type(this, flag)
    }

    fun documentPreviewImageUrl(): String {
        return DocumentPreview.documentPreviewImageUrlFor(ImageResolution.i240x240(), documentId, version)
    }

    // States 0 and 1 count as pending.
    fun isPending(): Boolean {
        return state == 0 || state == 1
    }

    /**
     * True for 0 through 99 inclusive, so the default 0 counts as in progress, while 100 or any
     * negative value does not.
     */
    fun isDownloadInProgress(): Boolean {
        return progress in 0..99
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentDownloadModel> {
            override fun createFromParcel(parcel: Parcel): DocumentDownloadModel {
                // Reads must mirror writeToParcel one to one. The !! on documentId holds because
                // that field is always written from a non-null String, and any non-zero int reads
                // back as true.
                return DocumentDownloadModel(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) TenantModel.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<DocumentDownloadModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(fileName)
        parcel.writeString(mimeType)
        parcel.writeInt(if (isOriginal) 1 else 0)
        parcel.writeInt(if (isPdf) 1 else 0)
        parcel.writeInt(progress)
        parcel.writeLong(resumeData)
        parcel.writeSerializable(scheduleDate)
        parcel.writeSerializable(downloadFinishedDate)
        parcel.writeInt(state)
        parcel.writeInt(version)
        // Writes 1 followed by the tenant's own fields, or just 0, so the reader knows whether
        // TenantModel.CREATOR must consume the bytes that follow.
        if (tenant != null) {
            parcel.writeInt(1)
            tenant!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

}
