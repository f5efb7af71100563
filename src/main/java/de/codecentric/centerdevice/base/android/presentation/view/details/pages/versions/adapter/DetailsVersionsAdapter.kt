/*
 * Feeds a RecyclerView with a document's versions, newest first, followed by one trailing
 * placeholder row. addVersions builds VersionItem rows, flags the newest and oldest, appends
 * EmptyItem and hands a copy to an AsyncListDiffer. The differ compares it with the previous list
 * using VersionsDiffUtil and then notifies this adapter. Item count, view types and binding all
 * read differ.currentList, so rows appear only once the differ has applied a submitted list.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel
import de.codecentric.centerdevice.base.android.presentation.util.inflateView
import de.codecentric.centerdevice.base.android.presentation.view.custom.EmptyViewHolder

class DetailsVersionsAdapter(
    private val onVersionClickListener: OnVersionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val versionItems = mutableListOf<VersionListItem>()

    /**
     * The differ sends its diff results to this adapter, so addVersions makes no notify calls of
     * its own.
     */
    private val differ = AsyncListDiffer(this, VersionsDiffUtil())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        parent
            .inflateView(VersionListItem.getLayout(viewType))
            .let {
                when (viewType) {
                    EMPTY -> EmptyViewHolder(it)
                    VERSION -> VersionViewHolder(it, onVersionClickListener)
                    else -> error("Unknown view type for list of versions.")
                }
            }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders have nothing to bind.
        if (viewHolder is VersionViewHolder) {
            val model = differ.currentList[position]
            viewHolder.bind(model as VersionItem)
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is VersionItem -> VERSION
            is EmptyItem -> EMPTY
        }

    fun addVersions(versions: List<VersionModel>?) {
        // A null or empty list returns early, so the rows already shown stay as they are.
        if (versions.isNullOrEmpty()) {
            return
        }

        versionItems.clear()
        // Example: versions 1, 3, 2 become 3, 2, 1, then 3 is marked latest and 1 last; with a
        // single version both flags land on the same item.
        versions!!
            .sortedByDescending { it.version }
            .forEach { versionItems.add(VersionItem(it)) }

        // add special UIModels
        (versionItems.firstOrNull() as? VersionItem)?.IsLatest = true
        (versionItems.lastOrNull() as? VersionItem)?.isLast = true

        versionItems.add(EmptyItem)

        // A copy is submitted because versionItems is cleared and refilled on the next call, which
        // would otherwise change the list the differ holds.
        differ.submitList(versionItems.toMutableList())
    }

    companion object {
        const val VERSION = 1
        const val EMPTY = 2
    }

}
