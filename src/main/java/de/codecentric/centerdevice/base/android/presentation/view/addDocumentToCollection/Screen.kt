/*
 * Holds an item's id, name and type as three read-only strings.
 */
package de.codecentric.centerdevice.base.android.presentation.view.addDocumentToCollection

class Screen(val itemId: String, val itemName: String, val itemType: String)
