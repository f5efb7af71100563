package de.codecentric.centerdevice.base.android.presentation.view.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of RecyclerView.ViewHolder
 *
 * @param [viewHolderView] View that the view-holder is bound to
 */
class EmptyViewHolder(viewHolderView: View) :
    RecyclerView.ViewHolder(viewHolderView)
