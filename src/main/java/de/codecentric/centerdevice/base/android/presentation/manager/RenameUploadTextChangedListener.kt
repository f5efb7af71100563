/*
 * Text listener that ignores every text change, so typing has no effect.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

class RenameUploadTextChangedListener internal constructor() : TextChangedListener {

    override fun afterTextChanged(searchText: String) = Unit

}
