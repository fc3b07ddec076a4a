/*
 * Shows a fixed list of strings in a RecyclerView, one per row. The list is taken at construction
 * and there is no update method, so the item count always follows that list.
 */
package com.ralvedor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.R

class SubscribeListAdapter(private val itemList: List<String>) :
    RecyclerView.Adapter<SubscribeListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscribe_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.tvItem.text = item
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per view holder, so binding only sets the text.
         */
        internal var tvItem: TextView = itemView.findViewById(R.id.tv_item)
    }
}
