/*
 * Helpers that append tag data to the adapter's item list as TagItem entries and find an entry by
 * exact label, skipping non-TagItem entries.
 */
@file:JvmName("SearchTagsAdapterKt")

package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument.TagData

internal fun MutableList<TagsListItem>.addTag(item: TagData) {
    this.add(TagItem(item.label, item.isSelected))
}

internal fun List<TagsListItem>.findTagFor(label: String): TagItem? =
    filterIsInstance<TagItem>()
        .find { it.label == label }
