/*
 * Holds a folder's identity, its root collection and folder, public link, sharing users and
 * groups, path and list flags, and carries it between components as a Parcel. writeToParcel and
 * Creator.createFromParcel work as a pair: fields are written and read back in one fixed order,
 * with a leading flag or count before nullable objects and lists, so a change on one side must be
 * mirrored on the other. rootCollectionName and path are private but can be replaced through their
 * setters.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory

/**
 * A folder.
 */
data class FolderModel(
		val id: String,
		val name: String,
		var rootCollectionId: String? = null,
		private var rootCollectionName: String? = null,
		var rootFolderId: String? = null,
		var publicLink: PublicLinkModel? = null,
		private var isSelected: Boolean = false, // flag showing if the folder is selected in the list
		var sharers: List<UserModel> = emptyList(),
		var groups: List<GroupModel> = emptyList(),
		private val textPath: String = "",
		private var path: List<String>? = null,
		val isSharedWithMe: Boolean = false,
		var isAddedToFavorites: Boolean = false,
		var menuHidden: Boolean = false
) : Parcelable, BaseRecyclerViewModel {
	/**
	 * Double dispatch: passing this selects the factory's FolderModel overload, which returns the
	 * view type.
	 */
	override fun type(typesFactory: BaseRecyclerViewTypeFactory, isMatchedWidth: Boolean): Int {
		return typesFactory.type(this, isMatchedWidth)
	}

	fun setRootCollectionName(rootCollectionName: String?) {
		this.rootCollectionName = rootCollectionName
	}

	fun setPath(path: List<String>?) {
		this.path = path
	}

	/**
	 * True when at least one user or one group shares the folder; for example, no sharers and one
	 * group gives true.
	 */
	fun isShared(): Boolean {
		return sharers.isNotEmpty() || groups.isNotEmpty()
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FolderModel> = Creator()
	}
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(id)
			writeString(name)
			writeString(rootCollectionId)
			writeString(rootCollectionName)
			writeString(rootFolderId)
			// presence flag followed by the link itself
			val link = publicLink
			if (link != null) {
				writeInt(1)
				link.writeToParcel(this, 0)
			} else {
				writeInt(0)
			}
			writeInt(if (isSelected) 1 else 0)
			// The count goes first, then each element, so the reader knows how many items to read
			// back.
			writeInt(sharers.size)
			sharers.forEach { it.writeToParcel(this, 0) }
			writeInt(groups.size)
			groups.forEach { it.writeToParcel(this, 0) }
			writeString(textPath)
			// A null path is stored as a length of -1, which createStringArrayList turns back into
			// null.
			writeStringList(path)
			writeInt(if (isSharedWithMe) 1 else 0)
			writeInt(if (isAddedToFavorites) 1 else 0)
		}
	}

	class Creator : Parcelable.Creator<FolderModel> {
		override fun createFromParcel(parcel: Parcel): FolderModel {
			with(parcel) {
				// id, name and textPath were written from non-null values, so these !! assertions
				// throw only if the read order drifts from the write order.
				val id = readString()!!
				val name = readString()!!
				val rootCollectionId = readString()
				val rootCollectionName = readString()
				val rootFolderId = readString()
				val publicLink = if (readInt() != 0) PublicLinkModel.CREATOR.createFromParcel(this) as PublicLinkModel else null
				val isSelected = readInt() != 0
				// MutableList(n) runs the block n times, reading one sharer per call in the order
				// they were written.
				val sharers = MutableList(readInt()) {
					UserModel.CREATOR.createFromParcel(this) as UserModel
				}
				val groups = MutableList(readInt()) {
					GroupModel.CREATOR.createFromParcel(this)
				}
				val textPath = readString()!!
				val path = createStringArrayList()
				val isSharedWithMe = readInt() != 0
				val isAddedToFavorites = readInt() != 0

				return FolderModel(id, name, rootCollectionId, rootCollectionName, rootFolderId, publicLink, isSelected, sharers, groups, textPath, path, isSharedWithMe, isAddedToFavorites)
			}
		}

		override fun newArray(size: Int): Array<FolderModel?> {
			return arrayOfNulls(size)
		}
	}
}
