/*
 * Lists the given languages in a RecyclerView, one data-bound row each. Every row gets its own
 * LanguageModel plus the single presenter passed to the adapter, so the item layout can route its
 * actions to that shared presenter while the adapter handles no clicks itself.
 */
package com.ralvedor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvedor.databinding.ItemLanguageSelectionBinding
import com.ralvedor.presenter.LanguageSelectionPresenter
import com.ralvedor.utils.LanguageModel

class LanguageSelectionAdapter(
    private val languageList: List<LanguageModel>,
    private val presenter: LanguageSelectionPresenter
) : RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder>() {

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(
        holder: LanguageSelectionViewHolder,
        position: Int
    ) {
        holder.bind(languageList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSelectionViewHolder {
        // Passing false leaves attaching to RecyclerView, which adds the row itself; the parent
        // only supplies layout params.
        val itemBinding = ItemLanguageSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageSelectionViewHolder(itemBinding)
    }

    inner class LanguageSelectionViewHolder(
        private val itemBinding: ItemLanguageSelectionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(languageData: LanguageModel) {
            itemBinding.apply {
                this.languageData = languageData
                // The qualified this is needed because inside apply a plain presenter would
                // resolve to the binding's own property and assign it to itself.
                this.presenter = this@LanguageSelectionAdapter.presenter
                // Applies the bindings now instead of on the next frame, so a recycled row never
                // briefly shows the previous language.
                executePendingBindings()
            }
        }
    }

}
