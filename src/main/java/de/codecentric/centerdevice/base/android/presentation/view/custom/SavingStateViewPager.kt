package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import de.codecentric.centerdevice.base.android.R

import timber.log.Timber

/**
 * ViewPager that can save the states of its children.
 * In order to save the states of the children - and restore them at a later time - this implementation
 * requires all of its children around to be tagged with individual tags.
 * This is done by [saveViewState] and [restoreViewState].
 */
class SavingStateViewPager(context : Context, attrs : AttributeSet?) : ViewPager(context, attrs) {

    companion object {
        /**
         * Tag Id used to tag the children of this viewpager.
         * This is needed so that you can retrieve the view position one by one.
         */
        private val TAG_RESTORE_VIEWPAGER_STATE_POSITION = R.id.tag_viewstate_position
    }

    /**
     * Setting this to false disables all swiping for this pager
     */
    @get:JvmName("isSwipingEnabled")
    var swipingEnabled = true

    /**
     * Holds the UI states of all the children of this ViewPager
     */
    private val savedStates = HashMap<Int, SparseArray<Parcelable>>()

    /**
     * Set a view's position in the viewpager
     */
    private fun setViewPositionTag(view : View, position : Int) {
        view.setTag(TAG_RESTORE_VIEWPAGER_STATE_POSITION, position)
    }

    /**
     * Get a view's tagged position in the viewpager
     */
    private fun getViewPositionFromTag(view : View): Int {
        // A null tag becomes the string "null" and fails toInt() with a NumberFormatException. Any
        // tag whose text is not an integer fails the same way.
        val tag = view.getTag(TAG_RESTORE_VIEWPAGER_STATE_POSITION).toString()
        return tag.toInt()
    }

    /**
     * Ignores all touches while swiping is disabled
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false from both touch methods means the pager neither intercepts nor consumes
        // gestures. Its children still receive them.
        return if (swipingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Ignores all touches while swiping is disabled
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (swipingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Make a [View] restore its state using saved states.
     * @param position Tagged position of the view to restore
     * @param view View to restore
     */
    fun restoreViewState(position : Int, view: View) {
        // States are keyed by page position, not by view. Any view asked to restore position N
        // gets the state that was last saved for N.
        val state = savedStates[position]

        if(state == null) {
            Timber.d("State for view restore was null")
        } else {
            try {
                view.restoreHierarchyState(state)
            } catch (e : Exception) {
                Timber.d("Unable to restore view: %s", e.message)
            }
        }

        // The view is tagged even when no state exists yet. This way onSaveInstanceState includes
        // it next time.
        setViewPositionTag(view, position)
    }

    /**
     * Save a view's state at a specified position
     */
    fun saveViewState(position : Int, view : View) {
        val savedHierachy = SparseArray<Parcelable>()
        view.saveHierarchyState(savedHierachy)

        // A later save for the same position replaces the earlier state.
        savedStates[position] = savedHierachy
    }

    /**
     * Save the view's state.
     * You will need to explicitly call this method if you override the system's onSaveStateInstance.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        // save the viewpager's state
        bundle.putParcelable("pager_view_state", super.onSaveInstanceState())

        // now save individual views states.
        // tag them first if you need them saved
        val stateList = ArrayList<Bundle>()
        val childrenCount = childCount

        for (i in 0 until childrenCount) {
            val bund = Bundle()
            val child = getChildAt(i)

            // only save tagged views
            if(child.getTag(TAG_RESTORE_VIEWPAGER_STATE_POSITION) != null) {
                try {
                    bund.putInt("position", getViewPositionFromTag(child))
                    val array = SparseArray<Parcelable>()

                    child.saveHierarchyState(array)
                    bund.putSparseParcelableArray("view_state", array)

                    // The child is added only after both its position and its hierarchy state were
                    // written. A failure drops the whole child.
                    stateList.add(bund)
                } catch (e: Exception) {
                    Timber.d(e, "View probably didn't have a proper positional tag")
                }
            }
        }

        // add the saved view states as a child in the bundle
        bundle.putParcelableArrayList("children_view_states", stateList)

        return bundle
    }

    /**
     * Restores the view's states.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle was not written by onSaveInstanceState here, so the pager
        // handles it unchanged.
        if(state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        // restore the viewpager's state
        super.onRestoreInstanceState(state.getParcelable("pager_view_state"))

        // now restore individual views states
        val stateList = state.getParcelableArrayList<Bundle>("children_view_states")

        if(stateList == null) {
            Timber.d("No view states to restore")
            return
        }

        val size = stateList.size

        for (i in 0 until size) {
            val sparseArray = stateList[i]

            // Entries without a view state are skipped. getInt returns 0 when "position" is
            // missing.
            val viewState = sparseArray.getSparseParcelableArray<Parcelable>("view_state") ?: continue
            val viewPosition = sparseArray.getInt("position")

            // save for viewstate to be restored later
            savedStates[viewPosition] = viewState
        }
    }
}
