/*
 * Checks that the Allow button on the permission screen asks for fine and coarse location with
 * request code 123. The test answers each request by calling onRequestPermissionsResult directly.
 * A location grant leads to a notification request, and answering that starts the recording screen
 * and finishes this one.
 */
package com.ralvedor.activities

import android.Manifest
import android.view.View
import com.rayo.routerecorder.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {
    @Test
    fun allowAsksForLocationThenNotificationsThenRecords() {
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        // The click alone sends the first request, which the shadow records as the last requested
        // permission.
        activity.findViewById<View>(R.id.btnAllowPermissions).performClick()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(123, request.requestCode)
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions,
        )

        // Location granted: from API 33 notifications are asked next, and their answer opens recording.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, intArrayOf(0, 0))
        val notify = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), notify.requestedPermissions)
        // The notification request's own code is passed back to the screen, whatever its value.
        activity.onRequestPermissionsResult(notify.requestCode, notify.requestedPermissions, intArrayOf(0))
        assertEquals(RecordRouteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
