package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import com.ralvedor.activities.RecordRouteActivity
import com.rayo.routerecorder.R

/**
 * Written for the build (the first commit lacks it): the click listener of RecordRouteActivity's
 * drawer and toolbar, [kind] selecting the view: 0 the profile picture and 8 "edit profile" open
 * EditProfileDialog, whose saved profile reaches the activity through DispatchAdapter 9; 1 the
 * toolbar's menu card opens the drawer on home and goes home elsewhere; 2 the toolbar's second
 * card, which every screen hides, does nothing; 3 "contact us" opens a mail app; 4 the drawer's
 * back arrow closes it; 5 the login row and 7 the backup promo start the login (which asks for
 * premium first); 6 "get premium" starts the purchase.
 */
class ClickListener(private val activity: RecordRouteActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 8 -> {
                val fm = activity.supportFragmentManager
                if (!fm.isStateSaved) EditProfileDialog().also { it.listener = DispatchAdapter(activity, 9) }.show(fm, "EditProfileDialog")
            }
            1 -> if (NavState.selectedTab != 0) {
                activity.navigateToDestination(R.id.recordRouteFragment)
            } else {
                activity.binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            2 -> Unit
            3 -> try {
                activity.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                )
            } catch (e: ActivityNotFoundException) {
                // No mail app: nothing opens.
            }
            4 -> activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
            5, 7 -> activity.attemptLogin()
            6 -> activity.launchPurchase(false)
        }
    }
}
