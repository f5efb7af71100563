/*
 * Tag label with a mutable selection flag the view can toggle.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

class TagData(val label: String, var isSelected: Boolean) {

}
