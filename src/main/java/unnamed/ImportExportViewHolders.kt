/*
 * Written for the build (the first commit lacks them): MultiViewAdapter's holders of the import/export
 * list (type 0: a section header, a card row) and of the export dialog's route list (type 2), each
 * with its binding and, where a click needs it, the adapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(val binding: ItemImportExportSectionBinding) : RecyclerView.ViewHolder(binding.root)

class ItemViewHolder(@JvmField val adapter: MultiViewAdapter, @JvmField val binding: CardViewHolder) : RecyclerView.ViewHolder(binding.root)

class ImportRouteViewHolder(@JvmField val adapter: MultiViewAdapter, @JvmField val binding: RouteItemBinding) : RecyclerView.ViewHolder(binding.root)
