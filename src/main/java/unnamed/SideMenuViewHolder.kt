package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Written for the build (the first commit lacks it): MultiViewAdapter's holder of a drawer entry
 * (type 1): its [binding], and the [adapter] whose source (the activity) gets the entry's click.
 */
class SideMenuViewHolder(val adapter: MultiViewAdapter, val binding: SideMenuBinding) : RecyclerView.ViewHolder(binding.root)
