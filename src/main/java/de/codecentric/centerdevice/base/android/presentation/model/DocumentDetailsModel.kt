/*
 * Holds the full details of one document for display and passes them between Android components as
 * a Parcelable. Download state is worked out from the two downloaded flags plus whether the file
 * name contains ".pdf". Local storage paths are built under
 * filesDir/downloads/tenant/documentId/version. The class can also check whether any installed app
 * can view its MIME type. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, writing a 1/0 marker before each nullable nested model and a count
 * before each list.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.util.DocumentPreview
import de.codecentric.centerdevice.base.android.presentation.util.ImageResolution
import de.codecentric.centerdevice.base.android.presentation.util.getMimeType
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.landbw.izlbw.izmyshare.android.R
import java.io.File
import java.util.Date

/**
 * Only documentId is required and non-null; every other property has a default and most are var,
 * so callers fill or change them in place, while the data class equality and copy still cover all
 * of them.
 */
data class DocumentDetailsModel(
        val documentId: String,
        var owner: UserModel? = null,
        var uploader: UserModel? = null,
        var fileName: String? = null,
        var mimeType: String? = null,
        var representationJpg: Boolean = false,
        var representationPng: Boolean = false,
        var representationPdf: Boolean = false,
        var representationMp4: Boolean = false,
        var representationText: Boolean = false,
        var downloadedOriginal: Boolean = false,
        var downloadedPdf: Boolean = false,
        var newVersionAvailable: Boolean = false,
        var size: Long = 0,
        var version: Int = 1,
        var numPages: Int = 0,
        var versionDate: Date? = null,
        var documentDate: Date? = null,
        var uploadDate: Date? = null,
        var collections: List<CollectionOrFolderModel> = listOf(),
        var tags: List<String> = listOf(),
        var groups: List<GroupModel> = listOf(),
        var comments: List<CommentModel> = listOf(),
        var versions: List<VersionModel> = listOf(),
        var sharers: List<UserModel> = listOf(),
        var folders: List<FolderModel> = listOf(),
        var publicLink: PublicLinkModel? = null): Parcelable {
    /**
     * Note: The "original" refers to the real downloaded file whereas
     * the "representation" refers to all downloaded alternative files.
     *
     * downloadedOriginal == false && isRepresentationDownloaded() == true
     * => PDF preview only
     *
     * downloadedOriginal == false && isRepresentationDownloaded() == false
     * => Undownloaded file
     */

    fun documentFullImageUrl(): String {
        // The URL depends on documentId and version, so changing version points to a different
        // 1080x1080 preview.
        return DocumentPreview.documentPreviewImageUrlFor(
                ImageResolution.i1080x1080(), documentId, version)
    }

    private fun isPdfPreviewOnly(): Boolean {
        // True when only the PDF rendering is on the device; this is the "PDF preview only" case
        // in the note above.
        return downloadedPdf && !downloadedOriginal
    }

    private fun isOriginalNotPdfAndPdfPreview(): Boolean {
        // With both flags set, the original counts as non-PDF when the lower-cased name has no
        // ".pdf" anywhere; for example "Memo.DOCX" gives true, so a PDF rendering of a non-PDF
        // original counts as a representation. fileName!! throws if fileName is null at this
        // point.
        return if (downloadedPdf && downloadedOriginal) {
            !fileName!!.toLowerCase().contains(".pdf")
        } else {
            false
        }
    }

    private fun isOriginalPdf(): Boolean {
        // Depends only on downloadedOriginal and the name; downloadedPdf plays no part, so this
        // also covers the case checked by isOriginalPdfAndPdfPreview.
        return if (downloadedOriginal) {
            fileName!!.toLowerCase().contains(".pdf")
        } else {
            false
        }
    }

    fun isOriginalDownloaded(): Boolean {
        // Since isOriginalPdf already includes the both-flags case, this equals downloadedOriginal
        // with a name containing ".pdf". A downloaded "memo.docx" with downloadedPdf false gives
        // false here and also false from isRepresentationDownloaded.
        return isOriginalPdfAndPdfPreview() || isOriginalPdf()
    }

    fun isRepresentationDownloaded(): Boolean {
        // Exactly one of these two cases can hold, depending on downloadedOriginal. For example,
        // downloadedPdf true with "memo.docx" gives true whether or not the original is also
        // downloaded.
        return isOriginalNotPdfAndPdfPreview() || isPdfPreviewOnly()
    }

    private fun isOriginalPdfAndPdfPreview(): Boolean {
        // Same name test as isOriginalPdf, limited to the case where the PDF rendering is also
        // present.
        return if (downloadedOriginal && downloadedPdf) {
            fileName!!.toLowerCase().contains(".pdf")
        } else {
            false
        }
    }

    /**
     * Example: filesDir/downloads/acme/doc1/3/report.docx for tenant "acme", id "doc1", version 3.
     * A null fileName is added to the path as the text "null" by Kotlin string concatenation.
     */
    fun getFilePath(context: Context, tenant: String): String {
        return context.filesDir.toString() + File.separator + "downloads" +
                File.separator + tenant + File.separator + documentId + File.separator + version + File.separator + fileName
    }

    /**
     * The file is named after documentId, not fileName, and sits in a "preview" subfolder, so it
     * cannot collide with an original that has the same name.
     */
    fun getPdfPreviewFilePath(context: Context, tenant: String): String {
        return context.filesDir.toString() + File.separator + "downloads" +
                File.separator + tenant + File.separator + documentId + File.separator + version +
                File.separator + "preview" + File.separator + documentId + ".pdf"
    }

    /**
     * Same name as getPdfPreviewFilePath but without the "preview" folder, so it sits next to the
     * original file in the version folder.
     */
    fun getOldPdfPreviewFilePath(context: Context, tenant: String): String {
        return context.filesDir.toString() + File.separator + "downloads" +
                File.separator + tenant + File.separator + documentId + File.separator + version +
                File.separator + documentId + ".pdf"
    }

    fun isImageForZoom(): Boolean {
        // Both JPG and PNG count, but an MP4 or PDF representation rules zooming out even when an
        // image exists.
        return (representationJpg || representationPng) && !representationMp4 && !representationPdf
    }

    fun checkIfAppToOpenExists(activity: Activity) : Boolean {
        // Only asks the package manager whether some activity matches ACTION_VIEW for this type;
        // nothing is launched and no real file is needed, so the URI is built from an empty path.
        val intent = Intent(Intent.ACTION_VIEW)
        if (mimeType != null) {
            intent.setDataAndType(Uri.fromFile(File("")), mimeType)
            if (intent.resolveActivity(activity.packageManager) != null) return true
            else (activity.applicationContext.showMessage(activity.getString(R.string.error_message_no_apps_to_handle_intent)))
        } else if (fileName != null) {
            // Used only when mimeType is null; the type is guessed from the file name instead.
            val mimeType = getMimeType(fileName!!)
            intent.setDataAndType(Uri.fromFile(File("")), mimeType)
            if (intent.resolveActivity(activity.packageManager) != null) return true
            else activity.applicationContext.showMessage(activity.getString(R.string.error_message_no_apps_to_handle_intent))
        }
        // Reached after the message was shown, or silently when both mimeType and fileName are
        // null.
        return false
    }

    fun toDocumentModel(): DocumentModel {
        return DocumentModel(this)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every write below must match a read in createFromParcel in the same position; adding or
        // reordering a field means changing both.
        parcel.writeString(documentId)
        // The 1/0 marker tells the reader whether a nested UserModel follows.
        if (owner != null) {
            parcel.writeInt(1)
            owner!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (uploader != null) {
            parcel.writeInt(1)
            uploader!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, and readString returns it as null.
        parcel.writeString(fileName)
        parcel.writeString(mimeType)
        // Booleans are stored as ints 1/0; the reader treats any non-zero as true.
        parcel.writeInt(if (representationJpg) 1 else 0)
        parcel.writeInt(if (representationPng) 1 else 0)
        parcel.writeInt(if (representationPdf) 1 else 0)
        parcel.writeInt(if (representationMp4) 1 else 0)
        parcel.writeInt(if (representationText) 1 else 0)
        parcel.writeInt(if (downloadedOriginal) 1 else 0)
        parcel.writeInt(if (downloadedPdf) 1 else 0)
        parcel.writeInt(if (newVersionAvailable) 1 else 0)
        parcel.writeLong(size)
        parcel.writeInt(version)
        parcel.writeInt(numPages)
        // Dates go in as Serializable, so null values survive the round trip.
        parcel.writeSerializable(versionDate)
        parcel.writeSerializable(documentDate)
        parcel.writeSerializable(uploadDate)
        // The count comes first so the reader knows how many nested models to read back.
        parcel.writeInt(collections.size)
        for (collection in collections) {
            collection.writeToParcel(parcel, 0)
        }
        // Paired with createStringArrayList on the read side.
        parcel.writeStringList(tags)
        parcel.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(parcel, 0)
        }
        parcel.writeInt(comments.size)
        for (comment in comments) {
            comment.writeToParcel(parcel, 0)
        }
        parcel.writeInt(versions.size)
        // Inside this loop "version" is the VersionModel element, which hides the Int property of
        // the same name.
        for (version in versions) {
            version.writeToParcel(parcel, 0)
        }
        parcel.writeInt(sharers.size)
        for (sharer in sharers) {
            sharer.writeToParcel(parcel, 0)
        }
        parcel.writeInt(folders.size)
        for (folder in folders) {
            folder.writeToParcel(parcel, 0)
        }
        // Last field written; a 1/0 marker is needed because publicLink is nullable.
        if (publicLink != null) {
            parcel.writeInt(1)
            publicLink!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDetailsModel> = object : Parcelable.Creator<DocumentDetailsModel> {
            override fun createFromParcel(parcel: Parcel): DocumentDetailsModel {
                // The writer always writes a non-null documentId, so !! holds for parcels this
                // class produced.
                val documentId = parcel.readString()!!

                val owner: UserModel?
                owner = if (parcel.readInt() != 0) {
                    UserModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val uploader: UserModel?
                uploader = if (parcel.readInt() != 0) {
                    UserModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                val fileName = parcel.readString()
                val mimeType = parcel.readString()

                val representationJpg = parcel.readInt() != 0
                val representationPng = parcel.readInt() != 0
                val representationPdf = parcel.readInt() != 0
                val representationMp4 = parcel.readInt() != 0
                val representationText = parcel.readInt() != 0

                val downloadedOriginal = parcel.readInt() != 0
                val downloadedPdf = parcel.readInt() != 0
                val newVersionAvailable = parcel.readInt() != 0
                val size = parcel.readLong()
                val version = parcel.readInt()
                val numPages = parcel.readInt()

                // The cast to Date? accepts the null written for an unset date.
                val versionDate = parcel.readSerializable() as Date?
                val documentDate = parcel.readSerializable() as Date?
                val uploadDate = parcel.readSerializable() as Date?

                val numCollections = parcel.readInt()
                // Each list is read as a mutable list and stored through the read-only List type.
                val collections = mutableListOf<CollectionOrFolderModel>()
                for (index in 0 until numCollections)
                    collections.add(CollectionOrFolderModel.CREATOR.createFromParcel(parcel))

                // writeStringList always receives the non-null tags list, so a list is present
                // here.
                val tags = parcel.createStringArrayList()!!

                val numGroups = parcel.readInt()
                val groups = mutableListOf<GroupModel>()
                for (index in 0 until numGroups)
                    groups.add(GroupModel.CREATOR.createFromParcel(parcel))

                val numComments = parcel.readInt()
                val comments = mutableListOf<CommentModel>()
                for (index in 0 until numComments)
                    comments.add(CommentModel.CREATOR.createFromParcel(parcel))

                val numVersions = parcel.readInt()
                val versions = mutableListOf<VersionModel>()
                for (index in 0 until numVersions)
                    versions.add(VersionModel.CREATOR.createFromParcel(parcel))

                val numSharers = parcel.readInt()
                val sharers = mutableListOf<UserModel>()
                for (index in 0 until numSharers)
                    sharers.add(UserModel.CREATOR.createFromParcel(parcel))

                val numFolders = parcel.readInt()
                val folders = mutableListOf<FolderModel>()
                for (index in 0 until numFolders)
                    folders.add(FolderModel.CREATOR.createFromParcel(parcel))

                val publicLink: PublicLinkModel?
                publicLink = if (parcel.readInt() != 0) {
                    PublicLinkModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

                // The arguments are positional and must follow the constructor order, which
                // differs from nothing but must stay in step with it if properties are added.
                return DocumentDetailsModel(
                        documentId,
                        owner,
                        uploader,
                        fileName,
                        mimeType,
                        representationJpg,
                        representationPng,
                        representationPdf,
                        representationMp4,
                        representationText,
                        downloadedOriginal,
                        downloadedPdf,
                        newVersionAvailable,
                        size,
                        version,
                        numPages,
                        versionDate,
                        documentDate,
                        uploadDate,
                        collections,
                        tags,
                        groups,
                        comments,
                        versions,
                        sharers,
                        folders,
                        publicLink
                )
            }

            override fun newArray(size: Int): Array<DocumentDetailsModel?> {
                // Required by Parcelable.Creator; it returns an array of the given size filled
                // with nulls.
                return arrayOfNulls(size)
            }
        }
    }
}
