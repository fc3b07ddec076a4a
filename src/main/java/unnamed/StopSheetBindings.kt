/*
 * Written for the build: the views of the show-route screen's two stop sheets, which the first
 * commit binds by hand but lacks the holders of: RouteStopsBinding (RouteStopsSheet fills it field
 * by field) and StopDetailsBinding (StopDetailsSheet builds it with named arguments); plus the
 * stops list's rows (StopItem, StopsAdapter) and the sheets' buttons (RouteStopsClickHandler,
 * StopActionCallback, DialogShowListener).
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rayo.routerecorder.R

class RouteStopsBinding {
    var addButton: View? = null
    var closeButton: View? = null
    var stopsList: View? = null
    var routeNameText: View? = null
    var titleText: View? = null
}

class StopDetailsBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnStopClose: ImageView,
    @JvmField val btnStopDelete: MaterialButton,
    @JvmField val btnStopSave: MaterialButton,
    @JvmField val etStopName: EditText,
    @JvmField val etStopNote: EditText,
    @JvmField val tvStopBadge: TextView,
    @JvmField val tvStopSheetTitle: TextView,
    @JvmField val tvStopTime: TextView,
)

/** One row of the stops sheet: the stop's number, name, time text and note. */
data class StopItem(val number: Int, val name: String, val time: String, val note: String)

class StopsAdapter(private val items: List<StopItem>, private val onStop: (Int) -> Unit) :
    RecyclerView.Adapter<StopsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.tvStopNumber)
        val name: TextView = view.findViewById(R.id.tvStopName)
        val time: TextView = view.findViewById(R.id.tvStopItemTime)
        val note: TextView = view.findViewById(R.id.tvStopItemNote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_route_stop, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.number.text = item.number.toString()
        holder.name.text = item.name
        holder.time.text = item.time
        holder.time.visibility = if (item.time.isEmpty()) View.GONE else View.VISIBLE
        holder.note.text = item.note
        holder.note.visibility = if (item.note.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onStop(holder.bindingAdapterPosition) }
    }
}

/** The stops sheet's buttons: 0 closes it, 1 asks the screen to place a new stop. */
class RouteStopsClickHandler(private val sheet: RouteStopsSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) sheet.parentFragmentManager.setFragmentResult("route_stops_select", bundleOf("add" to true))
        sheet.dismiss()
    }
}

/** A tapped stop in the sheet: the screen shows it on the map. */
class StopActionCallback(private val sheet: RouteStopsSheet, @Suppress("unused") private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index < 0) return
        sheet.parentFragmentManager.setFragmentResult("route_stops_select", bundleOf("index" to index))
        sheet.dismiss()
    }
}

/** The delete confirmation of the stop sheet: its Delete button in the warning colour. */
class DialogShowListener(private val dialog: AlertDialog, private val sheet: StopDetailsSheet) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(sheet.requireContext().getColor(R.color.stop_delete_red))
    }
}
