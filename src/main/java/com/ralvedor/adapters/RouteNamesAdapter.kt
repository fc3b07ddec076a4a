/*
 * Lists routes in a RecyclerView and keeps a single selection across them. Each ViewHolder is
 * itself the ItemImportPresenter bound into its row, together with the route and its adapter
 * position, so a click handled by that presenter arrives with the row's position. onItemClicked
 * then rewrites isSelected on the Route objects held in routeList and asks every row to rebind.
 */
package com.ralvedor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvedor.databinding.ItemImportListBinding
import com.ralvedor.entity.Route
import com.ralvedor.presenter.ItemImportPresenter

class RouteNamesAdapter(
    private val routeList: List<Route>,
) : RecyclerView.Adapter<RouteNamesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return routeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(routeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImportListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemImportListBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemImportPresenter {

        fun bind(route: Route) {
            binding.apply {
                this.routeDetail = route
                // This is taken at bind time, and onItemClicked relies on it matching the route's
                // index in routeList.
                this.position = bindingAdapterPosition
                this.presenter = this@ViewHolder
                executePendingBindings()
            }
        }

        // Marks only the clicked route as selected and refreshes every row.
        override fun onItemClicked(position: Int) {
            // For example, with 3 routes and position 1, routes 0 and 2 get false, route 1 gets
            // true, and all three rows redraw. An empty list gives the empty range 0..-1, so
            // nothing happens.
            for (index in 0..routeList.size - 1) {
                routeList[index].isSelected = index == position
                // Each row is notified separately. A position outside the range leaves every route
                // unselected.
                notifyItemChanged(index)
            }
        }

    }

}
