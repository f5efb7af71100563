/*
 * Describes a group of users for the sharing and workflow search lists, and can be sent through a
 * Parcel. Its constructor fields are parceled in order, with groupUsers preceded by their count.
 * isSelected and simple are declared in the class body, so the data class equals, hashCode and
 * copy ignore them, and they are not written to the parcel. avatarColor and label are computed on
 * first access and keep that value afterwards.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowSearchRecyclerViewModel
import java.util.Locale

/**
 * The model of group.
 *
 * Note, isGroup is always true, so it doesn't have to be set for groups.
 */
data class GroupModel(
		val groupId: String,
		var groupName: String? = null,
		var groupColor: String? = null,
		var groupUsers: List<UserModel> = emptyList()
) : Parcelable, UsersOrGroupsRecyclerViewModel, WorkflowSearchRecyclerViewModel {
	override val isGroup = true

	override var isSelected = false
	override val uniqueIdentifier: String
		get() = groupId

	/**
	 * Every read throws; groups are drawn with avatarColor instead.
	 */
	override val avatarPictureUrl: String
		get() = throw RuntimeException("Group view model has no profile image. Use avatar color instead.")

	/**
	 * The string template turns a null groupColor into the text "null".
	 */
	override val avatarColor: String by lazy {
		"$groupColor"
	}

	/**
	 * Example: groupId "all_users_7" matches ignoring case. With default locale en_US it gives
	 * "Internal users"; only de or de_DE give the German text. Other ids give the trimmed
	 * groupName.
	 */
	override val label: String by lazy {
		val currentLocale = Locale.getDefault()
		if (groupId.startsWith("ALL_USERS_", true)) {
			if (currentLocale != Locale.GERMAN && currentLocale != Locale.GERMANY) {
				"Internal users"
			} else {
				"Interne Benutzer"
			}
		} else {
			"$groupName".trim()
		}
	}

	override var simple = false

	override fun type(typesFactory: BaseRecyclerViewTypeFactory, isMatchedWidth: Boolean): Int {
		// The cast selects the factory overload for UsersOrGroupsRecyclerViewModel, since
		// GroupModel also implements the workflow search interface.
		return typesFactory.type(this as UsersOrGroupsRecyclerViewModel, isMatchedWidth)
	}

	override fun isSectionHeaderItem(): Boolean {
		return false
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<GroupModel> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(groupId)
			writeString(groupName)
			writeString(groupColor)
			writeInt(groupUsers.size)
			groupUsers.forEach { it.writeToParcel(this, 0) }
		}
	}

	class Creator : Parcelable.Creator<GroupModel> {
		override fun createFromParcel(parcel: Parcel): GroupModel {
			with(parcel) {
				val groupId = readString()!!
				val groupName = readString()
				val groupColor = readString()
				// Reads the count written by writeToParcel, then that many users in the same
				// order.
				val groupUsers = MutableList(readInt()) {
					UserModel.CREATOR.createFromParcel(this) as UserModel
				}

				return GroupModel(groupId, groupName, groupColor, groupUsers)
			}
		}

		override fun newArray(size: Int): Array<GroupModel?> {
			return arrayOfNulls(size)
		}
	}
}
