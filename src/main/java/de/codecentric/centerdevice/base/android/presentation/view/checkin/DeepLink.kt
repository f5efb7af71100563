/*
 * Models the targets a deep link can point to as a closed set of parcelable types. Each type
 * carries the target entity id, the tenant id and the link url. Each subtype fixes three kind
 * flags and maps itself to a Screen for navigation. Every subtype writes its three strings in the
 * order its private parcel constructor reads them back, and it exposes a CREATOR so that Android
 * can rebuild it from a Parcel.
 */
package de.codecentric.centerdevice.base.android.presentation.view.checkin

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.util.KParcelable
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.RestorableScreen
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen

/**
 * Sealed, so a when expression over DeepLink has to handle every one of the five subtypes,
 * including any subtype added later.
 */
sealed class DeepLink(
        val entityId: String,
        val tenantId: String,
        val url: String
) : KParcelable {

    /**
     * Returns the screen to open for this link, or null; callers must handle the null case.
     */
    abstract fun deepLinkScreen(): Screen?

    abstract val isCollectionDeepLink: Boolean
    abstract val isDocumentDeepLink: Boolean
    abstract val isFolderDeepLink: Boolean

    class CollectionDeepLink(collectionId: String, tenantId: String, url: String)
        : DeepLink(
            collectionId,
            tenantId,
            url
    ) {

        override val isCollectionDeepLink : Boolean
            get() = true

        override val isDocumentDeepLink : Boolean
            get() = false

        override val isFolderDeepLink : Boolean
            get() = false

        override fun deepLinkScreen(): Screen? {
            // The !! throws if newScreenModel yields null, even though the declared return type
            // would allow returning null.
            val screen = Screen.newScreenModel(RestorableScreen(9, entityId, "", true, false))!!
            return Screen.Container.Collection(screen)
        }

        /**
         * The field order must match the private parcel constructor below: entityId, tenantId,
         * url. Reordering either side restores the values into the wrong properties without any
         * error.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
            dest.writeString(tenantId)
            dest.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CollectionDeepLink> = object : Parcelable.Creator<CollectionDeepLink> {
                override fun createFromParcel(source: Parcel): CollectionDeepLink = CollectionDeepLink(source)

                override fun newArray(size: Int): Array<CollectionDeepLink?> = arrayOfNulls(size)
            }
        }

        /**
         * Reads the values back in the order they were written. If readString returns null,
         * toString turns it into the text "null" rather than failing, so a missing value is
         * restored as that text.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )
    }

    class DocumentListDeepLink (collectionId: String, tenantId: String, url: String)
        : DeepLink(
            collectionId,
            tenantId,
            url
    ) {
        override val isCollectionDeepLink : Boolean
            get() = true

        override val isDocumentDeepLink : Boolean
            get() = false

        override val isFolderDeepLink : Boolean
            get() = false

        /**
         * Always opens the all-documents list; entityId plays no part in the choice of screen.
         */
        override fun deepLinkScreen(): Screen? {
            return Screen.Documents.AllDocuments
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
            dest.writeString(tenantId)
            dest.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<DocumentListDeepLink> = object : Parcelable.Creator<DocumentListDeepLink> {
                override fun createFromParcel(source: Parcel): DocumentListDeepLink = DocumentListDeepLink(source)

                override fun newArray(size: Int): Array<DocumentListDeepLink?> = arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )
    }

    class CollectionListDeepLink (collectionId: String, tenantId: String, url: String)
        : DeepLink(
            collectionId,
            tenantId,
            url
    ) {
        override val isCollectionDeepLink : Boolean
            get() = true

        override val isDocumentDeepLink : Boolean
            get() = false

        override val isFolderDeepLink : Boolean
            get() = false

        override fun deepLinkScreen(): Screen? {
            // Always opens the root of collections and favourites, whatever ids the link carries.
            return Screen.CollectionAndFavorites.Root
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
            dest.writeString(tenantId)
            dest.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CollectionListDeepLink> = object : Parcelable.Creator<CollectionListDeepLink> {
                override fun createFromParcel(source: Parcel): CollectionListDeepLink = CollectionListDeepLink(source)

                override fun newArray(size: Int): Array<CollectionListDeepLink?> = arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )
    }

    class FolderDeepLink(folderId: String, tenantId: String, url: String)
        : DeepLink(
            folderId,
            tenantId,
            url
    ) {

        override val isFolderDeepLink : Boolean
            get() = true

        override val isCollectionDeepLink : Boolean
            get() = false

        override val isDocumentDeepLink : Boolean
            get() = false

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
            dest.writeString(tenantId)
            dest.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<FolderDeepLink> = object : Parcelable.Creator<FolderDeepLink> {
                override fun createFromParcel(source: Parcel): FolderDeepLink = FolderDeepLink(source)

                override fun newArray(size: Int): Array<FolderDeepLink?> = arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )

        override fun deepLinkScreen(): Screen? {
            // Built like the collection screen but with a different leading number and without the
            // two trailing flags. As there, !! throws if no model is produced.
            val screen = Screen.newScreenModel(RestorableScreen(10, entityId, ""))!!
            return Screen.Container.Folder(screen)
        }
    }

    class DocumentDeepLink(documentId: String, tenantId: String, url: String)
        : DeepLink(
            documentId,
            tenantId,
            url
    ){

        override val isDocumentDeepLink : Boolean
            get() = true

        override val isCollectionDeepLink : Boolean
            get() = false

        override val isFolderDeepLink : Boolean
            get() = false

        /**
         * Uses the same write order as the other subtypes, which this class's private parcel
         * constructor relies on.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entityId)
            dest.writeString(tenantId)
            dest.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<DocumentDeepLink> = object : Parcelable.Creator<DocumentDeepLink> {
                override fun createFromParcel(source: Parcel): DocumentDeepLink = DocumentDeepLink(source)

                override fun newArray(size: Int): Array<DocumentDeepLink?> = arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )

        /**
         * This is the only subtype whose deepLinkScreen returns null, and that case is why the
         * base declaration is nullable.
         */
        override fun deepLinkScreen(): Screen? {
            // Document links have no target screen
            return null
        }
    }
}
