/*
 * Lists saved routes by name and creation date, and passes row taps and delete-icon taps to open
 * hooks that subclasses override. setData replaces the list and uses DiffUtil so that only changed
 * rows are updated. Rows are matched by uid and compared with equals.
 */
package com.ralvedor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.R
import com.ralvedor.entity.Route
import com.ralvedor.utils.CommonUtils

open class SavedRouteMenuAdapter(var context: Context) :
    RecyclerView.Adapter<SavedRouteMenuAdapter.SavedLocationViewHolder>() {
    private val inflater: LayoutInflater
    var route: MutableList<Route> = ArrayList()

    inner class SavedLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Positions are read at click time and NO_POSITION is skipped, so taps during a
            // removal animation never index into the list.
            itemView.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(route[it]) } }
            itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDelete(route[it]) } }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedLocationViewHolder {
        val view = inflater.inflate(R.layout.saved_route_list, parent, false)
        return SavedLocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return route.size
    }

    override fun onBindViewHolder(holder: SavedLocationViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_route_name).text = route[position].routeName
        holder.itemView.findViewById<TextView>(R.id.tv_route_date).text = CommonUtils.getDateFromDateTime(route[position].createdAt)
    }

    /**
     * Both hooks do nothing by default; subclasses supply the click and delete behaviour.
     */
    open fun onItemClick(route: Route){

    }
    open fun onDelete(route: Route){

    }

    inner class PostDiffCallback(
        private val oldPosts: List<Route>,
        private val newPosts: List<Route>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldPosts.size
        }

        override fun getNewListSize(): Int {
            return newPosts.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A matching uid means the same route, possibly edited; areContentsTheSame then
            // decides whether the row rebinds.
            return oldPosts[oldItemPosition].uid == newPosts[newItemPosition].uid
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldPosts[oldItemPosition].equals(newPosts[newItemPosition])
        }
    }

    fun setData(newData: List<Route>) {
        // calculateDiff must run before route is cleared, because the callback keeps a reference
        // to this same list. Changing the list first would compare the new data with itself and
        // dispatch no updates. With old [A,B] and new [B,C] by uid, A is removed and C is
        // inserted.
        val diffCallback = PostDiffCallback(route, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        route.clear()
        route.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
