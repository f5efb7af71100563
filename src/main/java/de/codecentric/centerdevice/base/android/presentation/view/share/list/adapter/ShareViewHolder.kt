package de.codecentric.centerdevice.base.android.presentation.view.share.list.adapter

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

/**
 * Any holder of the share lists, as the holder factory hands it out.
 */
typealias ShareViewHolder = BaseRecyclerViewHolder<BaseRecyclerViewModel>
