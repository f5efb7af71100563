/*
 * Holds a two-state selection mode, single by default, that the type factory reads to pick
 * single-select or multiselect document layouts.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

class SelectionController {

    private var selectionMode: SelectionMode = SelectionMode.SINGLE

    fun setMultiSelectionMode() {
        selectionMode = SelectionMode.MULTI_SELECT
    }

    fun setSingleSelectMode() {
        selectionMode = SelectionMode.SINGLE
    }

    fun inSingleSelectMode(): Boolean {
        return selectionMode == SelectionMode.SINGLE
    }

    enum class SelectionMode {
        SINGLE, MULTI_SELECT
    }
}
