package com.ralvedor.utils

import com.ralvedor.entity.LocationRoute

/**
 * Written for the build: the older version's CommonUtils, with the one member the Drive restore's merge
 * calls. A route of the older version took its uid from its creation time (ms); this gives that time as
 * the date string the current LocationRoute stores (ISO, UTC), or null when the uid is no timestamp.
 */
object CommonUtils {
    fun getDateFromTimestamp(timestamp: String?): String? = LocationRoute.toIso(timestamp?.toLongOrNull())
}
