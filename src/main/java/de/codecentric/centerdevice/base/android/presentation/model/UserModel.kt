/*
 * Wraps a user's id, names and e-mail as a Parcelable row model for the users-or-groups list and
 * for workflow search, built either from raw fields or from a UserDomain. Display text comes from
 * label and fullName, and equality covers the four data fields only. writeToParcel, the private
 * Parcel constructor and CREATOR all rely on one fixed field order.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.workflow.search.WorkflowSearchRecyclerViewModel

class UserModel : Parcelable, UsersOrGroupsRecyclerViewModel, WorkflowSearchRecyclerViewModel {
    override fun isSectionHeaderItem(): Boolean = false
    override val isGroup = false
    /**
     * Selection and the simple flag are view state. They are left out of equals, hashCode and the
     * Parcel, so they come back as false after unparcelling.
     */
    override var isSelected = false
    override var simple = false

    override val uniqueIdentifier: String
        get() = this.userId

    val fullName: String
        get() = ("$firstName $lastName").trim()

    override val label: String
        get() {
            // Both names must be non-empty for a name to show, so "Ann" with an empty last name
            // falls back to the e-mail.
            return if (!this.firstName.isNullOrEmpty() && !this.lastName.isNullOrEmpty()) {
                ("${this.firstName} ${this.lastName}").trim()
            }
            else {
                this.email.toString().trim()
            }
        }

    /**
     * Every read throws a RuntimeException, so user rows must use avatarPictureUrl.
     */
    override val avatarColor: String
        get() = throw RuntimeException("Group view model has no group color. User profile image instead.")

    override val avatarPictureUrl: String
        get() = "https://api.docshare.example:443/v2/user/" + this.userId + "/picture"

    val userId: String

    var firstName: String? = null

    var lastName: String? = null

    var email: String? = null

    constructor(userId: String, firstName: String? = null, lastName: String? = null, email: String? = null) {
        this.userId = userId
        this.firstName = firstName
        this.lastName = lastName
        this.email = email
    }

    constructor(userDomain: UserDomain) {
        this.userId = userDomain.userId
        this.firstName = userDomain.firstName
        this.lastName = userDomain.lastName
        this.email = userDomain.email
    }

    override fun type(typesFactory: BaseRecyclerViewTypeFactory, isViewTypeForSectionedRecyclerViewAdapter: Boolean): Int {
        // The cast picks the factory overload for the users-or-groups list, because this class
        // also has the workflow-search type.
        return typesFactory.type(this as UsersOrGroupsRecyclerViewModel, isViewTypeForSectionedRecyclerViewAdapter)
    }

    /**
     * Compares all four data fields. Names and e-mail are var, so changing them while the object
     * sits in a hashed collection changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is UserModel
            && this.userId == other.userId
            && this.firstName == other.firstName
            && this.lastName == other.lastName
            && this.email == other.email
    }

    override fun hashCode(): Int {
        var result = this.userId.hashCode()
        result = 31 * result + (this.firstName?.hashCode() ?: 0)
        result = 31 * result + (this.lastName?.hashCode() ?: 0)
        result = 31 * result + (this.email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserModel(userId=${this.userId}, firstName=${this.firstName}, lastName=${this.lastName}, email=${this.email})"
    }

    override fun describeContents() = 0

    /**
     * The write order must match the private Parcel constructor: userId, firstName, lastName,
     * email.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.email)
    }

    private constructor(readParcel: Parcel) {
        // userId is non-null and is always written first by writeToParcel, so the !! holds for
        // Parcels written there.
        this.userId = readParcel.readString()!!
        this.firstName = readParcel.readString()
        this.lastName = readParcel.readString()
        this.email = readParcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserModel> {
            override fun createFromParcel(parcel: Parcel) = UserModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UserModel>(size)
        }
    }
}
