/*
 * Shows fragments in a ViewPager, keyed by item id instead of by position, so a page keeps its
 * fragment and saved state when positions move. instantiateItem and destroyItem add operations to
 * one shared FragmentTransaction, and finishUpdate commits that transaction and clears it. Live
 * fragments and the saved states of destroyed pages sit in two id-keyed maps. saveState writes
 * those maps into a Bundle, and restoreState reads them back.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import timber.log.Timber

abstract class UpdatableFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val lifecycle: Lifecycle
) : PagerAdapter() {
    /**
     * This fragment alone has its menu and user-visible hint switched on; setPrimaryItem changes
     * it.
     */
    private var currentPrimaryItem: Fragment? = null
    /**
     * The first add or remove in an update pass opens this transaction, and it is shared until
     * finishUpdate commits it and sets it to null.
     */
    private var currentTransaction: FragmentTransaction? = null
    /**
     * Holds live fragments by item id; an id found here makes instantiateItem return the existing
     * fragment.
     */
    private val fragmentList: LongSparseArray<Fragment> = LongSparseArray()
    /**
     * Holds the instance states of destroyed pages by item id, applied when that id is
     * instantiated again.
     */
    private val savedStatesList : LongSparseArray<Fragment.SavedState> = LongSparseArray()

    override fun startUpdate(container: ViewGroup) {
        // Fragments are added by container id, so a container without an id can't host them.
        check(container.id != View.NO_ID) {
            "ViewPager with listAdapter " + this + " requires a view id"
        }
    }

    abstract fun getItem(position: Int): Fragment

    /**
     * By default the id equals the position; override it to bind a page's fragment and state to
     * its item when positions shift.
     */
    open fun getItemId(position: Int) = position.toLong()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemId = getItemId(position)
        // Do we already have this fragment?
        val fragment = fragmentList.get(itemId)
        if (fragment != null) {
            return fragment
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        val item = getItem(position)
        // A page destroyed earlier under this id resumes its state, e.g. id 7 scrolled out and
        // back into view.
        val state = savedStatesList.get(itemId)
        if (state != null) {
            item.setInitialSavedState(state)
        }

        // Every new page starts hidden; setPrimaryItem turns on only the current page.
        item.setMenuVisibility(false)
        item.userVisibleHint = false
        fragmentList.put(itemId, item)

        // The tag f plus id, e.g. f7, matches the keys that saveState writes and restoreState
        // parses.
        currentTransaction?.add(container.id, item, "f$itemId")

        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        // POSITION_NONE from the subclass means the item is gone, so its state is dropped instead
        // of kept.
        val position = getItemPosition(fragment)

        // Finds the fragment by value to recover its id, falling back to -1 when the fragment is
        // not tracked.
        val idx = fragmentList.indexOfValue(fragment)
        val itemId: Long
        if (idx != -1) {
            itemId = fragmentList.keyAt(idx)
            fragmentList.removeAt(idx)
        } else
            itemId = -1L

        if (fragment.isAdded && position != POSITION_NONE) {
            savedStatesList.put(itemId, fragmentManager.saveFragmentInstanceState(fragment))
        } else {
            savedStatesList.remove(itemId)
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        currentTransaction?.remove(fragment)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment !== currentPrimaryItem) {
            currentPrimaryItem?.apply {
                setMenuVisibility(false)
                userVisibleHint = false
            }
            fragment.apply {
                setMenuVisibility(true)
                userVisibleHint = true
            }
            currentPrimaryItem = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        // Commits normally only when the lifecycle is at least RESUMED; otherwise it uses
        // commitAllowingStateLoss.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && currentTransaction != null) {
            currentTransaction?.commit()
        } else {
            currentTransaction?.commitAllowingStateLoss()
        }
        currentTransaction = null
    }

    override fun isViewFromObject(view: View, obj: Any) = (obj as Fragment).view === view

    /**
     * Stores the saved-state ids as a long array under states and each state under its id as a
     * string, and stores each added fragment under f plus id. Returns null when nothing was
     * stored.
     */
    override fun saveState(): Parcelable? {
        var state: Bundle? = null
        if (savedStatesList.size() > 0) {
            state = Bundle()
            val ss = LongArray(savedStatesList.size())
            for (i in 0 until savedStatesList.size()) {
                val s = savedStatesList.valueAt(i)
                ss[i] = savedStatesList.keyAt(i)
                state.putParcelable(ss[i].toString(), s)
            }
            state.putLongArray(SAVED_STATES, ss)
        }
        for (i in 0 until fragmentList.size()) {
            val f = fragmentList.valueAt(i)
            if (f != null && f.isAdded) {
                if (state == null) {
                    state = Bundle()
                }
                val key = "f" + fragmentList.keyAt(i)
                fragmentManager.putFragment(state, key, f)
            }
        }
        return state
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            // Replaces both maps with the bundle's content instead of merging it.
            savedStatesList.clear()
            fragmentList.clear()
            val bundle = state as Bundle
            bundle.classLoader = loader


            bundle.getLongArray(SAVED_STATES)?.let { l ->  l.forEach {
                savedStatesList.put(it, bundle.getParcelable(it.toString()))
            } }

            // Every other key starting with f holds a fragment, and the text after f is its id, so
            // f12 becomes 12.
            bundle.keySet()?.filter { it.startsWith("f") }?.forEach {
                val f = fragmentManager.getFragment(bundle, it)
                if (f != null) {

                    f.setMenuVisibility(false)
                    fragmentList.put(it.substring(1).toLong(), f)
                } else {
                    Timber.w("Bad getOptionsDrawerFragment at key %s", it)
                }
            }
        }
    }

    companion object {
        private const val SAVED_STATES = "states"
    }
}
