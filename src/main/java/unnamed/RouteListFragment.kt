package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.rayo.routerecorder.R

class RouteListFragment : BaseBindingFragment<FragmentRouteListBinding>(), InitListener {
    lateinit var adapter: RouteActionHandler
    lateinit var swipeCallback: RouteSwipeCallback
    var refreshJob: j54? = null

    var routes: List<Any?> = emptyList()
    var searchQuery: String = ""
    var sortOrder: RouteSortOrder = RouteSortOrder.DATE_NEWEST

    override val layoutId = R.layout.fragment_route_list
    override val titleRes = R.string.saved_routes
    override val screenName = RouteListFragment::class.java.simpleName

    override fun onResume() {
        super.onResume()
        // The binding is null outside the view lifecycle, so the ad and post calls are skipped
        // then.
        if (_binding != null) {
            binding.adContainer.resume()
            binding.contentLayout.post(PostedAction(this, 13))
        }
    }

    override fun onPause() {
        try {
            // Failures here are swallowed so super.onPause always runs.
            PauseTracker.getInstance().paused = true
        } catch (e: Exception) { }
        super.onPause()
    }

    override fun onInitSuccess() {
        updateBannerAd()
    }

    override fun onDestroyView() {
        if (_binding != null) {
            binding.adContainer.destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated")

        applyDefaultPadding(14, binding.headerLayout)
        applyPadding(13, binding.adContainer)

        // Falls back to DATE_NEWEST when no sort preference is stored.
        sortOrder = RouteSortOrder.fromName(CollectionOps.getPref("DATE_NEWEST", "pref_route_list_sort") as String)

        adapter = RouteActionHandler(this, hostActivity)
        binding.routesList.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)

        swipeCallback = RouteSwipeCallback(binding.routesList)
        adapter.swipeCallback = swipeCallback

        binding.routesList.adapter = adapter
        // The same callback serves the adapter and receives the list's touch events. Both links
        // are needed for swipe handling.
        swipeCallback.recyclerView.addOnItemTouchListener(swipeCallback)

        binding.routesList.addOnScrollListener(ListScrollListener(this, 1))

        binding.searchInput.addTextChangedListener(RouteFilterWatcher(this, 2))

        binding.sortButton.setOnClickListener(ViewClickListener(this, 18))

        routeViewModel.routesData.d(viewLifecycleOwner, ObserverAdapter(3, RouteListCallback(this, 0)))
        routeViewModel.eventsData.d(viewLifecycleOwner, ObserverAdapter(3, RouteListCallback(this, 1)))

        updateBannerAd()

        val rootActivity = (hostActivity as RecordRouteActivity)
        val dontShowAgain = rootActivity.appRater.activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE).getBoolean("flag_dont_show", false)
        // Users who chose not to be asked again use ratedAdShowLimit instead.
        val showLimit = if (dontShowAgain) RouteRecordApp.ratedAdShowLimit else RouteRecordApp.adShowLimit

        // Counts screen visits; once the limit is reached the counter resets and the rating prompt may start.
        RouteRecordApp.adShowedCount = RouteRecordApp.adShowedCount + 1

        // With a limit of 3, visits 1 and 2 store 1 and 2. Visit 3 resets the counter and stores
        // 0.
        if (RouteRecordApp.adShowedCount < showLimit) {
            CollectionOps.putPref(RouteRecordApp.adShowedCount, "pref_ad_showed_count")
        } else {
            RouteRecordApp.adShowedCount = 0
            CollectionOps.putPref(0, "pref_ad_showed_count")

            if (!dontShowAgain) {
                // The rating job is launched only when the don't-show flag is unset.
                sx1.i0(rootActivity, jj2.a, null, JobLogout(rootActivity, null, 1), 2)
            }
        }

        val bundle = Bundle()
        AbstractErrorInfo.getInstance().logEvent(bundle, "route_list_viewed")
    }

    fun updateBannerAd() {
        if (isAdded && _binding != null) {
            AbstractErrorInfo.getInstance()
            if (RouteRecordApp.isPremium()) {
                binding.adContainer.hide()
            } else if (isAdded && !binding.adContainer.isLoaded()) {
                binding.adContainer.load("list_screen")
            }
        }
    }

    fun reloadRoutes(forceReload: Boolean) {
        // Cancels the previous reload so an older result cannot land after a newer one.
        refreshJob?.b(null)
        val forced = forceReload
        // State is read into locals now, so later changes to these fields do not alter this job.
        val modelList = routes
        val query = searchQuery
        val sort = sortOrder

        val routesCopy = l50.O0(adapter.items)
        refreshJob = sx1.i0(this, null, null, ReloadCoroutine(this, forced, modelList, sort, query, routesCopy, null), 3)
    }
}
