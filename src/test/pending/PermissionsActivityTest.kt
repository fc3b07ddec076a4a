// Pending: compiles once PermissionsActivity is in the build (it waits for RecordRouteActivity,
// MultiDispatchCallback, ViewUtils2 and the locale wrapper GpxFiles.wrapContext); then move it to
// src/test/kotlin/com/ralvedor/activities/. It passed with throwaway stand-ins for those four.
package com.ralvedor.activities

import android.Manifest
import android.view.View
import com.rayo.routerecorder.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {
    @Test
    fun allowAsksForLocation() {
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAllowPermissions).performClick()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(123, request.requestCode)
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions,
        )
    }
}
