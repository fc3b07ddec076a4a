/*
 * Round-trips a LocationRoute through an Android Parcel to check which fields it carries: uuid,
 * name, distance and duration come back, id and selection do not.
 */
package com.ralvedor.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationRouteParcelTest {
    @Test
    fun routeCrossesAParcelWithoutItsIdAndSelection() {
        val route = LocationRoute("uuid-1").apply {
            // The duration goes in as 1234 ms and comes back as 1.23 s, so it is kept in seconds
            // to two decimals.
            id = "7"; routeName = "Morning"; distanceMeters = 1234.5; isSelected = true; setDurationMs(1234)
        }
        val parcel = Parcel.obtain()
        route.writeToParcel(parcel, 0)
        // Rewinds the read position; otherwise createFromParcel would start reading where writing
        // ended.
        parcel.setDataPosition(0)
        val back = LocationRoute.createFromParcel(parcel)
        assertEquals("uuid-1", back.locationRouteUuid)
        assertEquals("Morning", back.routeName)
        assertEquals(1234.5, back.distanceMeters!!, 0.0)
        assertEquals(1.23, back.durationSeconds!!, 0.0)
        // Both are expected back at their defaults.
        assertNull(back.id)
        assertFalse(back.isSelected)
    }
}
