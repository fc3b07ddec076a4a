package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rayo.routerecorder.R

/**
 * Written for the build: the rows of the language dialog (the first commit lacks it). allItems is
 * the whole list; filteredItems the rows shown, which the search filter (RouteFilterWatcher case 1)
 * refills. A tap on a row selects its language in the dialog.
 */
class LanguageAdapter(
    @JvmField val allItems: List<LanguageItem>,
    private val dialog: LanguageSelectionDialog,
) : RecyclerView.Adapter<LanguageAdapter.Row>() {

    @JvmField
    val filteredItems: ArrayList<LanguageItem> = ArrayList(allItems)

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvLanguageName)
        val localName: TextView = view.findViewById(R.id.tvLanguageLocalName)
        val check: ImageView = view.findViewById(R.id.ivLanguageSelected)
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = filteredItems[position]
        holder.name.text = item.name
        holder.localName.text = item.localName
        holder.check.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { dialog.selectLanguage(item) }
    }
}
