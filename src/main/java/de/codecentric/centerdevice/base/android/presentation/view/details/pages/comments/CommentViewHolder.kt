/*
 * Binds one CommentModel into a comment row, showing the author's avatar and name, the comment
 * text and its creation time. When sameAsAbove is set, the avatar and name are hidden and only the
 * text and time appear. The holder keeps the bound model as its field.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.getHumanReadableTimeFormat
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.toCalendar
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

class CommentViewHolder(private val viewHolderView: View) : RecyclerView.ViewHolder(viewHolderView) {

    private lateinit var commentModel: CommentModel

    fun bind(model: CommentModel) {
        commentModel = model

        viewHolderView.apply {
            // Built before the branch, so a blank first or last name leaves a stray space at one
            // end. The name label trims it away, but the avatar loader receives the untrimmed
            // string.
            val userName = "${model.userFirstName} ${model.userLastName}"
            // Both branches set visibility explicitly because holders are recycled. Without that,
            // a view hidden for one comment would stay hidden after the holder is rebound to
            // another.
            if (model.sameAsAbove) {
                findViewById<AppCompatImageView>(R.id.details_comment_user_image).setVisible(false)
                findViewById<TextViewCustom>(R.id.details_comment_user_name).setVisible(false)
            } else {
                findViewById<AppCompatImageView>(R.id.details_comment_user_image).setVisible(true)
                findViewById<TextViewCustom>(R.id.details_comment_user_name).setVisible(true)

                ViewUtils.loadUserImageOrInitialsToImageView(
                    findViewById<AppCompatImageView>(R.id.details_comment_user_image),
                    userName,
                    commentModel.avatarPictureUrl
                )

                findViewById<TextViewCustom>(R.id.details_comment_user_name).text = userName.trim()
            }

            // A null content or a null creation date sets a null text, which leaves the label
            // empty instead of failing.
            findViewById<TextViewCustom>(R.id.details_comment_user_text).text = model.content?.trim()
            findViewById<TextViewCustom>(R.id.details_comment_user_time).text =
                model.dateCreated?.toCalendar()?.getHumanReadableTimeFormat()
        }
    }
}
