/*
 * Lays out chips in wrapping rows: onMeasure works out each chip's position once and stores it in
 * filters, and onLayout places children at those stored coordinates. The prev fields carry the
 * flow cursor between children and the cached total height between measure passes. reset must be
 * called before a new set of chips is added, or the old positions and height stay in use.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import de.codecentric.centerdevice.base.android.presentation.util.calculateSize
import de.codecentric.centerdevice.base.android.presentation.util.dpToPx
import de.codecentric.centerdevice.base.android.presentation.util.getDimen
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.Coordinate
import de.landbw.izlbw.izmyshare.android.R

class FilterViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    val margin: Int = dpToPx(getDimen(R.dimen.margin))
    /**
     * Position of each chip; while this is non-empty, positions and height are not recomputed.
     */
    internal val filters = linkedMapOf<FilterItem, Coordinate>()

    private var prevItem: FilterItem? = null
    private var prevItemHeight: Int = 0

    private var prevX: Int = 0
    private var prevY: Int = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (filters.isNotEmpty()) {
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                // Children without a stored position are left unplaced.
                filters[child]?.let { coords ->
                    child.layout(coords.x, coords.y, coords.x + child.measuredWidth, coords.y + child.measuredHeight)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = calculateSize(widthMeasureSpec, -1)
        // Sets the width first so that measuredWidth, read by canPlaceOnTheSameLine during the
        // height pass, is already current.
        setMeasuredDimension(width, measuredHeight)
        setMeasuredDimension(width, calculateSize(heightMeasureSpec, calculateDesiredHeight()))
    }

    fun reset() {
        prevItemHeight = 0
        prevItem = null

        prevX = 0
        prevY = 0

        // Clear all entries
        filters.clear()
        removeAllViews()
    }

    private fun canPlaceOnTheSameLine(child: View): Boolean {
        prevItem?.let {
            // Fits when the previous start plus its width, a margin and the new chip's width stay
            // within the container width.
            return prevX + it.measuredWidth + margin + child.measuredWidth <= measuredWidth
        }
        return false
    }

    private fun calculateDesiredHeight(): Int {
        var height = prevItemHeight

        if (filters.isEmpty()) {
            for (i in 0 until childCount) {
                (getChildAt(i) as FilterItem).let { child ->
                    child.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

                    if (prevItem == null) {
                        prevX = margin
                        prevY = margin

                        height = child.measuredHeight + margin
                    } else if (canPlaceOnTheSameLine(child)) {
                        prevX += prevItem!!.measuredWidth + margin.half
                    } else {
                        prevX = margin
                        prevY += prevItem!!.measuredHeight + margin.half

                        height += child.measuredHeight + (margin / 2)
                    }

                    prevItem = child

                    // Stores the chip's position unless every child already has one.
                    if (filters.size < childCount) {
                        filters[child] = Coordinate(prevX, prevY)
                    }
                }
            }

            // With margin 16 and chips 40 high on two rows: the first row gives 56, the wrap adds
            // 48 for 104, and the trailing margin makes 120. An empty container stays at 0.
            prevItemHeight = if (height > 0) height + margin else 0
        }

        return prevItemHeight
    }

    private val Int.half: Int
        get() = this / 2
}
