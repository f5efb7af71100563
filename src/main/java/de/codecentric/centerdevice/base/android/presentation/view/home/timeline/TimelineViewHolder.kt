/*
 * Binds one timeline event to a row view. The constructor looks up the row's six child views once
 * and attaches a click handler. bind then passes the incoming model through fillDetails and copies
 * the result's icon, label, creator, two detail lines and formatted time into those views. The
 * enriched model is kept in a field so that the click handler can pass it to the callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.util.drawable
import de.codecentric.centerdevice.base.android.presentation.util.getTimeFromDate
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder

class TimelineViewHolder(
    itemView: View,
    onCommentLongClick: ((TimelineModel) -> Unit)?
) : BaseRecyclerViewHolder<TimelineModel>(itemView) {

    private var context: Context? = null
    /**
     * Holds the model that fillDetails returned during the last bind. The click handler reads this
     * field. A click before the first successful bind throws, because this lateinit field is still
     * unset.
     */
    private lateinit var timelineModel: TimelineModel

    private var eventTypeImageView: AppCompatImageView? = null
    private var eventTypeName: TextViewCustom? = null
    private var eventTypeCreator: TextViewCustom? = null
    private var eventTypeDetailsLine1: TextViewCustom? = null
    private var eventTypeDetailsLine2: TextViewCustom? = null
    private var eventTypeTime: TextViewCustom? = null

    init {

        eventTypeImageView = itemView.findViewById(R.id.eventTypeImageView)
        eventTypeName = itemView.findViewById(R.id.eventTypeName)
        eventTypeCreator = itemView.findViewById(R.id.eventTypeCreator)
        eventTypeDetailsLine1 = itemView.findViewById(R.id.eventTypeDetails1)
        eventTypeDetailsLine2 = itemView.findViewById(R.id.eventTypeDetails2)
        eventTypeTime = itemView.findViewById(R.id.eventTypeTime)

        // Fires on an ordinary click of the whole row, not on a long click. It does nothing when
        // no callback was passed in.
        itemView.setOnClickListener {
            onCommentLongClick?.invoke(timelineModel)
        }
    }

    override fun bind(model: TimelineModel) {
        // The context comes from the image view. If that view is missing from the layout, the let
        // block is skipped and nothing in the row is bound, including timelineModel.
        context = eventTypeImageView?.context
        context?.let { context ->
            timelineModel = model.fillDetails(context)
            eventTypeImageView?.background = context.drawable(timelineModel.imageDrawable)
            eventTypeName?.text = timelineModel.label
            // Falls back to a string resource when the enriched model has no user name.
            eventTypeCreator?.text = timelineModel.userName
                ?: context.getString(de.landbw.izlbw.izmyshare.android.R.string.not_visible_user)
            eventTypeDetailsLine1?.text = timelineModel.detailsLine1
            eventTypeDetailsLine2?.text = timelineModel.detailsLine2
            eventTypeTime?.text = getTimeFromDate(timelineModel.timestamp)
        }
    }
}
