/*
 * Parcels nullable Dates as epoch milliseconds, writing -1 for null.
 */
package com.ralvedor

import android.os.Parcel
import java.util.Date

fun Parcel.writeDate(date: Date?) =
    writeLong(date?.time ?: -1)

fun Parcel.readDate() =
    readLong().let { if(it != -1L) Date(it) else null}
