/*
 * Binds one VersionItem to a version row and routes the row's taps to the listener. The latest
 * item gets a primary-tinted dot and no promote icon, and the last item hides its vertical line.
 * Each bind replaces both click listeners, so a recycled holder reports the item it currently
 * shows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

class VersionViewHolder(view: View, private val onVersionClickListener: OnVersionClickListener?) : RecyclerView.ViewHolder(view) {

    private var versionItem: VersionItem? = null

    fun bind(versionItem: VersionItem) {
        this.versionItem = versionItem

        // dot
        itemView.findViewById<View>(R.id.details_version_dot).tintBackgroundColor(versionItem.IsLatest)

        // promote
        itemView.findViewById<AppCompatImageView>(R.id.document_version_promote).visibility =
            if (!versionItem.IsLatest) View.VISIBLE else View.INVISIBLE

        // vertical line
        itemView.findViewById<View>(R.id.details_version_vertical_line).visibility =
            if (!versionItem.isLast) View.VISIBLE else View.INVISIBLE

        // filename
        itemView.findViewById<TextViewCustom>(R.id.details_version_file_name).text = versionItem.model.fileName

        // version number
        val versionNumberText = String.format(
            itemView.context.getString(de.landbw.izlbw.izmyshare.android.R.string.details_version_prefix_text),
            versionItem.model.version
        )
        itemView.findViewById<TextViewCustom>(R.id.details_version_number).text = versionNumberText

        // additional info
        itemView.findViewById<TextViewCustom>(R.id.details_version_upload_time).text =
            versionItem.extractDateAsString(itemView.context)

        // version layout
        itemView.findViewById<RelativeLayout>(R.id.details_version_layout).setOnClickListener { onItemClick(versionItem) }

        // The promote icon is visible only on non-latest rows and passes the full model to the
        // menu callback.
        itemView.findViewById<AppCompatImageView>(R.id.document_version_promote).setOnClickListener {
            onVersionClickListener?.onVersionMenuClick(versionItem.model)
        }
    }

    /**
     * The listener may be null, and then taps do nothing.
     */
    private fun onItemClick(item: VersionItem) {
        onVersionClickListener?.onVersionClick(item.model.version)
    }
}
