/*
 * Describes one scheduled document upload as a recycler list item that can be passed between
 * Android components in a Parcel. The integer uploadStatus drives both the status checks and the
 * notification title. equals, hashCode and toString are written by hand over every constructor
 * field, because this is not a data class. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. The tenant is written and read inline in the middle of that
 * sequence.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.util.DocumentPreview
import de.codecentric.centerdevice.base.android.presentation.util.ImageResolution
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.landbw.izlbw.izmyshare.android.R
import java.util.Date

class DocumentUploadsModel(val documentId: String,
                           val scheduleDate: Date = Date(),
                           val filePath: String? = null,
                           val fileName: String? = null,
                           val serverFileName: String? = null,
                           val shareData: String,
                           val size: Long = 0,
                           val resumeData: Long = 0,
                           val pagesCount: Int = 0,
                           val progress: Int = 0,
                           val uploadStatus: Int = 0,
                           val version: Int = 1,
                           val bambooString: String? = null,
                           val tenant: TenantModel,
                           val isNewVersion: Boolean = false) : Parcelable, BaseRecyclerViewModel {

    /**
     * Passes the document id and version to the 240x240 preview lookup, so a model with a higher
     * version asks for that version's preview.
     */
    fun documentPreviewImageUrl(): String? =
            DocumentPreview.documentPreviewImageUrlFor(ImageResolution.i240x240(), documentId, version)

    // Upload status values: 1 = pending, 2 = uploaded, 3 = upload in progress
    fun isPending() = uploadStatus == 1

    fun isUploaded() = uploadStatus == 2

    fun isUploadInProgress() = uploadStatus == 3

    /**
     * Only status 2 gives the completed title; pending, in progress and any other value all show
     * the uploading text.
     */
    fun notificationTitle(context: Context): String {
        return if (uploadStatus == 2) context.getString(R.string.upload_complete) else context.getString(R.string.uploading)
    }

    override fun type(typesFactory: BaseRecyclerViewTypeFactory, selected: Boolean): Int = typesFactory.type(this, selected)

    /**
     * Compares every field, including progress and uploadStatus, so a progress update for the same
     * document makes the new instance unequal to the old one.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DocumentUploadsModel -> false
            else -> {
                this.documentId == other.documentId
                        && this.scheduleDate == other.scheduleDate
                        && this.filePath == other.filePath
                        && this.fileName == other.fileName
                        && this.serverFileName == other.serverFileName
                        && this.shareData == other.shareData
                        && this.size == other.size
                        && this.resumeData == other.resumeData
                        && this.pagesCount == other.pagesCount
                        && this.progress == other.progress
                        && this.uploadStatus == other.uploadStatus
                        && this.version == other.version
                        && this.bambooString == other.bambooString
                        && this.tenant == other.tenant
                        && this.isNewVersion == other.isNewVersion
            }
        }
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, so equal models
     * hash alike. The nullable strings use Kotlin's null-safe hashCode, so a null filePath adds 0.
     * Int fields are added as they are, and the boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = this.documentId.hashCode()
        result = 31 * result + this.scheduleDate.hashCode()
        result = 31 * result + this.filePath.hashCode()
        result = 31 * result + this.fileName.hashCode()
        result = 31 * result + this.serverFileName.hashCode()
        result = 31 * result + this.shareData.hashCode()
        result = 31 * result + this.size.hashCode()
        result = 31 * result + this.resumeData.hashCode()
        result = 31 * result + this.pagesCount
        result = 31 * result + this.progress
        result = 31 * result + this.uploadStatus
        result = 31 * result + this.version
        result = 31 * result + this.bambooString.hashCode()
        result = 31 * result + this.tenant.hashCode()
        return 31 * result + (if (this.isNewVersion) 1 else 0)
    }

    override fun toString() = "DocumentUploadsModel(documentId=$documentId, scheduleDate=$scheduleDate, filePath=$filePath, fileName=$fileName, serverFileName=$serverFileName, shareData=$shareData, size=$size, resumeData=$resumeData, pagesCount=$pagesCount, progress=$progress, uploadStatus=$uploadStatus, version=$version, bambooString=$bambooString, tenant=${tenant}, isNewVersion=${isNewVersion})"

    /**
     * The write order here is the contract createFromParcel reads back, so a field added or moved
     * must change both places. scheduleDate goes in as a Serializable. The tenant writes its
     * fields straight into this parcel, with no class name before them, so the reader must call
     * TenantModel.CREATOR directly. isNewVersion is stored as the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        parcel.writeSerializable(scheduleDate)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeString(serverFileName)
        parcel.writeString(shareData)
        parcel.writeLong(size)
        parcel.writeLong(resumeData)
        parcel.writeInt(pagesCount)
        parcel.writeInt(progress)
        parcel.writeInt(uploadStatus)
        parcel.writeInt(version)
        parcel.writeString(bambooString)
        tenant.writeToParcel(parcel, 0)
        parcel.writeInt(if (isNewVersion) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a model by reading the values in exactly the order writeToParcel wrote them; a
     * single read out of order shifts every later value.
     */
    class Creator : Parcelable.Creator<DocumentUploadsModel> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadsModel {
            return DocumentUploadsModel(
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    TenantModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DocumentUploadsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadsModel> = Creator()
    }
}
