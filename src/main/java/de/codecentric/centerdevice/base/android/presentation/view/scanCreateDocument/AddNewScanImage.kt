/*
 * Marks the trailing list entry that lets the user add another scan.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

object AddNewScanImage : ScanImageListItem()
