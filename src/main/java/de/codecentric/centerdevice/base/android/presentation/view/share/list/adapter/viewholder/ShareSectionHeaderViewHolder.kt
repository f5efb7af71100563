/*
 * Shows a section heading by copying only the header model's label into its text view.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.viewholder

import android.view.View
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter.model.SectionHeaderViewModel

class ShareSectionHeaderViewHolder(itemView: View) :
        BaseRecyclerViewHolder<SectionHeaderViewModel>(itemView) {

    override fun bind(type: SectionHeaderViewModel) {
        // No avatar is read here, because a header's avatarPictureUrl throws.
        itemView.findViewById<TextViewCustom>(R.id.share_section_header_text).text = type.label
    }
}
