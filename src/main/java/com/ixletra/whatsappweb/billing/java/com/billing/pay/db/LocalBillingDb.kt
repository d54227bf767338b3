/*
 * Declares the billing Room database and implements it by hand on Room's runtime API.
 * LocalBillingDb_Impl hands out one lazily made DAO per table. It builds the SQLite open helper,
 * whose callback creates both tables and drops and remakes them on any version change. Each opened
 * database goes to Room's invalidation tracker, which watches both tables. clearAllTables empties
 * both tables inside one transaction.
 */
package com.ixletra.whatsappweb.billing.java.com.billing.pay.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import store.ResponseChannel
import store.SkuDao

/**
 * The billing cache (purchase_db_v2): the stored purchases the premium gates count and the product
 * details the subscription screen shows.
 */
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun subscriptionDao(): ResponseChannel

    abstract fun skuDao(): SkuDao

    companion object {
        /** The schema version. */
        const val defaultCode = 1
    }
}

/**
 * The implementation Room.databaseBuilder looks up by name. The build runs no Room annotation
 * processor, so it is written here on Room's runtime API.
 */
class LocalBillingDb_Impl : LocalBillingDb() {
    /**
     * Made on first call and kept, so every caller of subscriptionDao gets the same DAO.
     */
    private val subscriptions by lazy { ResponseChannel(this) }
    private val skus by lazy { SkuDao(this) }

    override fun subscriptionDao() = subscriptions

    override fun skuDao() = skus

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The helper compares this version, 1, with the stored one and calls onUpgrade or
        // onDowngrade when they differ.
        val callback = object : SupportSQLiteOpenHelper.Callback(defaultCode) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(ResponseChannel.CREATE)
                db.execSQL(SkuDao.CREATE)
            }

            // No migrations: the tables are dropped and made again, as fallbackToDestructiveMigration asks.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                db.execSQL("DROP TABLE IF EXISTS " + ResponseChannel.TABLE)
                db.execSQL("DROP TABLE IF EXISTS " + SkuDao.TABLE)
                onCreate(db)
            }

            // A downgrade also wipes and rebuilds both tables, so any version change discards the
            // cached data.
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                onUpgrade(db, oldVersion, newVersion)

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * These names must match the tables the DAOs touch, or observers of those tables get no change
     * notices.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, ResponseChannel.TABLE, SkuDao.TABLE)

    override fun clearAllTables() {
        runInTransaction(Runnable {
            openHelper.writableDatabase.execSQL("DELETE FROM " + ResponseChannel.TABLE)
            openHelper.writableDatabase.execSQL("DELETE FROM " + SkuDao.TABLE)
        })
    }
}
