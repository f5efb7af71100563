/*
 * A RecyclerView that keeps one data observer registered on whichever adapter it holds, so change
 * notifications still arrive after the adapter is swapped.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(context: Context, var attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    private var adapterDataObserver: AdapterDataObserver? = null

    /**
     * setDataChangeCallback must run first, since the observer is force-unwrapped here and a null
     * one throws.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(adapterDataObserver!!)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(adapterDataObserver!!)
    }

    /**
     * The new observer replaces the old one on the current adapter right away.
     */
    fun setDataChangeCallback(listener: CustomRecyclerViewDataChangeCallback) {
        adapterDataObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        adapterDataObserver = CustomRecyclerViewDataObserver(listener)
        adapter?.registerAdapterDataObserver(adapterDataObserver!!)
    }
}
