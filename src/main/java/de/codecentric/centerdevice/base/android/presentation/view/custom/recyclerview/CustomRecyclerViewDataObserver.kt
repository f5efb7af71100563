package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.exception.RecyclerViewChangeListenerNotDefinedException

/**
 * Custom {@link RecyclerView.AdapterDataObserver}
 *
 * <p>
 * Custom data observer for handling {@link RecyclerView.Adapter} modification events.
 * Authors need to implement {@link CustomRecyclerViewDataChangeCallback#onUpdateViews()}
 * in order to update other views in {@link de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder}
 */
class CustomRecyclerViewDataObserver(private val callback: CustomRecyclerViewDataChangeCallback?) : RecyclerView.AdapterDataObserver() {

    /**
     * Every handled change kind leads to the same full refresh. Positions, counts and payloads are
     * ignored.
     */
    override fun onChanged() {
        updateViews()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        updateViews()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        updateViews()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateViews()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updateViews()
    }

    /**
     * A null callback is not rejected at construction; it throws here, on the first data change.
     */
    private fun updateViews() {
        callback?.let { it.onUpdateViews() } ?: run { throw RecyclerViewChangeListenerNotDefinedException(CustomRecyclerViewDataChangeCallback::class.java.simpleName, this::class.java.simpleName) }
    }
}
