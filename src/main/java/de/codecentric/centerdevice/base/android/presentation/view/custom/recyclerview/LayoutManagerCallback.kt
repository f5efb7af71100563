package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

/**
 * <p/>
 * Interface that should be implemented by any class that want to be notified when the elements of the list are
 * loaded in the custom recycler view.
 * <p/>
 */
interface LayoutManagerCallback {

    /**
     * CustomListViewWithPlaceholder ignores both arguments and treats the call only as a trigger.
     */
    fun onItemsLoaded(everythingLoaded: Int, itemsPositionStart: Int)

}
