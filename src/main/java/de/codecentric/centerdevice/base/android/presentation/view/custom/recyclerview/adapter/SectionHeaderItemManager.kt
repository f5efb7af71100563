/*
 * Tracks section headers: checks whether an item already has one, creates one for it, or removes
 * all.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface SectionHeaderItemManager<T : BaseRecyclerViewModel> {

    fun removeAllSections()

    fun isThereExistingSectionFor(item: T): Boolean

    fun createSectionViewModelFor(item: T): BaseRecyclerViewModel
}
