/*
 * Shows a route's stops in a bottom sheet. onCreateView finds five required child views and keeps
 * them in a RouteStopsBinding, or reports the first one missing. onStart sizes the sheet from the
 * screen height. onViewCreated reads the stop arrays and flags from the arguments, fills the
 * header and hands numbered StopItems to a StopsAdapter. Close, add and per-stop actions go to
 * handlers tagged 0, 1 and 2, and bindings is cleared when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rayo.routerecorder.R
import androidx.viewbinding.ViewBindings
import java.text.DateFormat
import java.util.Date
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RouteStopsSheet : BottomSheetDialogFragment() {
    var bindings: RouteStopsBinding? = null

    override fun getTheme() = R.style.StopSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(
                R.layout.bottom_sheet_route_stops,
                container,
                false,
            )
        // Tracks the id reported when a required child view is absent.
        var missingId = R.id.btnStopsAdd
        // Lookups are nested, and missingId is set before each one, so when a lookup returns null
        // it names that view; if rvStops is absent, the report names rvStops.
        val addButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnStopsAdd)
        if (addButton != null) {
            missingId = R.id.btnStopsClose
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btnStopsClose)
            if (closeButton != null) {
                missingId = R.id.rvStops
                val stopsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvStops)
                if (stopsList != null) {
                    missingId = R.id.tvStopsRouteName
                    val routeNameText = ViewBindings.findChildViewById<TextView>(view, R.id.tvStopsRouteName)
                    if (routeNameText != null) {
                        missingId = R.id.tvStopsTitle
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvStopsTitle)
                        if (titleText != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as LinearLayout
                            val binding = RouteStopsBinding()
                            binding.addButton = addButton
                            binding.closeButton = closeButton
                            binding.stopsList = stopsList
                            binding.routeNameText = routeNameText
                            binding.titleText = titleText
                            bindings = binding
                            return layout
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the message gives the resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        bindings = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog ?: return
        // The behavior is created first when absent, because the line below dereferences it with
        // !!.
        if (dialog.behavior == null) {
            dialog.behavior
        }
        // The value passed to L is 55% of the screen height: a 2000 px display gives 1100.
        val heightPx = (resources.displayMetrics.heightPixels * 0.55f).toInt()
        dialog.behavior!!.setPeekHeight(heightPx)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Missing times default to -1 and missing notes to empty strings, each sized to names, so
        // every stop gets a blank time and note.
        val names = args.getStringArray("names") ?: emptyArray()
        val times = args.getLongArray("times") ?: LongArray(names.size) { -1L }
        val notes = args.getStringArray("notes") ?: Array(names.size) { "" }
        val routeName = args.getString("route_name").orEmpty()
        (bindings!!.titleText as TextView).text = getString(R.string.title_stops_count, names.size)
        (bindings!!.routeNameText as TextView).text = routeName
        (bindings!!.routeNameText as TextView).visibility = if (routeName.isBlank()) View.GONE else View.VISIBLE
        (bindings!!.closeButton as ImageView).setOnClickListener(RouteStopsClickHandler(this, 0))
        (bindings!!.addButton as MaterialButton).visibility = if (args.getBoolean("can_add")) View.VISIBLE else View.GONE
        (bindings!!.addButton as MaterialButton).setOnClickListener(RouteStopsClickHandler(this, 1))
        // Dates are formatted with the device locale, with a medium date style and a short time
        // style.
        val formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        val stops =
            names.mapIndexed { index, name ->
                val timestamp = times.getOrNull(index)
                val timeText =
                    if (timestamp == null || timestamp == -1L) {
                        ""
                    } else {
                        formatter.format(Date(timestamp))
                    }
                val noteText = notes.getOrNull(index).orEmpty()
                StopItem(
                    index + 1,
                    name,
                    timeText,
                    noteText,
                )
            }
        (bindings!!.stopsList as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (bindings!!.stopsList as RecyclerView).adapter = StopsAdapter(stops, StopActionCallback(this, 2))
    }
}
