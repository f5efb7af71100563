/*
 * Describes a document as shown in lists, can be built from a DocumentDetailsModel, and is
 * Parcelable so it can be passed between Android components. The secondary constructor flattens
 * owner and uploader into ids and full names and stamps the completion date with the current time.
 * getFilePathString derives where the local copy lives under the app's private files directory.
 * writeToParcel and CREATOR must list all 17 fields in the same order, with booleans as 0/1 ints
 * and dates as serializable values.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import java.io.File
import java.util.Date

data class DocumentModel(
    val documentId: String,
    var userId: String? = null,
    var uploaderId: String? = null,
    var fileName: String? = null,
    var link: String? = null,
    var downloadedOriginal: Boolean = false,
    var downloadedPdf: Boolean = false,
    var newVersionAvailable: Boolean = false,
    var size: Long = 0L,
    var mimeType: String? = null,
    var userName: String? = null,
    var uploaderName: String? = null,
    var version: Int = 0,
    var versionDate: Date? = null,
    var documentDate: Date? = null,
    var downloadCompletedDate: Date? = null,
    var isSelected: Boolean = false
) : Parcelable, BaseRecyclerViewModel {

    /**
     * Throws a NullPointerException when owner or uploader is null. Names are joined as first
     * name, a space, then last name. link stays null when there is no public link, isSelected
     * keeps its default false, and downloadCompletedDate is set to the moment of construction.
     */
    constructor(model: DocumentDetailsModel) : this(
        model.documentId,
        model.owner!!.userId,
        model.uploader!!.userId,
        model.fileName,
        model.publicLink?.linkId,
        model.downloadedOriginal,
        model.downloadedPdf,
        model.newVersionAvailable,
        model.size,
        model.mimeType,
        model.owner!!.firstName + " " + model.owner!!.lastName,
        model.uploader!!.firstName + " " + model.uploader!!.lastName,
        model.version,
        model.versionDate,
        model.documentDate,
        Date()
    )

    override fun type(typesFactory: BaseRecyclerViewTypeFactory, flag: Boolean): Int =
        typesFactory.type(this, flag)

    /**
     * Builds filesDir/downloads/tenant/documentId/version/fileName with the platform separator.
     * For example, tenant t1, id d7, version 3 and report.pdf give
     * .../files/downloads/t1/d7/3/report.pdf. Going through applicationContext means the result
     * does not depend on which context is passed in.
     */
    fun getFilePathString(context: Context, tenant: String): String =
        context.applicationContext
            .filesDir
            .toString() +
                File.separator +
                "downloads" +
                File.separator +
                tenant +
                File.separator +
                documentId +
                File.separator +
                version +
                File.separator +
                fileName

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentModel> {
            override fun createFromParcel(parcel: Parcel): DocumentModel {
                // Order matches writeToParcel field for field: documentId, four strings, three
                // ints that become booleans, the size long, three strings, the version int, three
                // dates, and the selection flag.
                return DocumentModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DocumentModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeString(userId)
        parcel.writeString(uploaderId)
        parcel.writeString(fileName)
        parcel.writeString(link)
        parcel.writeInt(if (downloadedOriginal) 1 else 0)
        parcel.writeInt(if (downloadedPdf) 1 else 0)
        parcel.writeInt(if (newVersionAvailable) 1 else 0)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeString(userName)
        parcel.writeString(uploaderName)
        parcel.writeInt(version)
        parcel.writeSerializable(versionDate)
        parcel.writeSerializable(documentDate)
        parcel.writeSerializable(downloadCompletedDate)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

}
