/*
 * Draws a sticky header over a RecyclerView, using StickyHeaderCallback to learn which positions
 * are headers, which header belongs to an item and how to fill the header view. On each onDrawOver
 * it takes a reference position from the LinearLayoutManager and binds one cached header view for
 * it. It measures and lays out that view by hand because the view is never attached to the list.
 * It then finds the child under the header's bottom edge. If that child is a header, the current
 * header is pushed upward; otherwise it is drawn pinned at the top.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class CommentsDateDecorator(
    private val callback: StickyHeaderCallback,
    private val linearLayoutManager: LinearLayoutManager
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, so every header uses this same layout.
     */
    private var headerId: Int = callback.getHeaderLayout()
    /**
     * Held weakly, so the inflated header can be garbage-collected; getHeader inflates a new one
     * when that happens.
     */
    private var header: WeakReference<View>? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The reference position is that of the last visible item.
        val topPosition = linearLayoutManager.findLastVisibleItemPosition()
        if (topPosition == RecyclerView.NO_POSITION) return
        // itemCount is one past the last adapter position, so that value is skipped.
        if (topPosition == linearLayoutManager.itemCount) return

        val currentHeader = getHeaderViewForItem(topPosition, parent)
        fixLayoutSize(parent, currentHeader)
        // The header is laid out at y = 0, so its bottom is also the y offset at which it meets
        // the list's children.
        val contactPoint = currentHeader.bottom

        val childInContact = getChildInContact(parent, contactPoint)
        if (childInContact == null) return

        // Example: the next header's top is at 30 px and the current header is 48 px tall.
        // moveHeader then translates by -18, so the drawn header ends exactly at 30 and appears
        // pushed up by the next one.
        if (callback.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact)
        } else if (topPosition != linearLayoutManager.itemCount - 1) {
            drawHeader(c, currentHeader)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View {
        val headerPosition = callback.getHeaderPositionForItem(itemPosition)
        val layoutResId = headerId
        val header = getHeader(parent, layoutResId)
        callback.bindHeaderData(header, headerPosition)
        return header
    }

    private fun getHeader(parent: RecyclerView, layoutResId: Int): View {
        // Checks the referent, not only the reference, so a cleared WeakReference also causes a
        // new inflate.
        if (header?.get() == null) {
            header = WeakReference(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        }
        return header!!.get()!!
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        // A zero translation draws the header at the canvas origin, which is the top edge of the
        // list.
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Matches the first child whose span contains the point, with the top inclusive and
            // the bottom exclusive. With a contact point of 48, a child spanning 40 to 90 matches,
            // while one spanning 0 to 48 does not.
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * The header is measured at exactly the parent's width minus horizontal padding and at an
     * unbounded height, then placed at the origin. Without this it would have zero size and draw
     * nothing.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
