/*
 * Holds only a header string for a list row; for its view type it passes itself to the type
 * factory, so the factory decides the type.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory

/**
 * BaseRecyclerViewModel implementation to display a header
 */
class HeaderSectionViewModel(val headerText: String) : BaseRecyclerViewModel {

    /**
     * The flag argument is not used.
     */
    override fun type(typesFactory: BaseRecyclerViewTypeFactory, flag: Boolean): Int {
        return typesFactory.type(this)
    }
}
