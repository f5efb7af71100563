/*
 * Base for every holder the type factory creates; a subclass draws one item of type T in bind.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
