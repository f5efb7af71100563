/*
 * Sealed root for the rows of the versions list, which lets the adapter's getItemViewType use a
 * when without an else branch. It also maps the adapter's VERSION and EMPTY constants to layouts.
 * Any other view type throws IllegalStateException through error.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import androidx.annotation.LayoutRes
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter.DetailsVersionsAdapter.Companion.EMPTY
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter.DetailsVersionsAdapter.Companion.VERSION
import de.landbw.izlbw.izmyshare.android.R

sealed class VersionListItem {

    companion object {

        @LayoutRes
        fun getLayout(viewType: Int) =
            when (viewType) {
                VERSION -> R.layout.details_version_item
                EMPTY -> R.layout.empty_list_placeholder
                else -> error("Unknown view type for list of comments.")
            }
    }

}
