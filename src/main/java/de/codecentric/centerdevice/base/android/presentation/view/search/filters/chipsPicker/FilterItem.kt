/*
 * A single tappable chip made of a left cap, a text area and a right cap; tapping any of the three
 * toggles its selected state. select and deselect set the flag, repaint, and unless told otherwise
 * report to the FilterItemListener, which Filter uses to keep its adapter in step. Equality and
 * hash code rest only on the text, so chips act as map keys by their label.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import de.codecentric.centerdevice.base.android.R as BaseR
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterItemListener
import de.landbw.izlbw.izmyshare.android.R
import kotlin.properties.Delegates

class FilterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Fill used while not selected; null falls back to white. Changing it repaints only at the
     * next select or deselect.
     */
    @ColorInt
    var color: Int? = null

    /**
     * Fill used while selected, with the same white fallback for null.
     */
    @ColorInt
    var checkedColor: Int? = null

    /**
     * Radius for the cap drawables; setting it repaints at the current selection state.
     */
    private var cornerRadius: Float = 100f
        set(value) {
            field = value
            updateBackground(isFilterSelected)
        }

    private var isFilterSelected: Boolean = false

    /**
     * Pushes new text into the inner text view only when the value actually changes.
     */
    var text: String by Delegates.observable("") { property, oldValue, newValue ->
        if (oldValue != newValue) findViewById<TextViewCustom>(BaseR.id.textView)?.text = newValue
    }

    var listener: FilterItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.tag_filter_item, this, true)

        val clickListener = listOf<View>(
            findViewById<AppCompatImageView>(BaseR.id.viewLeft),
            findViewById<AppCompatImageView>(BaseR.id.viewRight),
            findViewById<LinearLayout>(BaseR.id.textBackground)
        )

        // A click toggles the chip selection state and notifies the listener
        clickListener.forEach {
            it.setOnClickListener {
                if (isFilterSelected) deselect() else select()
            }
        }
    }

    /**
     * Deselect a chip
     *
     * @param callListener [Boolean] If the method should call the [FilterItemListener.onItemDeselected] method
     */
    internal fun deselect(callListener: Boolean = true) {
        isFilterSelected = false
        updateBackground(false)
        // Passing false lets Filter change the state during build or reset without its own
        // handlers being called back.
        if (callListener) listener?.onItemDeselected(this)
    }

    /**
     * Select a chip
     *
     * @param callListener [Boolean] If the method should call the [FilterItemListener.onItemSelected] method
     */
    internal fun select(callListener: Boolean = true) {
        isFilterSelected = true
        updateBackground(true)
        if (callListener) listener?.onItemSelected(this)
    }

    private fun updateBackground(itemSelected: Boolean) {
        val newColor = if (itemSelected) {
            checkedColor
        } else {
            color
        }

        // One rounded drawable is shared by both caps while the middle gets a flat color, so the
        // chip reads as one pill.
        val drawable = GradientDrawable().apply {
            cornerRadius = this@FilterItem.cornerRadius

            newColor?.let {
                setColor(it)
                findViewById<LinearLayout>(BaseR.id.textBackground).setBackgroundColor(newColor)
            } ?: run {
                setColor(color(context, android.R.color.white))
                findViewById<LinearLayout>(BaseR.id.textBackground).setBackgroundColor(color(context, android.R.color.white))
            }
        }

        findViewById<AppCompatImageView>(BaseR.id.viewLeft).background = drawable
        findViewById<AppCompatImageView>(BaseR.id.viewRight).background = drawable
    }

    /**
     * Two chips are equal when their texts match; Filter and FilterViewContainer rely on this for
     * their map lookups.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FilterItem -> false
            else -> text == other.text
        }
    }

    override fun hashCode(): Int = text.hashCode()
}
