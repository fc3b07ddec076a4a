/*
 * Renders the side-menu entries as data-bound rows in a RecyclerView. Tapping anywhere on a row
 * reports that entry's fragmentId through onItemSelected, which is empty here and open for a
 * subclass to override. The callback gets only the id, not the row position.
 */
package com.ralvedor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvedor.databinding.ItemSideMenuBinding
import com.ralvedor.model.NavigationDrawerModel

open class NavigationDrawerAdapter(
    private val sideMenuList: List<NavigationDrawerModel>
) : RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return sideMenuList.size
    }

    override fun onBindViewHolder(
        holder: NavigationDrawerAdapter.ViewHolder, position: Int
    ) {
        holder.bind(sideMenuList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): NavigationDrawerAdapter.ViewHolder {
        val binding = ItemSideMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemSideMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(navigationDrawerModel: NavigationDrawerModel) {
            binding.apply {
                data = navigationDrawerModel
                // The listener captures the model passed to this bind, so a recycled holder
                // reports the entry it currently shows.
                root.setOnClickListener {
                    onItemSelected(navigationDrawerModel.fragmentId)
                }
                executePendingBindings()
            }
        }
    }

    open fun onItemSelected(fragmentID: Int) {}

}
