package de.codecentric.centerdevice.base.android.domain.model

import java.util.Date

/**
 * Domain object for a detailed document.
 */
class DocumentDetailsDomain(val documentId: String,
                            var owner: UserDomain? = null,
                            var uploader: UserDomain? = null,
                            var filename: String? = null,
                            var mimeType: String? = null,
                            var locker: UserDomain? = null,
                            var size: Long = 0,
                            var version: Int = 0,
                            var numPages: Int = 0,
                            var representationJpg: Boolean = false,
                            var representationPng: Boolean = false,
                            var representationPdf: Boolean = false,
                            var representationMp4: Boolean = false,
                            var representationText: Boolean = false,
                            var downloadedOriginal: Boolean = false,
                            var downloadedPdf: Boolean = false,
                            var newVersionAvailable: Boolean = false,

                            var versionDate: Date? = null,
                            var documentDate: Date? = null,
                            var uploadDate: Date? = null,

                            var collections: List<CollectionDomain> = listOf(),
                            var folders: List<FolderDomain> = listOf(),
                            var tags: List<String> = listOf(),
                            var groups: List<GroupDomain> = listOf(),
                            var comments: List<CommentDomain> = listOf(),
                            var versions: List<VersionDomain> = listOf(),

                            var sharers: List<UserDomain> = listOf(),

                            var publicLink: PublicLinkDomain? = null
)
