/*
 * Shows one tag label as a pill: bind() sets the text, and paintBackground fills the middle strip
 * and both end caps with the primary color.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.tags

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.tagDocuments.TagItem

class SimpleTagViewHolder(
    private val viewHolderView: View,
    private val ctx: Context
) :
    RecyclerView.ViewHolder(viewHolderView) {
    /**
     * The item from the latest bind; a recycled holder overwrites it on each bind.
     */
    private lateinit var tagModel: TagItem

    fun bind(tag: TagItem) {
        tagModel = tag
        // Views are looked up again on every bind instead of being cached.
        viewHolderView.findViewById<TextViewCustom>(R.id.detailsTagTextView).text =
            tagModel.label
        paintBackground(viewHolderView, ctx.color(de.landbw.izlbw.izmyshare.android.R.color.color_primary))
    }

    /**
     * Both caps share one GradientDrawable, so they always have the same color and shape. Its 100
     * px corner radius rounds each cap fully as long as the cap is at most about 200 px high.
     */
    private fun paintBackground(view: View, color: Int) {
        view.findViewById<LinearLayout>(R.id.detailsTextBackground).setBackgroundColor(color)
        val gradientDrawable = GradientDrawable()
        val radius = 100F
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setColor(color)
        view.findViewById<AppCompatImageView>(R.id.detailsViewLeft).background = gradientDrawable
        view.findViewById<AppCompatImageView>(R.id.detailsViewRight).background = gradientDrawable
    }
}
