/*
 * Describes one collection with its flags, folders, owner, groups, users and a document count, and
 * serializes it to an Android Parcel. writeToParcel and the private Parcel constructor must agree
 * field by field. Optional objects are preceded by a 1/0 presence flag, lists by their size, and
 * booleans travel as ints.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionModel(
    val id: String,
    var name: String? = null,
    var link: PublicLinkModel? = null,
    var isPublic: Boolean = false,
    var isSmart: Boolean = false,
    var isShared: Boolean = false,
    var folders: List<FolderModel> = emptyList(),
    var owner: UserModel? = null,
    var groups: List<GroupModel> = emptyList(),
    var users: List<UserModel> = ArrayList(),
    private var documentsCount: Int = 0
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, since any mismatch shifts every
     * later read. The id uses !! because writeToParcel writes it from a non-null String.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) PublicLinkModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
        mutableListOf<FolderModel>().apply {
            for (i in 0 until parcel.readInt()) {
                add(FolderModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) UserModel.CREATOR.createFromParcel(parcel) else null,
        mutableListOf<GroupModel>().apply {
            for (i in 0 until parcel.readInt()) {
                add(GroupModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<UserModel>().apply {
            for (i in 0 until parcel.readInt()) {
                add(UserModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The 1 or 0 flag tells the reader whether link data follows, since a null link writes
        // nothing of its own.
        if (link != null) {
            parcel.writeInt(1)
            link?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeInt(if (isSmart) 1 else 0)
        parcel.writeInt(if (isShared) 1 else 0)
        // The size goes first so the reader knows how many folders to rebuild; an empty list
        // writes just 0.
        parcel.writeInt(folders.size)
        folders.forEach {
            it.writeToParcel(parcel, 0)
        }
        if (owner != null) {
            parcel.writeInt(1)
            owner?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, 0)
        }
        // Written last to match the final readInt in the Parcel constructor.
        parcel.writeInt(documentsCount)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionModel> {
        override fun createFromParcel(parcel: Parcel): CollectionModel {
            return CollectionModel(parcel)
        }

        override fun newArray(size: Int): Array<CollectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
