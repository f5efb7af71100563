/*
 * Fills one user or group row and keeps its checkbox, label colour and click reporting in step.
 * bind sets the label and colours it by isSelected. It picks the avatar from the model's runtime
 * type: GroupModel gets a coloured circle, UserModel gets a picture or initials. It then sets the
 * checkbox and attaches the listeners. A checkbox tap, or a tap on the label or avatar, flips the
 * check state, recolours the label and passes the model to the optional callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.util.createCircularBitmap
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

class ShareItemViewHolder(itemView: View, private val actionsCallback: RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel>?)
    : BaseRecyclerViewHolder<UsersOrGroupsRecyclerViewModel>(itemView) {

    private var model: UsersOrGroupsRecyclerViewModel? = null

    override fun bind(type: UsersOrGroupsRecyclerViewModel) {
        model = type

        itemView.findViewById<TextViewCustom>(R.id.share_item_label).text = type.label

        // Selected rows get the primary colour and others black; the checked-change listener below
        // uses the same rule.
        val color = if (type.isSelected) R.color.color_primary else android.R.color.black
        itemView.findViewById<TextViewCustom>(R.id.share_item_label).setTextColor(itemView.findViewById<TextViewCustom>(R.id.share_item_label).context.color(color))

        // The two type checks are independent, so a model that is neither type leaves the avatar
        // view untouched.
        if (type is GroupModel) {
            loadGroupImage(type)
        }

        if (type is UserModel) {
            val shareAvatarImage = itemView.findViewById<AppCompatImageView>(R.id.share_avatar_image)
            ViewUtils.loadUserImageOrInitialsToImageView(shareAvatarImage, type.label, type.avatarPictureUrl)
        }

        // The checked state is set before this bind's listeners are attached. Any listener left
        // from an earlier bind only recolours this same label, which matches the colour already
        // set.
        val shareCheckbox = itemView.findViewById<AppCompatCheckBox>(R.id.share_checkbox)
        shareCheckbox
                .setChecked(type.isSelected)
        // The checkbox has already toggled itself when this runs, so the callback sees the item
        // after its state has flipped.
        shareCheckbox.setOnClickListener {
            actionsCallback?.onItemClick(type)
        }

        // Covers both checkbox taps and the toggle() call below, so the label colour follows every
        // state change.
        shareCheckbox.setOnCheckedChangeListener { _, isChecked ->
            val color = if (isChecked) R.color.color_primary else android.R.color.black
            itemView.findViewById<TextViewCustom>(R.id.share_item_label).setTextColor(shareCheckbox.context.color(color))
        }

        // toggle() changes the state without a click event, so each tap reports onItemClick only
        // once.
        val clickListener : (View) -> Unit = {
            ( itemView.findViewById<AppCompatCheckBox>(R.id.share_checkbox)).toggle()
            actionsCallback?.onItemClick(type)
        }
        itemView.findViewById<TextViewCustom>(R.id.share_item_label).setOnClickListener(clickListener)
        itemView.findViewById<AppCompatImageView>(R.id.share_avatar_image).setOnClickListener(clickListener)
    }

    /**
     * Draws a getPx(48) by getPx(48) circle in the model's avatar colour. When avatarColor is
     * null, it falls back to createCircularBitmap's default.
     */
    private fun loadGroupImage(model: UsersOrGroupsRecyclerViewModel) {
        model.avatarColor?.let {
            val bitmap = createCircularBitmap(getPx(48), getPx(48), it)
            itemView.findViewById<AppCompatImageView>(R.id.share_avatar_image).setImageBitmap(bitmap)
        } ?: run {
            val bitmap = createCircularBitmap(getPx(48), getPx(48))
            itemView.findViewById<AppCompatImageView>(R.id.share_avatar_image).setImageBitmap(bitmap)
        }
    }
}
