/*
 * Models a heading row in the users-or-groups list. It holds an identifier (a fresh random UUID
 * unless one is passed in), a label and a hex colour that avatarColor returns. equals, hashCode
 * and toString all use the same four constructor values. Its view type comes from the factory,
 * with the placeholder flag always false.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory
import java.util.UUID

class SectionHeaderViewModel(private val identifier: String = UUID.randomUUID().toString(),
                             private val itemLabel: String,
                             private val backgroundColorAsHex: String = "#ffffff",
                             private val profileImageUrl: String = ""): UsersOrGroupsRecyclerViewModel {

    override var isSelected: Boolean = false
    override val simple: Boolean
        get() = false
    override val uniqueIdentifier: String
        get() = identifier
    override val label: String
        get() = itemLabel
    override val avatarColor: String?
        get() = backgroundColorAsHex
    override val avatarPictureUrl: String
        get() = throw RuntimeException("Section Header does not have profile image.")

    /**
     * The placeHolder argument is ignored, so a header never asks the factory for a placeholder
     * type.
     */
    override fun type(typesFactory: BaseRecyclerViewTypeFactory, placeHolder: Boolean): Int = typesFactory.type(this, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SectionHeaderViewModel) return false

        // All four values must match, so two headers with the same label but default random
        // identifiers are not equal.
        return identifier == other.identifier
                && itemLabel == other.itemLabel
                && backgroundColorAsHex == other.backgroundColorAsHex
                && profileImageUrl == other.profileImageUrl
    }

    override fun hashCode(): Int {
        // Uses the same four fields that equals compares, so equal headers always hash alike.
        var result = identifier.hashCode()
        result = 31 * result + itemLabel.hashCode()
        result = 31 * result + backgroundColorAsHex.hashCode()
        result = 31 * result + profileImageUrl.hashCode()
        return result
    }

    override fun isSectionHeaderItem(): Boolean {
        return true
    }

    override fun toString(): String {
        return "SectionHeaderViewModel(identifier=$identifier, itemLabel=$itemLabel, backgroundColorAsHex=$backgroundColorAsHex, profileImageUrl=$profileImageUrl)"
    }
}
