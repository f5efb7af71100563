/*
 * Receives row taps from the destination list, with separate callbacks for folder rows and
 * collection rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel

interface OnAddToItemClickListener {
    fun onFolderClick(folder: CollectionOrFolderModel)
    fun onCollectionClick(collection: CollectionOrFolderModel)
}
