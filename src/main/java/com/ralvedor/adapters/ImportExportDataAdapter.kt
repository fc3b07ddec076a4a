/*
 * Shows a fixed list of import and export settings in a RecyclerView, inflating one data-bound
 * card per row. Binding a row puts its model and the app's current subscription state into the
 * layout. It also wires a card click that passes the model's task and the row position to
 * onItemClicked, which is empty here and open for a subclass to override, then redraws that row.
 */
package com.ralvedor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvedor.RouteRecordApp
import com.ralvedor.databinding.ItemImportExportBinding
import com.ralvedor.model.ImportExportSettingsModel

open class ImportExportDataAdapter(
    private val settingList: List<ImportExportSettingsModel>
) : RecyclerView.Adapter<ImportExportDataAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return settingList.size
    }

    override fun onBindViewHolder(holder: ImportExportDataAdapter.ViewHolder, position: Int) {
        holder.bind(settingList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ImportExportDataAdapter.ViewHolder {
        val binding = ItemImportExportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemImportExportBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(importExportSettingsModel: ImportExportSettingsModel) {
            binding.apply {
                cardMain.setOnClickListener {
                    val position = bindingAdapterPosition
                    // A click can arrive after the row was removed or before layout, when there is
                    // no valid position, so such a click is ignored.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    onItemClicked(importExportSettingsModel.task, position)
                    // Rebinding reruns bind for this row, so the card picks up any change the
                    // handler made, including a new subscription state.
                    notifyItemChanged(position)
                }
                data = importExportSettingsModel
                // This is read on every bind rather than once per adapter, so each row reflects
                // the subscription at the moment it is drawn.
                isPurchased = RouteRecordApp.instance.isSubscribed()
                executePendingBindings()
            }
        }
    }

    open fun onItemClicked(task: Int, position: Int) {}

}
