/*
 * Binds one filter row: a label and a checkbox that mirrors the model's isSelected flag. Clicking
 * either the checkbox or the label reports the model to the callback via onItemClick. Any change
 * in the check state recolors the label, using the primary color when checked and black otherwise.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.filter.recyclerview

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.RecyclerViewActionsCallback

/**
 * ViewHolder for Filter Pickerview
 */
class TimelineFilterEventViewHolder(
    itemView: View,
    callback: RecyclerViewActionsCallback<in TimelineSearchRecyclerViewModel>
) : BaseRecyclerViewHolder<TimelineSearchRecyclerViewModel>(itemView) {

    /**
     * The cast narrows the in-projected callback so onItemClick can be called with a
     * TimelineSearchRecyclerViewModel. The warning is suppressed because only that type is ever
     * passed.
     */
    @Suppress("UNCHECKED_CAST")
    val callback: RecyclerViewActionsCallback<TimelineSearchRecyclerViewModel> =
        callback as RecyclerViewActionsCallback<TimelineSearchRecyclerViewModel>

    override fun bind(type: TimelineSearchRecyclerViewModel) {
        itemView.findViewById<TextViewCustom>(R.id.pick_filter_event_label).text = type.label

        with(itemView.findViewById<AppCompatCheckBox>(R.id.pick_filter_event_checkbox)) {
            this.isChecked = type.isSelected
            // A checkbox click already toggles its own state, so this listener only reports the
            // model.
            this.setOnClickListener { callback.onItemClick(type) }
            this.setOnCheckedChangeListener { _, isChecked ->
                (itemView.findViewById<TextViewCustom>(R.id.pick_filter_event_label)).setTextColor(
                    context.color(
                        if (isChecked) de.landbw.izlbw.izmyshare.android.R.color.color_primary else android.R.color.black
                    )
                )
            }
        }

        itemView.findViewById<TextViewCustom>(R.id.pick_filter_event_label)
            .setOnClickListener {
                // Toggling first fires the checked-change listener, which recolors the label
                // before the callback runs.
                itemView.findViewById<AppCompatCheckBox>(R.id.pick_filter_event_checkbox).toggle()
                callback.onItemClick(type)
            }
    }
}
