/*
 * Shows one tag as a selectable pill in a RecyclerView row. Clicking either the checkbox or the
 * whole row flips the tag's isSelected, reports the tag to the optional listener, and recolours
 * the label strip and its two rounded end caps. bind must run before any click, because the
 * handlers read the lateinit tagModel.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

class TagViewHolder(private val viewHolderView: View,
    private val onItemClickListener: ((TagItem) -> Unit)?,
    private val ctx: Context = viewHolderView.context) : RecyclerView.ViewHolder(viewHolderView) {

  private lateinit var tagModel: TagItem

  fun bind(tag: TagItem) {
    tagModel = tag

    viewHolderView.findViewById<AppCompatCheckBox>(R.id.tag_checkbox).apply {
      isChecked = tagModel.isSelected
      // By the time the click fires, the checkbox has already flipped, so the model copies the new
      // isChecked before the listener is notified.
      setOnClickListener { tagModel.apply { isSelected = isChecked }.also { onTagItemClicked(tagModel) } }

      // This repaints for both direct checkbox clicks and the toggle() call from the row click.
      this@apply.setOnCheckedChangeListener { compoundButton, isChecked ->
        val backgroundColor = getBackgroundColor(isChecked)
        paintBackground(viewHolderView, backgroundColor)
      }
    }

    viewHolderView.findViewById<RelativeLayout>(R.id.root).apply {
      setOnClickListener {

        val tagCheckbox = viewHolderView.findViewById<AppCompatCheckBox>(R.id.tag_checkbox)
        tagCheckbox.toggle()

        // The model is flipped on its own rather than read back from the checkbox, so the two must
        // already agree.
        tagModel.isSelected = !tagModel.isSelected
        onTagItemClicked(tagModel)
      }
    }

    val textView: TextViewCustom = viewHolderView.findViewById(R.id.textView)
    textView.apply {
      text = tagModel.label
    }


    // Paints explicitly because setting isChecked above does not fire the change listener when the
    // state is unchanged.
    val backgroundColor = getBackgroundColor(tag.isSelected)
    paintBackground(viewHolderView, backgroundColor)
  }

  private fun onTagItemClicked(tag: TagItem) {
    onItemClickListener?.invoke(tag)
  }

  private fun getBackgroundColor(isChecked: Boolean): Int {
    // Selected tags use color_primary and unselected tags use tag_default_grey.
    val colorResource: Int = if (isChecked) de.landbw.izlbw.izmyshare.android.R.color.color_primary else de.landbw.izlbw.izmyshare.android.R.color.tag_default_grey
    return ctx.color(colorResource)
  }

  private fun paintBackground(view: View, backgroundColor: Int) {
    val textBackground: LinearLayout = view.findViewById(R.id.textBackground)
    textBackground.setBackgroundColor(backgroundColor)

    // One drawable with a 100f corner radius is shared by both end views, which rounds their outer
    // edges.
    val halfOval = GradientDrawable().apply {
      cornerRadius = 100f
      setColor(backgroundColor)
    }

    view.findViewById<AppCompatImageView>(R.id.viewLeft).apply {
      background = halfOval
    }
    view.findViewById<AppCompatImageView>(R.id.viewRight).apply {
      background = halfOval
    }
  }
}
