/*
 * Shows tenants as a RecyclerView list and highlights the currently selected tenant in the primary
 * color. The owner fills the list with populateTenantsList and moves the highlight with
 * changeSelectedTenant. Both replace the adapter's state and rebind every row. Each row's bind
 * compares the tenant id with selectedId to pick its text color, and hands clicks to the callback
 * given at construction.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.tenants.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.replaceAllWith
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

class TenantsDrawerAdapter(private val callback: TenantsAdapterCallback) :
    RecyclerView.Adapter<TenantsDrawerAdapter.TenantsViewHolder>() {

    /**
     * Owned copy of the tenants being shown, replaced as a whole by populateTenantsList.
     */
    private val items: MutableList<TenantModel> = mutableListOf()
    /**
     * Id of the highlighted tenant; it changes only through populateTenantsList or
     * changeSelectedTenant.
     */
    private var selectedId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenantsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_tenant_list_item, parent, false)
        return TenantsViewHolder(view)
    }

    override fun onBindViewHolder(holder: TenantsViewHolder, position: Int) {
        holder.bind(items[position], callback, selectedId)
    }

    override fun getItemCount() = items.size

    fun populateTenantsList(tenantViewModelList: List<TenantModel>, selectedTenantId: String?) {
        // The list is copied into items, so later changes to the caller's list do not affect the
        // rows.
        items.replaceAllWith(tenantViewModelList)
        // Keep the previous selection if the requested tenant is not in the list
        tenantViewModelList.firstOrNull { it.tenantId == selectedTenantId }?.let { selectedId = it.tenantId }
        // Rebinds all rows so that every row's highlight matches the new selectedId.
        notifyDataSetChanged()
    }

    /**
     * Sets the selection even if no shown tenant has this id, in which case no row is highlighted.
     */
    fun changeSelectedTenant(tenantId: String) {
        selectedId = tenantId
        notifyDataSetChanged()
    }

    class TenantsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, so the color is reset on recycled views and a recycled row never
         * keeps a stale highlight.
         */
        fun bind(tenantModel: TenantModel, callback: TenantsAdapterCallback, selected: String){
            val tenantTextView = itemView.findViewById<TextViewCustom>(
                de.codecentric.centerdevice.base.android.R.id.drawer_tenant_list_item_name
            )
            tenantTextView.apply {
                val textColor = if(tenantModel.tenantId == selected) R.color.color_primary else android.R.color.black
                ViewUtils.setTextColorAs(this, textColor)
                text = tenantModel.tenantName
                // The click only repaints this row; selectedId is unchanged here, so an earlier
                // highlighted row keeps its color until the next rebind.
                setOnClickListener {
                    ViewUtils.setTextColorAs(this, R.color.color_primary)
                    callback.onTenantItemClick(tenantModel)
                }
            }
        }
    }
}
