/*
 * Provides one shared Room database for the request_to_others_table entity. Its DAO is an abstract
 * property that Room implements. Callers reach it through getInstance.
 */
package es.selsaren.q.applibros.database.requesttoothers

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RequestToOthersDatabaseItem::class], version = 1, exportSchema = false)
abstract class RequestToOthersDatabase:RoomDatabase(){
    abstract val requestToOthersDatabaseDao: RequestToOthersDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: RequestToOthersDatabase? = null
        /**
         * On the first call it builds the database while holding the companion's lock; later calls
         * return the cached one. The builder allows queries on the main thread, and on a schema
         * version mismatch it drops and recreates the tables instead of migrating them.
         */
        fun getInstance(context: Context): RequestToOthersDatabase =
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Uses the application context so the long-lived instance keeps no reference
                    // to the caller's context.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        RequestToOthersDatabase::class.java,
                        "request_to_others_table"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                instance
            }
    }
}
