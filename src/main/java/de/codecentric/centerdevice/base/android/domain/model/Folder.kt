/*
 * Wraps a single folder id as an immutable value.
 */
package de.codecentric.centerdevice.base.android.domain.model

class Folder(val folderId: String)
