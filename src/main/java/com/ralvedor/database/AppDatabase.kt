package com.ralvedor.database

import com.ralvedor.dao.RoutesDao
import unnamed.CryptoAndStorageHelper
import unnamed.DatabaseHost

abstract class AppDatabase : DatabaseHost() {

    abstract fun routesDao(): RoutesDao

    companion object {

        /**
         * Volatile makes a write to INSTANCE visible to other threads at once.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private val lock = CryptoAndStorageHelper(11)
    }
}
