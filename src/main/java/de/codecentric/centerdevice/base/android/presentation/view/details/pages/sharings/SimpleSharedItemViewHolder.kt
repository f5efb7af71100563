/*
 * Fills one share item view from a UsersOrGroupsRecyclerViewModel. The label always comes from the
 * model. The image depends on the concrete type: a GroupModel gets a 48-unit circle drawn in its
 * avatar colour. A UserModel gets its avatar loaded from a URL, passed together with a 50-unit
 * circle showing text derived from the label. The holder is created by the adapter's factory and
 * rebound each time its position is reused.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.sharings

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.GroupModel
import de.codecentric.centerdevice.base.android.presentation.model.UserModel
import de.codecentric.centerdevice.base.android.presentation.util.createCircularBitmap
import de.codecentric.centerdevice.base.android.presentation.util.createCircularBitmapWithText
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.toInitialsOrMonkeyCharacter
import de.codecentric.centerdevice.base.android.presentation.util.CustomGlideUrl
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.UsersOrGroupsRecyclerViewModel

/**
 * Holder for [DetailsSharedItemsAdapter] in [DetailsSharingsFragment]
 */
class SimpleSharedItemViewHolder(private val view: View, callback: RecyclerViewActionsCallback<UsersOrGroupsRecyclerViewModel>) :
        BaseRecyclerViewHolder<UsersOrGroupsRecyclerViewModel>(view) {

    private var model: UsersOrGroupsRecyclerViewModel? = null

    /**
     * A model that is neither a GroupModel nor a UserModel leaves the image view as it was. On a
     * recycled view, that means it keeps the image from its previous binding.
     */
    override fun bind(type: UsersOrGroupsRecyclerViewModel) {
        model = type

        // This check and the UserModel check below run independently. A model matching both types
        // would receive both images, and the user image would be applied last.
        when (type) {
            is GroupModel -> loadGroupImage(type)
        }

        when (type) {
            is UserModel -> loadUserImage(type, type)
        }

        view.findViewById<TextViewCustom>(R.id.share_label).text = type.label

    }


    /**
     * The only call site passes the same model as both parameters. So the label text and the
     * avatar URL come from one item.
     */
    private fun loadUserImage(labelSource: UsersOrGroupsRecyclerViewModel,
                              avatarSource: UsersOrGroupsRecyclerViewModel) {
        // This text is drawn into the circle bitmap that goes to loadImage along with the URL.
        val defaultAvatarText = labelSource.label.toInitialsOrMonkeyCharacter()
        // Users get a 50-unit circle, while groups get 48. Both sizes are converted through getPx.
        val imageWidth = 50.getPx()
        val imageHeight = 50.getPx()

        val typeface = ViewUtils.createTypeFace(view.findViewById<AppCompatImageView>(R.id.share_image), "fonts/Lato-Regular.ttf")
        val defaultImageResource =
                createCircularBitmapWithText(imageWidth, imageHeight, defaultAvatarText, typeface = typeface)

        val imageView = view.findViewById<AppCompatImageView>(R.id.share_image)
        // A user model must have a non-null avatarPictureUrl, and CustomGlideUrl.getUrl must
        // return non-null. Otherwise, binding throws NullPointerException.
        val glideUrl = CustomGlideUrl.getUrl(avatarSource.avatarPictureUrl!!)!!
        ViewUtils.loadImage(imageView, glideUrl, true, defaultImageResource)
    }

    private fun loadGroupImage(model: UsersOrGroupsRecyclerViewModel) {
        val color = model.avatarColor

        // A set colour gives a filled circle in that colour. A null colour falls through to
        // createCircularBitmap with its default colour.
        if (color != null) {
            val bitmap = createCircularBitmap(48.getPx(), 48.getPx(), color)
            view.findViewById<AppCompatImageView>(R.id.share_image).setImageBitmap(bitmap)
            return
        }

        val imageView = view.findViewById<AppCompatImageView>(R.id.share_image)
        imageView.setImageBitmap(createCircularBitmap(48.getPx(), 48.getPx()))
    }
}
