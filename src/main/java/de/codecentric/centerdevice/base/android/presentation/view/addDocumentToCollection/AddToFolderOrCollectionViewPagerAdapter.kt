/*
 * Backs a pager with a stack of destination pages for adding a document: the root chooser first,
 * then one collection or folder page for each step deeper. Screen descriptions and the fragments
 * built from them are kept in two parallel lists. These lists are pushed, popped and replaced
 * together, so index i in one always matches index i in the other. getScreens exports the
 * descriptions so that restoreFragments can rebuild the same stack.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.collection.AddDocumentToCollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection.folder.AddDocumentToFolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.UpdatableFragmentPagerAdapter

class AddToFolderOrCollectionViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    UpdatableFragmentPagerAdapter(fm, lifecycle) {
    /**
     * Fragments shown by the pager, one for each entry of pageList at the same index.
     */
    private val destinationScreens = mutableListOf<Fragment>()
    private val pageList = mutableListOf<Screen>()

    companion object {
        private const val COLLECTION_SCREEN = "collection"
        private const val FOLDER_SCREEN = "folder"
        private const val ROOT_SCREEN = "root"
    }

    /**
     * Every new adapter starts with exactly one page, the root chooser, built from a Screen whose
     * other two values are empty strings.
     */
    init {
        destinationScreens.clear()
        pageList.clear()
        Screen("", "", ROOT_SCREEN).also {
            destinationScreens.add(newInstance(it))
            pageList.add(it)
        }
    }

    fun addCollection(collectionScreen: Screen) {
        destinationScreens.add(newInstance(collectionScreen))
        pageList.add(collectionScreen)
        notifyDataSetChanged()
    }

    /**
     * Removes the top page from both lists; with no pages, lastIndex is -1 and removeAt throws.
     */
    fun popLastScreen() {
        destinationScreens.removeAt(destinationScreens.lastIndex)
        pageList.removeAt(pageList.lastIndex)
        notifyDataSetChanged()
    }

    fun addFolder(folderScreen: Screen) {
        destinationScreens.add(newInstance(folderScreen))
        pageList.add(folderScreen)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return destinationScreens.size
    }

    override fun getItem(position: Int): Fragment {
        return destinationScreens[position]
    }

    /**
     * Replaces the whole stack with fresh fragments in the given order; for example, [root,
     * folder] yields two pages. An empty array leaves no pages at all, not even the root.
     */
    fun restoreFragments(pagesList: Array<Screen>) {
        destinationScreens.clear()
        pageList.clear()
        if (pagesList.isNotEmpty()) {
            for (screen in pagesList) {
                destinationScreens.add(newInstance(screen))
                pageList.add(screen)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The root chooser keeps its place. Any other fragment is matched by hash code and gets the
     * first matching index, or POSITION_NONE once it has been removed, for example by
     * popLastScreen.
     */
    override fun getItemPosition(fragment: Any): Int {
        val frag = fragment as Fragment
        if (frag is ChooseDocumentDestinationFragment) {
            return POSITION_UNCHANGED
        }
        val hashCode = frag.hashCode()
        val indicesOfHashCode: MutableList<Int> = ArrayList()
        for (i in destinationScreens.indices) if (destinationScreens[i].hashCode() == hashCode) indicesOfHashCode.add(
            i
        )
        for (position in indicesOfHashCode) {
            return position
        }
        return POSITION_NONE
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getScreens(): ArrayList<Screen> {
        return ArrayList(pageList)
    }

    /**
     * Picks the fragment by the screen's itemType and passes itemId to collection and folder
     * pages; any other type throws.
     */
    fun newInstance(screen: Screen): Fragment {
        return when (screen.itemType) {
            COLLECTION_SCREEN -> AddDocumentToCollectionFragment.newInstance(screen.itemId)
            FOLDER_SCREEN -> AddDocumentToFolderFragment.newInstance(screen.itemId)
            ROOT_SCREEN -> ChooseDocumentDestinationFragment.newInstance()
            else -> throw RuntimeException("Unknown screen type")
        }
    }
}
