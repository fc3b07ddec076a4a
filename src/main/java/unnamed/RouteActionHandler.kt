/*
 * Written for the build (the first commit names it and lacks it): the saved-routes list's adapter,
 * RouteActionHandler(fragment, activity). Each row is a saved_route_list card (RouteCardBinding).
 * A tap on the card opens the route (ShowRouteActivity, extra "route"); the card's "more" button
 * shows a menu whose first option renames the route and second deletes it (ActionClickListener
 * cases 0 and 1 call onPopupFirstOption/onPopupSecondOption), and the swipe actions under the card
 * do the same. Rename is the save-route dialog in EDIT mode; delete asks first, then marks the row
 * deleted for sync and drops its GPX and thumbnail files. The list follows the table through the
 * view model, so neither change touches the rows here.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouteActionHandler(private val fragment: RouteListFragment, private val activity: Activity) :
    RecyclerView.Adapter<RouteActionHandler.RouteCardHolder>() {

    /** The rows shown, in order (ReloadCoroutine replaces them). */
    var items: MutableList<LocationRoute> = ArrayList()

    /** The list's swipe; rows are shown closed when bound. */
    var swipeCallback: RouteSwipeCallback? = null

    class RouteCardHolder(val binding: RouteCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteCardHolder {
        val binding = DataBindingUtil.inflate<RouteCardBinding>(LayoutInflater.from(parent.context), R.layout.saved_route_list, parent, false)
        val holder = RouteCardHolder(binding)
        binding.cardSavedRoute.setOnClickListener { routeAt(holder)?.let { openRoute(it) } }
        binding.btnRouteMore.setOnClickListener { view -> routeAt(holder)?.let { showPopup(view, it) } }
        binding.btnSwipeEdit.setOnClickListener {
            swipeCallback?.closeOpenRow()
            routeAt(holder)?.let { onPopupFirstOption(it) }
        }
        binding.btnSwipeDelete.setOnClickListener {
            swipeCallback?.closeOpenRow()
            routeAt(holder)?.let { onPopupSecondOption(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RouteCardHolder, position: Int) {
        swipeCallback?.resetRow(holder.itemView)
        val binding = holder.binding
        binding.route = items[position]
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 1L }
        binding.executePendingBindings()
    }

    private fun routeAt(holder: RouteCardHolder): LocationRoute? =
        items.getOrNull(holder.bindingAdapterPosition)

    fun openRoute(route: LocationRoute) {
        activity.startActivity(Intent().setClassName(activity, "com.ralvedor.activities.ShowRouteActivity").putExtra("route", route))
    }

    fun showPopup(anchor: View, route: LocationRoute) {
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.popup_route_options, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<View>(R.id.popupRouteRename).setOnClickListener(ActionClickListener(popup, this, route, 0))
        content.findViewById<View>(R.id.popupRouteDelete).setOnClickListener(ActionClickListener(popup, this, route, 1))
        popup.showAsDropDown(anchor)
    }

    /** Rename: the save-route dialog in EDIT mode with the current name; the trimmed name is saved. */
    fun onPopupFirstOption(route: LocationRoute) {
        RouteDetailsSheets.show(route.routeName, EditMode.EDIT, SaveRouteListener { name -> rename(route, name) }, fragment.parentFragmentManager, null)
    }

    /** Delete, after the user confirms. */
    fun onPopupSecondOption(route: LocationRoute) {
        DialogUtils.showMessageDialog(
            activity,
            activity.getString(R.string.route_list_delete_title),
            activity.getString(R.string.route_list_delete_message, route.routeName.orEmpty()),
            activity.getString(R.string.route_list_delete),
            { delete(route) },
            activity.getString(R.string.cancel),
        )
    }

    fun rename(route: LocationRoute, name: String) {
        if (name.isEmpty()) return
        val context = activity.applicationContext
        // A copy is saved, so the row shown keeps the old name until the list reloads and the
        // reload sees the change.
        val parcel = Parcel.obtain()
        route.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val renamed = LocationRoute.createFromParcel(parcel)
        parcel.recycle()
        renamed.routeName = name
        renamed.isSynced = false
        renamed.touchUpdatedAt()
        fragment.launch {
            withContext(Dispatchers.IO) { AppDatabase.getDatabase(context).routesDao().update(renamed) }
        }
    }

    fun delete(route: LocationRoute) {
        val context = activity.applicationContext
        fragment.launch {
            withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(context).routesDao().softDeleteRoute(route.locationRouteUuid, LocationRoute.nowIso())
                RouteImportFailureHandler.deleteGpx(context, route.locationRouteUuid)
            }
        }
    }
}
