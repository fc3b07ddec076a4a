package com.ralvedor.dao

import com.ralvedor.entity.LocationRecord

/**
 * The DAO of TempLocationDatabase (table LocationRecord). Its implementation is unnamed.LocationRecordDao.
 */
interface LocationRecordDao {
    /** Stores a fix; returns its id. */
    fun insert(record: LocationRecord): Long

    /** The speed of the newest record, null when there is none. */
    suspend fun getLatestSpeed(): Float?

    /** Every record, oldest first. */
    fun getAllLocationsResume(): List<LocationRecord>

    fun deleteTable()
}
