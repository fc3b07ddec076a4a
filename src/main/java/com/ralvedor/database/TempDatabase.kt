package com.ralvedor.database

import com.ralvedor.dao.RoutesDao
import unnamed.DatabaseHost
import unnamed.TimeoutHelper

abstract class TempDatabase : DatabaseHost() {

    abstract fun routesDao(): RoutesDao

    companion object {

        /**
         * Volatile so other threads see a write to INSTANCE at once.
         */
        @Volatile
        private var INSTANCE: TempDatabase? = null

        private val lock = TimeoutHelper(22)
    }
}
