/*
 * Tells CollectionActionPresenter.deleteCollection whether to delete or to erase. The stored
 * string is never read here.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

sealed class DeleteAction(private val action: String) {
    class DELETE(action: String = "delete"): DeleteAction(action)
    class ERASE(action: String = "erase"): DeleteAction(action)

    companion object {
        fun delete() = DELETE()
        fun erase() = ERASE()
    }
}
