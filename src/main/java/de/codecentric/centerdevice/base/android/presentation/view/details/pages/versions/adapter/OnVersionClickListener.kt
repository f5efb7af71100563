/*
 * Row callbacks: a row tap reports the version number, a promote icon tap the whole model.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import de.codecentric.centerdevice.base.android.presentation.model.VersionModel

interface OnVersionClickListener {

    fun onVersionClick(version: Int)

    fun onVersionMenuClick(model: VersionModel)

}
