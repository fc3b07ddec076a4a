package com.ralvedor.entity

/**
 * One accepted location fix of the recording in progress (table LocationRecord of TempLocationDatabase).
 * The id grows with each insert, so the records after a known id are the newer ones.
 */
class LocationRecord {
    var id: Long = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var bearing: Float = 0f
    var speed: Float = 0f
}
