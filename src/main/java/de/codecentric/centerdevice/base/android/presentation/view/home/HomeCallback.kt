/*
 * Contract through which home screen content reports navigation, toolbar text, search,
 * multi-select mode, tenant status and switch-view visibility back to its host.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel

interface HomeCallback {
    fun onCollectionClick(collection: CollectionOrFolderModel)
    fun onFolderClick(folder: FolderModel)
    fun updateToolbarText(text: String)
    /**
     * The search is scoped by both a collection id and a folder id.
     */
    fun openSearchView(searchTerm: String, collectionId: String, folderId: String)
    fun closeCurrentScreen()
    fun setMultiSelectMode(enabled: Boolean)
    fun onTenantExpired()
    fun onTenantBlocked()
    fun updateSwitchViewItem(visible: Boolean)
}
