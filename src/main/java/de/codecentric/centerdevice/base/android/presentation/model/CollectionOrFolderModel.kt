/*
 * Holds one collection or folder for the presentation layer, filled from a folder, collection or
 * collection-details domain object through the secondary constructors. The model feeds a recycler
 * view by handing itself to a type factory, and toScreenModel turns it into a navigation model. It
 * is Parcelable, so writeToParcel and CREATOR must write and read the same fields in the same
 * order. Equality, hashing and toString all cover the same twelve constructor properties.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.FolderDomain
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.Screen

class CollectionOrFolderModel(
    val id: String,
    var name: String? = null,
    var link: String? = null,
    var isPublic: Boolean = false,
    var isSmart: Boolean = false,
    var isShared: Boolean = false,
    var isSharedWithMe: Boolean = false,
    var isFolder: Boolean = false,
    var owner: UserModel? = null,
    private val isSelected: Boolean = false,
    val path: String = "",
    var isAddedToFavorites: Boolean = false
) : Parcelable, BaseRecyclerViewModel {

  /**
   * Marks the model as a folder and takes its path from textPath. isPublic is true only when a
   * public link exists, and link is that link's id. isShared is true when sharers or groups is
   * non-empty; for example, no sharers and one group gives true. Both lists must be non-null, or
   * the !! throws.
   */
  constructor(folderDomain: FolderDomain) : this(
      id = folderDomain.id,
      name = folderDomain.name,
      link = folderDomain.publicLink?.linkId,
      isPublic = folderDomain.publicLink != null,
      isShared = folderDomain.sharers!!.isNotEmpty() || folderDomain.groups!!.isNotEmpty(),
      isFolder = true,
      path = folderDomain.textPath
  )

  /**
   * A collection built here keeps isFolder false and path empty, because neither is passed.
   */
  constructor(collectionDomain: CollectionDomain) : this(
      id = collectionDomain.collectionId,
      name = collectionDomain.name,
      link = collectionDomain.link,
      isPublic = collectionDomain.isPublic,
      isSmart = collectionDomain.isSmart,
      isShared = collectionDomain.isShared
  )

  /**
   * Unlike the CollectionDomain constructor, this one passes no link, so link stays null.
   */
  constructor(collectionDomain: CollectionDetailsDomain) : this(
      id = collectionDomain.collectionId,
      name = collectionDomain.name,
      isPublic = collectionDomain.isPublic,
      isSmart = collectionDomain.isSmart,
      isShared = collectionDomain.isShared
  )

  fun toScreenModel(): Screen.Model {
    return object : Screen.Model {
      // Flags are captured when the screen model is created; id and name stay live
      private val collection = !this@CollectionOrFolderModel.isFolder
      private val smart = this@CollectionOrFolderModel.isSmart
      private val sharedWithMe = this@CollectionOrFolderModel.isSharedWithMe

      override val id get() = this@CollectionOrFolderModel.id

      /**
       * A null name becomes the text "null" here.
       */
      override val name get() = this@CollectionOrFolderModel.name.toString()

      override val isCollection get() = collection

      override val isSmart get() = smart
    }
  }

  /**
   * Passes this model to the factory, so the factory's overload for this type picks the view type.
   */
  override fun type(typesFactory: BaseRecyclerViewTypeFactory, selectable: Boolean) = typesFactory.type(this, selectable)

  /**
   * Checks every property, including the private isSelected. Because most properties are var, the
   * result follows their current values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionOrFolderModel) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (link != other.link) return false
    if (isPublic != other.isPublic) return false
    if (isSmart != other.isSmart) return false
    if (isShared != other.isShared) return false
    if (this.isSharedWithMe != other.isSharedWithMe) return false
    if (isFolder != other.isFolder) return false
    if (owner != other.owner) return false
    if (isSelected != other.isSelected) return false
    if (path != other.path) return false
    return this.isAddedToFavorites == other.isAddedToFavorites
  }

  /**
   * Folds in the same fields in the same order as equals, using the usual 31 multiplier. Nulls
   * count as 0 and booleans as 1 or 0, so objects that are equal get equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (link?.hashCode() ?: 0)
    result = 31 * result + (if (isPublic) 1 else 0)
    result = 31 * result + (if (isSmart) 1 else 0)
    result = 31 * result + (if (isShared) 1 else 0)
    result = 31 * result + (if (isSharedWithMe) 1 else 0)
    result = 31 * result + (if (isFolder) 1 else 0)
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + (if (isSelected) 1 else 0)
    result = 31 * result + path.hashCode()
    result = 31 * result + (if (isAddedToFavorites) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "CollectionOrFolderModel(id=$id, name=$name, link=$link, isPublic=$isPublic, isSmart=$isSmart, " +
        "isShared=$isShared, isSharedWithMe=$isSharedWithMe, isFolder=$isFolder, owner=$owner, " +
        "isSelected=$isSelected, path=$path, isAddedToFavorites=$isAddedToFavorites)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here must match the read order in createFromParcel exactly. Booleans go out as
   * the ints 1 or 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(link)
    parcel.writeInt(if (isPublic) 1 else 0)
    parcel.writeInt(if (isSmart) 1 else 0)
    parcel.writeInt(if (isShared) 1 else 0)
    parcel.writeInt(if (isSharedWithMe) 1 else 0)
    parcel.writeInt(if (isFolder) 1 else 0)
    // A presence flag comes before the owner's own fields. The reader checks that flag before
    // calling UserModel.CREATOR, so a null owner writes only a 0.
    owner.let {
      parcel.writeInt(if (it != null) 1 else 0)
      it?.writeToParcel(parcel, 0)
    }
    parcel.writeInt(if (isSelected) 1 else 0)
    parcel.writeString(path)
    parcel.writeInt(if (isAddedToFavorites) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CollectionOrFolderModel> {
      // Reads fields back in write order, and any nonzero int counts as true. id and path use !!
      // because the writer always wrote non-null values for them.
      override fun createFromParcel(parcel: Parcel) = CollectionOrFolderModel(
          id = parcel.readString()!!,
          name = parcel.readString(),
          link = parcel.readString(),
          isPublic = parcel.readInt() != 0,
          isSmart = parcel.readInt() != 0,
          isShared = parcel.readInt() != 0,
          isSharedWithMe = parcel.readInt() != 0,
          isFolder = parcel.readInt() != 0,
          owner = if (parcel.readInt() != 0) {
            UserModel.CREATOR.createFromParcel(parcel)
          } else {
            null
          },
          isSelected = parcel.readInt() != 0,
          path = parcel.readString()!!,
          isAddedToFavorites = parcel.readInt() != 0
      )

      override fun newArray(size: Int) = arrayOfNulls<CollectionOrFolderModel>(size)
    }
  }
}
