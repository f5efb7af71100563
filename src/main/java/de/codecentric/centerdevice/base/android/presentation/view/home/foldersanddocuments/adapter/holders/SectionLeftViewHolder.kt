/*
 * Binds a section header row by writing the model's header text into the header_text view, if the
 * layout has one. The holder does not register any click handling, unlike the folder and document
 * rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.adapter.holders

import android.view.View
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.model.HeaderSectionViewModel

class SectionLeftViewHolder(private val view: View) : BaseRecyclerViewHolder<HeaderSectionViewModel>(view) {

    override fun bind(type: HeaderSectionViewModel) {

        view.findViewById<TextViewCustom>(R.id.header_text)?.let { textView ->
            textView.text = type.headerText
        }
    }
}
