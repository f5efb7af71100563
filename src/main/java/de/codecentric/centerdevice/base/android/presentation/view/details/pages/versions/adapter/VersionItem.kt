/*
 * Wraps one VersionModel with the latest and last flags that the adapter sets, and builds the
 * row's date-and-uploader line.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel
import de.codecentric.centerdevice.base.android.presentation.util.getDateStringForDocDetails
import de.landbw.izlbw.izmyshare.android.R

data class VersionItem(
    val model: VersionModel,
    var IsLatest: Boolean = false,
    var isLast: Boolean = false
) : VersionListItem() {

    /**
     * Fills the document_version_by format with the formatted date, or null without a versionDate,
     * and the trimmed uploader name, or not_visible_user when the uploader or its name is null.
     */
    fun extractDateAsString(context: Context): String {
        val date: String? = model.versionDate?.let { getDateStringForDocDetails(it, context) }
        val uploader: String = model.uploader?.fullName?.trim { it <= ' ' } ?: context.getString(R.string.not_visible_user)
        val formatString = context.getString(R.string.document_version_by)

        return String.format(formatString, date, uploader)
    }
}
